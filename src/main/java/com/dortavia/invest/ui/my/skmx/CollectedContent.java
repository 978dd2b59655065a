/*
 * Lets a caller hand an implementing screen its CollectedTopListener.
 */
package com.dortavia.invest.ui.my.skmx;

public interface CollectedContent {

    void setCollectedListener(CollectedTopListener collectedListener);
}
