/*
 * Turns text into an image in two steps, Base64 to bytes and then bytes to a Bitmap, and either
 * step can end in null.
 */
package com.dortavia.invest.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 服务端以 Base64 文本下发的图片转为 Bitmap。
 */
public class BitmapUtil {

    /**
     * 空或无法解码时为 null
     */
    public static Bitmap decodeBitmap(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null instead of throwing when the bytes are not an image it
            // can read.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            // Malformed Base64, such as bad padding, throws here and gives the same null.
            return null;
        }
    }
}
