/*
 * Wraps a list of AcceptCreditorItem in the single field datas, which stays null until setDatas
 * runs.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class AcceptCreditorList {
    private List<AcceptCreditorItem> datas;

    public List<AcceptCreditorItem> getDatas() {
        return this.datas;
    }

    public void setDatas(List<AcceptCreditorItem> datas) {
        this.datas = datas;
    }
}
