/*
 * Switches over Android logging: info text goes to Log.i, exceptions to printStackTrace and debug
 * text to Log.d, each only while its static flag is set.
 */
package com.dortavia.invest.format;

import android.util.Log;

public final class AppLog {
    
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean traceEnabled = true;
    
    public static final void logException(Exception ex) {
        if (errorEnabled) {
        	ex.printStackTrace();
        }
    }
    
    public static final void logInfo(String arg0) {
        if (infoEnabled) {
            Log.i("debug", arg0);
        }
    }
    
    public static final void logTagged(String TAG, String msg) {
        if (infoEnabled) {
            Log.i(TAG, msg);
        }
    }
    
    /**
     * Toggles info and error output together and leaves traceEnabled as it is.
     */
    public static final void setDebug(boolean enabled) {
        infoEnabled = enabled;
        errorEnabled = enabled;
    }
    
    /**
     * Gated by errorEnabled, with t prefixed to msg under the fixed tag "debug".
     */
    public static final void logDebug(String t, String msg) {
        if (errorEnabled) {
            Log.d("debug", t + msg);
        }
    }
    
}
