/*
 * Wraps the list of menu items under the field name datas.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 首页底部菜单集合；datas 未返回时为 null
 */
public class MenuList {
    private List<MenuItem> datas;

    public List<MenuItem> getDatas() {
        return datas;
    }
}
