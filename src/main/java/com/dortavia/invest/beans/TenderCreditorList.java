/*
 * Holds a list of TenderCreditorItem records in datas, which stays null until setDatas is called.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class TenderCreditorList {
    private List<TenderCreditorItem> datas;

    public List<TenderCreditorItem> getDatas() {
        return datas;
    }

    public void setDatas(List<TenderCreditorItem> value) {
        this.datas = value;
    }
}
