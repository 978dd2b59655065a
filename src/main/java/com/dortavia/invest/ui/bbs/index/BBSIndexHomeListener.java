package com.dortavia.invest.ui.bbs.index;

/**
 * Takes four strings in the order q, s, j, q2; implementations must keep that order.
 */
public interface BBSIndexHomeListener {

    /**
     * 绑定UI内容
     */
    public void onBindDate(String q, String s, String j, String q2);

}
