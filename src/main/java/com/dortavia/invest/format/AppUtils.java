/*
 * Static helpers that query Android system services and resources, each taking the Context or
 * Activity it needs and keeping no state. Several lookups fall back to fixed values (an empty
 * version name, a placeholder device id, false) instead of throwing, and pass caught exceptions to
 * AppLog. getPhoneCode reads a saved value from AppPreferences rather than asking the system.
 */
package com.dortavia.invest.format;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.core.MyActivityManager;

import java.io.File;
import java.util.List;

/**
 * 设备与应用信息等工具方法。
 */
public class AppUtils {

    /**
     * 应用版本名（versionName），取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 fetches only basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logException(e);
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * 设备号（IMEI），取不到时为 "00000000"
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw, for example a SecurityException without the phone-state
            // permission; the broad catch absorbs it.
            String imei = tm.getDeviceId();
            if (imei != null && imei.length() > 0) {
                return imei;
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        // Reached on a null id, an empty id or an exception, so callers always get non-empty text.
        return "00000000";
    }

    /**
     * 请求头 PhoneCode：已保存的设备号（ActivityAssister 保存）
     */
    public static String getPhoneCode() {
        // Returns whatever was last saved, which may differ from what getDeviceId reports now.
        return AppPreferences.getInstance().getImei();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no connection; a network that is still connecting also
        // yields false.
        return info != null && info.isConnected();
    }

    /**
     * 本应用进程是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The first process whose name equals the package name decides, so only the main
                // process is checked.
                if (process.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible reports
                    // false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * className 为服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service; recent Android versions may return
        // only the caller's own.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 屏幕宽、高（像素）
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5 = 23.0, giving 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 退出应用：关闭所有 Activity
     */
    public static void exitApp(Activity activity) {
        // Closes the tracked activities first, then finishes the given activity itself as well.
        MyActivityManager.create().finishAllActivity();
        activity.finish();
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed so the installer can start from a non-Activity Context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
