/*
 * Reacts to three broadcast actions, each tested by its own if on the intent's action. After boot
 * it starts the initialization service. On the gesture action it raises a gesture-verify flag when
 * a user is stored. On a connectivity change it either refreshes or resets the stored Wi-Fi IP.
 */
package com.dortavia.invest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.service.InitializationService;
import com.dortavia.invest.ui.ActivityAssister;
import com.dortavia.invest.ui.ActivityHelper;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Helper instance fetched once per receiver object; only the gesture branch uses it.
     */
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // 开机后启动初始化服务
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent serviceIntent = new Intent(EdaiApplication.getAppContext(), InitializationService.class);
            context.startService(serviceIntent);
        }

        // 启动手势验证
        if("com.dortavia.invest.intent.action.START_GESTURE_VERIFY".equals(intent.getAction())){
            // With no stored user the flag is left untouched, so gesture verification is only
            // requested for a signed-in account.
            if(AppPreferences.getInstance().getUser()!=null){
                activityHelper.setGestureVerify(true);
            }
        }

        // 网络变化: 已连接时获取IP, 否则重置IP
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            AppPreferences appPreferences = AppPreferences.getInstance();
            if (connectivityManager != null) {
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                // Stops at the first network in CONNECTED state, and the return skips the reset
                // below; if the manager is null or nothing is connected, control falls through and
                // the fixed value is written.
                for (int i = 0; i < networkInfo.length; i++) {
                    NetworkInfo.State state = networkInfo[i].getState();
                    if (NetworkInfo.State.CONNECTED == state) {
                        ActivityAssister.getWifiIp();
                        return;
                    }
                }
            }
            appPreferences.setWifiIp("00000000");
        }
    }
}
