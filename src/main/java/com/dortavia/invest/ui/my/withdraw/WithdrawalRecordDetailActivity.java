/*
 * Shows one withdrawal record that the list screen passes under the "withdrawItem" extra. All
 * filling happens in initData, and only when the intent carries that extra; otherwise every view
 * keeps its layout defaults. Optional text fields are set only when non-null, so a missing value
 * leaves the layout's own text rather than blanking it. Amount and fee are always written.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.WithdrawItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.util.DateUtil;

public class WithdrawalRecordDetailActivity extends BaseActivity {
    @Bind(R.id.record_detail_status)
    TextView recordStatus;
    @Bind(R.id.record_detail_owner)
    TextView recordOwner;
    @Bind(R.id.record_detail_bank)
    TextView recordBank;
    @Bind(R.id.record_detail_jine)
    TextView recordMoney;
    @Bind(R.id.record_detail_sxf)
    TextView recordSxf;
    @Bind(R.id.record_detail_apply_date)
    TextView recordApplyDate;

    @Bind(R.id.record_detail_apply_jyh_data)
    TextView record_detail_apply_jyh_data;

    @Bind(R.id.record_detail_apply_jyh_rl)
    RelativeLayout record_detail_apply_jyh_rl;

    private WithdrawItem withdrawItem;

    @Override
    protected void setRootView() {
        setContentView(R.layout.withdraw_record_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Intent, extras and the "withdrawItem" entry must all be present; if any is missing, no
        // view is filled.
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getSerializable("withdrawItem") != null) {
            withdrawItem = (WithdrawItem) getIntent().getExtras()
                    .getSerializable("withdrawItem");
            if (withdrawItem.getZt() != null) {
                recordStatus.setText(withdrawItem.getZt());
            }
            if (withdrawItem.getCkname() != null) {
                String accountname = withdrawItem.getCkname();
                // The account holder's name is displayed only after AmountFormatter.maskName has
                // masked it.
                recordOwner.setText(AmountFormatter.maskName(accountname));
            }
            if (withdrawItem.getBankname() != null) {
                recordBank.setText(withdrawItem.getBankname());
            }
            // Amount and fee are formatted the same way, each through Double.valueOf,
            // AmountFormatter.format and a "元" suffix, with no null check.
            recordMoney
                    .setText(AmountFormatter.format(Double.valueOf(withdrawItem
                            .getWithdrawMoney())) + "元");
            recordSxf.setText(AmountFormatter.format(Double.valueOf(withdrawItem
                    .getFee())) + "元");
            if (withdrawItem.getSqdt() != null) {
                // Uses DateUtil.formatDateTime, unlike the list row's formatDate, with the same
                // year-month-day hour:minute pattern.
                recordApplyDate.setText(DateUtil.formatDateTime(withdrawItem.getSqdt(), "yyyy-MM-dd HH:mm"));
            }
            // The order-number row is shown only when an order number exists and is hidden
            // otherwise, so no empty label is left on screen.
            if (withdrawItem.getOrderNo() != null) {
                record_detail_apply_jyh_rl.setVisibility(View.VISIBLE);
                record_detail_apply_jyh_data.setText(withdrawItem.getOrderNo());
            } else {
                record_detail_apply_jyh_rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initWidget() {
        // Adds nothing beyond the base activity's widget setup.
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

}
