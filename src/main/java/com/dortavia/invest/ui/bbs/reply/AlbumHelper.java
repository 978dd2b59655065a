/*
 * Reads jpeg and png images from external MediaStore, groups them into ImageBucket albums by
 * bucket id, and caches the result in one lazily created instance. init must run first to supply
 * the ContentResolver. getImagesBucketList then builds the cache on first use or on refresh,
 * matching each image to a thumbnail path from a map that getThumbnail fills just before.
 */
package com.dortavia.invest.ui.bbs.reply;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从 MediaStore 读出手机中的相册（按 bucket 分组的图片），读过一次后缓存
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver cr;

	/**
	 * Maps an image id, as a decimal string, to its thumbnail file path.
	 */
	private HashMap<String, String> thumbnailList = new HashMap<String, String>();
	/**
	 * Keyed by bucket id; insertion order keeps albums in the order their newest image was met.
	 */
	private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	/**
	 * Set only after a query that returned a cursor, so a null cursor makes the next call try
	 * again.
	 */
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		// Only the first context's resolver is kept; later calls do nothing.
		if (cr == null) {
			cr = context.getContentResolver();
		}
	}

	/**
	 * 缩略图路径，按原图 id
	 */
	private void getThumbnail() {
		thumbnailList.clear();
		String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
		Cursor cur = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
				null, null, null);
		if (cur == null) {
			return;
		}
		while (cur.moveToNext()) {
			// The id becomes a string so it matches the _ID string read in buildImagesBucketList.
			thumbnailList.put("" + cur.getInt(0), cur.getString(1));
		}
		cur.close();
	}

	/**
	 * 按相册分组的 jpg/png 图片
	 */
	private void buildImagesBucketList() {
		getThumbnail();
		bucketList.clear();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
		String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
				+ MediaStore.Images.Media.MIME_TYPE + "=?";
		String[] selectionArgs = {"image/jpeg", "image/png"};
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (cur == null) {
			return;
		}
		while (cur.moveToNext()) {
			String id = cur.getString(0);
			String bucketId = cur.getString(1);
			String bucketName = cur.getString(2);
			String path = cur.getString(3);

			ImageBucket bucket = bucketList.get(bucketId);
			if (bucket == null) {
				bucket = new ImageBucket();
				bucket.bucketName = bucketName;
				bucket.imageList = new ArrayList<ImageItem>();
				bucketList.put(bucketId, bucket);
			}
			bucket.count++;
			ImageItem imageItem = new ImageItem();
			imageItem.imageId = id;
			imageItem.imagePath = path;
			imageItem.thumbnailPath = thumbnailList.get(id);
			bucket.imageList.add(imageItem);
		}
		cur.close();
		hasBuildImagesBucketList = true;
	}

	/**
	 * refresh 为 true 或尚未读过时重新查询
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// Holds the same bucket objects in a new list: reordering it leaves the cache alone, but
		// edits to a bucket show in the cache.
		return new ArrayList<ImageBucket>(bucketList.values());
	}
}
