/*
 * Shows a bonus amount taken from the "bonus" int extra. Its close action opens MainActivity with
 * tab id 3 and finishes this screen.
 */
package com.dortavia.invest.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.index.MainActivity;

/**
 * 赠送红包页
 */
public class RedPacketActivity extends BaseActivity {


    @Bind(R.id.red_packet_money)
    TextView red_packet_money;

    int bonus;


    @OnClick(R.id.red_packet_close)
    public void red_packet_closeClick() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // The tab id is passed as a boxed Integer of 3.
        bundle.putSerializable("tabId", 3);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        // 获取金额
        if (getIntent() != null) {
            // A missing extra gives 0, so the text reads "0元".
            bonus = getIntent().getIntExtra("bonus", 0);

            // 显示红包金额
            red_packet_money.setText(bonus + "元");
        } else {
            red_packet_money.setText("");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.red_packet);
    }
}
