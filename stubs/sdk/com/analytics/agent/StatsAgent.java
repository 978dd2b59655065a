/*
 * Stand-in for the com.analytics.agent statistics SDK (served by no registry).
 * No-op: nothing is recorded.
 */
package com.analytics.agent;

import android.content.Context;

public class StatsAgent {

    /** 进程退出前保存统计数据 */
    public static void onKillProcess(Context context) {
    }
}
