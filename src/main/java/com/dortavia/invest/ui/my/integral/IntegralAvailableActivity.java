/*
 * Shows the user's remaining and new integral totals. initData reads the doubles stored under the
 * intent extras "remain" and "new", using 0 when an extra is missing. initWidget then writes each
 * value to its TextView with two decimals, so the values must be read before the widgets are
 * filled. Clicking the back control calls backPressed.
 */
package com.dortavia.invest.ui.my.integral;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 * 可用积分
 */
public class IntegralAvailableActivity extends BaseActivity {

    @Bind(R.id.user_remain_integral)
    TextView userRemainIntegral;
    @Bind(R.id.user_new_integral)
    TextView userNewIntegral;
    private double remainIntegral;
    private double newIntegral;

    @Override
    protected void setRootView() {
        setContentView(R.layout.integral_available);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            remainIntegral = getIntent().getDoubleExtra("remain", 0);
            newIntegral = getIntent().getDoubleExtra("new", 0);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // With "%.2f", 3.456 is shown as "3.46" and a missing extra as "0.00".
        userRemainIntegral.setText(String.format("%.2f", remainIntegral));
        userNewIntegral.setText(String.format("%.2f", newIntegral));
    }

    /**
     * 返回
     */
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

}
