/*
 * Composes a reply of text and up to Bimp.max images and sends it through
 * ForumPostHandler.replyPost. The selected paths live in the static Bimp.drr, which this screen
 * clears on entry, on leaving through the title button and after a successful send. Camera photos
 * are added in onActivityResult, which also redraws the thumbnail strip. sendReply writes a
 * downscaled copy of each image, names it in the post content and lists it as an upload. The
 * outcome comes back as Otto events handled by the two @Subscribe methods.
 */
package com.dortavia.invest.ui.bbs.reply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.beans.bbs.ReplyPostObj;
import com.dortavia.invest.beans.bbs.SendPostContentItem;
import com.dortavia.invest.beans.bbs.SendPostImgDescItem;
import com.dortavia.invest.events.bbs.ReplySendPostFailureEvent;
import com.dortavia.invest.events.bbs.ReplySendPostSuccessEvent;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.request.handlers.ForumPostHandler;
import com.dortavia.invest.ui.bbs.index.BBSSendPostPicActivity;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 回复帖子：文字加可选的图片（拍照或从相册多选），经 ForumPostHandler.replyPost 上传。
 * 已选图片的路径放在 Bimp.drr 中。extra "comment" 为空时回复的是帖子本身。
 */
public class BBSReplyActivity extends UploadImgActivity {

	EditText contentView;
	LinearLayout imgLl;

	/**
	 * Post being replied to, from the "postId" extra.
	 */
	private String postId;
	private CommentItem comment;

	@Override
	protected void setRootView() {
		setContentView(R.layout.bbs_reply);
	}

	@Override
	protected void initData() {
		super.initData();
		// Bimp.drr is static and outlives any screen, so paths left by an earlier screen would
		// otherwise be sent with this reply.
		Bimp.drr.clear();
		postId = getIntent().getStringExtra("postId");
		comment = (CommentItem) getIntent().getSerializableExtra("comment");
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		contentView = (EditText) findViewById(R.id.bbs_reply_et);
		imgLl = (LinearLayout) findViewById(R.id.bbs_reply_img_ll);

		findViewById(R.id.bbs_reply_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bimp.drr.clear();
				finish();
			}
		});

		findViewById(R.id.bbs_reply_title_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendReply();
			}
		});

		findViewById(R.id.bbs_reply_add_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked before opening the popup, so the picker is not offered once the cap is
				// reached.
				if (Bimp.drr.size() >= Bimp.max) {
					Toast.makeText(BBSReplyActivity.this, "最多只能选择" + Bimp.max + "张图片", Toast.LENGTH_SHORT).show();
				} else {
					new SelectPicPopupWindows(BBSReplyActivity.this, contentView);
				}
			}
		});
	}

	/**
	 * 发表回复：图片压缩后存到 thumbnailDir，以文件名作为附件名
	 */
	private void sendReply() {
		String text = contentView.getText().toString().trim();
		// Text alone or images alone are enough; a reply is refused only when both are empty.
		if ("".equals(text) && Bimp.drr.size() == 0) {
			Toast.makeText(this, "输入回复内容不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		SendPostContentItem contentItem = new SendPostContentItem();
		contentItem.setText(text);
		List<FileObj> imgList = new ArrayList<>();
		for (String path : Bimp.drr) {
			// The index prefix keeps same-named files from different folders apart: /y/a.jpg first
			// and /x/a.jpg second become "0_a.jpg" and "1_a.jpg".
			String fileName = imgList.size() + "_" + path.substring(path.lastIndexOf("/") + 1);
			try {
				Bitmap bm = Bimp.revitionImageSize(path);
				// A failure aborts the whole send, so no partial reply goes out and the selection
				// stays for another try.
				FileUtil.saveBitmap(bm, fileName);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "图片处理失败，请重新选择图片", Toast.LENGTH_SHORT).show();
				return;
			}
			SendPostImgDescItem imgDesc = new SendPostImgDescItem();
			imgDesc.setFileName(fileName);
			// The post content refers to each upload by this file name, which matches the FileObj
			// built next.
			imgDesc.setDescription("");
			contentItem.getImages().add(imgDesc);

			FileObj fileObj = new FileObj();
			fileObj.setFileName(fileName);
			// The upload reads from thumbnailDir under the same name, so it relies on saveBitmap
			// having written the file there.
			fileObj.setFilePath(FileUtil.thumbnailDir + fileName);
			imgList.add(fileObj);
		}
		LinkedList<SendPostContentItem> contentItems = new LinkedList<>();
		contentItems.add(contentItem);

		ReplyPostObj replyPost = new ReplyPostObj();
		replyPost.setContent(contentItems);
		replyPost.setPostId(postId);
		// Without a comment the reply targets the post itself; with one it also carries that
		// comment's id.
		if (comment != null) {
			replyPost.setCommentId(comment.getCommentId());
		}
		if (fileCacheData.getUser() != null) {
			replyPost.setUserId(fileCacheData.getUser().getId());
		}
		// Nothing is cleared here; Bimp.drr is emptied only by the success event, so a failed send
		// keeps the selection.
		ForumPostHandler.executeRequest().replyPost(replyPost, imgList, true);
	}

	/**
	 * 已选图片的缩略图
	 */
	private void showImages() {
		imgLl.removeAllViews();
		// Converts 70 density-independent pixels to physical pixels, e.g. 210 at density 3.
		int size = (int) (getResources().getDisplayMetrics().density * 70);
		for (String path : Bimp.drr) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			Glide.with(this).load(path).centerCrop().into(iv);
			imgLl.addView(iv);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case TAKE_PICTURE:
				// Any result other than RESULT_CANCELED counts as a taken photo; path is the
				// inherited field naming the photo file.
				if (resultCode != RESULT_CANCELED) {
					Bimp.drr.add(path);
					// The media scanner broadcast adds the new file to MediaStore so album queries
					// can list it.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(path))));
					showImages();
				}
				break;
			case SELECT_PHOTO:
				// 相册网格已把选中的图片加入 Bimp.drr
				if (resultCode == RESULT_OK) {
					showImages();
				}
				break;
			default:
				break;
		}
	}

	@Subscribe
	public void onReplySendPostSuccessEvent(ReplySendPostSuccessEvent event) {
		Bimp.drr.clear();
		Toast.makeText(this, "发表回复成功!", Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK);
		finish();
	}

	@Subscribe
	public void onReplySendPostFailureEvent(ReplySendPostFailureEvent event) {
		// A failure without both a code and a message is dropped with no feedback.
		if (event.getCode() != null && event.getMessage() != null) {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 拍照 / 从相册选择
	 */
	public class SelectPicPopupWindows extends PopupWindow {

		public SelectPicPopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.bbs_item_pop, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			// A non-null background lets outside touches and the back key dismiss the popup on
			// older platform versions.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// The popup fills the window that contains parent and is anchored at its bottom.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					photo();
					dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The picker's RESULT_OK returns to onActivityResult under SELECT_PHOTO.
					startActivityForResult(new Intent(BBSReplyActivity.this, BBSSendPostPicActivity.class), SELECT_PHOTO);
					dismiss();
				}
			});
			bt3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
}
