/*
 * Collects feedback text and a phone number and submits them. The submit button starts disabled
 * and is enabled only while both fields hold non-blank text. A click then checks the text for
 * emoji and the phone format before AccountRequestHandler sends the SAVE_FEEDBACK request. The
 * outcome returns as Otto events: success shows a toast and closes the screen, failure shows the
 * server message. Leaving with text entered asks for confirmation first.
 */
package com.dortavia.invest.ui.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.account.SaveFeedBackFailureEvent;
import com.dortavia.invest.events.account.SaveFeedBackSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Subscribe;

public class OpinionFeedbackActivity extends BaseActivity {
	@Bind(R.id.opinion_text)
	EditText opinion_text;
	@Bind(R.id.opinion_phone)
	EditText opinion_phone;
	@Bind(R.id.opinionfeed_bt)
	Button opinionfeed_bt;
	ViewInject viewInject = ViewInject.create();
	MyAlertDialog alertDialog;
	@Override
	protected void setRootView() {
		setContentView(R.layout.opinion_feedback);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		// Starts disabled because both fields are empty when the screen opens; the watchers below
		// are the only code that enables it.
		opinionfeed_bt.setEnabled(false);
		opinion_text.addTextChangedListener(new TextWatcher() {
			// Both fields are trimmed, so whitespace-only input counts as empty: text "  " with
			// any phone keeps the button disabled.
			private boolean checkInput() {
				if ("".equals(opinion_text.getText().toString().trim())
						|| "".equals(opinion_phone.getText().toString().trim())) {
					return false;
				} else {
					return true;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				opinionfeed_bt.setEnabled(checkInput());
			}

			// Here the fields still hold the old text, so the state set can be stale;
			// afterTextChanged runs last and leaves the button matching the final text.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				opinionfeed_bt.setEnabled(checkInput());
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				opinionfeed_bt.setEnabled(checkInput());
			}
		});
		// Same rule as the watcher above, attached to the phone field so edits in either field
		// update the button.
		opinion_phone.addTextChangedListener(new TextWatcher() {
			private boolean checkInput() {
				if ("".equals(opinion_phone.getText().toString().trim())
						|| "".equals(opinion_text.getText().toString().trim())) {
					return false;
				} else {
					return true;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				opinionfeed_bt.setEnabled(checkInput());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				opinionfeed_bt.setEnabled(checkInput());
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				opinionfeed_bt.setEnabled(checkInput());
			}
		});
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		// Only the feedback text is checked, and without trimming. A single space triggers the
		// confirmation, while text left only in the phone field does not.
		if (!"".equals(opinion_text.getText().toString())) {
			alertDialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
				@Override
				public void firstEvent() {
					super.firstEvent();
					// Both callbacks dismiss the dialog; only secondEvent goes on to backPressed.
					alertDialog.dismissAllowingStateLoss();
				}

				@Override
				public void secondEvent() {
					super.secondEvent();
					alertDialog.dismissAllowingStateLoss();
					backPressed();
				}
			}, null, "是否放弃内容编辑,退出意见反馈？", "是", "否", false);
		} else {
			this.backPressed();
		}
	}

	@Subscribe
	public void onSaveFeedBackFailureEvent(SaveFeedBackFailureEvent event) {
		switch (event.getType()) {
		case SAVE_FEEDBACK:
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Subscribe
	public void onSaveFeedBackSuccessEvent(SaveFeedBackSuccessEvent event) {
		switch (event.getType()) {
		case SAVE_FEEDBACK:
			Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
			this.finish();
			break;
		}
	}

	@OnClick(R.id.opinionfeed_bt)
	void opinionfeed_btClick() {
		String text = opinion_text.getText().toString();
		String phone = opinion_phone.getText().toString();
		// Emoji are checked before the phone format, so a message with emoji and a bad phone
		// number reports only the emoji.
		if (AmountFormatter.containsEmoji(text)) {
			Toast.makeText(this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
		} else if (!AmountFormatter.isPhoneNumber((CharSequence) phone)) {
			Toast.makeText(this, getString(R.string.Toast_phoneNumberOne),
					Toast.LENGTH_SHORT).show();
		} else {
			AccountRequestHandler.create().requestWithFeedback(
					ApiRequest.SAVE_FEEDBACK, text, phone, true);
		}
	}
}
