/*
 * An ImageView that the user can drag around its parent and can also tap. Each constructor
 * installs one touch listener. On every move event it shifts the view with layout() and remembers
 * the last position whose bounds were on screen. On release or cancel it puts the view back there
 * if the drag ended out of range. Down and up events swap the background drawable to give a
 * pressed look.
 */
package com.dortavia.invest.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AppUtils;

public class FloatDragView extends ImageView {
    private boolean isDrag = false;      // 记录该view是否为拖动状态
    private float mStartRawX;            // 起始x轴
    private float mStartRawY;            // 起始y轴
    private float mStartX;               // 视图内起始x轴
    private float mStartY;               // 视图内起始y轴
    private View.OnClickListener mOnClickListener;
    /**
     * Pixel bound, in raw screen coordinates, for a tap. E.g. a 3 px by 4 px movement released
     * after 200 ms is a click; a 6 px movement is not.
     */
    private static final float MAX_CLICK_DISTANCE = 5f;

    public FloatDragView(Context context) {
        super(context);
        setOnTouchListener(mOnTouchListener);
    }

    public FloatDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(mOnTouchListener);
    }

    public FloatDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(mOnTouchListener);
        setDrawingCacheEnabled(false);
    }

    /**
     * Keeps the listener instead of registering it with View, so a tap is reported only by the
     * ACTION_UP branch below and not by the view's own click handling.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    // 用在检测该view移动坐标是否正确
    private boolean checkRang(float dx, float dy) {
        // Tests the bounds shifted by dx and dy against the screen size: left at least 0, top
        // above 0, right within the screen width, bottom at least 48 dp above the screen height.
        // The bounds are in parent coordinates, so they match screen coordinates only when the
        // parent starts at the screen's top-left corner.
        if (getLeft() + dx < 0) {
            return false;
        } else if (getTop() + dy <= 0) {
            return false;
        } else if (getRight() + dx > AppUtils.getScreenSize(getContext())[0]) {
            return false;
        } else if (getBottom() + dy > AppUtils.getScreenSize(getContext())[1] - AppUtils.dp2px(getContext(), 48)) {
            return false;
        } else {
            return true;
        }
    }

    private long startTime, endTime;
    private float mDistanceX, mDistanceY;              // 移动的距离
    private float mOldRight, mOldLeft, mOldTop, mOldBottom;
    private boolean isOutOF = false;                   // 标识是否out of range

    private View.OnTouchListener mOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    setBackgroundResource(R.drawable.ic_line_server);
                    startTime = System.currentTimeMillis();
                    mStartX = event.getX();
                    mStartY = event.getY();
                    mStartRawX = event.getRawX();
                    mStartRawY = event.getRawY();
                    mOldLeft = getLeft();
                    mOldBottom = getBottom();
                    mOldRight = getRight();
                    mOldTop = getTop();
                    isDrag = true;
                    isOutOF = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // getX is relative to the view, which earlier events have already moved, so X
                    // - mStartX is the step since the last event. Grabbed at x=20, a move to x=30
                    // shifts the view 10 px right and puts the finger back at x=20 within it.
                    int X = (int) event.getX();
                    int Y = (int) event.getY();
                    mDistanceX = X - mStartX;       // 获取x坐标的移动距离
                    mDistanceY = Y - mStartY;		// 获取y坐标的移动距离
                    layout(getLeft() + (int)mDistanceX, getTop() + (int)mDistanceY,
                            getRight() + (int)mDistanceX, getBottom() + (int)mDistanceY);
                    // Checked on the already moved bounds. Only in-range positions overwrite the
                    // restore point that ACTION_DOWN recorded.
                    if (checkRang(0, 0)) {
                        // 记录有效范围内的位置
                        mOldLeft = getLeft();
                        mOldBottom = getBottom();
                        mOldRight = getRight();
                        mOldTop = getTop();
                        isOutOF = false;            // in of range
                    } else {
                        // out of range
                        isOutOF = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                    setBackgroundResource(R.drawable.ic_line_server_1);
                    if (isOutOF) {
                        layout((int) mOldLeft, (int) mOldTop, (int) mOldRight, (int) mOldBottom);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setBackgroundResource(R.drawable.ic_line_server_1);
                    endTime = System.currentTimeMillis();
                    // Raw coordinates are used here because getX shifts along with the moving
                    // view.
                    float distanceX = event.getRawX() - mStartRawX;
                    float distanceY = event.getRawY() - mStartRawY;
                    // 检查为点击事件
                    if (Math.abs(distanceX) < MAX_CLICK_DISTANCE && Math.abs(distanceY) < MAX_CLICK_DISTANCE
                            && (endTime - startTime) < 500.0) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(FloatDragView.this);
                        }
                    }

                    // 超出范围时回到上次有效位置
                    if (isOutOF) {
                        // The out-of-range position stays visible during the drag. The snap-back
                        // happens only on release or cancel.
                        layout((int) mOldLeft, (int) mOldTop, (int) mOldRight, (int) mOldBottom);
                    }
                    break;
            }
            // 如果为拖动状态
            if (isDrag) {
                // ACTION_DOWN sets isDrag and nothing clears it, so once a touch has begun every
                // event is consumed here and onTouchEvent below is not reached.
                return true;
            } else {
                // 不是拖动状态去执行该view本身的事件处理
                return onTouchEvent(event);
            }
        }
    };


}
