/*
 * Shows one comment with its replies and lets a logged-in user post a reply through a bottom
 * popup. When the launching intent carries a comment, initData takes its id, the post id and the
 * user id from the intent and builds the reply list adapter around that comment. Otto @Subscribe
 * handlers then update that shared comment or the list as thumb-up, cancel, reply and popup events
 * arrive. The popup's send button, kept in the activity's send field, stays unclickable from a
 * send until a reply success or failure event re-enables it.
 */
package com.dortavia.invest.ui.bbs.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.events.bbs.CancelThumbUpCommentFailureEvent;
import com.dortavia.invest.events.bbs.CancelThumbUpCommentSuccessEvent;
import com.dortavia.invest.events.bbs.FlushPopSuccessEvent;
import com.dortavia.invest.events.bbs.GetSendReplyFailureEvent;
import com.dortavia.invest.events.bbs.GetSendReplySuccessEvent;
import com.dortavia.invest.events.bbs.ThumbUpCommentFailureEvent;
import com.dortavia.invest.events.bbs.ThumbUpCommentSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.adapter.BBSReplyListAdapter;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSCommentDetailActivity extends BaseActivity {
	@Bind(R.id.bbs_reply_list)
	ListView bbsReplyList;
	/**
	 * Thumb handlers change this object in place, and a reply success replaces it with the event's
	 * data.
	 */
	private CommentItem comment;
	@Bind(R.id.send_comment)
	TextView sendComment;
	/**
	 * JSON body of the last reply sent, built in the popup's send handler.
	 */
	private String replyOb;
	private String commentId;
	ViewInject viewInject = ViewInject.create();
	private String postId;
	private String fromUserId;

	@Override
	protected void setRootView() {
		setContentView(R.layout.bbs_comment_detail);
	}

	@Override
	protected void initData() {
		super.initData();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without a serialized "comment" extra, commentId, postId, fromUserId and the adapter all
		// stay null.
		if ((getIntent() != null) && (getIntent().getSerializableExtra("comment") != null)) {
			this.comment = ((CommentItem) getIntent().getSerializableExtra("comment"));
			this.commentId = this.comment.getCommentId();
			this.postId = getIntent().getStringExtra("postId".trim());
			this.fromUserId = getIntent().getStringExtra("fromUserId".trim());
			this.adapter = new BBSReplyListAdapter(this, this.comment);
			this.bbsReplyList.setAdapter(this.adapter);
		}
	}
	
	@Subscribe
	public void thumbUpCommentSuccessEvent(ThumbUpCommentSuccessEvent event) {
		// Events of any other type are ignored.
		switch (event.getType()) {
		case THUMB_UP_COMMENT:
			// Thumb status becomes 0 and the count rises by one, e.g. 4 becomes 5; the adapter
			// redraws from the same object.
			this.comment.setThumbStatus(0);
			this.comment.setThumbUp(1 + this.comment.getThumbUp());
			this.adapter.notifyDataSetChanged();
			return;
		}
	}

	@Subscribe
	public void thumbUpCommentFailureEvent(ThumbUpCommentFailureEvent event) {
		// Every other type returns at the default case, while the empty THUMB_UP_COMMENT case
		// falls out of the switch, so only that type reaches the toast.
		switch (event.getType()) {
		default:
			return;
		case THUMB_UP_COMMENT:
		}
		// A toast appears only when both code and message are present.
		if (event.getCode() == null || event.getMessage() == null) {
			return;
		}
		Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		return;
	}

	@Subscribe
	public void cancelThumbUpCommentSuccessEvent(CancelThumbUpCommentSuccessEvent event) {
		switch (event.getType()) {
		case CANCEL_THUMB_UP_COMMENT:
			// Thumb status becomes 99 on a successful cancel.
			this.comment.setThumbStatus(99);
			// The guard keeps the count from going negative: 1 becomes 0, and 0 stays 0.
			if (this.comment.getThumbUp() != 0)
				this.comment.setThumbUp(this.comment.getThumbUp() - 1);
			this.adapter.notifyDataSetChanged();
			return;
		default:
			return;
		}
	}

	@Subscribe
	public void cancelThumbUpCommentFailureEvent(CancelThumbUpCommentFailureEvent event) {
		// The same default-return filter lets only CANCEL_THUMB_UP_COMMENT events through.
		switch (event.getType()) {
		default:
			return;
		case CANCEL_THUMB_UP_COMMENT:
		}
		if (event.getCode() == null || event.getMessage() == null) {
			return;
		}
		Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		return;
	}

	private BBSReplyListAdapter adapter;

	protected void initWidget() {
		super.initWidget();
	}

	@OnClick({ R.id.left_res })
	@SuppressLint("NewApi")
	void left_resClick() {
		backPressed();
	}

	@OnClick({ R.id.send_comment })
	void sendComment(View v) {
		// With no cached user the login flow starts instead; otherwise a new popup opens at
		// bottomView and replaces the reference in popupWindows.
		if (this.fileCacheData.getUser() == null) {
			this.viewInject.login();
		} else {
			this.popupWindows = new PopupWindows(this, this.bottomView);
		}
	}

	@Subscribe
	public void flushPopSuccessEvent(FlushPopSuccessEvent event) {
		// Each such event opens a fresh popup and overwrites the popupWindows reference.
		this.popupWindows = new PopupWindows(this, this.bottomView);
	}

	@Subscribe
	public void getSendReplyFailureEvent(GetSendReplyFailureEvent event) {
		switch (event.getType()) {
		default:
			return;
		case SEND_REPLY:
		}
		// The button is re-enabled before the code and message check, so a retry is possible even
		// when no toast is shown.
		this.send.setClickable(true);
		if (event.getCode() == null || event.getMessage() == null) {
			return;
		}
		Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
		return;
	}

	@Subscribe
	public void getSendReplySuccessEvent(GetSendReplySuccessEvent event) {
		switch (event.getType()) {
		default:
			return;
		case SEND_REPLY:
		}
		this.send.setClickable(true);
		// The returned comment replaces the current one before the popup last opened is closed and
		// the list refreshed.
		this.comment = event.getData();
		this.popupWindows.dismiss();
		Toast.makeText(this, "发表回复成功!", Toast.LENGTH_SHORT).show();
		commentRefresh(this.comment);
	}

	@Bind(R.id.bbs_post_detail_bottom)
	LinearLayout bottomView;

	/**
	 * Hands the comment to the adapter's adapterRefresh.
	 */
	public void commentRefresh(CommentItem comment) {
		this.adapter.adapterRefresh(comment);
	}

	/**
	 * The constructor both builds and shows the popup, so creating an instance is enough to
	 * display it.
	 */
	public class PopupWindows extends PopupWindow {
		private EditText editText;

		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.bbs_input_pop, null);
			setContentView(view);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			RelativeLayout ll_popup = (RelativeLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			// Each popup rewrites the activity's send field, so the reply event handlers toggle
			// the button of the most recently created popup.
			BBSCommentDetailActivity.this.send = ((Button) view.findViewById(R.id.bbs_input_pop_send));
			this.editText = ((EditText) view.findViewById(R.id.edit_text));
			this.editText.setFocusable(true);
			this.editText.setFocusableInTouchMode(true);
			this.editText.requestFocus();

			// These modes let the soft keyboard appear over the focused popup and resize its
			// content instead of covering it.
			setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			InputMethodManager imm = (InputMethodManager) this.editText.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(this.editText, 0);

			// show the keyboard again once the popup has been laid out
			Timer timer = new Timer();
			// The task runs once, 200 ms later, on the Timer's own thread, and cancels the timer
			// afterwards, which ends that thread.
			timer.schedule(new TimerTask() {
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) PopupWindows.this.editText.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(PopupWindows.this.editText, 0);
					timer.cancel();
				}
			}, 200L);

			view.setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View v, MotionEvent event) {
					// Releasing a touch above the top of ll_popup dismisses the popup, and every
					// touch is consumed.
					int height = view.findViewById(R.id.ll_popup).getTop();
					int y = (int) event.getY();
					if ((event.getAction() == MotionEvent.ACTION_UP) && (y < height)) {
						BBSCommentDetailActivity.PopupWindows.this.dismiss();
					}
					return true;
				}
			});
			update();
			// Displays the popup at the bottom of the parent's window with no offset.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			BBSCommentDetailActivity.this.send.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Disabled at once to block a second send; re-enabled here on empty input, or
					// later by a reply success or failure event.
					BBSCommentDetailActivity.this.send.setClickable(false);
					// Text that is empty after trimming is rejected, while non-empty text is sent
					// untrimmed.
					if (BBSCommentDetailActivity.PopupWindows.this.editText.getText().toString().trim()
							.equals("")) {
						Toast.makeText(BBSCommentDetailActivity.this, "输入回复内容不能为空！", Toast.LENGTH_SHORT).show();
						BBSCommentDetailActivity.this.send.setClickable(true);
					} else {
						BBSCommentDetailActivity.this.content = BBSCommentDetailActivity.PopupWindows.this.editText
								.getText().toString();

						JSONObject jsonOb = new JSONObject();
						// If a put throws, the stack trace is printed and the partly filled object
						// is still sent.
						try {
							jsonOb.put("userId", BBSCommentDetailActivity.this.fileCacheData.getUser().getId());
							jsonOb.put("postId", BBSCommentDetailActivity.this.postId);
							jsonOb.put("commentId", BBSCommentDetailActivity.this.commentId);
							jsonOb.put("comment", BBSCommentDetailActivity.this.content);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						BBSCommentDetailActivity.this.replyOb = jsonOb.toString();
						PostRequestHandler handler = PostRequestHandler.create();
						ApiRequest request = ApiRequest.SEND_REPLY;
						request.setEnabled(false);
						handler.requestWithReplyObj(request, BBSCommentDetailActivity.this.replyOb, false);
					}
				}
			});
		}
	}

	/**
	 * Raw text of the last reply sent, copied from the popup's edit text.
	 */
	String content;
	PopupWindows popupWindows;
	/**
	 * Null until the first popup is created.
	 */
	Button send;
	InputMethodManager imm;
}
