/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab has a text label and
 * an underline view. The selected tab is drawn with the invest_title_sx_font text colour and an
 * advertisement-coloured underline; the others use font_qian and white. One fragment instance per
 * tab is built in initData and reused, so switching tabs only swaps which one fills
 * coupon_home_content. mCurTabId records the selected label's id so that tapping the active tab
 * again does nothing. The left icon goes back, and the right text opens the coupon rules page.
 */
package com.dortavia.invest.ui.my.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 *我的优惠券
 */
public class CouponHomeActivity extends BaseActivity {
    @Bind(R.id.left_res)
    ImageView left_res;
    @Bind(R.id.coupon_home_wsy)
    TextView coupon_home_wsy;
    @Bind(R.id.coupon_home_ysy)
    TextView coupon_home_ysy;
    @Bind(R.id.coupon_home_ysx)
    TextView coupon_home_ysx;
    @Bind(R.id.coupon_home_content)
    FrameLayout coupon_home_content;
    @Bind(R.id.coupon_home_wsy_line)
    View coupon_home_wsy_line;
    @Bind(R.id.coupon_home_ysy_line)
    View coupon_home_ysy_line;
    @Bind(R.id.coupon_home_ysx_line)
    View coupon_home_ysx_line;
    //未使用
    AccountCouponFragment accountCouponFragment;
    // 已使用
    AccountCouponAlreadyFragment accountCouponAlreadyFragment;
    // 已失效
    AccountCouponExpiredFragment accountCouponExpiredFragment;
    /**
     * Holds the view id of the selected tab label, not a position. It starts at the unused tab,
     * matching the styling in initWidget.
     */
    int mCurTabId = R.id.coupon_home_wsy;
    int tabId;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Resets the selection to the unused tab. The three styling pairs below must agree with
        // this id, or btn01Click would skip the first tap on a tab that only looks unselected.
        mCurTabId = R.id.coupon_home_wsy;
        coupon_home_wsy.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
        coupon_home_wsy_line.setBackgroundResource(R.color.advertisement);
        coupon_home_ysy.setTextColor(getResources().getColor(R.color.font_qian));
        coupon_home_ysy_line.setBackgroundResource(R.color.white);
        coupon_home_ysx.setTextColor(getResources().getColor(R.color.font_qian));
        coupon_home_ysx_line.setBackgroundResource(R.color.white);
        // This relies on accountCouponFragment already being set; it is only assigned in initData.
        changeFragment(R.id.coupon_home_content, accountCouponFragment,true);
    }
    @Override
    protected void initData() {
        super.initData();
        accountCouponFragment = new AccountCouponFragment();
        accountCouponAlreadyFragment = new AccountCouponAlreadyFragment();
        accountCouponExpiredFragment = new AccountCouponExpiredFragment();
    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.coupon_home);
    }

    @OnClick({R.id.coupon_home_wsy,R.id.coupon_home_ysy,R.id.coupon_home_ysx})
    void btn01Click(View v) {
        int tabId = v.getId();
        // Tapping the tab that is already selected returns without restyling or swapping the
        // fragment.
        if(mCurTabId != v.getId()){
            // Clears all three tabs to the unselected look first, so the switch below only has to
            // highlight one tab.
            coupon_home_wsy.setTextColor(getResources().getColor(R.color.font_qian));
            coupon_home_wsy_line.setBackgroundResource(R.color.white);
            coupon_home_ysy.setTextColor(getResources().getColor(R.color.font_qian));
            coupon_home_ysy_line.setBackgroundResource(R.color.white);
            coupon_home_ysx.setTextColor(getResources().getColor(R.color.font_qian));
            coupon_home_ysx_line.setBackgroundResource(R.color.white);
            // Each case records the new id, highlights its own label and underline, and shows the
            // fragment kept for that tab. For example, tapping coupon_home_ysx while wsy is
            // selected shows accountCouponExpiredFragment.
            switch (tabId) {
                case R.id.coupon_home_wsy:
                    mCurTabId = tabId;
                    coupon_home_wsy.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                    coupon_home_wsy_line.setBackgroundResource(R.color.advertisement);
                    changeFragment(R.id.coupon_home_content, accountCouponFragment,true);
                    break;
                case R.id.coupon_home_ysy:
                    mCurTabId = tabId;
                    coupon_home_ysy.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                    coupon_home_ysy_line.setBackgroundResource(R.color.advertisement);
                    changeFragment(R.id.coupon_home_content, accountCouponAlreadyFragment,true);
                    break;
                case R.id.coupon_home_ysx:
                    mCurTabId = tabId;
                    coupon_home_ysx.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                    coupon_home_ysx_line.setBackgroundResource(R.color.advertisement);
                    changeFragment(R.id.coupon_home_content, accountCouponExpiredFragment,true);
                    break;
            }

        }

    }

    @OnClick(R.id.left_res)
    void left_resClick(){
        // Back on this page simply leaves the activity, because the tabs keep no history of their
        // own.
        backPressed();
    }
    @OnClick(R.id.right_txt)
    void right_txtClick(){
        // Opens the coupon rules page on top of this one.
        startActivity(new Intent(this,CouponRegulationActivity.class));
    }
}
