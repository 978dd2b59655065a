/*
 * Wraps a list of AppExtensionItem in the field datas, which is null until setDatas runs; the
 * getter returns that same list object.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class AppExtensionList {
    private List<AppExtensionItem> datas;

    public List<AppExtensionItem> getDatas() {
        return this.datas;
    }

    public void setDatas(List<AppExtensionItem> datas) {
        this.datas = datas;
    }
}
