/*
 * A crop view for a square picture area. It puts the bitmap found in BitmapHolder at construction
 * into a matrix-scaled ImageView and fits it over the square once the size is known. It then moves
 * and zooms the picture by editing one shared Matrix from touch events and draws a dim frame on
 * top. clip() renders the image and cuts the square out of that render.
 */
package com.dortavia.invest.ui.component.clipImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavia.invest.util.BitmapHolder;

/**
 * Avatar crop screen body: the picture left in BitmapHolder, which can be moved with one finger
 * and zoomed with two, under a darkened frame with a square hole in the middle. clip() returns
 * the part of the picture inside the square.
 */
public class ClipImageLayout extends RelativeLayout {

    /** Space between the square and the left and right edges, in dp. */
    private static final int HORIZONTAL_PADDING_DP = 20;

    private ImageView mZoomImageView;
    /**
     * The one transform for the picture. onSizeChanged replaces it, while the pinch listener and
     * the drag code only post further changes onto it, so gestures accumulate.
     */
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private Paint paint = new Paint();
    private int mHorizontalPadding;
    private float lastX;
    private float lastY;
    /**
     * The finger count of the previous event. When it changes, the anchor point is taken again, so
     * adding or lifting a finger does not make the picture jump.
     */
    private int lastPointerCount;

    public ClipImageLayout(Context context) {
        super(context);
        init(context);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClipImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mHorizontalPadding = (int) (HORIZONTAL_PADDING_DP * getResources().getDisplayMetrics().density);
        mZoomImageView = new ImageView(context);
        mZoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
        // BitmapHolder is read only here, so a bitmap placed there after the view is built is not
        // shown.
        if (BitmapHolder.bitmap != null) {
            mZoomImageView.setImageBitmap(BitmapHolder.bitmap);
        }
        addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Scaling about the focus point keeps the spot between the fingers fixed on screen
                // while zooming.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                mZoomImageView.setImageMatrix(matrix);
                return true;
            }
        });
        setWillNotDraw(false);
    }

    private int getClipSide() {
        // For example, width 1080, height 1920 and density 3 give a padding of 60, so the side is
        // 1080 - 120 = 960.
        return Math.min(getWidth(), getHeight()) - 2 * mHorizontalPadding;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The picture starts centred, just large enough to cover the square.
        Drawable d = mZoomImageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        int side = getClipSide();
        // The larger ratio makes the short side match the square. For example, a 2000x1000 picture
        // with side 960 gets max(0.48, 0.96) = 0.96, becoming 1920x960.
        float scale = Math.max((float) side / dw, (float) side / dh);
        matrix.setScale(scale, scale);
        // Half of the leftover space centres the picture; in that example, (1080 - 1920) / 2 =
        // -420 horizontally.
        matrix.postTranslate((w - dw * scale) / 2, (h - dh * scale) / 2);
        mZoomImageView.setImageMatrix(matrix);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int side = getClipSide();
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        // 方框外的阴影
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#AA000000"));
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + side, w, h, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, w, top + side, paint);
        // 方框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // One finger moves the picture; the average point of all fingers is followed.
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != lastPointerCount || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        // Drags are skipped while a pinch runs, so a two-finger zoom does not also pan the
        // picture.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            mZoomImageView.setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Resetting the count makes the next gesture take a fresh anchor.
            lastPointerCount = 0;
        }
        // Claiming every event keeps the MOVE events of a gesture coming after its DOWN.
        return true;
    }

    /**
     * Returns the part of the picture inside the square, as drawn on screen.
     */
    public Bitmap clip() {
        // Only the image view is drawn into this full-size bitmap, so the dark frame is left out
        // of the result; the square is then cut at the same offsets dispatchDraw uses.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mZoomImageView.draw(canvas);
        int side = getClipSide();
        return Bitmap.createBitmap(bitmap, (getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
    }
}
