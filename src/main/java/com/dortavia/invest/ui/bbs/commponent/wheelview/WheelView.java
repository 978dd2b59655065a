/*
 * Draws and drives a picker wheel without child views. onMeasure sizes rows from the adapter's
 * empty item, and onDraw fetches the views around currentItem, paints each at its row offset less
 * scrollingOffset, then veils the outer rows and draws the middle lines. A drag changes
 * scrollingOffset, passRows turns whole rows of it into steps through setCurrentItem (the only
 * place listeners are notified), and release snaps the offset back to zero. Adapter data changes
 * trigger re-measure and redraw.
 */
package com.dortavia.invest.ui.bbs.commponent.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.dortavia.invest.ui.bbs.commponent.wheelview.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel. It shows setVisibleItems rows from a WheelViewAdapter with the current
 * item in the middle between two lines. Dragging moves the items; each time a row passes the
 * middle the current item changes and the changing listeners hear of it, and on release the
 * wheel settles on the row nearest the middle.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Used when there is no adapter or when its empty item measures zero high.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /** Veil over the rows above and below the middle one. */
    private static final int SHADOW_COLOR = 0x99FFFFFF;
    private static final int LINE_COLOR = Color.parseColor("#E0E0E0");

    private WheelViewAdapter viewAdapter;
    /**
     * Adapter index of the row in the middle; setCurrentItem clamps it to the item range.
     */
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight;
    /** How far the items are dragged up from the resting position, in pixels. */
    private int scrollingOffset;
    /**
     * Y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;

    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    /** Item views by row offset from the middle; the wheel draws them itself, they have no parent. */
    private SparseArray<View> itemViews = new SparseArray<View>();
    private Paint paint = new Paint();

    /**
     * Registered with the current adapter, so its data changes re-measure and redraw the wheel.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVisibleItems(int count) {
        // Changes the measured height (itemHeight times count) and the number of rows drawn around
        // the middle.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is detached before the new one is attached, so only the current
        // adapter's changes reach dataObserver.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Cached views came from the old adapter, so they are dropped along with any drag offset.
        itemViews.clear();
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Makes the item at this index the current one, kept within the adapter's items. The
     * changing listeners are told only when the current item really changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamps into range. With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners get the old and new index after currentItem already holds the new one.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Reset on each measure to the density-scaled default; for example, 40 dp at density 3 is
        // 120 px.
        itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (viewAdapter != null) {
            // The empty item is measured at full width and unbounded height to find a natural row
            // height, and cached under row 0 for onDraw to reuse.
            View item = viewAdapter.getEmptyItem(itemViews.get(0), null);
            itemViews.put(0, item);
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (item.getMeasuredHeight() > 0) {
                itemHeight = item.getMeasuredHeight();
            }
        }
        int height = itemHeight * visibleItems;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact parent height wins even if it is not a whole number of rows; AT_MOST only caps
        // the row total.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Top of the middle row. For example, height 200 and rows of 40 give 80, so rows -2 to 2
        // cover 0 to 200.
        int centerTop = (getHeight() - itemHeight) / 2;
        int count = getItemsCount();
        if (count > 0) {
            // Draws one row past the visible half on each side. For example, 5 visible items give
            // rows -3 to 3, so rows sliding in during a drag are already painted.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                // Positions before the first or after the last item get empty rows, so even the
                // end items can rest in the middle.
                View item = index >= 0 && index < count
                        ? viewAdapter.getItem(index, itemViews.get(i), null)
                        : viewAdapter.getEmptyItem(itemViews.get(i), null);
                itemViews.put(i, item);
                // Each row is forced to the wheel's width and itemHeight before drawing, whatever
                // its natural size.
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, width, itemHeight);
                canvas.save();
                // Row i sits i rows from the middle, shifted up by scrollingOffset; a 15 px upward
                // drag moves every row up 15 px.
                canvas.translate(0, centerTop + i * itemHeight - scrollingOffset);
                item.draw(canvas);
                canvas.restore();
            }
        }
        // The veil covers everything above and below the middle row, leaving that row clear.
        paint.setColor(SHADOW_COLOR);
        canvas.drawRect(0, 0, width, centerTop, paint);
        canvas.drawRect(0, centerTop + itemHeight, width, getHeight(), paint);
        paint.setColor(LINE_COLOR);
        paint.setStrokeWidth(2);
        canvas.drawLine(0, centerTop, width, centerTop, paint);
        canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty leaves the touch to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive change, so the offset grows as items rise.
                // For example, moving from y 300 to 280 adds 20.
                scrollingOffset += (int) (lastY - event.getY());
                lastY = event.getY();
                passRows();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settle on the row nearest the middle.
                if (scrollingOffset > itemHeight / 2) {
                    // After passRows the offset is below one row. With rows of 120, an offset of
                    // 70 on release advances one item, while 50 stays put.
                    setCurrentItem(currentItem + 1);
                } else if (scrollingOffset < -itemHeight / 2) {
                    setCurrentItem(currentItem - 1);
                }
                // The offset drops straight to zero with no animation, so the wheel jumps to rest.
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the current item by each whole row dragged past the middle; the wheel stops at its
     * first and last items.
     */
    private void passRows() {
        int count = getItemsCount();
        // Each whole row of offset advances one item. For example, 250 with rows of 120 moves two
        // items and leaves 10.
        while (scrollingOffset >= itemHeight && currentItem < count - 1) {
            scrollingOffset -= itemHeight;
            setCurrentItem(currentItem + 1);
        }
        while (scrollingOffset <= -itemHeight && currentItem > 0) {
            scrollingOffset += itemHeight;
            setCurrentItem(currentItem - 1);
        }
        // At the first or last item, an offset pointing past the end is cleared, so no blank row
        // slides into the middle.
        if ((currentItem == count - 1 && scrollingOffset > 0) || (currentItem == 0 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
    }
}
