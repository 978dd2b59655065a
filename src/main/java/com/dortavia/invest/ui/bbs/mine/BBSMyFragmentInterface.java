/*
 * Lets a host register the tab listener on BBSMyFragment and push search keywords to it.
 */
package com.dortavia.invest.ui.bbs.mine;

public interface BBSMyFragmentInterface {
    void setFragmentChangeListener(BBSMyFragmentChangeListener listener);
    void updateKeywords(String keywords);
}
