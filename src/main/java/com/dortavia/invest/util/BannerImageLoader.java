package com.dortavia.invest.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.dortavia.invest.beans.BannerItem;
import com.youth.banner.loader.ImageLoader;

/**
 * banner 图片加载
 */
public class BannerImageLoader extends ImageLoader {
    /**
     * A BannerItem supplies its picture URL and a String is used directly; any other type loads
     * nothing.
     */
    public void loadImage(Context context, Object path, ImageView imageView) {
        if (path instanceof BannerItem) {
            e_2.c(context.getApplicationContext())
                .a(((BannerItem)path).getPicUrl())
                .a()
                .c()
                .a(imageView);
        } else if (path instanceof String) {
            e_2.c(context.getApplicationContext())
                    .a(path)
                    .c()
                    .a(imageView);
        }
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast expects the banner to pass an ImageView; any other View throws
        // ClassCastException.
        loadImage(context, path, (ImageView) imageView);
    }
}
