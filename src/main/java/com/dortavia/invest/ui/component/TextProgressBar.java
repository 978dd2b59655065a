/*
 * Progress bar that draws a caption centred over its filled part and can animate from zero up to a
 * target value. setAnimProgress stores the target and starts a one-second eased animation whose
 * applyTransformation sets progress to the target times the eased time, and each redraw places the
 * caption from the current progress. Nothing is drawn over the bar until setText supplies a
 * caption.
 */
package com.dortavia.invest.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import com.dortavia.invest.util.Arithmetic;

public class TextProgressBar extends ProgressBar {

    Paint mPaint;
    String text;
    Animation animation;
    int progress;
    /**
     * Smallest width in pixels over which the caption is centred, so a short fill still leaves
     * room for the text.
     */
    int minWidth = 280;

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#1C1C1C"));
        // Text size is in pixels.
        mPaint.setTextSize(30);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            Rect rect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), rect);
            // Treats progress as a percentage: a 600 px bar at 30 gives 180, raised to 280, so the
            // caption is centred near 140 px.
            int width = this.getWidth() * getProgress() / 100;
            width = width < minWidth ? minWidth : width;
            int x = (width / 2) - rect.centerX();
            int y = this.getHeight() / 2 - rect.centerY();
            canvas.drawText(text, x, y, mPaint);
        }
    }

    public void setAnimProgress(int progress) {
        // Targets below 8 are raised to 8; for example 3 animates up to 8.
        this.progress = progress < 8 ? 8 : progress;
        // One animation object is reused; starting it again runs it from zero.
        if (animation == null) {
            animation = new ProgressAnimation();
            animation.setDuration(1000);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        this.startAnimation(animation);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    public void setText(String text) {
        this.text = text;
    }

    private class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // For example, a target of 50 at eased time 0.5 sets progress 25, and at time 1 it
            // reaches 50.
            int p = (int) Arithmetic.multiply(TextProgressBar.this.progress, interpolatedTime);
            TextProgressBar.this.setProgress(p);
        }
    }

}
