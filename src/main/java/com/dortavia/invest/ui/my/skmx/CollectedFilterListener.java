/*
 * Passes a filter request string and status to a list that reloads.
 */
package com.dortavia.invest.ui.my.skmx;

public interface CollectedFilterListener {
    void filter(String params, int status);
}
