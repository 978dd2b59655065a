/*
 * Sets a new password after the code check on the previous screen. The button is enabled only when
 * both entry fields are non-blank. On a tap, resetPass trims, encrypts and percent-encodes each
 * entry and compares the two. If they match, findFinancePassword sends both to InvestApi with the
 * cached user id. On success it asks activityManager to finish SettingManageCaiwuPass and then
 * finishes itself, which ends the whole flow.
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
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;

/**
 * 重置财务密码  二级页面
 */
public class ResetCaiwuPassActivity extends BaseActivity {
    @Bind(R.id.reset_new_caiwu_pass_et)
    protected EditText newPassView;

    @Bind(R.id.reset_affirm_new_pass_et)
    protected EditText confirmPassView;

    @Bind(R.id.reset_caiwu_success)
    protected Button resetPassBtn;

    /**
     * Used only on success, to close SettingManageCaiwuPass, the screen that opened
     * FindCaiwuPassActivity.
     */
    MyActivityManager activityManager = MyActivityManager.create();

    private ViewInject viewInject = ViewInject.create();

    private LoadingAnim loadingDialog;

    private Context context;

    @Override
    protected void initData() {
        super.initData();

        context = this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Stays disabled until MyTextWatcher sees text in both fields.
        resetPassBtn.setEnabled(false);

        // Each field gets its own watcher instance, and each checks both fields, so typing in
        // either one re-evaluates the button.
        newPassView.addTextChangedListener(new MyTextWatcher());

        confirmPassView.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.reset_caiwu_pass);
    }

    //点击回退
    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }

    //点击设置新密码
    @OnClick(R.id.reset_caiwu_success)
    void resetPass(View view){
        //新财务密码
        String newPass = newPassView.getText().toString().trim();
        //确认密码
        String confirmPass = confirmPassView.getText().toString().trim();


        //加密  财务密码
        newPass = PasswordEncoder.encrypt(newPass);
        // Percent-encodes the encrypted value, escaping characters outside the URI-safe set before
        // it is sent.
        newPass = Uri.encode(newPass, "UTF-8");
        //加密  确认密码
        confirmPass = PasswordEncoder.encrypt(confirmPass);
        confirmPass = Uri.encode(confirmPass, "UTF-8");

        // Both entries go through the same trim, encrypt and encode steps, so the check compares
        // the transformed values; a mismatch shows a toast and nothing is sent. For example,
        // "pass1 " and "pass1" both trim to "pass1" before encryption.
        if(!newPass.equals(confirmPass)){
            Toast.makeText(this, "请输入相同的密码！", Toast.LENGTH_SHORT).show();
        }else{
            findFinancePassword(newPass, confirmPass);
        }

    }

    /**
     * 找回财务密码
     * @param newPass 新财务密码
     * @param confirmPass 确认密码
     */
    private void findFinancePassword(String newPass, String confirmPass){

        // Without a cached user id the reset is skipped with no message.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            loadingDialog = viewInject.showLoading(this);

            InvestApi.findFinancePassword(fileCacheData.getUser().getId(), newPass, confirmPass, new ApiCallback<String>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Avoids dismissing a dialog on a destroyed activity; clearing the field means
                    // a later request creates a fresh spinner.
                    if(currentState != ActivityState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException ex) {
                    MessageHelper.showApiError(context, ex);
                }

                @Override
                public void onSuccess(String s) {
                    // Uses the context captured in initData, because inside the callback this is
                    // the callback object.
                    MessageHelper.showMessage(context, "财务密码重置成功！");
                    //关闭上上页
                    activityManager.finishActivity(SettingManageCaiwuPass.class);
                    //关闭当前页
                    finish();
                }
            });
        }

    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // beforeTextChanged sees the text before the edit; the later call in afterTextChanged
            // sets the final state.
            resetPassBtn.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            resetPassBtn.setEnabled(checkInput());
        }

        @Override
        public void afterTextChanged(Editable s) {
            resetPassBtn.setEnabled(checkInput());
        }

        private boolean checkInput(){
            String newPass = newPassView.getText().toString();
            String confirmPass = confirmPassView.getText().toString();
            // A field holding only spaces counts as empty, so both fields need some other
            // character before the button enables.
            if((newPass.trim().equals("")) || (confirmPass.trim().equals(""))){
                return false;
            }
            return true;
        }
    }
}
