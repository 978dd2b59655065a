/*
 * Converts a bitmap to in-memory PNG bytes and can recycle the bitmap afterwards.
 */
package com.dortavia.invest.weixin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
	public static byte[] bitmapToPngBytes(Bitmap image,boolean isRecycle){
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		image.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling happens after compress has copied the pixels, but the caller must not use the
		// bitmap afterwards.
		if (isRecycle) {
			image.recycle();
		}
		byte[] result = output.toByteArray();
		// A failure to close is only printed, because the bytes have already been taken.
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
}
