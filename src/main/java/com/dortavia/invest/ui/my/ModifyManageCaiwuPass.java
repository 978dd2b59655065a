/*
 * Form that sets the finance password, checked against the current login password. Three text
 * fields keep the submit button enabled only while all are non-blank. Submit encodes each entry
 * with PasswordEncoder and then Uri.encode, checks that the new and confirm values match, and
 * calls InvestApi.modifyFinancePassword with the cached user's id. The callback shows the outcome,
 * returns RESULT_OK and closes on success, and its onFinish dismisses the loading dialog unless
 * the activity is already destroyed.
 */
package com.dortavia.invest.ui.my;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;

@Deprecated
public class ModifyManageCaiwuPass extends BaseActivity
{

	@Bind(R.id.caiwu_original_pass_et)
	protected EditText origialPwd;

	@Bind(R.id.caiwu_new_pass_et)
	protected EditText newPwd;

	@Bind(R.id.caiwu_affirm_new_pass_et)
	protected EditText newConfirmPwd;

	@Bind(R.id.setting_caiwu_success)
	protected Button settingBtn;

	@Bind(R.id.forget_caiwu_tv)
	TextView forget_caiwu_tv;

	@Bind(R.id.textView1)
	TextView textView1;

	@Bind(R.id.center_txt)
	TextView center_txt;

	/**
	 * At most one loading dialog is kept. A new request dismisses any earlier one first, and
	 * onFinish clears it.
	 */
	private LoadingAnim loadingDialog;

	private ViewInject viewInject = ViewInject.create();


	/**
	 * Set in initData and used by the API callback to show messages.
	 */
	private Context context;


	private void modifyFinancePassword(String old_fpassword, String new_fpassword, String confirm_fpassword)
	{
		// With no cached user or user id, the method returns without a request, a dialog or any
		// message.
		if (fileCacheData.getUser() ==null) return;
		if (fileCacheData.getUser().getId() == null)return;
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading(this);
		InvestApi.modifyFinancePassword(fileCacheData.getUser().getId(), old_fpassword, new_fpassword, confirm_fpassword, new ApiCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				MessageHelper.showMessage(context, "修改财务密码成功！");
				setResult(Activity.RESULT_OK);
				finish();
			}

			@Override
			public void onError(ExceptionMapper.ApiException error)
			{
				MessageHelper.showApiError(context, error);
			}

			@Override
			public void onFinish()
			{
				super.onFinish();

				// Once the activity is destroyed, the dialog is left alone.
				if (currentState == ActivityState.DESTROY) return;
				if (loadingDialog!= null){
					loadingDialog.dismiss();
				loadingDialog = null;

				}
			}
		});

	}

	@Override
	protected void initData()
	{
		super.initData();
		context  = this;
	}

	@Override
	protected void initWidget()
	{
		super.initWidget();

		// Stays disabled until a watcher sees three non-blank fields.
		settingBtn.setEnabled(false);

		origialPwd.addTextChangedListener(new MyTextWatcher());
		newPwd.addTextChangedListener(new MyTextWatcher());
		newConfirmPwd.addTextChangedListener(new MyTextWatcher());


		// The forget link is hidden and the first field is labelled and hinted as the login
		// password, so origialPwd holds the login password that is sent as old_fpassword.
		forget_caiwu_tv.setVisibility(View.GONE);
		origialPwd.setHint("请输入登录密码");
		textView1.setText("登录密码");

		center_txt.setText("设置财务密码");
	}

	private class MyTextWatcher implements TextWatcher
	{

		@Override
		public void afterTextChanged(Editable s)
		{
			// The same check runs in all three callbacks. In beforeTextChanged the fields still
			// hold the text from before the edit.
			settingBtn.setEnabled(checkInput());

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			settingBtn.setEnabled(checkInput());

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			settingBtn.setEnabled(checkInput());
		}

		/**
		 * 对用户提交数据进行简单的控制
		 */
		private boolean checkInput()
		{
			String origStr = origialPwd.getText().toString();
			String newPassWord = newPwd.getText().toString();
			String newConfirmPass = newConfirmPwd.getText().toString();

			// Trimmed, so a field of only spaces counts as empty, while the untrimmed text is what
			// gets submitted.
			if (origStr.trim().equals("")
					|| newPassWord.trim().equals("")
					|| newConfirmPass.trim().equals(""))
			{
				return false;
			}
			return true;
		}
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@Override
	protected void setRootView()
	{
		setContentView(R.layout.setting_caiwu_pass);
	}

	@OnClick(R.id.setting_caiwu_success)
	void setPwd(View v){
		// 获取各个EditText控件上的内容
		String old_fpassword = Uri.encode(PasswordEncoder.encode(origialPwd.getText().toString()), "UTF-8");
		String new_fpassword = Uri.encode(PasswordEncoder.encode(newPwd.getText().toString()), "UTF-8");
		String confirm_fpassword = Uri.encode(PasswordEncoder.encode(newConfirmPwd.getText().toString()), "UTF-8");


		// Compares the encoded forms. On a mismatch a toast is shown and no request is made.
		if (!new_fpassword.equals(confirm_fpassword)) {
			Toast.makeText(this, "请输入与新密码相同的确认密码！", Toast.LENGTH_SHORT).show();
		} else {
			modifyFinancePassword(old_fpassword,new_fpassword,confirm_fpassword);
		}
	}
}
