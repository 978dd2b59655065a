/*
 * Callback a host implements to learn which of the four personal lists is shown.
 */
package com.dortavia.invest.ui.bbs.mine;

public interface BBSMyFragmentChangeListener {
    enum FragmentType { MY_POST, MY_COMMENTS, MY_FAVORITE, MY_DRAFT }
    void switchFragmentType(FragmentType type);

}
