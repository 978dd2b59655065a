/*
 * Shows the CreditorDetailed record named by the tbid extra and submits an applyCreditor request
 * for it. Each resume fetches the record into item and fills the labels through setItemData, and
 * tapping the title fetches the linked loan and opens a detail screen. Two text watchers react to
 * typing: one toggles the password reveal icon and the submit button, and the other shows the
 * reward as an amount computed from item. Submitting checks the reward and password fields, then
 * calls applyCreditorWithPWD, which closes the screen with RESULT_OK on success or offers a
 * follow-up screen for error codes 2 and 10. All three network calls share loadingDialog,
 * replacing any one still open.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.CreditorDetailed;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.ModifyManageCaiwuPass;
import com.dortavia.invest.ui.my.signingmanage.TradeSigningManageActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;

public class AssignmentMoreActivity extends BaseActivity {
    @Bind(R.id.assignment_more_biaoti)
    TextView assignment_more_biaoti;
    @Bind(R.id.assignment_more_syze)
    TextView assignment_more_syze;
    @Bind(R.id.assignment_more_wsbj)
    TextView assignment_more_wsbj;
    @Bind(R.id.assignment_more_wslx)
    TextView assignment_more_wslx;
    @Bind(R.id.assignment_more_yqlx)
    TextView assignment_more_yqlx;
    @Bind(R.id.assignment_more_syqs)
    TextView assignment_more_syqs;
    @Bind(R.id.assignment_more_et_zrjl)
    EditText assignment_more_et_zrjl;
    @Bind(R.id.assignment_more_et_pass)
    EditText assignment_more_et_pass;
    @Bind(R.id.assignment_more_zrje)
    TextView assignment_more_zrje;
    @Bind(R.id.assignment_more_sxf)
    TextView assignment_more_sxf;
    @Bind(R.id.assignment_more_nll)
    TextView assignment_more_nll;
    @Bind(R.id.assignment_more_iv)
    SubjectIcon assignment_more_iv;
    @Bind(R.id.assignment_more_et_cwpass)
    EditText assignment_more_et_cwpass;
    @Bind(R.id.pass_available)
    RelativeLayout passAvailable;
    @Bind(R.id.assignment_more_jl_ll)
    LinearLayout assignment_more_jl_ll;
    @Bind(R.id.assignment_more_jl_tv)
    TextView assignment_more_jl_tv;
    @Bind(R.id.assignment_more_bfh)
    TextView assignment_more_bfh;
    @Bind(R.id.assignment_more_bt)
    Button assignment_more_bt;
    @Bind(R.id.assignment_more_jkr)
    TextView assignment_more_jkr;
    private static final int SETTING_MANAGE_CAIWU_PASS = 1;
    private static final int TRADE_SIGN_SETTING = 2;
    private Context context;
    /**
     * Holds the latest result of getCreditorDetailedByTbid and stays null until the first
     * successful load. setItemData, the reward watcher and the transfer-amount dialog each check
     * it before use.
     */
    CreditorDetailed item;
    String tbid;
    /**
     * True while the cwpass field uses the masked variation. It starts false, so the first tap on
     * pass_available masks rather than reveals.
     */
    boolean password;
    MyAlertDialog myAlertDialog;
    MyDialog myDialog;
    /**
     * One loading indicator shared by all requests. Each request dismisses and drops the current
     * one before showing its own, and each onFinish clears it again.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();

    @Override
    protected void initData() {
        super.initData();
        context = this;
        // Read once here and used by onResume, the submit handler and the collection-record link.
        // A missing extra leaves it null.
        tbid = getIntent().getStringExtra("tbid");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        assignment_more_et_cwpass.addTextChangedListener(new MyTextWatcher());
        assignment_more_et_zrjl.addTextChangedListener(new MyJlTextWatcher());
        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing, so
        // the next line turns it back on.
        assignment_more_biaoti.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        assignment_more_biaoti.getPaint().setAntiAlias(true);
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.right_res)
    void right_lesClick() {
        startActivity(new Intent(this, AssignmentRegulationActivity.class));
    }


    @Override
    protected void setRootView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.assignment_more);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the linked screens refreshes the labels;
        // item is replaced whenever the reload returns a non-null result.
        getCreditorDetailedByTbid(tbid);
    }

    private void getCreditorDetailedByTbid(String tbid) {
        // Without a user that has an id, the request is skipped and no indicator appears, so the
        // labels keep their previous values.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);
            InvestApi.getCreditorDetailed(fileCacheData.getUser().getId(), tbid, new ApiCallback<CreditorDetailed>() {
                @Override
                public void onError(ExceptionMapper.ApiException apiException) {
                    MessageHelper.showApiError(context, apiException);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The callback may arrive after the activity is gone, so the dialog is touched
                    // only while the activity is not destroyed.
                    if (currentState != ActivityState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onSuccess(CreditorDetailed item) {
                    if (item != null) {
                        // item is stored even after destruction; only the view update is skipped
                        // there. A null result keeps the previous item.
                        AssignmentMoreActivity.this.item = item;
                        if (currentState != ActivityState.DESTROY) {
                            setItemData();
                        }
                    }
                }
            });
        }
    }

    public void setItemData() {
        if (item != null) {
            assignment_more_biaoti.setText(item.getJkbt() + " #" + item.getNocode());
            assignment_more_jkr.setText("" + item.getNickname());
            // Sums wsbj, wslx and wsyqlx pairwise with Arithmetic.add. For example, 1000, 50 and 0
            // give 1050 before AmountFormatter formats it and the unit suffix is added.
            assignment_more_syze.setText(AmountFormatter.format(Arithmetic.add(Arithmetic.add(item.getWsbj(), item.getWslx()), item.getWsyqlx())) + "元");
            assignment_more_syqs.setText("" + item.getSyqs());
            assignment_more_sxf.setText("" + AmountFormatter.format(item.getFee()));
            assignment_more_zrje.setText("" + AmountFormatter.format(item.getZrje()));
            // %.2f rounds to two decimals and follows the default locale's separator, so 8.5 shows
            // as 8.50.
            assignment_more_nll.setText("" + String.format("%.2f", item.getNll()));
            assignment_more_wsbj.setText(AmountFormatter.format(item.getWsbj()) + "元");
            assignment_more_wslx.setText(AmountFormatter.format(item.getWslx()) + "元");
            assignment_more_yqlx.setText(AmountFormatter.format(item.getWsyqlx()) + "元");
            item.getMode();
            // The lookup runs twice. When the name is null or unknown, the icon keeps its current
            // subject type.
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
                assignment_more_iv.setSubjectType(SubjectLookup.findByName(item.getMs()));
            }
            // The listener is replaced on each refresh and reads the item field at click time, so
            // a tap always uses the latest loaded record. jkid goes through string concatenation,
            // so a null id becomes the text null.
            assignment_more_biaoti.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    getInvestDetail(item.getJkid() + "");
                }
            });
        }
    }

    private void getInvestDetail(String jkid) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        // Uses the same shared-indicator pattern as getCreditorDetailedByTbid, but runs without
        // the logged-in-user check.
        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {

            @Override
            public void onError(ExceptionMapper.ApiException apiException) {
                MessageHelper.showApiError(context, apiException);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState != ActivityState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(InvestItem item) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", item);
                intent.putExtras(bundle);
                // The target screen depends on ms: exactly the literal shown opens InvestNetValue,
                // and any other value opens InvestMoreActivity. Both screens receive the item as
                // the serializable InvestItem extra. The parameter shadows the item field.
                if ("净值".equals(item.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTING_MANAGE_CAIWU_PASS:
                break;
            case TRADE_SIGN_SETTING:
                break;
        }
    }


    @OnClick(R.id.pass_available)
    void withdraw_deposit_iv_cwClick() {
        // Each tap flips between visible-password and masked input. The caret is then placed after
        // the last character so it stays at the end once the type changes.
        if (password == true) {
            assignment_more_et_cwpass.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = assignment_more_et_cwpass.getText();
            Selection.setSelection(etable, etable.length());
            password = false;
        } else {
            assignment_more_et_cwpass.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = assignment_more_et_cwpass.getText();
            Selection.setSelection(etable, etable.length());
            password = true;
        }
    }

    //提交申请
    @OnClick(R.id.assignment_more_bt)
    void assignment_more_btClick() {
        // The reward text is sent as typed, untrimmed, while the cwpass text is trimmed. The
        // et_pass text is run through PasswordEncoder.encode only when it is not blank; otherwise
        // an empty string is sent.
        String str = assignment_more_et_zrjl.getText().toString();
        String str1 = assignment_more_et_cwpass.getText().toString().trim();
        String str2 = "";
        if (!assignment_more_et_pass.getText().toString().trim().equals("")) {
            str2 = PasswordEncoder.encode(assignment_more_et_pass.getText()
                    .toString());
        }
        // A numeric trimmed reward submits at once. Otherwise, a blank cwpass field shows an error
        // toast and a blank reward submits with no reward. Anything else, such as reward abc with
        // cwpass filled, shows a format toast. Both passwords are percent-encoded with Uri.encode
        // first.
        if (AmountFormatter.isNumeric(assignment_more_et_zrjl.getText().toString().trim())) {
            applyCreditorWithPWD(tbid, str, Uri.encode(str2, "UTF-8"), Uri.encode(str1, "UTF-8"));
        } else {
            if (assignment_more_et_cwpass.getText().toString().trim().equals("")) {
                Toast.makeText(AssignmentMoreActivity.this, "登录密码不能为空！", Toast.LENGTH_SHORT).show();
            } else if (assignment_more_et_zrjl.getText().toString().trim().equals("")) {
                applyCreditorWithPWD(tbid, str, Uri.encode(str2, "UTF-8"), Uri.encode(str1, "UTF-8"));
            } else {
                Toast.makeText(AssignmentMoreActivity.this, "投标奖励输入格式不正确", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.assignment_more_dsll)
    void assignment_more_dsllClick() {
        // Opens CollectionRecordActivity carrying tbid under the same extra key this activity
        // reads.
        Intent intent = new Intent(this, CollectionRecordActivity.class);
        intent.putExtra("tbid", tbid);
        startActivity(intent);
    }

    private void applyCreditorWithPWD(String tbid, String zrjl, String zrmm, String fundPwd) {
        // Same user guard as the detail load: with no user id the click does nothing visible.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);
            InvestApi.applyCreditor(fileCacheData.getUser().getId(), tbid, zrjl, zrmm, fundPwd, new ApiCallback<String>() {
                @Override
                public void onError(final ExceptionMapper.ApiException t) {
                    // Errors appear in a two-button alert with the server message. Both buttons
                    // dismiss it; secondEvent then opens ModifyManageCaiwuPass for code 2 or
                    // TradeSigningManageActivity for code 10, and does nothing more for other
                    // codes. The cast holds because context is this activity.
                    myAlertDialog = viewInject.showMyAlertDialog((BaseActivity) context, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            myAlertDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            myAlertDialog.dismissAllowingStateLoss();
                            if (t.code == 2) {
                                Intent intent = new Intent();
                                intent.setClass(AssignmentMoreActivity.this, ModifyManageCaiwuPass.class);
                                startActivity(intent);
                            }
                            if (t.code == 10) {
                                Intent intent = new Intent();
                                intent.setClass(AssignmentMoreActivity.this, TradeSigningManageActivity.class);
                                startActivity(intent);
                            }
                        }
                    }, "提示", t.message, "确定", "取消", false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (currentState != ActivityState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // On success the caller receives RESULT_OK before finish closes this screen.
                    MessageHelper.showMessage(context, "债权转让成功!");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    //转让密码提示
    @OnClick(R.id.assignment_zrmm_iv)
    void zrmmPrompt() {
        // Shows a single-action info dialog about the transfer password; its only callback
        // dismisses it.
        myDialog = viewInject.showMyDialog(AssignmentMoreActivity.this, new ViewInjectCallBack() {
            @Override
            public void firstEvent() {
                super.firstEvent();
                myDialog.dismissAllowingStateLoss();
            }
        }, "提示", "若仅限知道密码的人收购债权，请输入您要设置的转让密码，密码长度不能大于20位字符", false);
    }

    @OnClick(R.id.assignment_more_zrje_iv)
    void assignment_more_zrje_ivClick() {
        if (item != null) {
            // All three amounts must be numeric strings, or the tap does nothing. Each is parsed
            // and then reformatted for the breakdown dialog.
            if (AmountFormatter.isNumeric(item.getZrbj()) &&
                    AmountFormatter.isNumeric(item.getZrlx()) &&
                    AmountFormatter.isNumeric(item.getZryqlx())) {
                myDialog = viewInject.showMyDialog(AssignmentMoreActivity.this, new ViewInjectCallBack() {
                    @Override
                    public void firstEvent() {
                        super.firstEvent();
                        myDialog.dismissAllowingStateLoss();
                    }
                }, "提示", "转让本金:" + AmountFormatter.format(AmountFormatter.parse(item.getZrbj())) + "元\n" + "转让利息:"
                        + AmountFormatter.format(AmountFormatter.parse(item.getZrlx())) + "元\n" + "转让逾期利息:" + AmountFormatter.format(AmountFormatter.parse(item.getZryqlx())) + "元\n" + "  利息管理费已扣除！", false);
            }
        }
    }

    /**
     * 转让奖励提示
     */
    @OnClick(R.id.assignment_zrjl_iv)
    void zrjlPrompt() {
        // Shows a single-action info dialog about the reward; its callback only dismisses it.
        myDialog = viewInject.showMyDialog(AssignmentMoreActivity.this, new ViewInjectCallBack() {
            @Override
            public void firstEvent() {
                super.firstEvent();
                myDialog.dismissAllowingStateLoss();
            }
        }, "提示", "设置奖励，有利于加快债权收购速度哦！", false);
    }

    /**
     * 输入框状态
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            checkInput();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // beforeTextChanged sees the text before the edit, so the state it sets can be stale.
            // afterTextChanged runs last and leaves the button matching the final text. When
            // typing the first character, the button is disabled and the toggle hidden here, then
            // both are enabled and shown after.
            assignment_more_bt.setEnabled(checkInput());
            checkInput();
        }

        @Override
        public void afterTextChanged(Editable s) {
            assignment_more_bt.setEnabled(checkInput());
        }

        /**
         * Returns true when the trimmed field is not blank and, as a side effect, shows the reveal
         * toggle. Blank or whitespace-only text hides it with INVISIBLE, which keeps its space.
         */
        private boolean checkInput() {
            boolean flag = false;
            if (assignment_more_et_cwpass.getText().toString().trim()
                    .equals("")) {
                passAvailable.setVisibility(View.INVISIBLE);
            } else {
                passAvailable.setVisibility(View.VISIBLE);
                flag = true;
            }
            return flag;
        }

    }

    /**
     * Recomputes the reward preview on every watcher callback. It reads the EditText directly
     * rather than the callback arguments, so the before call sees the old text and the after call
     * the final one.
     */
    class MyJlTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(final CharSequence s, int start, final int before, int count) {
            money();
        }

        @Override
        public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            money();
        }

        @Override
        public void afterTextChanged(final Editable s) {
            money();
        }

        private void money() {
            if (assignment_more_et_zrjl.getText() == null || "".equals(assignment_more_et_zrjl.getText().toString().trim())) {
                assignment_more_bfh.setVisibility(View.INVISIBLE);
                assignment_more_jl_ll.setVisibility(View.GONE);
            } else {
                String jl = assignment_more_et_zrjl.getText().toString();
                // Only a positive value shows the preview, computed as wsbj times the value as a
                // percentage. For example, wsbj 2000 and input 1.5 give 1.5 / 100 = 0.015, then
                // 2000 × 0.015 = 30 before formatting. With item still null the row is shown but
                // its text is left unchanged.
                if (AmountFormatter.parse(jl) > 0.0) {
                    assignment_more_jl_ll.setVisibility(View.VISIBLE);
                    assignment_more_bfh.setVisibility(View.VISIBLE);
                    if (item != null) {
                        assignment_more_jl_tv.setText(AmountFormatter.format(Arithmetic.multiply(item.getWsbj(), Arithmetic.divideDefaultScale(AmountFormatter.parse(jl), 100.0))) + "元");
                    }
                } else {
                    // Zero or negative input hides the row with GONE and the percent sign with
                    // INVISIBLE, the same as blank input.
                    assignment_more_jl_ll.setVisibility(View.GONE);
                    assignment_more_bfh.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
