/*
 * Stand-in for the com.stats.agent page statistics SDK (served by no registry).
 * No-op: nothing is recorded.
 */
package com.stats.agent;

import android.content.Context;

public class StatsAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
