/*
 * Stand-in for the banner (image carousel) widget, served by no registry.
 * A FrameLayout with one ImageView page per item it is given; the ImageLoader fills each
 * page. One page shows at a time; auto-play moves to the next page every few seconds on
 * a Handler. A tap on a page reports its 1-based position.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** 自动翻页间隔(毫秒) */
    private static final int DELAY_TIME = 2000;

    private List<Object> imageUrls = new ArrayList<Object>();
    private List<ImageView> pages = new ArrayList<ImageView>();
    private int currentItem;
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    private Handler handler = new Handler();

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((currentItem + 1) % pages.size());
            }
            handler.postDelayed(task, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /** 按当前的图片列表重建页面，显示第一页 */
    public Banner start() {
        removeAllViews();
        pages.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i + 1;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), page);
            }
        }
        // This only shows the first page and leaves paging to startAutoPlay, unlike the library's
        // Banner, which by default begins auto-play as soon as start is called.
        showPage(0);
        return this;
    }

    public void update(List<?> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        start();
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * Pages change by visibility alone, with no swipe, slide animation or indicator, unlike the
     * library's ViewPager-based banner.
     */
    private void showPage(int index) {
        currentItem = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
