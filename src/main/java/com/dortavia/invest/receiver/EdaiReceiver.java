/*
 * Logs package install, removal and replacement broadcasts with the intent's data string; it
 * changes no state and ignores any other action.
 */
package com.dortavia.invest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortavia.invest.format.AppLog;

public class EdaiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Each action has its own if, but an intent carries one action, so at most one line is
        // logged per broadcast.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            AppLog.logInfo("安装了:" + intent.getDataString() + "包名的程序");
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            AppLog.logInfo("卸载了:" + intent.getDataString() + "包名的程序");
        }
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            AppLog.logInfo("替换了:" + intent.getDataString() + "包名的程序");
        }
    }
}
