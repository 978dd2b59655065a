/*
 * Draws a ring-shaped progress indicator sized to the smaller side of the view. setProgress stores
 * a value and invalidates. onDraw then repaints the grey track, the coloured arc and the centred
 * percentage with one shared Paint, whose style, width and colour are reset before each part.
 */
package com.dortavia.invest.ui.component.Progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a grey ring, an arc over it from the top clockwise for the progress out of
 * 100, and the percentage in the middle.
 */
public class RoundProgressBar extends View {

    /**
     * Progress counts in parts of MAX with no clamping; for example, 25 sweeps 360 * 25 / 100 = 90
     * degrees, a quarter ring.
     */
    private static final int MAX = 100;

    private Paint paint;
    private RectF oval = new RectF();
    private float ringWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // 3 dp in pixels, so on a density-2 screen the ring is 6 px wide.
        ringWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking half the stroke off keeps the ring inside the view. For example, a 100x80 view
        // with a 6 px ring gets radius 40 - 3 = 37.
        float radius = Math.min(cx, cy) - ringWidth / 2;

        // 底圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawCircle(cx, cy, radius, paint);

        // 进度弧，从正上方顺时针
        paint.setColor(Color.parseColor("#F4511E"));
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        // 百分比
        String text = progress + "%";
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(radius / 2);
        paint.setColor(Color.parseColor("#333333"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs sit centred on cy.
        canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
