/*
 * Changes the password when the old one is known, and offers the forgot path. The submit button
 * enables only when all three fields are non-blank. setPwd encrypts and percent-encodes each entry
 * and checks that new and confirm match; modifyFinancePassword then calls InvestApi with the user
 * id and closes the screen on success. The forgot link goes to phone binding when the cached user
 * has no phone, and otherwise to FindCaiwuPassActivity. ResetCaiwuPassActivity later asks
 * activityManager to close this screen.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.content.Context;
import android.content.Intent;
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
import com.dortavia.invest.ui.my.AginBindPhoneNumberActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;

/**
 * 设置财务密码  二级页面
 */
public class SettingManageCaiwuPass extends BaseActivity {
    @Bind(R.id.caiwu_original_pass_et)
    protected EditText origialPwd;

    @Bind(R.id.caiwu_new_pass_et)
    protected EditText newPwd;

    @Bind(R.id.caiwu_affirm_new_pass_et)
    protected EditText newConfirmPwd;

    @Bind(R.id.setting_caiwu_success)
    protected Button settingBtn;

    /**
     * Set in initData and used by the callbacks to show messages.
     */
    private Context context;
    private ViewInject viewInject = ViewInject.create();

    private LoadingAnim loadingDialog;

    @Override
    protected void initData() {
        super.initData();

        context = this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Stays off until all three fields hold non-space text; MyTextWatcher is the only code
        // that turns it on.
        settingBtn.setEnabled(false);

        // There is one watcher per field, and each checks all three, so an edit in any field
        // re-evaluates the button.
        origialPwd.addTextChangedListener(new MyTextWatcher());
        newPwd.addTextChangedListener(new MyTextWatcher());
        newConfirmPwd.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.setting_caiwu_pass);
    }

    //点击回退
    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }

    //点击忘记财务密码
    @OnClick(R.id.forget_caiwu_tv)
    void forget_caiwu_tvClick(){
        Intent intent = new Intent();
        // For example, a cached user whose phone is "" or null gets a toast and the binding
        // screen, and a user with a number gets FindCaiwuPassActivity. With no cached user, phone
        // is null but the test below fails on the user check, so FindCaiwuPassActivity opens as
        // well.
        String phone = fileCacheData.getUser() != null ? fileCacheData.getUser().getPhoneNo() : null;
        //如果手机号为空  一个新的activity
        if (fileCacheData.getUser() != null && (phone == null ||"".equals(phone))){
            Toast.makeText(this, "您还没有绑定手机号，请先绑定手机！", Toast.LENGTH_SHORT).show();
            intent.setClass(SettingManageCaiwuPass.this, AginBindPhoneNumberActivity.class);
        }else{
            intent.setClass(SettingManageCaiwuPass.this, FindCaiwuPassActivity.class);
        }
        startActivity(intent);
    }

    //点击修改财务密码
    @OnClick(R.id.setting_caiwu_success)
    void setPwd(View view){
        //原来密码
        String originalPwd = origialPwd.getText().toString();
        //新密码
        String newPass = newPwd.getText().toString();
        //新确认密码
        String confirmPass = newConfirmPwd.getText().toString();

        //加密  原来密码
        originalPwd = PasswordEncoder.encrypt(originalPwd);
        // No trimming happens here, unlike in ResetCaiwuPassActivity, so leading or trailing
        // spaces are encrypted as part of each password.
        originalPwd = Uri.encode(originalPwd, "UTF-8");
        //加密  新密码
        newPass = PasswordEncoder.encrypt(newPass);
        newPass = Uri.encode(newPass, "UTF-8");
        //加密  确认密码
        confirmPass = PasswordEncoder.encrypt(confirmPass);
        confirmPass = Uri.encode(confirmPass, "UTF-8");

        // Only the new and confirm entries are compared, in their encrypted and encoded forms; the
        // original password is not compared here.
        if(!newPass.equals(confirmPass)){
            Toast.makeText(this, "请输入与新密码相同的确认密码！", Toast.LENGTH_SHORT).show();
        }else{
            modifyFinancePassword(originalPwd, newPass, confirmPass);
        }
    }

    /**
     * 修改财务密码
     * @param originalPwd 原密码
     * @param newPass 新密码
     * @param confirmPass 确认密码
     */
    private void modifyFinancePassword(String originalPwd, String newPass, String confirmPass){
        // With no cached user id, no request is made and no message is shown.
        if(fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null){
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);

            InvestApi.modifyFinancePassword(fileCacheData.getUser().getId(), originalPwd, newPass, confirmPass, new ApiCallback<String>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Dismisses the spinner unless the activity is already destroyed, then clears
                    // the field for the next request.
                    if (currentState != ActivityState.DESTROY && loadingDialog != null) {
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
                    MessageHelper.showMessage(context, "修改财务密码成功！");
                    // Only success closes the screen; on error the entries stay in place for
                    // another try.
                    finish();
                }
            });
        }
    }

    private class MyTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before the edit lands; the later call in afterTextChanged sets the final state.
            settingBtn.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            settingBtn.setEnabled(checkInput());
        }

        @Override
        public void afterTextChanged(Editable s) {
            settingBtn.setEnabled(checkInput());
        }

        private boolean checkInput(){
            String originalPass = origialPwd.getText().toString();
            String newPass = newPwd.getText().toString();
            String confirmPass = newConfirmPwd.getText().toString();
            // Whitespace-only counts as empty; for example, an original of "  " keeps the button
            // off even when both new fields are filled.
            if((originalPass.trim().equals("")) || (newPass.trim().equals("")) || (confirmPass.trim().equals(""))){
                return false;
            }
            return true;
        }
    }
}
