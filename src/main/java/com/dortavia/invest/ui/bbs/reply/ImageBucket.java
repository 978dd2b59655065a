package com.dortavia.invest.ui.bbs.reply;

import java.util.List;

/**
 * 一个相册（MediaStore 中同一 bucket 的图片）
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	/**
	 * An ArrayList, so it can go into an Intent extra as Serializable.
	 */
	public List<ImageItem> imageList;
}
