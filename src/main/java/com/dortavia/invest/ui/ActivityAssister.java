/*
 * Hooks a BaseActivity's lifecycle into app-wide state. It tracks the activity in
 * MyActivityManager, detects a return from the background in onResume and leaving the foreground
 * in onStop, and refreshes the public IP and stored IMEI. Leaving the foreground marks the app
 * inactive and schedules the gesture-verify alarm; coming back cancels it. Preferences and the
 * cached IP are static fields, so every instance shares them.
 */
package com.dortavia.invest.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.service.GestureVerifyAlarm;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ActivityAssister implements IAssister {
    private BaseActivity activity;
    MyActivityManager myActivityManager;
    ActivityHelper activityHelper;
    static AppPreferences fileCacheData = AppPreferences.getInstance();
    /**
     * Static and not reset between fetches, so a failed fetch returns the previous IP.
     */
    static String myIP = null;
    /**
     * Can be overridden through the invest.ipUrl system property.
     */
    static String uriAPI = System.getProperty("invest.ipUrl", "http://icanhazip.com/");

    public ActivityAssister(BaseActivity activity) {
        this.activity = activity;
        myActivityManager = MyActivityManager.create();
        activityHelper = ActivityHelper.getInstance();
        EdaiApplication.getInstance();
    }

    @Override
    public boolean onBackPressed() {
        // True while more than one activity is tracked.
        return myActivityManager.getCount() > 1;
    }

    @Override
    public void onCreate() {
        myActivityManager.addActivity(activity);
    }

    @Override
    public void onDestory() {
        myActivityManager.finishActivity(activity);
    }

    @Override
    public void onResume() {
        // isActive becomes false only when onStop finds the app in the background, so this branch
        // runs once per return to the foreground.
        if (!fileCacheData.isActive()) { // 判定从后台到前台
            AppLog.logInfo("onResume :as:appactivie :false");
            if (activityHelper.isStartSplashView) {
                activityHelper.startAppFromHome();
                AppLog.logInfo("onResume:as:appactivie :startAppFromHome");
            }
            fileCacheData.setActive(true);
            AppLog.logInfo("onResume:as:appactivie :true");
        }
        // 每次回到前台后恢复: 启动页和锁屏界面在 onResume 里关掉的不再挡住下一次从后台返回
        activityHelper.setStartSplashView(true);

        // Returning before the alarm fires cancels the pending gesture check.
        GestureVerifyAlarm.cancelGestureVerify(EdaiApplication.getContext());
        // Runs in the background; the stored IP changes later, in onPostExecute.
        getWifiIp();

        // The IMEI is read again when it is empty or equal to the same fixed string stored for a
        // missing IP.
        if (TextUtils.isEmpty(fileCacheData.getImei())
                || fileCacheData.getImei().equals("00000000")) {
            String imei = AppUtils.getDeviceId(activity);
            fileCacheData.setImei(imei);
        }
    }

    public static void getWifiIp() {
        new MyTask().execute();
    }

    /**
     * Fetches the public IP as plain text from uriAPI. Only a 200 response updates myIP, and any
     * exception is printed and otherwise ignored.
     */
    public static class MyTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... arg0) {

            HttpGet httpGet = new HttpGet(uriAPI);
            HttpResponse httpResponse = null;
            try {
                httpResponse = new DefaultHttpClient().execute(httpGet);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    myIP = EntityUtils.toString(httpResponse.getEntity());
                    myIP = myIP.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return myIP;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // A null or empty result stores a fixed fallback string instead of the IP.
            if ("".equals(result)|| result==null) {
                fileCacheData.setWifiIp("00000000");
            } else {
                fileCacheData.setWifiIp(result);
            }
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // False means the whole app, not only this activity, has gone to the background.
        if (!AppUtils.isRunningForeground(activity)) {
            AppLog.logInfo("onStop as:appactivie  :isRunningForeground true");
            fileCacheData.setActive(false);
            activityHelper.setGestureVerify(false);
            fileCacheData.setWakeFromHome(true);
            AppLog.logInfo("onStop setAppActive :true :setGestureVerify: false");
            // Cancelling before scheduling restarts the ten-minute countdown from this moment.
            GestureVerifyAlarm.cancelGestureVerify(EdaiApplication.getContext());
            GestureVerifyAlarm.scheduleGestureVerify(EdaiApplication.getContext());
        }
    }
}
