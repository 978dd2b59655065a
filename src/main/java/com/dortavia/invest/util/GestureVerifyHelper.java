/*
 * Switches gesture-lock verification on or off by setting three flags together. Enabling clears
 * the active flag, turns on gesture verify in ActivityHelper and marks wake-from-home. Disabling
 * sets each flag the opposite way.
 */
package com.dortavia.invest.util;

import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.ActivityHelper;

public class GestureVerifyHelper {

    public static void enableGestureVerify() {
        AppPreferences.getInstance().setActive(false);
        ActivityHelper.getInstance().setGestureVerify(true);
        AppPreferences.getInstance().setWakeFromHome(true);
    }

    public static void disableGestureVerify() {
        AppPreferences.getInstance().setActive(true);
        ActivityHelper.getInstance().setGestureVerify(false);
        AppPreferences.getInstance().setWakeFromHome(false);
    }
}
