/*
 * Badge label that wraps its target at construction, putting the target and then itself in one
 * FrameLayout, so the badge is drawn on top. The chosen position and margin become FrameLayout
 * gravity and margins, and they are reapplied whenever either changes. The rounded background is a
 * GradientDrawable held in a field so its color can be changed later.
 */
package com.dortavia.invest.ui.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small label hung on the corner of another view. The constructor puts the target in a
 * FrameLayout in the target's place and adds the badge over it, hidden until show().
 */
public class BadgeView extends TextView {

    /**
     * Any other value falls to the top-right default in applyLayoutParams.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMargin;
    private GradientDrawable badgeBg;

    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Margin and side padding both start at 5 dp, converted with the screen density.
        badgeMargin = (int) (5 * density);
        int padding = (int) (5 * density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        badgeBg = new GradientDrawable();
        badgeBg.setCornerRadius(8 * density);
        badgeBg.setColor(0xFFCC3333);
        setBackgroundDrawable(badgeBg);
        // The badge stays hidden until show(), whatever text is set.
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        // The target must already sit in a ViewGroup, since the container is inserted into that
        // parent.
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // Reusing the index and layout params puts the container exactly where the target was; the
        // target itself then takes FrameLayout defaults.
        parent.addView(container, index, lp);
        container.addView(target);
        // Added last, so the badge draws over the target.
        container.addView(this);
        applyLayoutParams();
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // The same margin on all four sides keeps the badge off the target's edges at any gravity.
        lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        setLayoutParams(lp);
    }

    public void setBadgeBackgroundColor(int color) {
        // Changes the drawable in place; invalidate redraws the badge with the new color.
        badgeBg.setColor(color);
        invalidate();
    }

    /**
     * One of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyLayoutParams();
    }

    /**
     * Distance in pixels from the target's edges.
     */
    public void setBadgeMargin(int margin) {
        this.badgeMargin = margin;
        applyLayoutParams();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
