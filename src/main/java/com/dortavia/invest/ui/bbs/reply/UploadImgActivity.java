/*
 * Base activity for screens that let the user attach an image, either by taking a photo or by
 * picking one from the gallery. photo() makes sure the thumbnail directory exists and creates a
 * timestamped output file there. It then records that file's absolute path in path and starts the
 * camera so that it writes to that file. selectPhoto() starts the gallery picker instead. Both tag
 * their request with the codes below and clear the shared helper's start-splash flag.
 */
package com.dortavia.invest.ui.bbs.reply;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;

import java.io.File;
import java.io.IOException;

public abstract class UploadImgActivity extends BaseActivity {

	/**
	 * Request codes passed to startActivityForResult, so each result comes back tagged with the
	 * action that produced it.
	 */
	protected static final int TAKE_PICTURE = 0;
	protected static final int SELECT_PHOTO = 2;
	protected String path = "";
	
	ActivityHelper activityHelper = ActivityHelper.getInstance();

	public String getString(String str) {
		String newst = null;
		if (str == null) {
			return "";
		} else {
			int len = str.length();
			for (int i = len - 1; i > 0; i--) {
				str.charAt(i);
			}
		}

		return newst;
	}

	
	
	/**
	 * 拍照
	 */
	public void photo() {
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		// If the folder cannot be created, the error is logged and the camera is not
		// launched.
		if (!FileUtil
				.fileExists(FileUtil.thumbnailDir, "")) {
			try {
				FileUtil.getDirectory(FileUtil.thumbnailDir,
						"");
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		// The file name is the current time in milliseconds plus ".jpg". Storing its absolute path
		// in path lets the result handler find the photo that the camera wrote to this file.
		File out = new File(FileUtil.thumbnailDir, String.valueOf(System
				.currentTimeMillis()) + ".jpg");
		path = out.getAbsolutePath();
		getImageByCamera
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
		startActivityForResult(getImageByCamera, TAKE_PICTURE);
		activityHelper.setStartSplashView(false);
	}
	
	/**
	 * 从相册选取
	 */
	public void selectPhoto() {
		Intent select = new Intent(Intent.ACTION_PICK, null);
		select.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(select, SELECT_PHOTO);
		activityHelper.setStartSplashView(false);
	}

}
