/*
 * Screen for binding a phone number to the cached user, or for changing it when the isModify extra
 * is true. As the user types a number, it is echoed in spaced groups in a hint row. Releasing the
 * code button checks the number format, calls isPhoneExist and, on success, requests a
 * verification code for that number. Submitting sends the number and code to modifyMobile or
 * bindMobile, and a success requests a user-info refresh whose GET_CG_USER_INFO_BY_ID event
 * finishes the screen. The number field is shared between the code request and the submit step,
 * and every network callback skips its UI work once the activity state is DESTROY.
 */
package com.dortavia.invest.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

/**
 * 新修改手机号码
 */
public class AginBindPhoneNumberActivity extends BaseActivity {
    @Bind(R.id.modify_new_et_code)
    EditText modify_new_et_code;
    @Bind(R.id.modify_new_btn_yzm)
    TimeButton modify_new_btn_yzm;

    @Bind(R.id.modify_new_remove_number)
    ImageButton modify_new_remove_number;

    @Bind(R.id.modify_new_et_phone)
    EditText modify_new_et_phone;
    @Bind(R.id.modify_new_bt)
    Button modify_new_bt;

    @Bind(R.id.modify_editText_acode)
    TextView modify_editText_acode;
    @Bind(R.id.modify_new_phone_hint)
    RelativeLayout modify_new_phone_hint;
    @Bind(R.id.left_res)
    ImageView left_res;

    @Bind(R.id.common_title)
    CommonTitle commonTitle;

    /**
     * Set to the activity in initWidget and used as the context for API error messages inside
     * callbacks.
     */
    private Context mContext;

