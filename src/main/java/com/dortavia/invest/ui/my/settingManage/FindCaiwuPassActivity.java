/*
 * Lets the user cached in fileCacheData request a verification code and check it before moving on
 * to the password reset screen. initData reads the cached user's phone number and shows it masked,
 * and initWidget keeps the submit button disabled until the code field has non-blank text. The
 * code button leads to sendFindFinanceCode and the submit button to validateFindFinanceCode. Both
 * requests share one loadingDialog, which is replaced for each request and dismissed in onFinish.
 * A successful check opens ResetCaiwuPassActivity and closes this screen.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

/**
 * 找回财务密码  二级页面
 */
public class FindCaiwuPassActivity extends BaseActivity{

    @Bind(R.id.center_txt)
    TextView center_txt;

    @Bind(R.id.left_res)
    ImageView left_res;

    @Bind(R.id.editText_code)
    EditText editText_code;

	@Bind(R.id.btn_yzm)
    TimeButton btn_yzm;

    @Bind(R.id.button_register_one)
    Button button_register_one;

    //接收手机号
    @Bind(R.id.fg_pwd_ettv_number)
    TextView fg_pwd_ettv_number;

    /**
     * Stays null when there is no cached user, and is then still passed to
     * AmountFormatter.maskPhoneNumber.
     */
    String phoneNumber;

    private ViewInject viewInject = ViewInject.create();

    /**
     * Holds the spinner for the request in flight; each new request dismisses the old one first,
     * so at most one is referenced here.
     */
    private LoadingAnim loadingDialog;

    /**
     * Set in initData and used by the API callbacks to show messages, because inside those
     * callbacks this is the callback object.
     */
    private Context context;

    @Override
    protected void initData() {
        super.initData();

        context = this;

        if (fileCacheData.getUser() != null) {
            //拿到手机号
            phoneNumber = fileCacheData.getUser().getPhoneNo();
        }

        //设置隐藏手机号
        fg_pwd_ettv_number.setText(AmountFormatter.maskPhoneNumber(phoneNumber));
    }

    @Override
    protected void initWidget() {
        center_txt.setText("找回财务密码");

        super.initWidget();

        // Starts disabled because the code field is empty on first display; the watcher below is
        // the only code here that enables it.
        button_register_one.setEnabled(false);

        editText_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // beforeTextChanged still sees the old text, but afterTextChanged runs last for
                // each edit, so its result is the one that stays.
                button_register_one.setEnabled(checkInput());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                button_register_one.setEnabled(checkInput());
            }

            @Override
            public void afterTextChanged(
                    Editable s) {
                button_register_one.setEnabled(checkInput());
            }

            private boolean checkInput() {
                // A value that is blank after trimming counts as empty, so "  " keeps the button
                // disabled while " 12" enables it.
                String code = editText_code.getText().toString().trim();
                if ("".equals(code)) {
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.register);
    }

    //点击回退
    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }

    //获取手机验证码
    @OnClick(R.id.btn_yzm)
    void getValidCode(View view){
        sendFindFinanceCode();
    }

    //验证手机验证码
    @OnClick(R.id.button_register_one)
    void sendFindRequest(View view){
        String code = editText_code.getText().toString();
        // Repeats the blank check even though the button is disabled for blank input; the
        // untrimmed code is what gets sent.
        if(code.trim().equals("")){
            Toast.makeText(this, "请输入手机验证码！", Toast.LENGTH_SHORT).show();
        }else{
            validateFindFinanceCode(code);
        }
    }

    /**
     *  请求发送验证码
     */
    private void sendFindFinanceCode() {

        // With no cached user or no user id, nothing happens: no spinner, no request and no
        // message.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);

            InvestApi.sendFindFinanceCode(fileCacheData.getUser().getId(), new ApiCallback<String>(){
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Skips the dismiss once the activity is destroyed; otherwise it dismisses the
                    // dialog and clears the field, so the next request starts with no stale
                    // reference.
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
                public void onSuccess(String message) {
                    // Shows a fixed string resource; the message parameter is not used.
                    MessageHelper.showMessage(context, getResources().getString(R.string.yzm_successed));
                }
            });
        }
    }

    /**
     * 跳转到重置密码页面之前，先检验验证码是否输入正确
     * @param verifyCode  请求验证码
     */
    private void validateFindFinanceCode(final String verifyCode){
        // Same guard as in sendFindFinanceCode: without a user id the code is not checked and no
        // feedback appears.
        if(fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null){
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);

            InvestApi.validateFindFinanceCode(fileCacheData.getUser().getId(), verifyCode, new ApiCallback<String>() {
                @Override
                public void onFinish() {
                    super.onFinish();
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
                    Intent intent = new Intent();
                    // Calling finish() after startActivity drops this screen from the back stack,
                    // so backing out of the reset screen skips code entry.
                    intent.setClass(FindCaiwuPassActivity.this, ResetCaiwuPassActivity.class);
                    startActivity(intent);
                    //关闭当前页面
                    finish();
                }
            });
        }
    }
}
