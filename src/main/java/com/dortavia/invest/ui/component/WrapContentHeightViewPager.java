package com.dortavia.invest.ui.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows its content. Pages register their root view with
 * setObjectForPosition, and resetHeight(position) makes the pager take the height of the view
 * registered for that page. With no view registered for the current page it takes the height of
 * its tallest child.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private Map<Integer, View> mChildrenViews = new HashMap<Integer, View>();
    private int current;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View view = mChildrenViews.get(current);
        if (view != null) {
            view.measure(widthMeasureSpec, unspecified);
            height = view.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Measures the pager again to the height of the page at this position.
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    /**
     * Remembers the root view of the page at this position.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
