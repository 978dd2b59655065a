/*
 * Holds a list of UserAccountStatItem records in datas, which stays null until setDatas is called.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class UserAccountStatList {
    private List<UserAccountStatItem> datas;

    public List<UserAccountStatItem> getDatas() {
        return datas;
    }

    public void setDatas(List<UserAccountStatItem> datas) {
        this.datas = datas;
    }
}
