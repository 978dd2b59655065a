/*
 * Hands each loaded WaitReceiveList reply, with a filter code, to a listener.
 */
package com.dortavia.invest.ui.my.skmx;

import com.dortavia.invest.beans.WaitReceiveList;

public interface CollectedTopListener {
    void onBindTop(WaitReceiveList waitReceiveList, int filter);
}
