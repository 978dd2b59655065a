/*
 * Stand-in for the JPush client SDK (push notifications), which no registry serves.
 * There is no push service here: init and setDebugMode do nothing; setAlias keeps the
 * alias it is given (readable through getAlias) and answers the callback with 0.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** 最后设置的别名（登录时是用户id，退出时是""） */
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static String getAlias() {
        return alias;
    }
}
