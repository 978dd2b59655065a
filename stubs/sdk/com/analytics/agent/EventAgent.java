/*
 * Stand-in for the com.analytics.agent event counter (served by no registry).
 * No-op: nothing is recorded.
 */
package com.analytics.agent;

import android.content.Context;

public class EventAgent {

    public static void onEvent(Context context, String eventId, String label) {
    }
}
