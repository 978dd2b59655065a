/*
 * Screen that collects phone, name and ID number and submits them through InvestApi.registerInBf.
 * Fields already known for the cached user are prefilled and locked. A tick image (flag) and the
 * three non-empty fields gate the confirm button. Protocol links loaded from the server are shown
 * as clickable text. A response with error code 3 opens a dialog that collects a code and
 * resubmits through execute. Success with a URL opens DepositoryOpenActivity for a result, and
 * RESULT_OK from it leads to DepositSuccessActivity.
 */
package com.dortavia.invest.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import com.dortavia.invest.beans.request.BFProtocolNameBody;
import com.dortavia.invest.beans.request.BFProtocolNameBodyList;
import com.dortavia.invest.beans.request.RegisterInBFBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.response.AddBankURLItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.DepositHomeDialog;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.TextViewClickable.TextClickable;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.module.DepositModule;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/*
 ** 存管开户
 *
 */
public class DepositHomeActivity extends BaseActivity {
    @Bind(R.id.deposit_without_et_phone)
    EditText deposit_without_et_phone;
    @Bind(R.id.deposit_without_et_name)
    EditText deposit_without_et_name;
    @Bind(R.id.deposit_without_et_code)
    EditText deposit_without_et_code;
    @Bind(R.id.deposit_out_confirm)
    Button deposit_out_confirm;
    @Bind(R.id.deposit_home_check_in)
    ImageView deposit_home_check_in;
    @Bind(R.id.deposit_home_xieyi_txt)
    TextView deposit_home_xieyi_txt;

    /**
     * Filled once by the protocol-name callback in initData; the clickable spans look up entries
     * by index.
     */
    List<BFProtocolNameBody> bfProtocolNameBodyList;
    /**
     * The first submit sends this empty string as the verify code; a real code only arrives
     * through the dialog's secondEventSendCode.
     */
    String code = "";
    String cardNo, trueName, phoneNumber;
    /**
     * Starts true, so the confirm button can be enabled before the tick image is ever tapped.
     */
    Boolean flag = true;
    DepositHomeDialog depositHomeDialog;
    LoadingAnim loadingDialog;
    DepositModule depositModule;



    AppPreferences fileCacheData = AppPreferences.getInstance();
    MyAlertDialog myAlertDialog;
    ViewInject viewInject = ViewInject.create();
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    @Override
    protected void setRootView() {
        setContentView(R.layout.deposit_home);
    }

    /**
     * check_in未选中取消按钮是否可点
     */
    @OnClick(R.id.deposit_home_check_in)
    void deposit_home_check_inClick() {
        // Both branches recompute the button after flipping flag, so unticking disables confirm at
        // once.
        if (flag) {
            deposit_home_check_in.setBackgroundResource(R.drawable.check_out);
            flag = false;
            deposit_out_confirm.setEnabled(checkInput());
        } else {
            deposit_home_check_in.setBackgroundResource(R.drawable.check_in);
            flag = true;
            deposit_out_confirm.setEnabled(checkInput());
        }
    }

