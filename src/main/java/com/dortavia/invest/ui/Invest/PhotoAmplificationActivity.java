/*
 * Shows one image full screen. initData reads the image source and the thumbnail's screen position
 * and size from the intent. initWidget loads the image with Glide and, when a size was given,
 * animates the view from the thumbnail's rectangle to full size over 300 ms. A tap finishes with
 * no transition.
 */
package com.dortavia.invest.ui.Invest;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 * 图片放大查看：从缩略图的位置和大小放大到全屏，点击关闭
 */
public class PhotoAmplificationActivity extends BaseActivity {

    @Bind(R.id.photo_amplification_iv)
    ImageView photoImg;
    /**
     * Passed straight to Glide as the load source.
     */
    private String images;
    // 缩略图在屏幕上的位置和宽高
    private int locationX;
    private int locationY;
    private int width;
    private int height;

    @Override
    protected void setRootView() {
        setContentView(R.layout.photo_amplification);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            images = getIntent().getStringExtra("images");
            locationX = getIntent().getIntExtra("locationX", 0);
            locationY = getIntent().getIntExtra("locationY", 0);
            // Extras default to 0, and a zero width or height skips the zoom animation entirely.
            width = getIntent().getIntExtra("width", 0);
            height = getIntent().getIntExtra("height", 0);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Glide.with(this).load(images).into(photoImg);
        if (width > 0 && height > 0) {
            // 布局完成后从缩略图处放大到全屏
            photoImg.post(new Runnable() {
                @Override
                public void run() {
                    // Waits for a laid-out size, since the scale factors divide by the view's
                    // width and height.
                    if (photoImg == null || photoImg.getWidth() == 0 || photoImg.getHeight() == 0) {
                        return;
                    }
                    // The pivot is at the top-left, so the translation puts the shrunken view's
                    // corner on the thumbnail. For example, a 270x480 thumbnail at (40, 300) in a
                    // 1080x1920 view starts at scale 0.25 and offset (40, 300).
                    photoImg.setPivotX(0);
                    photoImg.setPivotY(0);
                    photoImg.setScaleX((float) width / photoImg.getWidth());
                    photoImg.setScaleY((float) height / photoImg.getHeight());
                    photoImg.setTranslationX(locationX);
                    photoImg.setTranslationY(locationY);
                    // Scale and translation return to their rest values together, so the image
                    // grows from the thumbnail to fill the view.
                    photoImg.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
                }
            });
        }
    }

    @OnClick(R.id.photo_amplification_iv)
    void photoClick() {
        finish();
        // Called right after finish with no animations, so the viewer closes instantly.
        overridePendingTransition(0, 0);
    }
}