    ActivityHelper activityHelper = ActivityHelper.getInstance();
    private ViewInject viewInject = ViewInject.create();
    /**
     * Read from the NewActivity extra. When true, a successful bind also updates the cached phone,
     * opens DepositHomeActivity and finishes at once.
     */
    boolean NewActivityFlag;
    private boolean isModify = false;   //是否是修改手机号
    /**
     * Loading overlay of the current submit. It is dismissed and nulled before a new one is shown
     * and when a request finishes, so at most one is held.
     */
    private LoadingAnim loadingDialog;

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // Defaults to false, so a plain start binds a new number and keeps the layout's own
            // title.
            isModify = getIntent().getBooleanExtra("isModify", false);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getBoolean returns false when the key is missing, so only callers that pass
            // NewActivity as true get the deposit-screen jump after binding.
            NewActivityFlag = getIntent().getExtras().getBoolean("NewActivity");
        }
        if (isModify) {
            commonTitle.setTitle("手机绑定");
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;
        // The code button starts disabled. The phone watcher enables it as soon as the trimmed
        // field is non-empty, and the number format is checked only on release.
        modify_new_btn_yzm.setEnabled(false);
        // All three callbacks run the same check. beforeTextChanged sees the text before the edit
        // and the other two see it after, so the last call of each edit reflects the final text.
        modify_new_et_phone.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
                modify_new_btn_yzm.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                modify_new_btn_yzm.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                modify_new_btn_yzm.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            // Returns whether the trimmed number is non-empty and also shows or hides the hint row
            // and the clear button together, so both hide when the field holds only spaces.
            private boolean checkInput() {
                boolean result = false;
                final String phone = modify_new_et_phone.getText().toString().trim();
                if ("".equals(phone)) {
                    modify_new_phone_hint.setVisibility(View.GONE);
                    modify_new_remove_number.setVisibility(View.GONE);
                } else {
                    modify_new_phone_hint.setVisibility(View.VISIBLE);
                    modify_new_remove_number.setVisibility(View.VISIBLE);
                    result = true;
                }
                return result;
            }

        });
        // The submit button follows the same pattern: it stays disabled until the trimmed code
        // field holds at least one character.
        modify_new_bt.setEnabled(false);
        modify_new_et_code.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
                modify_new_bt.setEnabled(checkInput());

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                modify_new_bt.setEnabled(checkInput());
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                modify_new_bt.setEnabled(checkInput());
            }

            private boolean checkInput() {
                boolean result = false;
                final String yzm = modify_new_et_code.getText().toString().trim();

                if ("".equals(yzm)) {
                } else {
                    result = true;
                }
                return result;
            }
        });
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    /**
     * Runs for every touch event on the code button but acts only on ACTION_UP. It returns false,
     * leaving the event to the button's own handling, except when AmountFormatter.isPhoneNumber
     * rejects the number; it then returns true, consuming the release, and shows a format message.
     */
    @OnTouch(R.id.modify_new_btn_yzm)
    boolean modify_new_btn_yzmClick(MotionEvent event) {
        boolean isResponseTouch = false;
        // Stored in the number field so that submit sends the same number the code was requested
        // for. Unlike the watchers' check, this value is not trimmed.
        number = modify_new_et_phone.getText().toString();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://发送验证码
                if (AmountFormatter.isPhoneNumber((CharSequence) number)) {
                    InvestApi.isPhoneExist(number, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            if (currentState != ActivityState.DESTROY) {
                                // Without a cached user id, the code request is skipped with no
                                // message.
                                if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
                                    return;
                                }
                                InvestApi.sendBindMobileCode(isModify,fileCacheData.getUser().getId(), number, new ApiCallback<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        if (currentState != ActivityState.DESTROY) {
                                            MessageHelper.showMessage(AginBindPhoneNumberActivity.this, getResources().getString(R.string.yzm_successed));
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException exception) {
                                        if (currentState != ActivityState.DESTROY) {
                                            modify_new_btn_yzm.cancelTimer();
                                            MessageHelper.showApiError(mContext, exception);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(ApiException exception) {
                            if (currentState != ActivityState.DESTROY) {
                                // On either failure path the button's timer is cancelled. Here the
                                // message is shown only when the exception carries one.
                                modify_new_btn_yzm.cancelTimer();
                                if (exception.message != null) {
                                    MessageHelper.showMessage(AginBindPhoneNumberActivity.this, exception.message);
                                }
                            }
                        }
                    });
                } else {
                    isResponseTouch = true;
                    MessageHelper.showMessage(this, getString(R.string.Toast_phoneNumberOne));
                }

                break;
            default:
                break;
        }
        return isResponseTouch;
    }

    @OnClick(R.id.modify_new_remove_number)
    void modify_new_remove_numberClick() {
        modify_new_et_phone.setText("");
    }

    @OnClick(R.id.modify_new_bt)
    void modify_new_btClick() {

        // Any overlay left from an earlier submit is dismissed first, so only one is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(AginBindPhoneNumberActivity.this);
        String modify_new_et_codemsg = modify_new_et_code.getText().toString();
        if (modify_new_et_codemsg.trim().equals("")) {
            Toast.makeText(AginBindPhoneNumberActivity.this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // Without a cached user id, the overlay is removed and nothing is sent.
            if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                return;
            }
            // number is set only by the code button handler. If the user never released that
            // button in this session, the field's current text is used instead.
            if (number == null) {
                number = modify_new_et_phone.getText().toString();
            }
            // isModify sends the same number and code to a different endpoint. Both success paths
            // request the user refresh whose event closes this screen.
            if (isModify) {
                //修改手机号
                InvestApi.modifyMobile(fileCacheData.getUser().getId(), number, modify_new_et_codemsg, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (currentState != ActivityState.DESTROY) {
                            //刷新用户信息
                            AccountRequestHandler.create().requestWithUser(ApiRequest.GET_CG_USER_INFO_BY_ID, false);
                            Toast.makeText(AginBindPhoneNumberActivity.this, "修改绑定手机成功!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (currentState != ActivityState.DESTROY) {
                            MessageHelper.showApiError(mContext, exception);
                        }
                    }

                    // onFinish clears the overlay after either success or error, and the DESTROY
                    // check skips this once the activity is gone.
                    @Override
                    public void onFinish() {
                        if (currentState != ActivityState.DESTROY) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }
                    }
                });
            } else {
                //绑定手机号
                InvestApi.bindMobile(fileCacheData.getUser().getId(), number, modify_new_et_codemsg, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (currentState != ActivityState.DESTROY) {
                            //刷新用户信息
                            AccountRequestHandler.create().requestWithUser(ApiRequest.GET_CG_USER_INFO_BY_ID, false);
                            Toast.makeText(AginBindPhoneNumberActivity.this, "绑定手机成功!", Toast.LENGTH_SHORT).show();
                            // With NewActivity set, the cached user's phone is updated locally and
                            // the screen moves to DepositHomeActivity at once rather than waiting
                            // for the refreshed user info.
                            if (NewActivityFlag) {
                                Intent intent = new Intent(AginBindPhoneNumberActivity.this, DepositHomeActivity.class);
                                fileCacheData.getUser().setPhoneNo(number);
                                User user = fileCacheData.getUser();
                                user.setPhoneNo(number);
                                fileCacheData.setUser(user);

                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (currentState != ActivityState.DESTROY) {
                            MessageHelper.showApiError(mContext, exception);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (currentState != ActivityState.DESTROY) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Closes the screen when the user-info refresh, requested after a successful change or bind,
     * delivers its event. Other event types are ignored.
     */
    @Subscribe
    public void onGetUserInfoSuccessEvent(GetUserInfoSuccessEvent event) {
        switch (event.getType()) {
            case GET_CG_USER_INFO_BY_ID:
                finish();
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.modify_new_phone);
    }

    String number;

    /**
     * Mirrors the typed number in groups of three, four and the rest, counting characters of the
     * untrimmed text. For 12345678901, a space at index 3 gives 123 45678901, and one at index 8
     * then gives 123 4567 8901. Five characters such as 12345 become 123 45, and fewer than three
     * are copied as they are.
     */
    public void setPhoneNumberHint() {
        if (this.modify_new_et_phone.getText().toString().length() >= 8) {
            StringBuilder stMobile = new StringBuilder(this.modify_new_et_phone.getText().toString());
            // The second index is 8 rather than 7 because the first space has already shifted the
            // text by one.
            stMobile.insert(3, " ");
            stMobile.insert(8, " ");
            this.modify_editText_acode.setText(stMobile.toString());

        } else if (this.modify_new_et_phone.getText().toString().length() < 8 && this.modify_new_et_phone.getText().toString().length() >= 3) {
            StringBuilder stMobile = new StringBuilder(this.modify_new_et_phone.getText().toString());
            stMobile.insert(3, " ");
            this.modify_editText_acode.setText(stMobile.toString());
        } else {
            this.modify_editText_acode.setText(this.modify_new_et_phone.getText().toString());
        }

    }
}