    @OnClick(R.id.deposit_out_confirm)
    void deposit_out_confirmClick() {
        // Sends the cached ID number when one exists, rather than the formatted text shown in the
        // locked field.
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getSfzhm() && !"".equals(fileCacheData.getUser().getSfzhm())) {
            cardNo = fileCacheData.getUser().getSfzhm();
        } else {
            cardNo = deposit_without_et_code.getText().toString().trim();
        }
        // The test runs formatName on the cached name but assigns the raw name; setCardData tests
        // the raw name instead.
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getTruename() && !"".equals(AmountFormatter.formatName(fileCacheData.getUser().getTruename()))) {
            trueName = fileCacheData.getUser().getTruename();
        } else {
            trueName = deposit_without_et_name.getText().toString().trim();
        }
        // The length test reads the untrimmed field text, not cardNo. A typed "
        // 11010519491231002X" is 19 characters and is rejected, even though the trimmed cardNo
        // would be 18.
        if(deposit_without_et_code.getText().toString().length() == 15||deposit_without_et_code.getText().toString().length() == 18) {
            // phoneNumber was set in initData from the cached user only.
            execute(cardNo, code, phoneNumber, trueName);
        }else{
            Toast.makeText(this,"\u8eab\u4efd\u8bc1\u53f7\u7801\u957f\u5ea6\u4e0d\u6b63\u786e\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801\uff01",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matched in onActivityResult to recognise the return from DepositoryOpenActivity.
     */
    private final int REQUEST_REVIEW_CODE = 5;

    private void execute(final String cardNo, String smsCode, final String phoneNumber, final String trueName) {
        // Without a cached user id nothing happens: no loading dialog and no message.
        if (null == fileCacheData || null == fileCacheData.getUser() || null == fileCacheData.getUser().getId()) {
            return;
        }
        // Dismissing any earlier dialog keeps a resubmit from the code dialog from stacking
        // spinners.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(DepositHomeActivity.this);
        RequestParam<RegisterInBFBody> body = new RequestParam<>();
        // Each request header gets a freshly generated random private key.
        body.setHeader(body.getHeader().setPrivateKey(AesCrypto.randomString()));
        RegisterInBFBody bfBody = new RegisterInBFBody();
        bfBody.setUserid(fileCacheData.getUser().getId());//用户ID
        bfBody.setTrueName(trueName);//真实姓名
        bfBody.setPhoneNo(phoneNumber);//手机号码
        bfBody.setCardNo(cardNo);//证件号码
        bfBody.setVerifyCode(smsCode);//短信验证码
        body.setBody(bfBody);
        InvestApi.registerInBf(body, new ApiCallback<AddBankURLItem>() {
            @Override
            public void onSuccess(AddBankURLItem result) {
                // Callbacks that arrive after the activity is destroyed return without touching
                // views.
                if (currentState == ActivityState.DESTROY)
                    return;
                if (depositHomeDialog != null) {
                    depositHomeDialog.dismissAllowingStateLoss();
                }
                // If a loading dialog exists but is no longer showing, the response is dropped.
                if (loadingDialog == null || loadingDialog.isShowing()) {
                    if (result == null || TextUtils.isEmpty(result.getUrl())) {
                        MessageHelper.showMessage(DepositHomeActivity.this, "\u65e0\u6cd5\u83b7\u53d6\u5f00\u6237\u7f51\u9875\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
                        return;
                    }
                    String url = result.getUrl();
                    // Fires a user-info request before opening the page.
                    AccountRequestHandler.create().requestWithUser(ApiRequest.GET_CG_USER_INFO_BY_ID, false);
                    Intent mIntent = new Intent(DepositHomeActivity.this, DepositoryOpenActivity.class);
                    mIntent.putExtra("depository_url", url);
                    // The outcome of the opened page is handled in onActivityResult under
                    // REQUEST_REVIEW_CODE.
                    startActivityForResult(mIntent, REQUEST_REVIEW_CODE);
                }

            }

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                if (currentState == ActivityState.DESTROY)
                    return;
                if (loadingDialog == null || loadingDialog.isShowing()) {
                    if (error != null && error.message != null) {
                        // Code 3 opens the code dialog; confirming it reruns execute with the
                        // entered code and the same captured cardNo, phoneNumber and trueName. A
                        // further code 3 opens a new dialog that replaces depositHomeDialog, and a
                        // later success dismisses whichever dialog is current.
                        if (error.code == 3) {
                            depositHomeDialog = viewInject.showDepositDialog(DepositHomeActivity.this, new ViewInjectCallBack() {
                                @Override
                                public void firstEvent() {
                                    super.firstEvent();
                                    depositHomeDialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void secondEventSendCode(String Code) {
                                    super.secondEventSendCode(Code);
                                    execute(cardNo, Code, phoneNumber, trueName);
                                }
                            }, AmountFormatter.formatPhone(phoneNumber), "\u8d44\u91d1\u5b58\u7ba1\u5f00\u6237", false, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3", "\u786e\u5b9a", "\u53d6\u6d88");

                        } else {
                            // Other errors show the server message, and an error with a null
                            // message shows nothing.
                            Toast.makeText(DepositHomeActivity.this, error.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState == ActivityState.DESTROY)
                    return;
                // Clears the loading dialog once the call finishes, so the next execute starts
                // with none.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });


    }

    private void jump2Main() {
        if (!activityHelper.stupGesturePass()) {
            Intent mIntent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", 3);
            mIntent.putExtras(bundle);
            startActivity(mIntent);
        }
        finish();
    }

    /**
     * Fields are tested untrimmed, so a name of a single space passes. flag must also be true.
     */
    public boolean checkInput() {
        return !"".equals(deposit_without_et_phone.getText().toString()) &&
                !"".equals(deposit_without_et_name.getText().toString()) &&
                !"".equals(deposit_without_et_code.getText().toString()) && flag;
    }

    @Override
    protected void initData() {
        super.initData();
        // setCardData runs first, so the locked fields are filled before the alert can appear.
        setCardData();
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getSfzhm() && !"".equals(fileCacheData.getUser().getSfzhm())) {
            // Shown only when the cached user already has an ID number. The first button goes to
            // MainActivity with int extra tabId 3 and finishes; the second only closes the alert.
            myAlertDialog = viewInject.showMyAlertDialog(DepositHomeActivity.this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    myAlertDialog.dismissAllowingStateLoss();
                    Intent intent = new Intent();
                    intent.putExtra("tabId", 3);
                    intent.setClass(DepositHomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void secondEvent() {
                    super.secondEvent();
                    myAlertDialog.dismissAllowingStateLoss();
                }
            }, null, "\u5f00\u6237\u6210\u529f\u540e\uff0c\u60a8\u539f\u6709\u7ed1\u5b9a\u7684\u94f6\u884c\u5361\u4fe1\u606f\u5c06\u88ab\u5220\u9664\uff0c\u9700\u91cd\u65b0\u7ed1\u5b9a\uff01", "\u7ee7\u7eed\u5f00\u901a", "\u6682\u4e0d\u5f00\u901a", false);
        }
        bfProtocolNameBodyList = new ArrayList<>();
        // The phone field is locked in setCardData and filled only here. Without a cached phone it
        // stays empty, so checkInput never enables confirm.
        phoneNumber = null != fileCacheData.getUser() ? fileCacheData.getUser().getPhoneNo() : null;

        if (!"".equals(phoneNumber) && null != phoneNumber) {
            deposit_without_et_phone.setText(AmountFormatter.formatPhone(phoneNumber));
        }
        //协议
        InvestApi.getBfProtocolNames(new ApiCallback<BFProtocolNameBodyList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                if (error != null && error.message != null)
                    Toast.makeText(DepositHomeActivity.this, error.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BFProtocolNameBodyList result) {
                if (result != null && result.getDatas() != null) {
                    bfProtocolNameBodyList.addAll(result.getDatas());
                    initEditextProtocol(bfProtocolNameBodyList.size());
                }
            }
        });
    }

    /**
     * Names are appended back to back with no separator, and each span covers the text just
     * appended. For names "A" and "BC", the spans are 0–1 and 1–3. finalI captures each index so a
     * tap opens that protocol's own URL and name.
     */
    public void initEditextProtocol(int bfprotocolSize) {

        //协议
        SpannableStringBuilder sp = new SpannableStringBuilder();
        for (int i = 0; i < bfprotocolSize; i++) {
            sp.append("" + bfProtocolNameBodyList.get(i).getProtocolName());
            final int finalI = i;
            sp.setSpan(
                    new TextClickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ProtocolUrl", bfProtocolNameBodyList.get(finalI).getProtocolUrl());
                            intent.putExtra("ProtocolName", bfProtocolNameBodyList.get(finalI).getProtocolName());
                            intent.setClass(DepositHomeActivity.this, DepositHomeProtocolActivity.class);
                            startActivity(intent);
                        }
                    }, DepositHomeActivity.this),
                    sp.length() - bfProtocolNameBodyList.get(i).getProtocolName().length(), sp.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        deposit_home_xieyi_txt.setText(sp);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        deposit_home_xieyi_txt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Sets the button state once at start. Each watcher then recomputes it in all three
        // phases, and afterTextChanged sees the final text.
        deposit_out_confirm.setEnabled(checkInput());
        deposit_without_et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void afterTextChanged(Editable s) {
                deposit_out_confirm.setEnabled(checkInput());
            }
        });
        deposit_without_et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void afterTextChanged(Editable s) {
                deposit_out_confirm.setEnabled(checkInput());
            }
        });
        deposit_without_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deposit_out_confirm.setEnabled(checkInput());
            }

            @Override
            public void afterTextChanged(Editable s) {
                deposit_out_confirm.setEnabled(checkInput());
            }
        });
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REVIEW_CODE:
                // User info is refreshed whatever the result code; only RESULT_OK moves on and
                // closes this screen.
                activityHelper.updateUserInfo();
                // 开户页面确认成功后进入开通成功页面
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, DepositSuccessActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != depositModule) {
            depositModule.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != depositModule) {
            depositModule.resume();
        }
    }

    /**
     * 设置手机号、身份证号和姓名输入框的默认数据
     */
    public void setCardData() {
        // The phone field is always locked; its value can come only from the cached user.
        deposit_without_et_phone.setFocusable(false);
        deposit_without_et_phone.setEnabled(false);
        // With a cached ID number the field is locked and shows its formatted form; otherwise it
        // stays editable and empty.
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getSfzhm() && !"".equals(fileCacheData.getUser().getSfzhm())) {
            deposit_without_et_code.setEnabled(false);
            deposit_without_et_code.setFocusable(false);
            deposit_without_et_code.setText(AmountFormatter.formatIdNumber(fileCacheData.getUser().getSfzhm()));
        } else {
            deposit_without_et_code.setEnabled(true);
            deposit_without_et_code.setFocusable(true);
        }
        // This test checks the raw cached name, while deposit_out_confirmClick checks the
        // formatName result.
        if (null != fileCacheData.getUser() && null != fileCacheData.getUser().getTruename() && !"".equals(fileCacheData.getUser().getTruename())) {
            deposit_without_et_name.setEnabled(false);
            deposit_without_et_name.setFocusable(false);
            deposit_without_et_name.setText(AmountFormatter.formatName(fileCacheData.getUser().getTruename()));
        } else {
            deposit_without_et_name.setEnabled(true);
            deposit_without_et_name.setFocusable(true);
        }
    }
}
