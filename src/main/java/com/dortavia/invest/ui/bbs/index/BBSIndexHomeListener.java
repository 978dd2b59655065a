package com.dortavia.invest.ui.bbs.index;

/**
 * Takes the filter's title, start date, end date and read state, in that order; implementations
 * must keep that order.
 */
public interface BBSIndexHomeListener {

    /**
     * 绑定UI内容
     */
    public void onBindDate(String title, String startOn, String endOn, String isRead);

}
