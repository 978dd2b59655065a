package com.dortavia.invest.ui.component.Scroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Two pages stacked one above the other, each as tall as this container (usually two
 * ScrollViews). When the first page is scrolled to its end, pulling further up drags the second
 * page in; when the second page is at its top, pulling down drags the first page back. On release
 * the pages slide to the page that shows most. The first child's top is 0 on the first page and
 * negative while moved up; each move is reported to the OnScrollListener.
 */
public class ScrollViewContainer extends RelativeLayout {

    public interface OnScrollListener {
        /**
         * @param scrollY how far the first page is moved up, in pixels
         */
        void onScroll(int scrollY);
    }

    private static final long SLIDE_DURATION = 300;

    private OnScrollListener onScrollListener;
    private int mViewHeight;
    /** Offset of the first page's top: 0 on the first page, -mViewHeight on the second. */
    private float mMoveLen;
    private int mCurrentViewIndex = 0;
    private float mLastY;
    private boolean isDragging;
    private ValueAnimator slideAnimator;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void seOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Measures and lays out both pages again after their content changed height.
     */
    public void flushHeight() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        if (mCurrentViewIndex == 1 && !isDragging && (slideAnimator == null || !slideAnimator.isRunning())) {
            mMoveLen = -mViewHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = (int) mMoveLen;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += mViewHeight;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                isDragging = false;
                if (slideAnimator != null && slideAnimator.isRunning()) {
                    // A touch during the slide takes over the pages from where they are.
                    slideAnimator.cancel();
                    isDragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                boolean move;
                if (isDragging) {
                    // Once the pages move they keep the gesture until release.
                    move = true;
                } else if (mCurrentViewIndex == 0) {
                    // First page scrolled to its end: pulling up moves the pages.
                    move = !getChildAt(0).canScrollVertically(1) && dy < 0;
                } else {
                    // Second page scrolled to its top: pulling down moves the pages.
                    move = !getChildAt(1).canScrollVertically(-1) && dy > 0;
                }
                if (move) {
                    if (!isDragging) {
                        isDragging = true;
                        // The page under the finger stops its own scrolling.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    setMoveLen(mMoveLen + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Past a quarter of the height the pages switch, otherwise they slide back.
                    if (mCurrentViewIndex == 0) {
                        mCurrentViewIndex = mMoveLen < -mViewHeight / 4f ? 1 : 0;
                    } else {
                        mCurrentViewIndex = mMoveLen > -mViewHeight * 3 / 4f ? 0 : 1;
                    }
                    slideTo(mCurrentViewIndex == 0 ? 0 : -mViewHeight);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setMoveLen(float moveLen) {
        mMoveLen = Math.max(-mViewHeight, Math.min(0, moveLen));
        requestLayout();
        if (onScrollListener != null) {
            onScrollListener.onScroll((int) -mMoveLen);
        }
    }

    private void slideTo(float target) {
        slideAnimator = ValueAnimator.ofFloat(mMoveLen, target);
        slideAnimator.setDuration(SLIDE_DURATION);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMoveLen((Float) animation.getAnimatedValue());
            }
        });
        slideAnimator.start();
    }
}
