/*
 * Shows the birthday layout and closes on a tap on birthday_ll or on back, with a fade-out in
 * place of the default transition.
 */
package com.dortavia.invest.ui.my;

import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.core.BaseActivity;

public class BirthDayActivity extends BaseActivity {

    @Override
    protected void setRootView() {
        setContentView(R.layout.birthday);
    }

    @Bind(R.id.birthday_ll)
    LinearLayout birthday_ll;

    /**
     * A tap passes fade_out as both the enter and exit animations, while back passes 0 for enter,
     * meaning no enter animation.
     */
    @OnClick(R.id.birthday_ll)
    void birthday_llClick() {
        finish();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_out, 0);
    }


}
