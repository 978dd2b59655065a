/*
 * Stand-in for the StatusBarTint helper (served by no registry): colours the activity's
 * status bar with a colour resource while tinting is enabled (Window.setStatusBarColor,
 * API 21 and up).
 */
package com.statusbar.tint;

import android.app.Activity;
import android.os.Build;

public class StatusBarTint {

    private Activity activity;
    private boolean tintEnabled;
    private Integer tintColor;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        applyTint();
    }

    public void setTintResource(int colorRes) {
        tintColor = activity.getResources().getColor(colorRes);
        applyTint();
    }

    private void applyTint() {
        if (tintEnabled && tintColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(tintColor);
        }
    }
}
