/*
 * Wraps the site messages under datas, returned by reference without copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 站内信集合；datas 未返回时为 null
 */
public class SitemailList {
    private List<SitemailItem> datas;

    public List<SitemailItem> getDatas() {
        return datas;
    }
}
