/*
 * Stand-in for the banner widget's image loader: the app's subclass puts the image of
 * one banner item (path) into the page view the banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);
}
