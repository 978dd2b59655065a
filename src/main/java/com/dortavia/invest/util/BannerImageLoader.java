/*
 * Adapts Glide to the banner library's ImageLoader. displayImage casts the target view and
 * forwards to loadImage, which accepts a BannerItem (by its picture URL) or a plain String. Any
 * other path type loads nothing.
 */
package com.dortavia.invest.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dortavia.invest.beans.BannerItem;
import com.youth.banner.loader.ImageLoader;

/**
 * banner 图片加载
 */
public class BannerImageLoader extends ImageLoader {
    public void loadImage(Context context, Object path, ImageView imageView) {
        if (path instanceof BannerItem) {
            // The application context is used so the Glide request is not tied to an activity
            // lifecycle.
            Glide.with(context.getApplicationContext())
                .load(((BannerItem)path).getPicUrl())
                .centerCrop()
                .crossFade()
                .into(imageView);
        } else if (path instanceof String) {
            // A String path is loaded as given without centerCrop, unlike a BannerItem.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .crossFade()
                    .into(imageView);
        }
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The view passed in must be an ImageView, or this cast throws.
        loadImage(context, path, (ImageView) imageView);
    }
}
