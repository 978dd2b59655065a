/*
 * Queries the platform FingerprintManager to decide whether fingerprint login can be offered. Both
 * checks return false below Android 6.0 (API 23). isFingerprintReady then checks the permission,
 * then hardware, then enrolled fingerprints, stopping at the first that fails. It can show a toast
 * through MessageHelper that names the failing step.
 */
package com.dortavia.invest.util;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerprintHelper {

    public static boolean isFingerprintSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager fingerprintManager = (FingerprintManager)
                context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Only checks hardware presence; permission and enrollment are not consulted here.
        return fingerprintManager.isHardwareDetected();
    }

    /**
     * 判断是否指纹被支持，以确定是否显示指纹选项，6.0以上android系统才有。
     * @param context 上下文实例
     * @param isShowMsg 如果不成功是否弹出错误信息
     * @return boolean 如果返回false表示指纹无法开启使用
     */
    public static boolean isFingerprintReady(Context context, boolean isShowMsg) {
        boolean result = false;
        // android版本需在6.0以上才可以使用
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            result =  false;
        }else {
            FingerprintManager fingerprintManager = (FingerprintManager)
                    context.getSystemService(Context.FINGERPRINT_SERVICE);

            // Fetched but not used in the checks below.
            KeyguardManager keyguardManager = (KeyguardManager)
                    context.getSystemService(Context.KEYGUARD_SERVICE);
            // 是否有权限
            int selfPermission = android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT);
            // Permission is tested first, so the hardware and enrollment queries run only once it
            // is granted.
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                if (isShowMsg) MessageHelper.showMessage(context, "没有指纹识别权限");
                result = false;
            }else if(!fingerprintManager.isHardwareDetected()) {
                if (isShowMsg) MessageHelper.showMessage(context, "没有指纹识别模块");
                result = false;
            }else{
                // Hardware present but nothing enrolled still returns false; true needs all three
                // checks to pass.
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // This message is shown only when isShowMsg is true.
                    if (isShowMsg) MessageHelper.showMessage(context, "没有录入指纹");
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }
}
