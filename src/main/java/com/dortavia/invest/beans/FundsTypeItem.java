/*
 * Holds one funds type's text plus a selected flag that only the screen writes, through
 * setSelected.
 */
package com.dortavia.invest.beans;

/**
 * 资金类型，FundsTypeList 的元素。selected 只是界面上的选中状态，服务器不返回。
 */
public class FundsTypeItem {
    private String Type;
    private boolean selected;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
