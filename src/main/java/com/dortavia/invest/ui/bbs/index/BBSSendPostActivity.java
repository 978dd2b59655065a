/*
 * Lets the user build a forum post as a stack of text blocks and image blocks, then publish it or
 * save it as a draft. Each block added is recorded in viewModes in display order. scanList walks
 * that list to build the content items and refills the shared Bimp.drr with image names, which
 * generateImgList turns into upload files, so generatePost must run before generateImgList. The
 * section comes from a wheel popup and is followed by a moderator check. Send and save results
 * arrive as bus events, and on success these clear Bimp.drr and close the screen.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.bbs.DraftContentItem;
import com.dortavia.invest.beans.bbs.DraftImage;
import com.dortavia.invest.beans.bbs.DraftItem;
import com.dortavia.invest.beans.bbs.IsBmItem;
import com.dortavia.invest.beans.bbs.SectionsItem;
import com.dortavia.invest.beans.bbs.SendPostContentItem;
import com.dortavia.invest.beans.bbs.SendPostImgDescItem;
import com.dortavia.invest.beans.bbs.SendPostObj;
import com.dortavia.invest.beans.bbs.SendPostViewMode;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.format.FileUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.bbs.GetDraftListEvent;
import com.dortavia.invest.events.bbs.SaveDraftFailureEvent;
import com.dortavia.invest.events.bbs.SaveDraftSuccessEvent;
import com.dortavia.invest.events.bbs.SendPostFailureEvent;
import com.dortavia.invest.events.bbs.SendPostSuccessEvent;
import com.dortavia.invest.request.handlers.ForumPostHandler;
import com.dortavia.invest.ui.bbs.commponent.wheelview.OnWheelChangedListener;
import com.dortavia.invest.ui.bbs.commponent.wheelview.WheelView;
import com.dortavia.invest.ui.bbs.commponent.wheelview.adapters.AbstractWheelTextAdapter;
import com.dortavia.invest.ui.bbs.reply.Bimp;
import com.dortavia.invest.ui.bbs.reply.FileObj;
import com.dortavia.invest.ui.bbs.reply.UploadImgActivity;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BBSSendPostActivity extends UploadImgActivity{

	@Bind(R.id.bbs_send_post_select_tv)
	TextView bbs_send_post_select_tv;

	@Bind(R.id.bbs_send_post_add_ll)
	LinearLayout ll;

	@Bind(R.id.bbs_send_post_top)
	LinearLayout bbsSendPostTop;

	/**
	 * Point at the image block whose picture was last tapped. onActivityResult writes the chosen
	 * picture into these two, so they are set only once a picture area has been pressed.
	 */
	ImageView img;
	EditText descEditor;

	@Bind(R.id.bbs_send_post_et)
	EditText titleView;

	/**
	 * Taken from BBSIndexFragment's static list in initData and may be null. In that case the
	 * wheel gets no adapter and updateSelectedSection changes nothing.
	 */
	List<SectionsItem> sectionsList;
	
	PopupWindows selectBK;
	
	/**
	 * Section from the launching intent, replaced by the draft's section when a draft is passed.
	 * Its id seeds sectionId.
	 */
	private SectionsItem defaultSection;

	private LoadingAnim loadingDialog;

	private Context mContext;

	/**
	 * Id of the chosen section. It is sent with the post and with the moderator check, and
	 * isDraftUpdated compares it with the draft's section.
	 */
	private String sectionId;

	ViewInject viewInject = ViewInject.create();

	/**
	 * Refilled from fileCacheData each time isBBSForumMaster runs; it stays null when no user is
	 * cached.
	 */
	private String userId = null;
	
	/**
	 * Full-screen bottom popup holding a wheel of sections. Its confirm button applies the row the
	 * wheel last moved to, then runs the moderator check.
	 */
	public class PopupWindows extends PopupWindow implements OnWheelChangedListener {

		private TextView confirm;

		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.bbs_pop_select_page, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			// A background drawable is set along with outside touch so that touching outside the
			// content closes the popup.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// The popup is shown while it is being built, so creating the object is enough to
			// display it.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			final WheelView bbs_pages = (WheelView) view.findViewById(R.id.bbs_pages);
			TextView cancel = (TextView) view.findViewById(R.id.pop_cancel);
			confirm = (TextView) view.findViewById(R.id.pop_confirm);

			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupWindows.this.dismiss();
				}
			});

			// Until the wheel moves, confirm picks index 0, which matches the starting row set
			// below.
			confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					updateSelectedSection(0);
					isBBSForumMaster();
					PopupWindows.this.dismiss();
				}
			});

			//设置wheel默认可视化条目数量 eg.7
			bbs_pages.setVisibleItems(7);
			bbs_pages.addChangingListener(this);
			// Without a section list the wheel stays empty, but confirm still calls
			// isBBSForumMaster with the current sectionId.
			if(sectionsList!=null){
				bbs_pages.setViewAdapter(new SectionWheelAdapter(BBSSendPostActivity.this, sectionsList));
				bbs_pages.setCurrentItem(0);
			}


			InputMethodManager  imm = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(parent.getWindowToken(), 0); //强制隐藏键盘
		}

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Each wheel change replaces the confirm listener with one bound to the new index. For
			// example, scrolling from row 0 to row 3 makes confirm select sectionsList entry 3.
			confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					updateSelectedSection(newValue);
					isBBSForumMaster();
					PopupWindows.this.dismiss();
				}
			});

		}
	}
	/*
	 *	弹出选择版块界面
	 */
	@OnClick(R.id.bbs_send_post_select_tv) void bbs_send_post_select_rlClick(){
		// Each tap builds and shows a new popup; the field keeps only the latest one.
		selectBK = new PopupWindows(this,bbsSendPostTop);
	}
	
	/**
	 * 添加文字和图片编辑框
	 */
	@OnClick(R.id.bbs_send_post_add_iv) void bbs_send_post_add_ivClick() {
		// Adds one text block and then one image block. Both are appended to viewModes in this
		// order, which scanList relies on for grouping.
		ll.addView(bbsAddViewTop());
		ll.addView(bbsAddViewBottom());
	}
	
	/**
	 * 获取编辑内容
	 */
	private LinkedList<SendPostContentItem> scanList() {
		// Builds the post body from viewModes in display order. The first block always opens a
		// content item, even when it is empty. Each later non-empty text block opens a new item,
		// and each later image block with a tag joins the most recent item. For example, text A,
		// image X, text B, image Y gives two items: A with X, and B with Y. When no block has text
		// or a tagged image, an empty list is returned.
		boolean isAddItem = false;
		// Bimp.drr is rebuilt here with the tag of every tagged image, in content order, for
		// generateImgList to read afterwards.
		Bimp.drr.clear();
		LinkedList<SendPostContentItem> contentItems = new LinkedList<>();
		SendPostContentItem contentItem = null;
		for (int i = 0; i < viewModes.size(); i++) {
			if (i == 0) {
				contentItem =  new SendPostContentItem();
					if (viewModes.get(i).viewType == VIEW_TYPE_TEXT) {
						if((((EditText) viewModes.get(i).imgAndText
								.findViewById(R.id.bbs_edit_text)).getText()!=null)
								&&!"".equals(((EditText) viewModes.get(i).imgAndText
										.findViewById(R.id.bbs_edit_text)).getText().toString())){
							isAddItem= true;
							contentItem.setText(((EditText) viewModes.get(i).imgAndText
									.findViewById(R.id.bbs_edit_text)).getText().toString());
						}else{
							contentItem.setText("");
						}
					} else {
						// An image block counts only once its view has a non-empty tag. The tag
						// holds the saved file name, or a draft image's URL.
						if((viewModes.get(i).imgAndText
								.findViewById(R.id.bbs_add_view_iv).getTag()!=null)
								&&!"".equals(viewModes.get(i).imgAndText
										.findViewById(R.id.bbs_add_view_iv).getTag().toString())){
							isAddItem = true;
							SendPostImgDescItem imgDesc = new SendPostImgDescItem();
							imgDesc.setFileName(viewModes.get(i).imgAndText
									.findViewById(R.id.bbs_add_view_iv)
									.getTag().toString());
							Bimp.drr.add(viewModes.get(i).imgAndText
									.findViewById(R.id.bbs_add_view_iv)
									.getTag().toString());
							if((((EditText) viewModes.get(i).imgAndText
									.findViewById(R.id.bbs_edit_desc)).getText()!=null)
									&&!"".equals(((EditText) viewModes.get(i).imgAndText
											.findViewById(R.id.bbs_edit_desc)).getText().toString())){
								imgDesc.setDescription(((EditText) viewModes.get(i).imgAndText
										.findViewById(R.id.bbs_edit_desc)).getText().toString());
							}else{
								imgDesc.setDescription("");
							}
							LinkedList<SendPostImgDescItem> imgDescItems = new LinkedList<>();
							imgDescItems.add(imgDesc);
							contentItem.setImages(imgDescItems);
						}
					}
				// The first item is added whether or not it has content, so that following images
				// have an item to join.
				contentItems.add(contentItem);
			 } else if(viewModes.get(i).viewType == 0){
					if((((EditText) viewModes.get(i).imgAndText
							.findViewById(R.id.bbs_edit_text)).getText()!=null)
							&&!"".equals(((EditText) viewModes.get(i).imgAndText
									.findViewById(R.id.bbs_edit_text)).getText().toString())){
						isAddItem = true;
						contentItem = new SendPostContentItem();
						contentItem.setText(((EditText) viewModes.get(i).imgAndText
								.findViewById(R.id.bbs_edit_text)).getText().toString());
						contentItems.add(contentItem);
					}
    		}else{
    			if((viewModes.get(i).imgAndText
    					.findViewById(R.id.bbs_add_view_iv).getTag()!=null)
    					&&!"".equals(viewModes.get(i).imgAndText
    							.findViewById(R.id.bbs_add_view_iv).getTag().toString())){
    				isAddItem = true;
					SendPostImgDescItem imgDesc = new SendPostImgDescItem();
					// Later images join the last item in the list. An image placed under an empty
					// text block therefore joins the previous text's item.
					contentItem = contentItems.get(contentItems.size() - 1);
					Bimp.drr.add(viewModes.get(i).imgAndText
							.findViewById(R.id.bbs_add_view_iv).getTag().toString());
					imgDesc.setFileName(viewModes.get(i).imgAndText
							.findViewById(R.id.bbs_add_view_iv).getTag().toString());
					imgDesc.setDescription(((EditText) viewModes.get(i).imgAndText
							.findViewById(R.id.bbs_edit_desc)).getText().toString());
					contentItem.getImages().add(imgDesc);
    			}
			 }
		}
		if(isAddItem){
			return contentItems ;
		}else{
			return new LinkedList<>();
		}
	}
	
	/**
	 * 生成图片文件列表
	 */
	private List<FileObj> generateImgList(){
		// Turns each name in Bimp.drr into a file entry under FileUtil.thumbnailDir, keeping only
		// the part after the last slash. For example, x/y/b.jpg gives name b.jpg and path
		// thumbnailDir + b.jpg, and a name with no slash is kept whole because lastIndexOf returns
		// -1.
		List<FileObj> imgList = new ArrayList<>();
		for (int j = 0; j < Bimp.drr.size(); j++) {
			
			final FileObj bitmap1 = new FileObj();
			String newStr = Bimp.drr.get(j).substring(Bimp.drr.get(j).lastIndexOf("/")+1);
			bitmap1.setFileName(newStr);
			bitmap1.setFilePath(FileUtil.thumbnailDir+newStr);
			imgList.add(bitmap1);
        }
		return imgList;
	}
	
	/**
	 * 生成发帖内容
	 */
	private SendPostObj generatePost() {
		// scanList, called next, also refills Bimp.drr, which is why callers run this method
		// before generateImgList.
		SendPostObj sendPost = new SendPostObj();
		LinkedList<SendPostContentItem> contentItems = scanList();
		sendPost.setSectionId(sectionId);
		if(AppPreferences.getInstance().getUser()!=null) {
			sendPost.setUserId(AppPreferences.getInstance().getUser().getId());
		}
		sendPost.setTitle(titleView.getText().toString());
		if(draftId!=null){
			sendPost.setDraftId(draftId);
		}
		sendPost.setContent(contentItems);
		// Returns null only when there is neither content nor a title. cancelPost reads null as
		// nothing to save.
		if(contentItems.size()==0&&(titleView.getText()==null||"".equals(titleView.getText().toString()))){
			sendPost = null;
		}
		return sendPost;
	}
	
	/**
	 * 发帖
	 */
	@OnClick(R.id.bbs_send_post_title_right) void bbs_send_post_title_rightClick(View v) {
		// generatePost must run first because generateImgList reads the Bimp.drr that generatePost
		// refills.
		SendPostObj sendPost = generatePost();
		List<FileObj> imgList = generateImgList();

		// Sending needs a non-blank title and a section label that is neither blank nor the
		// placeholder text. isBBSForumMaster restores the placeholder when the user is not a
		// moderator, which blocks sending.
		if(titleView.getText()!=null&&!"".equals(titleView.getText().toString().trim())){
		if(!bbs_send_post_select_tv.getText().toString().trim().equals("")&&
				!bbs_send_post_select_tv.getText().toString().trim().equals(getResources().getString(R.string.bbs_send_post_select_bk))) {
			// The result comes back as a SendPostSuccessEvent or a SendPostFailureEvent.
			ForumPostHandler.executeRequest().sendPost(sendPost, imgList, true);//发帖
		}else{
			Toast.makeText(this,"请选择版块！",Toast.LENGTH_SHORT).show();
		}
		}else{
			Toast.makeText(this,"请输入帖子标题!",Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 保存草稿或者退出界面
	 */
	MyAlertDialog alertDialog;
	/**
	 * Closes at once when nothing was written, or when an opened draft is unchanged. Otherwise it
	 * asks whether to save. Saving also needs a chosen section, and the screen closes only on
	 * SaveDraftSuccessEvent. Declining clears Bimp.drr and closes.
	 */
	@OnClick(R.id.bbs_send_post_title_left) void cancelPost(View v) {
		final SendPostObj sendPost = generatePost();
		final List<FileObj> imgList = generateImgList();
		if(sendPost==null||!isDraftUpdated(sendPost)) {
			finish();
		}else{
			alertDialog = viewInject.showMyAlertDialog(BBSSendPostActivity.this, new ViewInjectCallBack(){
				@Override
				public void secondEvent() {
					super.secondEvent();
					alertDialog.dismissAllowingStateLoss();
					if(!bbs_send_post_select_tv.getText().toString().trim().equals("")&&
							!bbs_send_post_select_tv.getText().toString().trim().equals(getResources().getString(R.string.bbs_send_post_select_bk))) {
						// The screen stays open until the save result event arrives.
						ForumPostHandler.executeRequest().saveDraft(sendPost, imgList, true);// 保存草稿
					}else{
						Toast.makeText(BBSSendPostActivity.this,"请选择版块再保存！",Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void firstEvent() {
					super.firstEvent();
					alertDialog.dismissAllowingStateLoss();
					Bimp.drr.clear();
					finish();
				}}, null,"保存到草稿箱吗?" , "保存","取消",false);
		}
	}

	/**
	 * One entry per block shown in ll, in the order added. Close buttons remove the entry together
	 * with the view, so scanList never reads a block that has been removed.
	 */
	private LinkedList<SendPostViewMode> viewModes;

	/**
	 * Values of viewType. scanList compares later blocks with the literal 0, which equals
	 * VIEW_TYPE_TEXT.
	 */
	private final int VIEW_TYPE_TEXT = 0;
	private final int VIEW_TYPE_IMG = 1;

	@Subscribe
	public void onSaveDraftSuccessEvent(SaveDraftSuccessEvent event){
		// The shared image list is cleared before closing, as the other exit paths do.
		Bimp.drr.clear();
		Toast.makeText(this,"保存草稿成功！",Toast.LENGTH_SHORT).show();
		finish();
	}

	@Subscribe
	public void onSaveDraftFailureEvent(SaveDraftFailureEvent event){
		// Shows the server message only when both code and message are present. The screen stays
		// open, so the user can retry.
		if(event.getCode()!=null&&event.getMessage()!=null){
			Toast.makeText(this,event.getMessage(),Toast.LENGTH_SHORT).show();
		}
	}

	private void isBBSForumMaster(){

		// Any earlier loading dialog is dismissed first, so only one is tracked at a time.
		if( loadingDialog != null ) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

		loadingDialog = viewInject.showLoading(this);
		// userId comes from fileCacheData here, while generatePost takes the user from
		// AppPreferences.
		if(fileCacheData.getUser()!=null){
			userId=fileCacheData.getUser().getId();
		}

		InvestApi.isBm(userId, sectionId, new ApiCallback<IsBmItem>() {
			@Override
			public void onError(ExceptionMapper.ApiException e) {
				// Skipped once the activity is destroyed, or when the tracked dialog still exists
				// but is no longer showing.
				if( currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing()) ) {
					MessageHelper.showApiError(mContext, e);
				}
			}
			@Override
			public void onFinish() {
				if( currentState != ActivityState.DESTROY ) {
					if(loadingDialog!=null) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}
				}
			}
			@Override
			public void onSuccess(IsBmItem isBmItem) {
				if( currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing()) ) {
					// Only the label is reset; sectionId keeps the rejected section until another
					// one is picked.
					if(!isBmItem.isBM()){
						bbs_send_post_select_tv.setText(getResources().getString(R.string.bbs_send_post_select_bk));
						MessageHelper.showMessage(mContext, "您不是本版块版主，没有权限在本版块发帖！");
					}
				}
			}
		});
	}
	
	/**
	 * Both branches load the chosen picture into the image block last tapped (img and descEditor).
	 * They enable its description and save the bitmap under its file name. generateImgList
	 * later looks for it there. TAKE_PICTURE reads from path. SELECT_PHOTO reads the Uri returned
	 * in data, prefixes the name with the time so two pictures of one name stay apart, and does
	 * nothing when data is null.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bm = null;
		switch (requestCode) {
		case TAKE_PICTURE:
			if (resultCode != RESULT_CANCELED) {// 判断是否成功了
				
				try {
					bm = Bimp.revitionImageSize(path);
					// Only the part after the last slash is kept. For example, /dcim/a.jpg gives
					// a.jpg, which serves as both the tag and the saved file name.
					String imgPath = path.substring(path.lastIndexOf("/")+1);
					img.setImageBitmap(bm);
					img.setTag(imgPath);
					descEditor.setEnabled(true);
					FileUtil.saveBitmap(bm, "" + imgPath);
					// Asks the media scanner to index the new photo file.
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(path))));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case SELECT_PHOTO:
			if (resultCode != RESULT_CANCELED) {// 判断是否成功了
				Uri selectedImage = null;
				if (data != null) {
					selectedImage = data.getData();
					try {
						String imgPath = FileUtils.getPath(this, selectedImage);
						bm = FileUtils.decodeBitmap(imgPath);
						String tempPath=FileUtils.getPath(this, selectedImage);
						// The time prefix keeps two picks with the same name apart; for example,
						// time t and .../b.png give t_b.png.
						String imgPathTemp = System.currentTimeMillis() + "_" + tempPath.substring(tempPath.lastIndexOf("/")+1);
						img.setImageBitmap(bm);
						img.setTag(imgPathTemp);
						descEditor.setEnabled(true);
						FileUtil.saveBitmap(bm, "" + imgPathTemp);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/* 发帖事件 */
	@Subscribe
	public void onSendPostSuccessEvent( SendPostSuccessEvent event ) {
		// GetDraftListEvent is posted so that draft list subscribers can reload, and RESULT_OK is
		// returned to the caller.
		Bimp.drr.clear();
		Toast.makeText(this,"帖子发表成功！",Toast.LENGTH_SHORT).show();
		GetDraftListEvent getDraftListEvent = new GetDraftListEvent();
		eventBus.post(getDraftListEvent);
		setResult(RESULT_OK);
		finish();
	}

	@Subscribe
	public void onSendPostFailureEvent( SendPostFailureEvent event ) {
		// Like the draft failure handler, this shows the message only when code and message are
		// both set, and leaves the screen open.
		if(event.getCode()!=null&&event.getMessage()!=null)
		Toast.makeText(this,event.getMessage(),Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void setRootView() {
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 软件盘默认隐藏
		setContentView(R.layout.bbs_send_post);
	}

	private String draftId;
	private DraftItem draftItem;

	@Override
	protected void initData() {

		super.initData();
		sectionsList = BBSIndexFragment.sectionsList;
		viewModes = new LinkedList<>();
		// Bimp.drr is static and may still hold names from an earlier screen, so it is emptied
		// before editing starts.
		Bimp.drr.clear();
		if(getIntent()!=null&&getIntent().getSerializableExtra("section")!=null){
			defaultSection =(SectionsItem)getIntent().getSerializableExtra("section");
		}

		// The draft is read after the section extra, so the draft's section wins when both are
		// passed.
		if(getIntent()!=null&&getIntent().getSerializableExtra("draftItem")!=null){
			draftItem = (DraftItem)getIntent().getSerializableExtra("draftItem");
			draftId = draftItem.getDraftId();
			if(draftItem!=null&&draftItem.getSection()!=null) {
				defaultSection = draftItem.getSection();
			}
		}

		// With neither a section extra nor a draft section, sectionId stays null until one is
		// picked.
		if(defaultSection!=null)
		sectionId = defaultSection.getSectionId();

	}

	/**
	 * 显示默认版块，并按草稿内容填充编辑框
	 */
	@Override
	protected void initWidget() {
		super.initWidget();
		// Kept so that the API callbacks in isBBSForumMaster can show messages.
		mContext = this;
		if(defaultSection!=null) {
			bbs_send_post_select_tv.setText("" + defaultSection.getSectionName());
		}
		// A new post starts with one empty text block and one empty image block. A draft rebuilds
		// one text block per content item, followed by one image block per image, so scanList
		// regroups them the same way. A draft with no content gets no blocks until the add icon is
		// tapped.
		if(draftItem==null){
			ll.addView(bbsAddViewTop());
			ll.addView(bbsAddViewBottom());
		}else{
			if(draftItem.getTitle()!=null) {
				titleView.setText("" + draftItem.getTitle());
			}
			if(draftItem.getContent().size()>0){
				for(DraftContentItem item : draftItem.getContent()){
					ll.addView(bbsAddViewTop(item.getText()));
					if(item.getImages().size()>0){
						for(DraftImage image : item.getImages()){
							ll.addView(bbsAddViewBottom(image));
						}
					}
				}
			}
		}
	}

	private View bbsAddViewTop(){
		return bbsAddViewTop(null);
	}

	/**
	 * 添加文字编辑框
	 */
	private View bbsAddViewTop(String content){
		// The block is registered in viewModes as it is created, before the caller adds it to ll,
		// which keeps the two in the same order.
		final View viewTop = LayoutInflater.from(this).inflate(
				R.layout.bbs_send_post_add_view, null);
		if(content!=null)
		((EditText)viewTop.findViewById(R.id.bbs_edit_text)).setText(""+content);
		final SendPostViewMode viewTopmode = new SendPostViewMode();
		viewTopmode.setViewType(VIEW_TYPE_TEXT);
		viewTopmode.setImgAndText(viewTop);
		viewModes.add(viewTopmode);

		viewTop.findViewById(R.id.bbs_addview_close1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The view and its viewModes entry are removed together, so scanList stays
						// in step with what is shown.
						ll.removeView(viewTop);
						viewModes.remove(viewTopmode);
					}});
		return viewTop;
	}


	private View bbsAddViewBottom(){
		return bbsAddViewBottom(null);
	}

	/**
	 *  添加图片部分
	 */
	private View bbsAddViewBottom(DraftImage image){
		// An image block starts with its description disabled. It is enabled once a picture is
		// loaded, either from a draft below or in onActivityResult.
		final View viewBottom = LayoutInflater.from(this).inflate(
				R.layout.bbs_send_post_add_view2, null);
		final SendPostViewMode viewDownmode = new SendPostViewMode();
		viewDownmode.setViewType(VIEW_TYPE_IMG);
		viewDownmode.setImgAndText(viewBottom);
		viewModes.add(viewDownmode);
		viewBottom.findViewById(R.id.bbs_addview_close2).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ll.removeView(viewBottom);
						viewModes.remove(viewDownmode);
					}});

		viewBottom.findViewById(R.id.bbs_add_view_iv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// This block is remembered as the target before the picker opens, so the
						// result lands in the block that was tapped.
						img = (ImageView)viewBottom.findViewById(R.id.bbs_add_view_iv);
						descEditor = (EditText)viewBottom.findViewById(R.id.bbs_edit_desc);
						new SelectPicPopupWindows(BBSSendPostActivity.this,bbsSendPostTop);
					}});

		ImageView bmp = (ImageView) viewBottom.findViewById(R.id.bbs_add_view_iv);
		EditText mEt = (EditText) viewBottom.findViewById(R.id.bbs_edit_desc);
		// A draft image keeps its URL as the tag. scanList sends it as the file name, and
		// isDraftUpdated compares it with the draft's URL.
		if(image!=null) {
			((EditText) viewBottom.findViewById(R.id.bbs_edit_desc)).setText("" + image.getDescription().trim());
			Glide.with(this).load(image.getImageUrl()).into(bmp);
			bmp.setTag(image.getImageUrl());
			mEt.setEnabled(true);
		} else {
			mEt.setEnabled(false);
		}
		return viewBottom;
	}

	/**
	 *  从列表选择的版块 显示在UI界面
	 */
	public void updateSelectedSection(int newValue){
		// newValue must be a valid index into sectionsList. With no list, nothing changes.
		if(sectionsList!=null) {
			sectionId = sectionsList.get(newValue).getSectionId();
			bbs_send_post_select_tv.setText("" + sectionsList.get(newValue).getSectionName());
		}
	}

	public class SectionWheelAdapter extends AbstractWheelTextAdapter {

		private List<SectionsItem> sections;

		public SectionWheelAdapter(Context context, List<com.dortavia.invest.beans.bbs.SectionsItem> sections) {
			super(context);
			this.sections = sections;
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Indices outside the list return null text instead of throwing.
			if (index >= 0 && index < getItemsCount()) {
				return sections.get(index).getSectionName();
			}
			return null;
		}

		@Override
		public int getItemsCount(){
			return sections.size();
		}

	}

	/**
	 * Bottom popup with camera, gallery and cancel buttons. The first two call photo and
	 * selectPhoto, and every button closes the popup.
	 */
	public class SelectPicPopupWindows extends PopupWindow {

		public SelectPicPopupWindows(Context mContext, View parent) {

			View view = View.inflate(mContext, R.layout.bbs_item_pop, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view
					.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					photo();
					dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					selectPhoto();
					dismiss();
				}
			});
			bt3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
			// Hides the soft keyboard that may be open from a text block.
			InputMethodManager  imm = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(parent.getWindowToken(), 0); //强制隐藏键盘
		}
	}

	private boolean isDraftUpdated(SendPostObj sendPost){
		// Returns true for a new post; when the title (null counted as empty) or the section
		// differs from the draft; when item or image counts differ; or when any text, image name
		// or trimmed description differs. Items are compared in order. For example, a draft item
		// with two images against a scanned item with the same text and one image returns true at
		// the image count check.
		boolean isUpdated = false;
		if(draftItem!=null){
			if(sendPost!=null){
				if((draftItem.getTitle()==null?"":draftItem.getTitle()).equals(sendPost.getTitle())
						&&draftItem.getSection().getSectionId().equals(sendPost.getSectionId())){
					LinkedList<DraftContentItem> contentItems = draftItem.getContent();
					LinkedList<SendPostContentItem> sendPostContentItems = sendPost.getContent();
					// Unequal item counts alone mark the content as changed, so an image moved to
					// another item is caught by the later per-item checks.
					if(contentItems.size()!=sendPostContentItems.size()){
						isUpdated = true;
					}else{
						if(contentItems.size()>0){
							for(int i = 0;i<contentItems.size();i++){
								if(!contentItems.get(i).getText().equals(sendPostContentItems.get(i).getText())){
									isUpdated = true;
									break;
								}

								LinkedList<DraftImage> draftImages = contentItems.get(i).getImages();
								LinkedList<SendPostImgDescItem> imgs = sendPostContentItems.get(i).getImages();

								if(draftImages.size()!=imgs.size()){
									isUpdated = true;
									break;
								}else{
									if(draftImages.size()>0){
										for(int j = 0;j<draftImages.size();j++){
											if(!draftImages.get(j).getImageUrl().equals(imgs.get(j).getFileName())){
												// An image difference returns at once; a text or
												// count difference only breaks out of the loop, and
												// the result is the same.
												return true;
											}
											if(!draftImages.get(j).getDescription().trim().equals(imgs.get(j).getDescription().trim())){
												return true;
											}
										}
									}
								}

							}
						}
					}
				}else{
					isUpdated = true;
				}
			}
		}else{
			isUpdated = true;
		}

		return isUpdated;
	}

}
