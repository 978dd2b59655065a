/*
 * Holds a list of UnReadMessageItem records in datas, which stays null until setDatas is called.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class UnReadMessageList {
    private List<UnReadMessageItem> datas;

    public List<UnReadMessageItem> getDatas() {
        return datas;
    }

    public void setDatas(List<UnReadMessageItem> value) {
        this.datas = value;
    }
}
