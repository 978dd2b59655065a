/*
 * Turns touches on a 3x3 grid into a gesture code and draws it. onSizeChanged places the nine
 * centres in a square centred in the view. Each touch sample goes through touchAt, which appends
 * the index of a newly hit point to path. ACTION_UP turns path into a digit string that is either
 * compared with passWord or passed to onGestureCodeInput. clearDrawlineState shows the path in the
 * error colour and locks input until clearRunnable resets the state, and onDraw renders everything
 * from path, the last finger position and the isDrawing and isError flags.
 */
package com.dortavia.invest.ui.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the 3x3 points and the line the finger draws over them. Points are numbered 0-8 row by
 * row; the input code is the numbers of the touched points in order, e.g. "0124". In verify mode
 * the code is checked against the saved one, otherwise it is handed to onGestureCodeInput.
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        /**
         * 设置手势时, 输入完成
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 校验成功
         */
        void checkedSuccess();

        /**
         * 校验失败
         */
        void checkedFail();
    }

    private static final int COLOR_NORMAL = 0xffcccccc;
    private static final int COLOR_SELECTED = 0xff3b7ce0;
    private static final int COLOR_ERROR = 0xffc70c1e;

    private boolean isVerify;
    private String passWord;
    private GestureCallBack callBack;

    /**
     * Point centres are set by onSizeChanged and are all zero before the first layout.
     */
    private float[] pointX = new float[9];
    private float[] pointY = new float[9];
    private float radius;
    private List<Integer> path = new ArrayList<Integer>();
    private float moveX;
    private float moveY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and only then is a segment drawn to
     * the finger.
     */
    private boolean isDrawing;
    // 清除前显示错误状态, 期间不接受输入
    private boolean isError;
    private boolean isLocked;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A single instance is kept so that removeCallbacks can cancel a clear that is still pending.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearState();
        }
    };

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=900 and h=1200 give side 900, cell 300, left 0 and top 150, so point 4 sits
        // at (450, 600) and radius is 75.
        float side = Math.min(w, h);
        float cell = side / 3;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < 9; i++) {
            pointX[i] = left + cell * (i % 3) + cell / 2;
            pointY[i] = top + cell * (i / 3) + cell / 2;
        }
        radius = cell / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while the error state is shown.
        if (isLocked) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from an empty path, and the previous one stays drawn until
                // this point.
                path.clear();
                isDrawing = true;
                touchAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched historical samples are hit-tested too, so a fast swipe does not miss
                // points between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touchAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // 抬起处的点也算
                touchAt(event.getX(), event.getY());
                isDrawing = false;
                // A gesture that hit no point reports nothing.
                if (!path.isEmpty()) {
                    inputFinished(getCode());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDrawing = false;
                break;
        }
        invalidate();
        return true;
    }

    private void touchAt(float x, float y) {
        moveX = x;
        moveY = y;
        for (int i = 0; i < 9; i++) {
            float dx = x - pointX[i];
            float dy = y - pointY[i];
            // A hit lies within radius times the square root of 2 of a centre (distance squared up
            // to 2r²), so with r=75 that is about 106 px. At most one new point is added per
            // sample, and points already in path are skipped.
            if (dx * dx + dy * dy <= radius * radius * 2 && !path.contains(i)) {
                path.add(i);
                break;
            }
        }
    }

    /**
     * Indices are single digits, so [0,1,2,4] gives "0124" and each character stands for one
     * point.
     */
    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (Integer i : path) {
            code.append(i);
        }
        return code.toString();
    }

    private void inputFinished(String inputCode) {
        if (callBack == null) {
            return;
        }
        if (isVerify) {
            // This is an exact string match, so a null passWord always fails.
            if (inputCode.equals(passWord)) {
                callBack.checkedSuccess();
            } else {
                callBack.checkedFail();
            }
        } else {
            callBack.onGestureCodeInput(inputCode);
        }
    }

    /**
     * Clears the drawn pattern after delayTime ms, showing it as wrong until then; 0 clears at
     * once.
     */
    public void clearDrawlineState(long delayTime) {
        // Cancelling first means a repeated call restarts the delay instead of stacking two
        // clears.
        removeCallbacks(clearRunnable);
        if (delayTime > 0) {
            isError = true;
            isLocked = true;
            invalidate();
            postDelayed(clearRunnable, delayTime);
        } else {
            clearState();
        }
    }

    private void clearState() {
        path.clear();
        isError = false;
        isLocked = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While the error flag is set, lines and selected points use the error colour.
        int selectedColor = isError ? COLOR_ERROR : COLOR_SELECTED;
        // 连线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6);
        paint.setColor(selectedColor);
        for (int i = 1; i < path.size(); i++) {
            int from = path.get(i - 1);
            int to = path.get(i);
            canvas.drawLine(pointX[from], pointY[from], pointX[to], pointY[to], paint);
        }
        if (isDrawing && !path.isEmpty()) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(pointX[last], pointY[last], moveX, moveY, paint);
        }
        // 九个点
        for (int i = 0; i < 9; i++) {
            boolean selected = path.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 12);
            paint.setColor(selected ? selectedColor : COLOR_NORMAL);
            canvas.drawCircle(pointX[i], pointY[i], radius, paint);
            if (selected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX[i], pointY[i], radius / 3, paint);
            }
        }
    }
}
