package com.dortavia.invest.ui.bbs.commponent;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * Horizontal tab strip that shows a left arrow while tabs are hidden to the left and a right
 * arrow while tabs are hidden to the right. Both arrows stay hidden when all tabs fit on screen.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View view;
    private ImageView leftImage;
    private ImageView rightImage;
    private int windowWidth;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param view        the tab content inside this strip
     * @param leftImage   arrow shown while the strip can scroll left
     * @param rightImage  arrow shown while the strip can scroll right
     * @param context     the screen holding the strip
     * @param windowWidth screen width in pixels
     */
    public void setSomeParam(View view, ImageView leftImage, ImageView rightImage, Activity context, int windowWidth) {
        this.view = view;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.windowWidth = windowWidth;
        showAndHideArrow();
    }

    private void showAndHideArrow() {
        if (view == null) {
            return;
        }
        int contentWidth = view.getWidth();
        if (contentWidth <= windowWidth) {
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            return;
        }
        leftImage.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.GONE);
        rightImage.setVisibility(getScrollX() + getWidth() < contentWidth ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showAndHideArrow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tabs are added after the sections load, which changes the content width.
        showAndHideArrow();
    }
}
