/*
 * A FrameLayout that lays out its children normally on its first layout pass and ignores every
 * later pass. Children that were moved directly with layout(), such as a dragged view, are
 * therefore not snapped back when the parent lays out again.
 */
package com.dortavia.invest.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragHelperFrameLayout extends FrameLayout {
    /**
     * Cleared after the first pass, so child views added or resized afterwards are not positioned
     * again by this parent.
     */
    private boolean isFirst = true;

    public DragHelperFrameLayout(Context context) {
        super(context);
    }

    public DragHelperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragHelperFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DragHelperFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 只在第一次布局子view，之后保持拖动后的位置不被重置
        if(isFirst){
            super.onLayout(changed, left, top, right, bottom);
            isFirst = false;
        }
    }
}
