/*
 * Lets the user fill in an auto-tender rule (amounts, rates, a term range, two dates, loan and
 * repayment types, a coupon flag) and submits it. Start-up fetches loan types and sets both dates
 * to today. Clicks either open selection screens, whose replies arrive in onActivityResult, or
 * post a message so the handler shows a date picker through the managed dialog callbacks. The term
 * range is fetched once and cached before a term screen opens. Submitting copies the inputs into
 * string fields and checks them in a fixed order; only if every check passes is the request sent,
 * after which the screen finishes with RESULT_OK.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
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
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.enums.RepayType;
import com.dortavia.invest.beans.request.InsertDepositAutoTenderWithCouponBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.adapter.MyAdapter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.DeadlineActivity;
import com.dortavia.invest.ui.my.RefundModeActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AutoInvestCompileActivity extends BaseActivity {
    /**
     * Request codes 4 to 7 tell onActivityResult which screen is replying; they must differ from
     * each other, but not from the dialog ids or handler codes.
     */
    private static final int HKFS_REQ_CODE = 5;
    private static final int TBLX_REQ_CODE = 4;
    // 借款期限开始
    private static final int KSQX_REQ_CODE = 6;
    // 借款期限截止
    private static final int JSQX_REQ_CODE = 7;
    /**
     * Dialog ids for showDialog and message codes for dateandtimeHandler are separate numbering
     * spaces.
     */
    private static final int START_DATE_DIALOG = 1;
    private static final int SHOW_START_DATE_PICKER = 0;
    private static final int END_DATE_DIALOG = 3;
    private static final int SHOW_END_DATE_PICKER = 2;
    /**
     * Not request codes: getLoanJkqx receives one of these so its success callback knows whether
     * to open the start or the end term screen.
     */
    private static final int GET_LOAN_START_DATE = 8;
    private static final int GET_LOAN_END_DATE = 9;
    //------------------控件------------------
    @Bind(R.id.auto_invest_compile_slipswitch)
    SwitchButton wiperSwitch;
    @Bind(R.id.auto_invest_compile_llstart)
    TextView startMonView;
    @Bind(R.id.auto_invest_compile_llend)
    TextView endMonView;
    @Bind(R.id.auto_invest_compile_starttime)
    TextView startOnView;
    @Bind(R.id.auto_invest_compile_endtime)
    TextView endOnView;
    @Bind(R.id.auto_invest_compile_tqhkl)
    EditText repayAheadView;
    @Bind(R.id.auto_invest_compile_ashkl)
    EditText repayNormalView;
    @Bind(R.id.auto_invest_compile_yqzcts)
    EditText repayBehindDaysView;
    @Bind(R.id.auto_invest_compile_nll)
    EditText loanRateView;
    @Bind(R.id.auto_invest_compile_zxtbje)
    EditText minTenderJeView;
    @Bind(R.id.auto_invest_compile_zdtbje)
    EditText maxTenderJeView;
    @Bind(R.id.auto_invest_compile_nhsyl)
    EditText incomeRateView;
    @Bind(R.id.auto_invest_compile_tbjl)
    EditText loanRewardView;
    @Bind(R.id.auto_invest_compile_tblx)
    TextView loanTypeView;
    @Bind(R.id.auto_invest_compile_hkfs)
    TextView repaymentTypeView;
    @Bind(R.id.auto_invest_compile_blje)
    EditText limitRemainAmountView;
    @Bind(R.id.auto_invest_compile_tblxje_ll)
    RelativeLayout auto_invest_compile_tblxje_ll;
    @Bind(R.id.auto_invest_compile_isusecoupon)
    ImageView isUseCouponView;
    @Bind(R.id.auto_invest_compile_more_ll)
    LinearLayout auto_invest_compile_more_ll;
    @Bind(R.id.auto_invest_compile_more_rl)
    RelativeLayout auto_invest_compile_more_rl;
    @Bind(R.id.auto_invest_compile_bt)
    Button auto_invest_compile_bt;
    private String autoTenderRuleId;
    /**
     * Term range text from the server, null until the first successful fetch; once set, term
     * clicks open DeadlineActivity directly without another request.
     */
    private String deadLine;

    // 日期和时间
    private int mYear, mMonth, mDay, sYear, sMonth, sDay;
    /**
     * Form values as strings, filled by addAutoInvest just before validation. enabled is instead
     * kept in step with the switch. loanType and repaymentType are also set from selection
     * results, but addAutoInvest overwrites them from their views.
     */
    private String enabled, minTenderJe, maxTenderJe, incomeRate, startMon, endMon, loanType, repaymentType, limitRemainAmount,
            startOn, endOn, repayAhead, repayNormal, repayBehindDays, loanRate, loanReward;
    /**
     * Holds one of two fixed yes/no values; initData sets yes, isUseCoupon flips it, and it is
     * sent unchanged in the request.
     */
    String isUseCoupon;
    /**
     * tblxList and hkfsList hold the lists last returned by the loan-type and repayment screens
     * and are passed back in on the next open so earlier choices reappear; defaultList is built
     * from the server's loan types and used until a loan-type selection exists.
     */
    private List<MyAdapter.SelectItem> tblxList;
    private List<MyAdapter.SelectItem> hkfsList;
    private List<MyAdapter.SelectItem> defaultList;

    private ViewInject viewInject = ViewInject.create();
    /**
     * One loading dialog shared by all three requests: each request dismisses whatever dialog is
     * showing before it shows its own, and its onFinish dismisses the dialog and clears the field.
     */
    private LoadingAnim loadingDialog;
    /**
     * Set in initData; callbacks use it as the context for API error messages.
     */
    private Context context;

    /**
     * Created with the no-argument Handler, so it runs on the looper of the thread that builds the
     * activity; the pickers are shown from a later message rather than inside the click callback,
     * and unknown codes are ignored.
     */
    Handler dateandtimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_START_DATE_PICKER:
                    // showDialog builds the dialog through onCreateDialog the first time an id is
                    // used and calls onPrepareDialog before every show.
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

    /**
     * All fields are read first, then the checks run as an else-if chain, so only the first
     * failure is shown and nothing is sent. Empty inputs skip both the format checks and the
     * under-100 checks, so blank fields pass. All eight format checks come before any range check.
     * repayBehindDays, startOn and endOn are read but not checked here.
     */
    @OnClick(R.id.auto_invest_compile_bt)
    void addAutoInvest(View view) {
        minTenderJe = minTenderJeView.getText().toString();
        maxTenderJe = maxTenderJeView.getText().toString();
        incomeRate = incomeRateView.getText().toString();
        startMon = startMonView.getText().toString();
        endMon = endMonView.getText().toString();
        loanType = loanTypeView.getText().toString();
        repaymentType = repaymentTypeView.getText().toString();
        limitRemainAmount = limitRemainAmountView.getText().toString();

        startOn = startOnView.getText().toString();
        endOn = endOnView.getText().toString();
        repayAhead = repayAheadView.getText().toString();
        repayNormal = repayNormalView.getText().toString();
        repayBehindDays = repayBehindDaysView.getText().toString();
        loanRate = loanRateView.getText().toString();
        loanReward = loanRewardView.getText().toString();

        // Example: if minTenderJe is empty and maxTenderJe is "abc", the first branch is skipped
        // and the chain stops at the second branch's toast, even if incomeRate is also malformed.
        if (minTenderJe.length() > 0 && !AmountFormatter.isValidAmount(minTenderJe)) {
            Toast.makeText(AutoInvestCompileActivity.this, "最小投标金额格式输入不正确!", Toast.LENGTH_SHORT).show();

        } else if (maxTenderJe.length() > 0 && !AmountFormatter.isValidAmount(maxTenderJe)) {
            Toast.makeText(AutoInvestCompileActivity.this, "最大投标金额格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (incomeRate.length() > 0 && !AmountFormatter.isValidAmount(incomeRate)) {
            Toast.makeText(AutoInvestCompileActivity.this, "年化收益率格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (limitRemainAmount.length() > 0 && !AmountFormatter.isValidAmount(limitRemainAmount)) {
            Toast.makeText(AutoInvestCompileActivity.this, "保留金额格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (repayAhead.length() > 0 && !AmountFormatter.isValidAmount(repayAhead)) {
            Toast.makeText(AutoInvestCompileActivity.this, "提前还款率格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (repayNormal.length() > 0 && !AmountFormatter.isValidAmount(repayNormal)) {
            Toast.makeText(AutoInvestCompileActivity.this, "按时还款率格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (loanRate.length() > 0 && !AmountFormatter.isValidAmount(loanRate)) {
            Toast.makeText(AutoInvestCompileActivity.this, "投标利率格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (loanReward.length() > 0 && !AmountFormatter.isValidAmount(loanReward)) {
            Toast.makeText(AutoInvestCompileActivity.this, "投标奖励格式输入不正确!", Toast.LENGTH_SHORT).show();
        } else if (incomeRate != null && !incomeRate.equals("") && AmountFormatter.parseAmount(incomeRate) >= 100) {
            Toast.makeText(AutoInvestCompileActivity.this, "年化收益率必须小于100%", Toast.LENGTH_SHORT).show();
        } else if (repayAhead != null && !repayAhead.equals("") && AmountFormatter.parseAmount(repayAhead) >= 100) {
            Toast.makeText(AutoInvestCompileActivity.this, "提前还款率必须小于100%", Toast.LENGTH_LONG).show();
        } else if (repayNormal != null && !repayNormal.equals("") && AmountFormatter.parseAmount(repayNormal) >= 100) {
            Toast.makeText(AutoInvestCompileActivity.this, "按时还款率必须小于100%", Toast.LENGTH_LONG).show();
        } else if (loanRate != null && !loanRate.equals("") && AmountFormatter.parseAmount(loanRate) >= 100) {
            Toast.makeText(AutoInvestCompileActivity.this, "投标利率必须小于100%", Toast.LENGTH_LONG).show();
        } else if (loanReward != null && !loanReward.equals("") && AmountFormatter.parseAmount(loanReward) >= 100) {
            Toast.makeText(AutoInvestCompileActivity.this, "投标奖励必须小于100%", Toast.LENGTH_LONG).show();
        } else {
            insertDepositAutoTenderWithCoupon();
        }
    }

    /**
     * Posts to the handler, which shows the end-date picker; the chosen date reaches endOnView
     * through sDateSetListener.
     */
    @OnClick(R.id.auto_invest_compile_endtime)
    void auto_invest_compile_endtimeClick() {
        Message msg = new Message();
        msg.what = SHOW_END_DATE_PICKER;
        dateandtimeHandler.sendMessage(msg);
    }

    /**
     * Opens the repayment-type screen with the previous selection list, if one exists, and always
     * with the labels of three RepayType values as defaults; the reply comes back under
     * HKFS_REQ_CODE.
     */
    @OnClick(R.id.auto_invest_compile_hkfs_ll)
    void auto_invest_compile_hkfs_llClick() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (hkfsList != null) {
            // The cast holds because hkfsList is only assigned from getParcelableArrayList, which
            // returns an ArrayList.
            bundle.putParcelableArrayList("refoundList", (ArrayList<? extends Parcelable>) hkfsList);
        }
        bundle.putStringArray("defaultHkfs", new String[]{RepayType.DEBX.getLabel(), RepayType.AJFQ.getLabel(), RepayType.XXHB.getLabel()});
        intent.putExtras(bundle);
        intent.setClass(AutoInvestCompileActivity.this,
                RefundModeActivity.class);
        startActivityForResult(intent, HKFS_REQ_CODE);
    }

    // 借款期限截止
    @OnClick(R.id.auto_invest_compile_llend)
    void auto_invest_compile_llendClick() {
        // The first click without a cached range fetches it and then opens the end term screen;
        // later clicks reuse deadLine. The start handler below works the same way with its own
        // state code.
        if (deadLine != null)
            setEndDeadLine();
        else
            getLoanJkqx(GET_LOAN_END_DATE);
    }

    // 借款期限开始
    @OnClick(R.id.auto_invest_compile_llstart)
    void auto_invest_compile_llstartClick() {
        if (deadLine != null)
            setStartDeadLine();
        else
            getLoanJkqx(GET_LOAN_START_DATE);
    }

    /**
     * Shows the extra section, hides the row that revealed it and changes the submit button's
     * text; nothing in this class shows the row again, so this works once per screen.
     */
    @OnClick(R.id.auto_invest_compile_more_rl)
    void auto_invest_compile_more_rlClick() {
        auto_invest_compile_more_rl.setVisibility(View.GONE);
        auto_invest_compile_more_ll.setVisibility(View.VISIBLE);
        auto_invest_compile_bt.setText("完成");
    }

    @OnClick(R.id.auto_invest_compile_starttime)
    void auto_invest_compile_starttimeClick() {
        Message msg = new Message();
        msg.what = SHOW_START_DATE_PICKER;
        dateandtimeHandler.sendMessage(msg);
    }

    /**
     * The loan-type screen gets the last selection or, before any selection, the list built by
     * getLoanType; if that fetch has not yet succeeded, defaultList is null and the key holds
     * null.
     */
    @OnClick(R.id.auto_invest_compile_tblxje_ll)
    void auto_invest_compile_tblxje_llClick() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (tblxList != null) {
            bundle.putParcelableArrayList("selectTenderList",
                    (ArrayList<? extends Parcelable>) tblxList);
        } else {
            bundle.putParcelableArrayList("selectTenderList",
                    (ArrayList<? extends Parcelable>) defaultList);
        }
        intent.putExtras(bundle);
        intent.setClass(AutoInvestCompileActivity.this,
                SelectTenderItemActivity.class);
        startActivityForResult(intent, TBLX_REQ_CODE);
    }

    /**
     * Toggles the flag and its icon together; any value other than yes, including null, becomes
     * yes.
     */
    @OnClick(R.id.auto_invest_compile_isusecoupon_group)
    void isUseCoupon(View view) {
        if ("是".equals(isUseCoupon)) {
            isUseCoupon = "否";
            isUseCouponView.setImageResource(R.drawable.select_out);
        } else {
            isUseCoupon = "是";
            isUseCouponView.setImageResource(R.drawable.select_in);
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        startActivity(new Intent(this, AutoTenderRegulationActivity.class));
    }
    //END VIEW CLICK!

    private void getLoanJkqx(final int state) {
        // Success and error handling run only while the activity is not destroyed and the loading
        // dialog is either already cleared or still showing, so a reply arriving after the dialog
        // was dismissed some other way is dropped. On success the range is cached, then state
        // picks which term screen opens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getLoanJkqx(new ApiCallback<String>() {
            @Override
            public void onError(ApiException exception) {
                if (currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    MessageHelper.showApiError(context, exception);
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
                if (currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    deadLine = result;
                    switch (state) {
                        case GET_LOAN_START_DATE:
                            setStartDeadLine();
                            break;
                        case GET_LOAN_END_DATE:
                            setEndDeadLine();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fetches loan types as one comma-separated string. Each piece becomes a SelectItem marked
     * selected, so every type starts out chosen, and the whole string is shown in loanTypeView.
     * For example, "A,B,C" gives three selected items and the view text "A,B,C". The callback
     * guards match getLoanJkqx.
     */
    private void getLoanType() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getLoanType(new ApiCallback<String>() {
            @Override
            public void onError(ApiException exception) {
                if (currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    MessageHelper.showApiError(context, exception);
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
                if (currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    if (result != null) {
                        String[] tblx = result.split(",");
                        if (tblx != null) {
                            defaultList = new ArrayList<MyAdapter.SelectItem>();
                            MyAdapter.SelectItem item = null;
                            for (int i = 0; i < tblx.length; i++) {
                                item = new MyAdapter.SelectItem(tblx[i], true);
                                defaultList.add(item);
                            }
                            loanTypeView.setText(result);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends only when a cached user with an id exists; otherwise nothing is sent and no message is
     * shown. Each call puts a new random string from AesCrypto in the header. The body holds
     * userid, enabled, the two amounts, incomeRate, startMon, endMon, loanType, repaymentType,
     * limitRemainAmount and isUseCoupon. On success a toast is shown, RESULT_OK is set for the
     * caller and the screen closes.
     */
    private void insertDepositAutoTenderWithCoupon() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);
            RequestParam requestParam = new RequestParam();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            InsertDepositAutoTenderWithCouponBody body = new InsertDepositAutoTenderWithCouponBody();
            body.setUserid(fileCacheData.getUser().getId());
            body.setEnabled(enabled);
            body.setMinTenderJe(minTenderJe);
            body.setMaxTenderJe(maxTenderJe);
            body.setIncomeRate(incomeRate);
            body.setStartMon(startMon);
            body.setEndMon(endMon);
            body.setLoanType(loanType);
            body.setRepaymentType(repaymentType);
            body.setLimitRemainAmount(limitRemainAmount);
            body.setIsUseCoupon(isUseCoupon);
            requestParam.setBody(body);

            InvestApi.insertDepositAutoTenderWithCoupon(requestParam, new ApiCallback<String>() {
                @Override
                public void onError(ApiException exception) {
                    MessageHelper.showApiError(context, exception);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    Toast.makeText(AutoInvestCompileActivity.this, "添加自动投标成功！", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Sets the start-date fields to today and shows them in startOnView; these fields also seed
     * the start picker.
     */
    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay();
    }

    /**
     * Passes the cached range to DeadlineActivity; its reply arrives as dateKey under
     * JSQX_REQ_CODE and fills endMonView.
     */
    private void setEndDeadLine() {
        Intent intent = new Intent();
        intent.putExtra("deadLine", deadLine);
        intent.setClass(this,
                DeadlineActivity.class);
        startActivityForResult(intent, JSQX_REQ_CODE);
    }

    /**
     * Same as setEndDeadLine but under KSQX_REQ_CODE, so the reply fills startMonView.
     */
    private void setStartDeadLine() {
        Intent intent = new Intent();
        intent.putExtra("deadLine", deadLine);
        intent.setClass(this,
                DeadlineActivity.class);
        startActivityForResult(intent, KSQX_REQ_CODE);
    }

    /**
     * Despite its name, this sets the end-date fields sYear, sMonth and sDay to today and shows
     * them in endOnView.
     */
    private void setTimeOfDay() {
        final Calendar c = Calendar.getInstance();
        sYear = c.get(Calendar.YEAR);
        sMonth = c.get(Calendar.MONTH);
        sDay = c.get(Calendar.DAY_OF_MONTH);
        updateTimeDisplay();
    }

    /**
     * Start-picker result: stores the chosen date, which onPrepareDialog reuses next time, and
     * refreshes startOnView; sDateSetListener below does the same for the end date and endOnView.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }

    };

    private DatePickerDialog.OnDateSetListener sDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            sYear = year;
            sMonth = monthOfYear;
            sDay = dayOfMonth;
            updateTimeDisplay();
        }

    };

    /**
     * Writes year-month-day with zero-padded month and day. Calendar months start at 0, so mMonth
     * 2 and mDay 7 give "-03-07" after the year, and mMonth 10 with mDay 15 gives "-11-15". Each
     * ternary mixes String and int, and append(Object) prints either branch the same way.
     */
    private void updateDateDisplay() {
        startOnView.setText(new StringBuilder().append(mYear).append("-")
                .append(mMonth + 1 < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                .append("-").append((mDay < 10) ? "0" + mDay : mDay));
    }

    /**
     * Stores the context for callbacks and reads autoTenderRuleId when the intent carries one. It
     * then sets the coupon flag to yes with the selected icon, sets both dates to today and starts
     * the loan-type request, which shows the loading dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        context = this;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("autoTenderRuleId") != null) {
            autoTenderRuleId = getIntent().getExtras().getString("autoTenderRuleId");
        }

        isUseCoupon = "是";
        isUseCouponView.setImageResource(R.drawable.select_in);
        //时间
        setDateTime();
        // 时间处理
        setTimeOfDay();
        // 投标类型数据获取
        getLoanType();

    }


    /**
     * The switch starts off with enabled set to no, and the listener keeps enabled equal to the
     * switch after that; enabled is read only when the request is built.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        wiperSwitch.setChecked(false);
        enabled = "否";
        wiperSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    enabled = "是";
                } else {
                    enabled = "否";
                }
            }
        });
    }

    /**
     * ADJUST_PAN makes the window slide up rather than resize when the keyboard opens; it is set
     * before setContentView.
     */
    @Override
    protected void setRootView() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.update_auto_invest);
    }

    private void updateTimeDisplay() {
        endOnView.setText(new StringBuilder().append(sYear).append("-")
                // Month is 0 based so add 1
                .append(sMonth + 1 < 10 ? "0" + (sMonth + 1) : (sMonth + 1))
                .append("-").append(((sDay < 10) ? "0" + sDay : sDay)));
    }

    /**
     * Applies replies from the four child screens; any result other than RESULT_OK, such as
     * backing out, changes nothing. Selection screens return display text under "test" and their
     * list under its own key, which is kept for the next open. The term screens return "dateKey".
     * A null text leaves the view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case TBLX_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // addAutoInvest replaces this value with loanTypeView's text, so the view text
                    // is what gets sent.
                    loanType = data.getExtras().getString("test");
                    tblxList = data.getExtras().getParcelableArrayList(
                            "selectTenderList");
                    if (loanType != null)
                        loanTypeView.setText(loanType);
                }

                break;
            case HKFS_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    repaymentType = data.getExtras().getString("test");
                    hkfsList = data.getExtras().getParcelableArrayList(
                            "refoundList");
                    if (repaymentType != null)
                        repaymentTypeView.setText(repaymentType);
                }

                break;

            case KSQX_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String str;
                    str = data.getExtras().getString("dateKey");
                    if (str != null)
                        startMonView.setText(str);
                }

                break;
            case JSQX_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String str;
                    str = data.getExtras().getString("dateKey");
                    if (str != null)
                        endMonView.setText(str);

                }

                break;
        }
    }

    /**
     * showDialog calls this once per id; each picker is built with the stored date and its
     * listener, and any other id gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case START_DATE_DIALOG:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
                break;
            case END_DATE_DIALOG:
                dialog = new DatePickerDialog(this, sDateSetListener, sYear,
                        sMonth, sDay);
                break;
        }

        return dialog;
    }

    /**
     * Runs before every show, so a reopened picker is reset to the stored date instead of keeping
     * what it showed when it was last cancelled.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case START_DATE_DIALOG:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            case END_DATE_DIALOG:
                ((DatePickerDialog) dialog).updateDate(sYear, sMonth, sDay);
                break;
        }
    }
}
