/*
 * Holds, in static fields, the selection shared by the picker and reply screens, plus a helper
 * that decodes an image downscaled for upload.
 */
package com.dortavia.invest.ui.bbs.reply;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的静态状态，各界面共用
 */
public class Bimp {
	/**
	 * 最多可选图片数
	 */
	public static final int max = 9;
	/**
	 * 已选图片的路径
	 */
	public static List<String> drr = new ArrayList<String>();

	/**
	 * 按 2 的倍数缩小读入图片，宽高都不超过 1000 像素
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		// Finds the smallest power of two that brings both sides to 1000 or less: 4000x3000 stops
		// at i=2, so inSampleSize 4 gives about 1000x750.
		while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
			i++;
		}
		in = new BufferedInputStream(new FileInputStream(path));
		options.inSampleSize = 1 << i;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}
}
