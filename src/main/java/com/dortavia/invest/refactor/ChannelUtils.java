package com.dortavia.invest.refactor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：读取 AndroidManifest 中 application 下的 meta-data（如 "UMENG_CHANNEL"）
 */
public class ChannelUtils {

    /**
     * Returns the meta-data value as text, or null when the key is absent.
     */
    public static String getMetaValue(Context context, String metaKey) {
        String value = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // A purely numeric value is stored as a number, so it is read as an Object.
            if (ai.metaData != null && ai.metaData.get(metaKey) != null) {
                value = ai.metaData.get(metaKey).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取渠道号，同 getMetaValue
     */
    public static String getChannel(Context context, String metaKey) {
        return getMetaValue(context, metaKey);
    }
}
