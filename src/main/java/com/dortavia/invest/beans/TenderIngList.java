/*
 * Holds a list of TenderIngItem records in datas, which stays null until setDatas stores one.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class TenderIngList {
    private List<TenderIngItem> datas;

    public List<TenderIngItem> getDatas() {
        return datas;
    }

    public void setDatas(List<TenderIngItem> datas) {
        this.datas = datas;
    }
}
