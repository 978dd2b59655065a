/*
 * Resizes an activity's content view to the visible window height while the soft keyboard is open.
 * The constructor hooks a global-layout listener on the first child of android.R.id.content. On
 * each layout pass, a change in visible height either shrinks the child to that height or restores
 * full screen height.
 */
package com.dortavia.invest.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dortavia.invest.ui.core.BaseActivity;

public class SoftKeyboardResizer {
    private View childOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private SoftKeyboardResizer(BaseActivity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.childOfContent = content.getChildAt(0);
        // The listener keeps this instance reachable, which is why assistActivity can discard the
        // object it creates.
        this.childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        this.frameLayoutParams = (FrameLayout.LayoutParams)this.childOfContent.getLayoutParams();
    }


    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = childOfContent.getRootView().getHeight();
            int heightDifference = screenHeight - usableHeightNow;
            // A gap above a quarter of the screen counts as the keyboard: with a 1920 screen and
            // 1000 visible, 920 exceeds 480, so the height becomes 1000.
            if (heightDifference > (screenHeight / 4)) { // keyboard probably just became visible
                frameLayoutParams.height = screenHeight - heightDifference;
            } else { // keyboard probably just became hidden
                frameLayoutParams.height = screenHeight;
            }
            childOfContent.requestLayout();

            // Stored so that passes with an unchanged visible height skip the relayout.
            usableHeightPrevious = usableHeightNow;
        }
    }

    public static void assistActivity(BaseActivity activity) {
        new SoftKeyboardResizer(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
