/*
 * Binds AlbumHelper's bucket list to rows showing a cover, the album name and its image count.
 * Rows are reused through a Holder stored as the view's tag, so each row's three views are looked
 * up only once.
 */
package com.dortavia.invest.ui.bbs.reply;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;

import java.util.List;

/**
 * 相册列表：封面（第一张图片）、相册名和图片数
 */
public class ImageBucketAdapter extends BaseAdapter {
	private Activity act;
	private List<ImageBucket> dataList;

	public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
		this.act = act;
		dataList = list;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public ImageBucket getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.bbs_image_bucket_item, null);
			holder = new Holder();
			holder.iv = (ImageView) convertView.findViewById(R.id.bbs_bucket_image);
			holder.name = (TextView) convertView.findViewById(R.id.bbs_bucket_name);
			holder.count = (TextView) convertView.findViewById(R.id.bbs_bucket_count);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ImageBucket item = getItem(position);
		holder.name.setText(item.bucketName);
		// Concatenation yields a string; setText(int) would read the count as a resource id.
		holder.count.setText("" + item.count);
		if (item.imageList != null && item.imageList.size() > 0) {
			ImageItem cover = item.imageList.get(0);
			// 没有缩略图时用原图
			String path = cover.thumbnailPath != null ? cover.thumbnailPath : cover.imagePath;
			Glide.with(act).load(path).centerCrop().into(holder.iv);
		} else {
			// Clears the cover so a recycled row does not keep another album's image.
			holder.iv.setImageBitmap(null);
		}
		return convertView;
	}

	/**
	 * Caches the child views of one row and is kept as that row's tag.
	 */
	class Holder {
		ImageView iv;
		TextView name;
		TextView count;
	}
}
