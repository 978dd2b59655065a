/*
 * Collects the terms of an automatic-bid agreement and asks the server for a signing page.
 * signingClick checks the two amounts and the two date labels filled in through
 * chooseSigningDateClick. AutoSigningBidApp then builds a SigningAutoBidBody for the cached user
 * and posts it. A non-empty reply goes to SigningAutoBidActivity as "autoSigningURL" and this
 * screen finishes. The date labels double as state: the placeholder "年--月--日" means no date is
 * chosen, and validation compares against that exact text.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SigningAutoBidBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.datepicker.DatePickerDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SigningActivity extends BaseActivity {

    @Bind(R.id.signing_amount)
    EditText signing_amount;
    @Bind(R.id.signing_amount_max)
    EditText signing_amount_max;
    @Bind(R.id.signing_date_tv)
    TextView signing_date_tv;
    @Bind(R.id.signing_date_tv_end)
    TextView signing_date_tv_end;
    private Context context;
    /**
     * Rebuilt on each date tap; holds the last picker shown.
     */
    DatePickerDialog datePickerDialog;
    public static final String DATEPICKER_TAG = "datepicker";

    protected AppPreferences fileCacheData = AppPreferences.getInstance();
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();

    /**
     * Read once when the activity object is built, so each picker opens on that day rather than on
     * the day of the tap.
     */
    final Calendar calendar = Calendar.getInstance();
    MyAlertDialog alertDialog;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_signing);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;

    }


    @OnClick(R.id.signing_btn)
    public void signingClick() {
        // Both inputs are trimmed, so input of only spaces counts as empty.
        String amount = signing_amount.getText().toString().trim();
        String amountMax = signing_amount_max.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            MessageHelper.showMessage(context, "请输入签约金额！");
            return;
        }
        if (TextUtils.isEmpty(amountMax)) {
            MessageHelper.showMessage(context, "请输入单笔最高签约金额！");
            return;
        }
        double signAmount = AmountFormatter.toDouble(amount);
        double signAmountMax = AmountFormatter.toDouble(amountMax);
        // The per-bid cap must reach 50: 49.99 is rejected and 50 passes.
        if (signAmountMax < 50) {
            MessageHelper.showMessage(context, "单笔签约最高金额不小于50！");
            return;
        }
        // The total must be at least the per-bid cap. A total of 1000 with a cap of 200 passes, a
        // total of 100 with a cap of 200 is rejected, and equal values pass.
        if (signAmount < signAmountMax) {
            MessageHelper.showMessage(context, "签约金额不小于单笔签约最高金额");
            return;
        }


        // The placeholder stands for "not chosen"; this text must match what the picker listeners
        // write when type is 0.
        if (signing_date_tv.getText().toString().equals("年--月--日")) {
            MessageHelper.showMessage(context, "请选择起始日期！");
            return;
        }
        if (signing_date_tv_end.getText().toString().equals("年--月--日")) {
            MessageHelper.showMessage(context, "请选择截止日期！");
            return;
        }

        // Today is formatted in the same yyyy-MM-dd pattern that isCompliance parses, so both
        // sides compare as whole days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        if (!isCompliance(signing_date_tv.getText().toString(), date)) {
            MessageHelper.showMessage(context, "起始日期不得小于当前日期！");
            return;
        }
        // The trimmed strings, not the parsed doubles, are sent, along with the date labels
        // exactly as shown.
        AutoSigningBidApp(amount, amountMax, signing_date_tv.getText().toString(), signing_date_tv_end.getText().toString());

    }

    /**
     * 请求自动签约地址
     */
    private void AutoSigningBidApp(String signAmount, String signAmountMax, String signDate, String signDateEnd) {

        // Without a cached user and id, nothing is sent and no message appears.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            RequestParam<SigningAutoBidBody> param = new RequestParam<>();
            // Each request gets a fresh random private key from AesCrypto in its header.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            SigningAutoBidBody body = new SigningAutoBidBody();
            body.setUserid(fileCacheData.getUser().getId());
            body.setTxtTenderAmount(signAmount);
            body.setTxtUnitAmount(signAmountMax);
            body.setTxtStartOn(signDate);
            body.setTxtEndOn(signDateEnd);
            param.setBody(body);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // context was set to this in initData, so the cast holds; this method must not run
            // before initData.
            loadingDialog = viewInject.showLoading(((BaseActivity) context));
            InvestApi.signAutoBidApp(param, new ApiCallback<String>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    // Results are dropped once the activity is destroyed, or while a spinner
                    // exists but is no longer showing; with loadingDialog null, they are still
                    // handled.
                    if ((currentState != ActivityState.DESTROY)) {
                        if ((loadingDialog == null || loadingDialog.isShowing())) {
                            MessageHelper.showApiError(context, error);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if ((currentState != ActivityState.DESTROY)) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }


                @Override
                public void onSuccess(String RepayPlan) {
                    if ((currentState != ActivityState.DESTROY)) {
                        if ((loadingDialog == null || loadingDialog.isShowing())) {
                            // An empty reply leaves the user on the form with no message.
                            if (!TextUtils.isEmpty(RepayPlan)) {
                                Intent intent = new Intent(SigningActivity.this, SigningAutoBidActivity.class);
                                intent.putExtra("autoSigningURL", RepayPlan);
                                startActivity(intent);
                                // Finishing removes the form from the back stack, so backing out
                                // of the signing page does not return here.
                                finish();
                            }
                        }

                    }
                }
            });
        }
    }

    @OnClick({R.id.signing_date_tv, R.id.signing_date_tv_end})
    public void chooseSigningDateClick(TextView view) {

        // Both labels share this handler; the tapped view's id picks which label the new listener
        // writes to.
        switch (view.getId()) {
            case R.id.signing_date_tv:
                datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int type) {
                        // type 0 resets the label to the placeholder, which signingClick treats as
                        // no date. Any other type writes year, month and day joined by dashes
                        // without zero padding, so month 3 and day 7 end in "-3-7".
                        if (type == 0) {
                            signing_date_tv.setText("年--月--日");
                        } else {
                            signing_date_tv.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.signing_date_tv_end:
                datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int type) {
                        if (type == 0) {
                            signing_date_tv_end.setText("年--月--日");
                        } else {
                            signing_date_tv_end.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
        }
        // Picker years are limited to 1985 through 2048.
        datePickerDialog.setYearRange(1985, 2048);
        // DATEPICKER_TAG names the dialog fragment in the support fragment manager.
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);


    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    // false when startDate lies before endDate; unparsable dates count as compliant
    private boolean isCompliance(String startDate, String endDate) {

        // Numeric fields in this pattern also accept single-digit months and days like those the
        // picker writes.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean b = true;
        try {
            Date dt1 = df.parse(startDate);
            Date dt2 = df.parse(endDate);
            // Equal days count as compliant: a start of today passes, and a start one day earlier
            // returns false.
            if (dt1.getTime() < dt2.getTime()) {
                b = false;
            } else {
                b = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

}
