package com.dortavia.invest.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView whose groups can open and close with an animation: the child rows of an
 * opening group unfold from their top edge and fade in, those of a closing group fold up and
 * fade out before the group collapses. Its adapter must extend AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        adapter.expandingGroup = groupPos;
        boolean expanded = expandGroup(groupPos);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.expandingGroup = -1;
            }
        }, ANIMATION_DURATION);
        return expanded;
    }

    public boolean collapseGroupWithAnimation(final int groupPos) {
        // Fold up the group's child rows now on screen, then collapse the group.
        final List<View> childViews = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPos) {
                View child = getChildAt(i);
                child.startAnimation(childAnimation(false));
                childViews.add(child);
            }
        }
        if (childViews.isEmpty()) {
            return collapseGroup(groupPos);
        }
        adapter.collapsingGroup = groupPos;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.collapsingGroup = -1;
                collapseGroup(groupPos);
                // The rows are reused later, so they must not keep the folded state.
                for (View child : childViews) {
                    child.clearAnimation();
                }
            }
        }, ANIMATION_DURATION);
        return true;
    }

    private static Animation childAnimation(boolean expand) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 1f, expand ? 0f : 1f, expand ? 1f : 0f));
        set.addAnimation(new AlphaAnimation(expand ? 0f : 1f, expand ? 1f : 0f));
        set.setDuration(ANIMATION_DURATION);
        // A folded row stays folded until its group has collapsed.
        set.setFillAfter(!expand);
        return set;
    }

    /**
     * Adapter for AnimatedExpandableListView. Subclasses give their child rows through
     * getRealChildView and getRealChildrenCount; this class adds the opening animation.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        private int expandingGroup = -1;
        private int collapsingGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == expandingGroup) {
                view.startAnimation(childAnimation(true));
            } else if (groupPosition != collapsingGroup) {
                view.clearAnimation();
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
