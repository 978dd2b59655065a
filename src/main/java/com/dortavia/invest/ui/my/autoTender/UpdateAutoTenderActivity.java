/*
 * Edits an existing automatic-tender rule and submits it. initData takes the AutoBidDetailed rule
 * from the intent, sets both date pickers to today, and then has setData fill the views and their
 * backing strings from the rule. While editing, the loan type, repayment method and term pickers
 * are separate screens started for a result, and onActivityResult writes their answers back. On
 * submit, addAutoInvest copies every view into its backing string and checks the numeric fields.
 * Only if all checks pass does updateDepositAutoTenderWithCoupon send the request; on success it
 * returns RESULT_OK and finishes. loadingDialog and the cached deadLine are shared by both network
 * calls.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.AutoBidDetailed;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.UpdateDepositAutoTenderBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.adapter.MyAdapter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.DeadlineActivity;
import com.dortavia.invest.ui.my.RefundModeActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateAutoTenderActivity extends BaseActivity {


    /**
     * Its checked-change listener, set in initWidget, keeps enabled in step with the switch.
     */
    @Bind(R.id.auto_invest_compile_slipswitch)
    SwitchButton wiperSwitch;

    /**
     * Holds the literal "是" or "否". It comes from the rule in setData, is updated by the switch
     * listener and is sent unchanged.
     */
    private String enabled;

    @Bind(R.id.auto_invest_compile_zxtbje)
    EditText minTenderJeView; //最小投标金额

    /**
     * Like most of the private strings paired with a view, it is filled from the rule in setData
     * and overwritten from the view's text in addAutoInvest just before sending, so edits reach it
     * only on submit.
     */
    private String minTenderJe;


    @Bind(R.id.auto_invest_compile_zdtbje)
    EditText maxTenderJeView; //最大投标金额

    private String maxTenderJe;

    @Bind(R.id.auto_invest_compile_llstart)
    TextView startMonView;

    /**
     * setData fills only startMonView, not this string; the value comes from the view's text at
     * submit.
     */
    private String startMon;

    @Bind(R.id.auto_invest_compile_llend)
    TextView endMonView;

    private String endMon;

    @Bind(R.id.auto_invest_compile_nhsyl)
    EditText incomeRateView;

    private String incomeRate;

    @Bind(R.id.auto_invest_compile_tblx)
    TextView loanTypeView;

    private String loanType;

    @Bind(R.id.auto_invest_compile_hkfs)
    TextView repaymentTypeView;

    private String repaymentType;

    @Bind(R.id.auto_invest_compile_blje)
    EditText limitRemainAmountView;

    private String limitRemainAmount;

    @Bind(R.id.auto_invest_compile_starttime)
    TextView startOnView;

    /**
     * Set to an empty string at submit whenever the validity-period row is hidden, whatever
     * startOnView shows.
     */
    private String startOn;

    @Bind(R.id.auto_invest_compile_endtime)
    TextView endOnView;

    private String endOn;

    @Bind(R.id.auto_invest_compile_tqhkl)
    EditText repayAheadView;

    private String repayAhead;

    @Bind(R.id.auto_invest_compile_ashkl)
    EditText repayNormalView;

    private String repayNormal;

    @Bind(R.id.auto_invest_compile_yqzcts)
    EditText repayBehindDaysView;

    private String repayBehindDays;

    @Bind(R.id.auto_invest_compile_tbjl)
    EditText loanRewardView;

    private String loanReward;

    @Bind(R.id.auto_invest_compile_nll)
    EditText loanRateView;

    private String loanRate;


    @Bind(R.id.auto_invest_compile_tblxje_ll)
    RelativeLayout auto_invest_compile_tblxje_ll;

    @Bind(R.id.auto_invest_compile_sxtime_rl)
    RelativeLayout auto_invest_compile_sxtime_rl;

    @Bind(R.id.auto_invest_compile_tqhkl_rl)
    RelativeLayout auto_invest_compile_tqhkl_rl;

    @Bind(R.id.auto_invest_compile_ashkl_rl)
    RelativeLayout auto_invest_compile_ashkl_rl;

    @Bind(R.id.auto_invest_compile_yqzcts_rl)
    RelativeLayout auto_invest_compile_yqzcts_rl;

    @Bind(R.id.auto_invest_compile_nll_rl)
    RelativeLayout auto_invest_compile_nll_rl;

    @Bind(R.id.auto_invest_compile_tbjl_rl)
    RelativeLayout auto_invest_compile_tbjl_rl;

    @Bind(R.id.auto_invest_compile_isusecoupon)
    ImageView isUseCouponView;

    @Bind(R.id.auto_invest_compile_more_ll)
    LinearLayout auto_invest_compile_more_ll;

    @Bind(R.id.auto_invest_compile_more_rl)
    RelativeLayout auto_invest_compile_more_rl;

    @Bind(R.id.auto_invest_compile_bt)
    Button auto_invest_compile_bt;


    /**
     * Starts as "否", is replaced by the rule's value in setData, and is flipped by
     * isUseCoupon(View). If the rule supplies a value other than "是", the first tap sets it to
     * "是".
     */
    String isUseCoupon = "否";


    /**
     * Set in initData and used as the context for API error messages in the callbacks.
     */
    private Context context;
    /**
     * At most one loading dialog is kept: each request dismisses any existing one before showing a
     * new one, and onFinish dismisses it and clears the field.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    private String startValue;
    private String endValue;
    /**
     * The request codes 4 to 7 are distinct, so onActivityResult can tell which picker screen
     * answered.
     */
    private static final int TBLX_REQ_CODE = 4;

    // 还款方式
    private static final int HKFS_REQ_CODE = 5;

    private static final int KSQX_REQ_CODE = 6; //开始期限
    private static final int JSQX_REQ_CODE = 7; //结束期限

    /**
     * These tags are passed to getLoanJkqx so its success callback knows whether to open the
     * start-term screen or the end-term screen.
     */
    private static final int GET_LOAN_START_DATE = 8;  // 获取开始期限 （tag）
    private static final int GET_LOAN_END_DATE = 9;    // 获取结束期限 （tag）

    /**
     * The response of getLoanJkqx. Once it is non-null, later term taps open DeadlineActivity
     * directly without another network call.
     */
    private String deadLine;

    /**
     * Null until the first loan-type selection. It is then built from loanType, and later replaced
     * by the list returned from SelectTenderItemActivity so that earlier choices stay preselected.
     */
    private List<MyAdapter.SelectItem> tblxList; //投标类型

    /**
     * Only ever set from a RefundModeActivity result, so the first time that screen opens no list
     * is passed to it.
     */
    private List<MyAdapter.SelectItem> hkfsList;//还款方式

    private String autoTenderRuleId;

    /**
     * The rule being edited, read from the "AutoBidDetailed" extra in initData.
     */
    AutoBidDetailed item;

    @Override
    protected void setRootView() {
        setContentView(R.layout.update_auto_invest);
    }


    /**
     * Opens the END_DATE_DIALOG dialog, a DatePickerDialog whose date is shown in endOnView.
     */
    @OnClick(R.id.auto_invest_compile_endtime)
    void auto_invest_compile_endtimeClick() {
        // Goes through dateandtimeHandler instead of calling showDialog directly; the handler maps
        // SHOW_END_DATE_PICKER to the END_DATE_DIALOG id.
        Message message = new Message();
        message.what = SHOW_END_DATE_PICKER;
        dateandtimeHandler.sendMessage(message);

    }

    @OnClick(R.id.auto_invest_compile_llstart)
    void auto_invest_compile_llstartClick() {

        // When term options are already cached, the start-term screen opens immediately.
        if (deadLine != null) {
            setStartDeadLine();
        } else {
            // Otherwise the term options are fetched first, and the GET_LOAN_START_DATE tag makes
            // the success callback open the start-term screen.
            getLoanJkqx(GET_LOAN_START_DATE);
        }

    }

    @OnClick(R.id.auto_invest_compile_starttime)
    void auto_invest_compile_starttimeClick() {
        Message message = new Message();
        message.what = SHOW_START_DATE_PICKER;
        dateandtimeHandler.sendMessage(message);

    }

    @OnClick(R.id.auto_invest_compile_llend)
    void auto_invest_compile_llendClick() {
        if (deadLine != null) {
            setEndDeadLine();
        } else {
            getLoanJkqx(GET_LOAN_END_DATE);
        }

    }

    @OnClick(R.id.auto_invest_compile_more_rl)
    void auto_invest_compile_more_rlClick() {
        // Reveals the optional fields and relabels the submit button. The row that was tapped
        // hides itself, so this runs at most once per visible row.
        auto_invest_compile_more_rl.setVisibility(View.GONE);
        auto_invest_compile_more_ll.setVisibility(View.VISIBLE);
        auto_invest_compile_bt.setText("完成");
    }

    @OnClick(R.id.auto_invest_compile_tblxje_ll)
    void auto_invest_compile_tblxje_llClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Built only when no list exists yet but the rule has a loan type; every item starts
        // selected. For example, loanType "A,B" gives two selected items, A and B. If loanType is
        // null, tblxList stays null and null is put into the bundle.
        if (tblxList == null && loanType != null) { //首次选择时，null，
            tblxList = new ArrayList<>();
            String[] str = loanType.split(",");
            for (int i = 0; i < str.length; i++) {
                MyAdapter.SelectItem item = new MyAdapter.SelectItem(str[i], true);
                tblxList.add(item);
            }
        }

        bundle.putParcelableArrayList("selectTenderList", (ArrayList<? extends Parcelable>) tblxList);
        intent.putExtras(bundle);
        intent.setClass(this, SelectTenderItemActivity.class);
        startActivityForResult(intent, TBLX_REQ_CODE);

    }

    @OnClick(R.id.auto_invest_compile_hkfs_ll)
    void auto_invest_compile_hkfs_llClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();


        // Earlier choices are passed back only after a previous result. Otherwise the screen gets
        // just the defaults from repaymentType.
        if (hkfsList != null) { //首次选择时，null，
            bundle.putParcelableArrayList("refoundList", (ArrayList<? extends Parcelable>) hkfsList);
        }

        if (repaymentType != null) {
            // A comma-separated value such as "X,Y" becomes the array {"X","Y"} under
            // "defaultHkfs".
            String[] str = repaymentType.split(",");
            bundle.putStringArray("defaultHkfs", str);
        }

        intent.putExtras(bundle);
        intent.setClass(this, RefundModeActivity.class);
        startActivityForResult(intent, HKFS_REQ_CODE);

    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {

        Intent intent = new Intent(this, AutoTenderRegulationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.left_res)
    void left_resClick() {

        backPressed();
    }


    @OnClick(R.id.auto_invest_compile_isusecoupon_group)
    void isUseCoupon(View view) {

        // Any value other than "是", including null, counts as off, so this tap turns it on.
        if ("是".equals(isUseCoupon)) {
            isUseCoupon = "否";
            isUseCouponView.setImageResource(R.drawable.select_out);
        } else {
            isUseCoupon = "是";
            isUseCouponView.setImageResource(R.drawable.select_in);
        }
    }


    // 校验输入后提交修改
    @OnClick(R.id.auto_invest_compile_bt)
    void addAutoInvest(View view) {
        // Every view's current text replaces the backing strings, including values filled earlier
        // by setData or onActivityResult, so the request always matches what is on screen.
        minTenderJe = minTenderJeView.getText().toString();
        maxTenderJe = maxTenderJeView.getText().toString();
        incomeRate = incomeRateView.getText().toString();
        startMon = startMonView.getText().toString();
        endMon = endMonView.getText().toString();
        loanType = loanTypeView.getText().toString();
        repaymentType = repaymentTypeView.getText().toString();
        limitRemainAmount = limitRemainAmountView.getText().toString();


        // Whether the validity-period row is visible decides whether the dates are sent or
        // replaced with empty strings.
        if (auto_invest_compile_sxtime_rl.getVisibility() == View.VISIBLE) {// 根据页面有效期是否显示 判断数据是否传入(tag)
            startOn = startOnView.getText().toString();
            endOn = endOnView.getText().toString();
        } else {
            startOn = "";
            endOn = "";
        }


        repayAhead = repayAheadView.getText().toString();
        repayNormal = repayNormalView.getText().toString();
        repayBehindDays = repayBehindDaysView.getText().toString();
        loanRate = loanRateView.getText().toString();
        loanReward = loanRewardView.getText().toString();

        // Each numeric field may be left empty. A non-empty value must pass
        // AmountFormatter.isNumber; the first failure shows a toast and stops the whole submit.
        // For the minimum, maximum and reserved amounts, commas are removed only after the check,
        // so isNumber still sees any grouping commas.
        if (minTenderJe.length() > 0 && !AmountFormatter.isNumber(minTenderJe)) {
            Toast.makeText(this, "最小投标金额格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else {
            if (minTenderJe.indexOf(",") != -1) {
                minTenderJe = minTenderJe.replace(",", "");
            }

            if (maxTenderJe.length() > 0 && !AmountFormatter.isNumber(maxTenderJe)) {
                Toast.makeText(this, "最大投标金额格式输入不正确!", Toast.LENGTH_SHORT).show();
            } else {
                if (maxTenderJe.indexOf(",") != -1) {
                    maxTenderJe = maxTenderJe.replace(",", "");
                }
                // The income rate is checked but its commas are not removed, unlike the three
                // amount fields.
                if (incomeRate.length() > 0 && !AmountFormatter.isNumber(incomeRate)) {
                    Toast.makeText(this, "年化收益率格式输入不正确!", Toast.LENGTH_SHORT).show();
                } else {

                    if (limitRemainAmount.length() > 0 && !AmountFormatter.isNumber(limitRemainAmount)) {
                        Toast.makeText(this, "保留金额格式输入不正确!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (limitRemainAmount.indexOf(",") != -1) {
                            limitRemainAmount = limitRemainAmount.replace(",", "");
                        }

                        if (repayAhead.length() > 0 && !AmountFormatter.isNumber(repayAhead)) {
                            Toast.makeText(this, "提前还款率格式输入不正确!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (repayNormal.length() > 0 && !AmountFormatter.isNumber(repayNormal)) {
                                Toast.makeText(this, "按时还款率格式输入不正确!", Toast.LENGTH_SHORT).show();
                            } else {

                                if (loanRate.length() > 0 && !AmountFormatter.isNumber(loanRate)) {
                                    Toast.makeText(this, "投标利率格式输入不正确!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (loanReward.length() > 0 && !AmountFormatter.isNumber(loanReward)) {
                                        Toast.makeText(this, "投标奖励格式输入不正确!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Percentage fields must be below 100: for example 99.5
                                        // passes and 100 is rejected. Empty values skip this
                                        // check, and the first field over the limit is the only
                                        // one reported.
                                        if (incomeRate != null && !"".equals(incomeRate) && AmountFormatter.toDouble(incomeRate) >= 100) {
                                            Toast.makeText(this, "年化收益率必须小于100%", Toast.LENGTH_SHORT).show();
                                        } else if (repayAhead != null && !"".equals(repayAhead) && AmountFormatter.toDouble(repayAhead) >= 100) {
                                            Toast.makeText(this, "提前还款率必须小于100%", Toast.LENGTH_LONG).show();
                                        } else if (repayNormal != null && !"".equals(repayNormal) && AmountFormatter.toDouble(repayNormal) >= 100) {
                                            Toast.makeText(this, "按时还款率必须小于100%", Toast.LENGTH_LONG).show();
                                        } else if (loanRate != null && !"".equals(loanRate) && AmountFormatter.toDouble(loanRate) >= 100) {
                                            Toast.makeText(this, "投标利率必须小于100%", Toast.LENGTH_LONG).show();
                                        } else if (loanReward != null && !"".equals(loanReward) && AmountFormatter.toDouble(loanReward) >= 100) {
                                            Toast.makeText(this, "投标奖励必须小于100%", Toast.LENGTH_LONG).show();
                                        } else {

                                            // Reached only when every format and range check above
                                            // has passed.
                                            updateDepositAutoTenderWithCoupon();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private void updateDepositAutoTenderWithCoupon() {


        // Without a logged-in user or user id, nothing is sent and no loading dialog or message is
        // shown.
        if (fileCacheData.getUser() == null) {
            return;
        }

        if (fileCacheData.getUser().getId() == null) {
            return;
        }


        // Dismisses any dialog left from an earlier request so that only the new one stays open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);


        RequestParam<UpdateDepositAutoTenderBody> param = new RequestParam<>();
        // Each request header gets a fresh AesCrypto.randomString() value as its private key.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));

        UpdateDepositAutoTenderBody body = new UpdateDepositAutoTenderBody();
        // Every body value comes from the backing strings that addAutoInvest just refreshed,
        // except autoTenderRuleId, enabled and isUseCoupon, which are kept from setData, the
        // switch and the coupon toggle.
        body.setAutoTenderRuleId(autoTenderRuleId);
        body.setEnabled(enabled);
        body.setMinTenderJe(minTenderJe);
        body.setMaxTenderJe(maxTenderJe);
        body.setIncomeRate(incomeRate);
        body.setStartMon(startMon);
        body.setEndMon(endMon);
        body.setLoanType(loanType);
        body.setRepaymentType(repaymentType);
        body.setLimitRemainAmount(limitRemainAmount);
        body.setStartOn(startOn);
        body.setEndOn(endOn);

        body.setRepayAhead(repayAhead);
        body.setRepayNormal(repayNormal);
        body.setRepayBehindDays(repayBehindDays);
        body.setLoanRate(loanRate);
        body.setLoanReward(loanReward);
        body.setIsUseCoupon(isUseCoupon);


        param.setBody(body);


        InvestApi.updateDepositAutoTenderWithCoupon(param, new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // Each callback checks currentState so no dialog, toast or message is shown for an
                // activity that has already been destroyed.
                if (currentState != ActivityState.DESTROY) {
                    MessageHelper.showApiError(UpdateAutoTenderActivity.this.context, e);
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog whether the request succeeded or failed.
                super.onFinish();
                if (currentState != ActivityState.DESTROY) {

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }


                }

            }

            @Override
            public void onSuccess(String result) {
                if (currentState != ActivityState.DESTROY) {
                    Toast.makeText(UpdateAutoTenderActivity.this, "修改自动投标成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the screen that started this one that the rule was changed.
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
    }


    // 获得投标期限
    private void getLoanJkqx(final int state) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);


        InvestApi.getLoanJkqx(new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                if (currentState != ActivityState.DESTROY) {
                    MessageHelper.showApiError(UpdateAutoTenderActivity.this.context, e);
                }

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

                // The result is cached before the destroyed-state check, so it is kept even when
                // no screen is opened.
                deadLine = result;

                if (currentState == ActivityState.DESTROY) {
                    return;
                }

                // The tag captured when the request started chooses which term screen opens; any
                // other value opens nothing.
                switch (state) {
                    case GET_LOAN_START_DATE:
                        setStartDeadLine();
                        break;
                    case GET_LOAN_END_DATE:
                        setEndDeadLine();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    //===================== 日历控件 =============================

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, as DatePicker reports it; updateDateDisplay adds
                    // one for display.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDateDisplay(); // 显示年月日
                }
            };

    private void updateDateDisplay() {

        // Writes yyyy-MM-dd with zero padding. For example, monthOfYear 2 and day 5 give "-03-05"
        // after the year.
        startOnView.setText(new StringBuilder()
                .append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));
    }

    /**
     * The handler message codes (0 and 2) differ from the dialog ids (1 and 3); dateandtimeHandler
     * maps one to the other.
     */
    private static final int START_DATE_DIALOG = 1;

    private static final int SHOW_START_DATE_PICKER = 0;
    private static final int SHOW_END_DATE_PICKER = 2;
    private static final int END_DATE_DIALOG = 3;


    /**
     * Start-date picker state, in Calendar's zero-based month form; sYear, sMonth and sDay below
     * hold the same for the end date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    private int sYear;
    private int sMonth;
    private int sDay;


    /**
     * Created while the activity is constructed, so its messages run on the main thread where
     * showDialog must be called.
     */
    Handler dateandtimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_START_DATE_PICKER:
                    showDialog(START_DATE_DIALOG);
                    break;
                case SHOW_END_DATE_PICKER:
                    showDialog(END_DATE_DIALOG);
                    break;
                default:
                    break;
            }
        }
    };

    private void setDateTime() {
        // Sets the start picker to today and shows today in startOnView. setData runs afterwards
        // and replaces that text, but the picker still opens on today.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay(); // 显示年月日
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case START_DATE_DIALOG:
                // Managed dialogs are created once per id; later showings reuse the instance and
                // go through onPrepareDialog.
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            case END_DATE_DIALOG:
                dialog = new DatePickerDialog(this, sDateSetListener, sYear, sMonth, sDay);

                break;

            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case START_DATE_DIALOG:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            case END_DATE_DIALOG:
                ((DatePickerDialog) dialog).updateDate(sYear, sMonth, sDay);
                break;

            default:
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener sDateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Same as the start listener but for the end date; the result is shown in endOnView.
            sYear = year;
            sMonth = monthOfYear;
            sDay = dayOfMonth;
            updateTimeDisplay(); // 显示年月日
        }
    };

    /**
     * Sets the end picker to today in the same way setDateTime does for the start date.
     */
    private void setTimeOfDay() {
        final Calendar c = Calendar.getInstance();
        sYear = c.get(Calendar.YEAR);
        sMonth = c.get(Calendar.MONTH);
        sDay = c.get(Calendar.DAY_OF_MONTH);
        updateTimeDisplay(); // 显示年月日
    }

    /**
     * Same yyyy-MM-dd zero-padded format as updateDateDisplay, written to endOnView.
     */
    private void updateTimeDisplay() {
        endOnView.setText(new StringBuilder()
                .append(sYear).append("-")
                .append((sMonth + 1) < 10 ? "0" + (sMonth + 1) : (sMonth + 1)).append("-")
                .append((sDay < 10) ? "0" + sDay : sDay));
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // 开关状态决定规则是否启用
        wiperSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    enabled = "是";
                } else {
                    enabled = "否";
                }

            }
        });


    }


    @Override
    protected void initData() {
        super.initData();
        context = UpdateAutoTenderActivity.this;

        // Guards the extras lookup; item stays null when no extras were supplied.
        if (getIntent() != null && getIntent().getExtras() != null) {

            item = (AutoBidDetailed) getIntent().getExtras().getSerializable("AutoBidDetailed");
        }
        autoTenderRuleId = item.getAutoTenderRuleId();
        //设置开始日期
        setDateTime();
        setTimeOfDay();

        setData(); //用传入的规则填充界面

    }


public void setData() {

    // Fills the backing strings and views from the rule. Optional rows become visible only when
    // the rule has a value, and rows without one keep their layout visibility.
    enabled = item.getEnabled();

    startOn = item.getStartOn();
    endOn = item.getEndOn();

    repayAhead = item.getRepayAhead();
    repayNormal = item.getRepayNormal();
    repayBehindDays = item.getRepayBehindDays();
    loanRate = item.getLoanRate();
    loanReward = item.getLoanReward();


    // Chooses the term labels. With only a month list, "1,3,6" shows "1月" and "6月". With only a
    // day list, the days are shown with "天". With both, the start is the first day and the end is
    // the last month. If neither is set, both views are left unchanged.
    if ((item.getLoanDayLimit() == null || "".equals(item.getLoanDayLimit())) && item.getLoanTimeLimit() != null && item.getLoanTimeLimit().length() > 0) {
        String[] monLimit = item.getLoanTimeLimit().split(",");
        startMonView.setText(monLimit[0] + "月");
        endMonView.setText(monLimit[monLimit.length - 1] + "月");
    } else if ((item.getLoanTimeLimit() == null || "".equals(item.getLoanTimeLimit())) && item.getLoanDayLimit() != null && item.getLoanDayLimit().length() > 0) {
        String[] dayLimit = item.getLoanDayLimit().split(",");
        startMonView.setText(dayLimit[0] + "天");
        endMonView.setText(dayLimit[dayLimit.length - 1] + "天");
    } else if (item.getLoanDayLimit() != null && item.getLoanDayLimit().length() > 0 && item.getLoanTimeLimit() != null && item.getLoanTimeLimit().length() > 0) {
        String[] dayLimit = item.getLoanDayLimit().split(",");
        String[] monLimit = item.getLoanTimeLimit().split(",");
        String start = dayLimit[0];
        String end = monLimit[monLimit.length - 1];
        startMonView.setText(start + "天");
        endMonView.setText(end + "月");
    }


    // Concatenating with "" turns each amount value into a String, whatever type the getter
    // returns.
    minTenderJe = item.getTenderLowest() + "";
    maxTenderJe = item.getTenderAmount() + "";
    incomeRate = item.getIncomeRate() + "";
    loanType = item.getLoanType();
    repaymentType = item.getRepaymentType();
    limitRemainAmount = item.getLimitRemainAmount() + "";

    // A zero minimum or maximum leaves the field at its layout default instead of showing a
    // formatted zero.
    if (AmountFormatter.toDouble(item.getTenderLowest()) != 0) {
        minTenderJeView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(minTenderJe)));
        minTenderJeView.setSelection(minTenderJeView.getText().length());
    }
    if (AmountFormatter.toDouble(item.getTenderAmount()) != 0) {
        maxTenderJeView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(maxTenderJe)));
        maxTenderJeView.setSelection(maxTenderJeView.getText().length());
    }

    // The income rate and the reserved amount are always shown formatted, even when the value is
    // zero.
    incomeRateView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(incomeRate)));
    incomeRateView.setSelection(incomeRateView.getText().length());
    limitRemainAmountView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(limitRemainAmount)));


    // The validity row is shown only when both dates are non-blank. Hiding it also makes
    // addAutoInvest send empty dates.
    if (endOn != null && !"".equals(endOn.trim()) && startOn != null && !"".equals(startOn.trim())) {
        auto_invest_compile_sxtime_rl.setVisibility(View.VISIBLE);
        startOnView.setText(DateUtil.formatDateTime(startOn, "yyyy-MM-dd"));
        endOnView.setText(DateUtil.formatDateTime(endOn, "yyyy-MM-dd"));
    } else {
        auto_invest_compile_sxtime_rl.setVisibility(View.GONE);
        startOnView.setText("");
        endOnView.setText("");
    }

    if (loanType != null && !"".equals(loanType.trim())) {

        loanTypeView.setText(loanType);

    }


    if (repaymentType != null && !"".equals(repaymentType.trim())) {

        repaymentTypeView.setText(repaymentType);
    }

    // Optional rate rows are made visible only when the rule carries a value, and the cursor is
    // moved to the end of the text.
    if (repayAhead != null && !"".equals(repayAhead.trim())) {

        auto_invest_compile_tqhkl_rl.setVisibility(View.VISIBLE);
        repayAheadView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(repayAhead)));
        repayAheadView.setSelection(repayAheadView.getText().length());


    }

    if (repayNormal != null && !"".equals(repayNormal.trim())) {
        auto_invest_compile_ashkl_rl.setVisibility(View.VISIBLE);
        repayNormalView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(repayNormal)));
        repayNormalView.setSelection(repayNormalView.getText().length());
    }

    // The overdue-days value is shown as given, not passed through AmountFormatter.
    if (repayBehindDays != null && !"".equals(repayBehindDays.trim())) {
        auto_invest_compile_yqzcts_rl.setVisibility(View.VISIBLE);
        repayBehindDaysView.setText(repayBehindDays);
        repayBehindDaysView.setSelection(repayBehindDays.length());
    }
    if (loanRate != null && !"".equals(loanRate.trim())) {
        auto_invest_compile_nll_rl.setVisibility(View.VISIBLE);
        loanRateView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(loanRate)));
        loanRateView.setSelection(loanRateView.getText().length());
    }
    if (loanReward != null && !"".equals(loanReward.trim())) {
        auto_invest_compile_tbjl_rl.setVisibility(View.VISIBLE);
        loanRewardView.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(loanReward)));
        loanRewardView.setSelection(loanRewardView.getText().length());
    }

    // Sets the switch to match the stored value; only the exact "是" turns it on.
    if (enabled.equals("是")) {
        wiperSwitch.setChecked(true);
    } else {
        wiperSwitch.setChecked(false);
    }

    // The coupon flag and its icon come straight from the rule; anything but "是" shows the
    // unselected icon.
    isUseCoupon = item.getIsUseCoupon();

    if ("是".equals(item.getIsUseCoupon())) {
        isUseCouponView.setImageResource(R.drawable.select_in);

    } else {
        isUseCouponView.setImageResource(R.drawable.select_out);
    }


}


    /**
     * Both term screens get the same cached deadLine; only the request code decides whether the
     * answer goes to the start view or the end view.
     */
    private void setStartDeadLine() {
        Intent intent = new Intent();

        intent.putExtra("deadLine", deadLine);

        intent.setClass(this, DeadlineActivity.class);
        startActivityForResult(intent, KSQX_REQ_CODE);
    }

    private void setEndDeadLine() {
        Intent intent = new Intent();

        intent.putExtra("deadLine", deadLine);

        intent.setClass(this, DeadlineActivity.class);
        startActivityForResult(intent, JSQX_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK answers are applied. Cancelling a screen leaves the views and lists as
        // they were.
        switch (requestCode) {
            case TBLX_REQ_CODE:

                if (resultCode == RESULT_OK) {
                    // The "test" extra holds the display text, which is stored both as loanType
                    // and in loanTypeView.
                    String result = data.getExtras().getString("test");
                    loanType = result;
                    // Keeps the returned list so the next time the screen opens it shows the
                    // current choices.
                    tblxList = data.getExtras().getParcelableArrayList("selectTenderList");
                    if (loanType != null) {
                        loanTypeView.setText(loanType);
                    }


                }
                break;
            case HKFS_REQ_CODE:
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("test");
                    repaymentType = result;
                    hkfsList = data.getExtras().getParcelableArrayList("refoundList");
                    if (repaymentType != null) {
                        repaymentTypeView.setText(repaymentType);
                    }
                }
                break;
            case KSQX_REQ_CODE:
                if (resultCode == RESULT_OK) {
                    // The chosen term goes only into the view; startMon picks it up from the view
                    // text at submit.
                    String dateKey = data.getExtras().getString("dateKey");
                    if (dateKey != null) {
                        startMonView.setText(dateKey);
                    }
                }
                break;
            case JSQX_REQ_CODE:
                if (resultCode == RESULT_OK) {
                    String dateKey = data.getExtras().getString("dateKey");
                    if (dateKey != null) {
                        endMonView.setText(dateKey);
                    }
                }
                break;
            default:
                break;
        }
    }


}
