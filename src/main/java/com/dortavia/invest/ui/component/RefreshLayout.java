/*
 * Extends the pull-down refresh container with pull-up loading for the first ListView child it
 * finds, and can leave horizontal swipes to its children. dispatchTouchEvent records the raw Y of
 * each down and move; on lift, and on every list scroll, canLoad checks that the list shows its
 * last row, the finger moved up past the touch slop, loading is allowed and no refresh runs, and
 * loadMoreData then calls the load listener. setLoading and setHasMoreFooter switch a footer row
 * between a loading text, a no-more text and hidden, and downEnabled blocks a second load while
 * one runs. A pull-down refresh resets the has-more flag through a wrapped refresh listener.
 */
package com.dortavia.invest.ui.component;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.tencent.mm.sdk.platformtools.NetStatusUtil;

/**
 * Android Custom RefreshLayout（上拉加载更多，可处理与横向滑动的冲突）
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    /**
     * Means no pointer is tracked; set on up and cancel so later moves are not intercepted until
     * the next down.
     */
    private static final int INVALID_POINTER = -1;

    private static final String LOADING = "加载中...";
    private static final String NO_MORE = "没有更多数据了";


    /**
     * Id of the pointer whose coordinates are compared with the initial down point; passes to
     * another pointer when this one lifts.
     */
    private int mActivePointerId;

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private OnCustomScrollListener customScrollListener;

    /**
     * Position of the active pointer at the last ACTION_DOWN in this view's coordinates, used to
     * judge whether a move is mainly horizontal.
     */
    private float mInitialDownY;
    private float mInitialDownX;

    /** 最小可识别拖动距离 */
    private int mTouchSlop;
    /** 为判断上拉加载的变量 */
    private int mYDown;

    /**
     * Raw screen Y of the latest move; isPullUp compares it with mYDown, and setLoading(false)
     * zeroes both so a finished load does not count as a new pull.
     */
    private int mLastY;

    /**
     * Footer row inflated once and added to the list in getListView; setLoading switches its
     * progress bar and text.
     */
    private View mListViewFooter;

    /** 上拉是否可用 */
    private boolean downEnabled = true;

    /** 是否在加载中 */
    private boolean isLoading = false;

    /**
     * True while the current gesture is judged horizontal; it can only become true when
     * isHorizontalToucheEnable is on.
     */
    private boolean mIsHorizontalBeingDragged;

    private boolean isHorizontalToucheEnable = false;

    /**
     * Whether more pages may exist; when false, loadMoreData shows the no-more footer instead of
     * calling onLoad.
     */
    private boolean mHasMore = true;

    /**
     * 加载更多的回调接口
     */
    public interface OnLoadListener {
        public void onLoad();
    }

    /**
     * Receives the scroll callbacks forwarded from the list, since this layout takes over the
     * list's scroll listener.
     */
    public interface OnCustomScrollListener {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount);

        public void onScrollStateChanged(AbsListView view, int scrollState);
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Upward movement no larger than this distance is not treated as a pull up.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Inflated with no parent so it can later be added to the list as a footer.
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null,
                false);

        setColorScheme(R.color.advertisement, R.color.red, R.color.advertisement, R.color.red);
    }

    /**
     * 是否可以加载更多
     */
    private boolean canLoad() {
        // For example, with 20 items, the footer visible, a finger that went from raw Y 800 to 700
        // and a slop of 24, isPullUp gives 100 > 24, so a load starts unless one is running or a
        // refresh is shown.
        return isBottom() && isPullUp() && downEnabled && !isRefreshing();
    }

    /**
     * 检查子view里面是否有listview
     */
    private void getListView() {
        // Only direct children are searched, and only the first ListView is taken; onLayout keeps
        // calling this until one is found.
        int childs = getChildCount();
        if (childs > 0) {
            for (int i = 0; i < childs; i++) {
                View childView = getChildAt(i);
                if (childView instanceof ListView) {
                    mListView = (ListView) childView;
                    // 设置滚动监听器给ListView, 使得滚动的情况下也可以自动加载
                    mListView.setOnScrollListener(this);
                    //add footer view
                    mListView.addFooterView(mListViewFooter);
                    // Returning here keeps the footer from being added to more than one list.
                    return;
                }
            }
        }
    }

    private float getMotionEventX(MotionEvent ev, int activePointerId) {
        // findPointerIndex gives a negative index when the pointer is not in this event, and -1 is
        // then returned as the coordinate.
        final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getX(ev, index);
    }

    private float getMotionEventY(MotionEvent ev, int activePointerId) {
        final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, index);
    }

    private boolean isBottom() {

        // After addFooterView the list's adapter count includes the footer, so the last position
        // is the footer row; lists with fewer than 10 adapter items never start a load.
        return mListView != null && mListView.getAdapter() != null
                && mListView.getAdapter().getCount() >= 10
                && mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
    }

    /**
     * 是否向上滑动.
     */
    private boolean isPullUp() {
        // Raw Y grows downward, so a positive difference means the finger moved up; both values
        // come from dispatchTouchEvent.
        return (mYDown - mLastY) > mTouchSlop;
    }

    /**
     * 开始加载更多.
     */
    private void loadMoreData() {
        // setLoading(mHasMore) either shows the loading footer and blocks further loads, or, with
        // no more data, shows the no-more footer and calls nothing.
        if (mOnLoadListener != null) {
            setLoading(mHasMore);// 设置状态
            if (mHasMore) {
                mOnLoadListener.onLoad();
            }
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Every refresh listener is wrapped, so a pull-down refresh sets mHasMore back to true
        // before the caller's listener runs.
        super.setOnRefreshListener(new OnRefreshWrapListener(listener));
    }

    /**
     * RefreshListener wrapper
     * @see OnRefreshListener
     */
    private class OnRefreshWrapListener implements OnRefreshListener {
        private OnRefreshListener listener;

        public OnRefreshWrapListener(OnRefreshListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void onRefresh() {
            mHasMore = true;
            // The wrapped listener must be non-null here.
            listener.onRefresh();
        }
    }

    /**
     * For example, asking for 10 items and receiving 7 gives false and the footer reads no-more;
     * receiving 10 keeps loading possible.
     */
    protected void computeAndSetHasMore(int count, int size) {
        // 返回的数据条数不少于请求条数时认为还有更多，否则没有更多
        setHasMoreFooter(size >= count);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses raw screen coordinates and the unmasked action, so secondary-pointer events fall to
        // default; the event always reaches the superclass afterwards.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A pull at the end of the list need not scroll it, so the lift checks for a load
                // as well as onScroll.
                if (canLoad()) {
                    loadMoreData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer becomes the active one and the horizontal state resets for the
                // new gesture.
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                final float initialDownY = getMotionEventY(ev, mActivePointerId);
                final float initialDownX = getMotionEventX(ev, mActivePointerId);
                mInitialDownY = initialDownY;
                mInitialDownX = initialDownX;
                mIsHorizontalBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays so, and false is returned so the
                // child keeps receiving the moves.
                if (mActivePointerId == INVALID_POINTER ||
                        (isHorizontalToucheEnable && mIsHorizontalBeingDragged)) {
                    return intercept;
                }
                final float y = getMotionEventY(ev, mActivePointerId);
                final float x = getMotionEventX(ev, mActivePointerId);
                final float yDiff = y - mInitialDownY;
                final float xDiff = x - mInitialDownX;
                // For example, a move of 30 px sideways and 10 px down marks the gesture
                // horizontal; 10 sideways and 30 down leaves it to the refresh layout.
                if (isHorizontalToucheEnable && Math.abs(xDiff) - Math.abs(yDiff) > 0
                        && Math.abs(xDiff) > 0) {
                    mIsHorizontalBeingDragged = true;
                } else {
                    mIsHorizontalBeingDragged = false;
                }
                if (!mIsHorizontalBeingDragged) {
                    return super.onInterceptTouchEvent(ev);
                }
                return intercept;
            case MotionEvent.ACTION_UP:
                mIsHorizontalBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontalBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
            // When the active pointer lifts, the other of the first two pointers takes over, so
            // coordinates keep coming from a finger still down.
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                if (pointerId == mActivePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
                break;
            default:
                break;
        }
        // Down, up, cancel and pointer-up still reach the superclass so its own drag tracking
        // stays in step.
        intercept = super.onInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is looked up after layout, when children are in place, and only until one is
        // found.
        if (mListView == null) {
            getListView();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (customScrollListener != null) {
            customScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Scrolling can start a load, but the last recorded touch must still show a pull up past
        // the slop.
        if (canLoad()) {
            loadMoreData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (customScrollListener != null) {
            customScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Allows loading again and hides the footer, leaving isLoading and downEnabled unchanged.
     */
    public void resetFooterAndLoadMore() {
        mHasMore = true;
        if (mListViewFooter != null) {
            mListViewFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set to get the list's scroll callbacks, since the list reports to this layout.
     */
    public void seOnCustomScrollListener(OnCustomScrollListener onScrollListener) {
        this.customScrollListener = onScrollListener;
    }

    /**
     * Shows the refresh spinner only when a network connection is reported; the post defers the
     * call to the view's message queue.
     */
    public void setAutoRefresh() {
        if (NetStatusUtil.isConnected(getContext())) {
            post(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(true);
                }
            });
        }
    }

    public void setDownEnabled(boolean enabled) {
        downEnabled = enabled;
    }

    /**
     * Unlike setHasMoreFooter, leaves the footer and loading state as they are.
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * Passing false ends any running load and shows the no-more footer at once.
     */
    public void setHasMoreFooter(boolean hasMore) {
        mHasMore = hasMore;
        if (!hasMore) {
            setLoading(false);
        }
    }

    public void setHorizontalToucheEnable(boolean horizontalToucheEnable) {
        isHorizontalToucheEnable = horizontalToucheEnable;
    }

    /**
     * 设置是否正在加载，并更新底部视图
     */
    public void setLoading(boolean loading) {
        // downEnabled follows the loading state, so a setDownEnabled(false) is undone by the next
        // setLoading(false).
        downEnabled = !loading;
        if (loading) {
            mListViewFooter.findViewById(R.id.pull_to_refresh_load_progress).setVisibility(
                    View.VISIBLE);
            ((TextView) mListViewFooter.findViewById(R.id.pull_to_refresh_loadmore_text))
                    .setText(LOADING);
            mListViewFooter.setVisibility(View.VISIBLE);
            isLoading = true;
        } else {
            if (!mHasMore) {
                mListViewFooter.setVisibility(View.VISIBLE);// 显示已经全部加载完毕
                mListViewFooter.findViewById(R.id.pull_to_refresh_load_progress).setVisibility(
                        View.GONE);
                ((TextView) mListViewFooter.findViewById(R.id.pull_to_refresh_loadmore_text))
                        .setText(NO_MORE);
            } else {
                mListViewFooter.setVisibility(View.GONE);// 隐藏正在加载中...
            }
            isLoading = false;
            // Clearing the recorded positions keeps isPullUp false until new touches are seen.
            mYDown = 0;
            mLastY = 0;
        }
    }

    /**
     * 设置加载更多数据监听事件.
     */
    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

}
