/*
 * Static startup hook; init takes no arguments and changes no state.
 */
package com.dortavia.invest.lib.setup;

/**
 * 应用启动时的初始化（InitializationService 调用）。
 */
public class AppInitializer {

    public static void init() {
        // 目前没有需要在这里初始化的内容
    }
}
