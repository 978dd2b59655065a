/*
 * Implementers return true when they have handled a back press themselves.
 */
package com.dortavia.invest.ui.bbs.index;

public interface GoBackListener {
    boolean updateGoBack();
}
