/*
 * Keeps the running Application in a static field so code without a Context can reach it through
 * four getters, all returning the same object. Each returns null until the framework has called
 * attachBaseContext.
 */
package com.dortavia.invest;

import android.app.Application;
import android.content.Context;

/**
 * 应用程序入口，持有全局 Context
 */
public class EdaiApplication extends Application {

    private static EdaiApplication instance;
    private static String deviceVersion;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here, which runs before onCreate, so the getters already work during later
        // startup steps.
        instance = this;
    }

    public static EdaiApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static EdaiApplication get() {
        return instance;
    }

    public static void init() {
    }

    public static void setDeviceVersion(String version) {
        deviceVersion = version;
    }
}
