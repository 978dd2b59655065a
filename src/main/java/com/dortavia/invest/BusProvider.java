/*
 * Holds one Otto Bus for the whole process; getBus and getInstance return that same object.
 */
package com.dortavia.invest;

import com.squareup.otto.Bus;

/**
 * 全局事件总线
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getBus() {
        return BUS;
    }

    public static Bus getInstance() {
        return BUS;
    }
}
