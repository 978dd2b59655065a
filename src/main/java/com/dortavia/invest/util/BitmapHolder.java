/*
 * Holds one Bitmap in a public static field shared across the app.
 */
package com.dortavia.invest.util;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap bitmap;
}
