/*
 * Draws nine small circles in a 3x3 grid and fills those whose digit appears in the string given
 * to setPath, which triggers a redraw. The other circles are drawn as grey outlines.
 */
package com.dortavia.invest.ui.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of the gesture drawn first while setting one: the points in the path are
 * filled.
 */
public class LockIndicator extends View {

    private static final int COLOR_NORMAL = 0xffcccccc;
    private static final int COLOR_SELECTED = 0xff3b7ce0;

    private String path = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认 40dp 见方
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 40dp request unless the parent's spec is exact or caps it lower.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells come from the shorter side and the grid starts at the top-left corner, so a
        // non-square view leaves its spare space on one side. For example, 120x120 px gives cell
        // 40 and radius about 13.3.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float radius = cell / 3;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            float x = cell * (i % 3) + cell / 2;
            float y = cell * (i / 3) + cell / 2;
            // Only membership counts, not order, and a null path shows every point unselected.
            if (path != null && path.indexOf(String.valueOf(i)) >= 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(COLOR_SELECTED);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(COLOR_NORMAL);
            }
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
