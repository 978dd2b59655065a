/*
 * Screen for changing the login password, with fields for the current, new and confirmation
 * password and a submit button that stays disabled until all three hold non-blank text. On submit,
 * setPwd encodes each entry with PasswordEncoder, URI-escapes it, and checks that the new and
 * confirmation values match. It then hands them to modifyLoginPassword, which calls InvestApi with
 * the cached user's id. A loading dialog shows during the request and is cleared in onFinish.
 * Success shows a message and closes the screen, and errors are shown through MessageHelper.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;

/**
 * 修改密码
 *
 */
public class SettingManageLoginPass extends BaseActivity {
	@Bind(R.id.login_original_pass_et)
	protected EditText origialPwd;

	@Bind(R.id.login_new_pass_et)
	protected EditText newPwd;

	@Bind(R.id.login_affirm_new_pass_et)
	protected EditText newConfirmPwd;

	@Bind(R.id.setting_login_success)
	protected Button settingBtn;

	/**
	 * Set to null after each dismissal, so a non-null value means a request dialog is still
	 * referenced.
	 */
	private LoadingAnim loadingDialog;

	private ViewInject viewInject = ViewInject.create();

	private Context context;

	private void modifyLoginPassword(String originalPwd, String newPwd, String confirmNewPwd) {
		// With no cached user or user id, the method returns without sending a request or showing
		// any message.
		if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
			// Dismisses any dialog left from an earlier submit before showing a new one, so only
			// one dialog is referenced at a time.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}

			loadingDialog = viewInject.showLoading(this);
			InvestApi.modifyLoginPassword(fileCacheData.getUser().getId(), originalPwd, newPwd, confirmNewPwd, new ApiCallback<String>() {

				@Override
				public void onError(ApiException exception) {
					MessageHelper.showApiError(SettingManageLoginPass.this.context, exception);
				}

				@Override
				public void onFinish() {
					super.onFinish();
					// Once the activity is destroyed, the dialog is left alone instead of being
					// dismissed.
					if (currentState == ActivityState.DESTROY)
						return;

					if (loadingDialog != null) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}
				}

				@Override
				public void onSuccess(String message) {
					MessageHelper.showMessage(SettingManageLoginPass.this.context, "修改登录密码成功！");
					SettingManageLoginPass.this.finish();
				}

			});
		}

	}

	@Override
	protected void initData() {
		super.initData();
		// The API callbacks read this field when they show their messages.
		context = this;
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		// The button starts disabled because all fields start empty; MyTextWatcher enables it
		// later.
		settingBtn.setEnabled(false);
		origialPwd.addTextChangedListener(new MyTextWatcher());
		newPwd.addTextChangedListener(new MyTextWatcher());
		newConfirmPwd.addTextChangedListener(new MyTextWatcher());
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@OnClick(R.id.setting_login_success)
	void setPwd(View view) {
		String oldPwd = origialPwd.getText().toString();
		String encodePwd = PasswordEncoder.encode(oldPwd);
		oldPwd = Uri.encode(encodePwd, "UTF-8");

		String newPass = newPwd.getText().toString();
		encodePwd = PasswordEncoder.encode(newPass);
		newPass = Uri.encode(encodePwd,"UTF-8");

		String newconPass = newConfirmPwd.getText().toString();
		encodePwd = PasswordEncoder.encode(newconPass);
		newconPass = Uri.encode(encodePwd,"UTF-8");

		// Compares the encoded, escaped forms of the two entries; on a mismatch a toast is shown
		// and no request is sent.
		if (!newPass.equals(newconPass)) {
			Toast.makeText(this, "请输入与新密码相同的确认密码！", Toast.LENGTH_SHORT).show();
		} else {
			modifyLoginPassword(oldPwd, newPass, newconPass);
		}
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.setting_login_pass);
	}

	/**
	 * Each callback recomputes the button state from all three fields, so one instance per field
	 * behaves the same. In beforeTextChanged the field still holds its old text, and the later
	 * callbacks correct the result. Example: "abc", "  ", "x" disables the button, because the
	 * second entry trims to empty.
	 */
	private class MyTextWatcher implements TextWatcher {

		private boolean checkInput() {

			String oPwd = SettingManageLoginPass.this.origialPwd.getText().toString();

			String nPwd = SettingManageLoginPass.this.newPwd.getText().toString();

			String nConfirmPwd = newConfirmPwd.getText().toString();

			if (oPwd.trim().equals("") || nPwd.trim().equals("") || nConfirmPwd.trim().equals("")) {
				return false;
			}

			return true;
		}

		@Override
		public void afterTextChanged(Editable s) {
			settingBtn.setEnabled(checkInput());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			settingBtn.setEnabled(checkInput());
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			settingBtn.setEnabled(checkInput());
		}

	}
}
