/*
 * Shows the signed-in user's e-money balances and auto-exchange switch above two tabbed exchange
 * fragments. getEGold loads the balances and passes the result to setTitleDate, which fills the
 * header and the switch. Pull-to-refresh reloads the balances and the visible fragment's data, and
 * fragments call refreshData through EMoneyScrollListener after an exchange. Toggling the switch
 * sends the new setting through openOrCloseExchange and puts the switch back if the request fails,
 * while updatingSwitch keeps changes made by code from being sent.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.EGoldItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Arrays;

public class EMoneyManageHomeActivity extends BaseActivity implements FloatTabPagerAdapter.TabPagerListener,EMoneyScrollListener{
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * Each successful load replaces this, even with null when the response body is null.
     */
    EGoldItem eGoldItem;
    private FloatTabPagerAdapter adapter;
    @Bind(R.id.emoney_manage_home_tv_ebze)
    TextView emoney_manage_home_tv_ebze;
    @Bind(R.id.emoney_manage_home_tv_kyeb)
    TextView emoney_manage_home_tv_kyeb;
    @Bind(R.id.emoney_manage_home_tv_djeb)
    TextView emoney_manage_home_tv_djeb;
    @Bind(R.id.emoney_manage_home_switcher)
    SwitchButton emoney_manage_home_switcher;
    private Context context;
    EMoneyContent eMoneyContent;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * True only while this class changes the switch itself, so the change listener can tell those
     * changes apart from user taps.
     */
    private boolean updatingSwitch;

    private void getEGold(boolean isLoading) {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            // Stops the pull-to-refresh spinner, which would otherwise keep spinning because no
            // request is made.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Only one loading dialog is tracked; an earlier one is closed before a new one may be
        // shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (isLoading) {
            loadingDialog = viewInject.showLoading(EMoneyManageHomeActivity.this);
        }
        InvestApi.getEGold(fileCacheData.getUser().getId(), new ApiCallback<EGoldItem>() {
            @Override
            public void onSuccess(EGoldItem eGoldItem1) {
                if (currentState != ActivityState.DESTROY) {
                    // eGoldItem is overwritten even when the new value is null, but the header is
                    // redrawn only for a non-null value, so it keeps the previous numbers.
                    swipeRefreshLayout.setRefreshing(false);
                    eGoldItem = eGoldItem1;
                    if (eGoldItem != null) {
                        setTitleDate(eGoldItem);
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState != ActivityState.DESTROY) {
                    // Spinner and dialog are cleared in onFinish, so they also stop after an
                    // error.
                    swipeRefreshLayout.setRefreshing(false);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    /**
     * 开启或关闭自动兑换
     */
    private void openOrCloseExchange(final String isAuto) {
        // isAuto is "1" to turn automatic exchange on and "0" to turn it off, as sent by the
        // switch listener in setTitleDate.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Always shown once the user check passes, since this runs in response to a tap.
        loadingDialog = viewInject.showLoading(EMoneyManageHomeActivity.this);
        InvestApi.openOrCloseExchange(fileCacheData.getUser().getId(), isAuto, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(context, e);
                if (currentState != ActivityState.DESTROY) {
                    // Puts the switch back to its state before the tap: for isAuto "1" it returns
                    // to unchecked. updatingSwitch stops the listener from sending the reverted
                    // value as a new request.
                    updatingSwitch = true;
                    emoney_manage_home_switcher.setChecked(!"1".equals(isAuto));
                    updatingSwitch = false;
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




    @Override
    public Fragment getFragment(int position) {
        // Positions other than 0 and 1 fall back to EMoneyManageJFFragment.
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                baseFragment = new EMoneyManageJFFragment();
                break;
            case 1:
                baseFragment = new EMoneyManageEBFragment();
                break;
            default:
                baseFragment = new EMoneyManageJFFragment();
        }
        // eMoneyContent ends up holding whichever fragment was created last, not necessarily the
        // visible one, which is why onRefresh asks the adapter for the current fragment.
        eMoneyContent = (EMoneyContent)baseFragment;
        eMoneyContent.setScrollListener(this);
        return baseFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        context = EMoneyManageHomeActivity.this;
        // A placeholder, so eGoldItem is non-null before the first response arrives.
        eGoldItem = new EGoldItem();
        getEGold(true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Two pages, matching the two titles and positions 0 and 1 in getFragment.
        adapter = new FloatTabPagerAdapter(getSupportFragmentManager(),2, Arrays.asList("积分兑换易币","易币兑换返金券"),this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        swipeRefreshLayout.setColorSchemeResources(R.color.advertisement,
                R.color.red,
                R.color.advertisement,
                R.color.red);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEGold(false);
                // Only the visible fragment is refreshed, by casting it to EMoneyContent; the
                // eMoneyContent check makes sure at least one fragment has been created.
                if(eMoneyContent!=null && adapter.getCurrentFragment()!=null){
                    ((EMoneyContent)adapter.getCurrentFragment()).refreshData();
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses, so pull-to-refresh works only at the top; for example an offset of
                // -40 disables it.
                if(i >= 0){
                    swipeRefreshLayout.setEnabled(true);
                }else{
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }


    @OnClick(R.id.right_txt)
    void right_txtClick() {
        startActivity(new Intent(EMoneyManageHomeActivity.this, EMoneyWatercourseActivity.class));
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.emoney_manage_home);
    }

    /**
     * The listener is attached before setChecked. A state change made below is ignored by it
     * through updatingSwitch, so it does not call openOrCloseExchange.
     */
    public void setTitleDate(EGoldItem eGoldItem) {
        AccountRequestHandler.create();
        // Checked sends "1" and unchecked sends "0", the same values tested below when reading
        // isAutoExchange.
        emoney_manage_home_switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingSwitch) {
                    return;
                }
                if (isChecked) {
                    openOrCloseExchange("1");
                } else {
                    openOrCloseExchange("0");
                }
            }
        });
        emoney_manage_home_tv_ebze.setText(AmountFormatter.formatAmount(eGoldItem.getSurplusGold()));
        emoney_manage_home_tv_kyeb.setText(AmountFormatter.formatAmount(eGoldItem.getUsableGold()));
        emoney_manage_home_tv_djeb.setText(AmountFormatter.formatAmount(eGoldItem.getFreezingGold()));
        updatingSwitch = true;
        // Any value other than "1", including null, shows the switch as off.
        if (eGoldItem.getIsAutoExchange() != null && eGoldItem.getIsAutoExchange().equals("1")) {
            emoney_manage_home_switcher.setChecked(true);
        } else {
            emoney_manage_home_switcher.setChecked(false);
        }
        updatingSwitch = false;
    }

    @Override
    public void refreshData() {
        // Called by a fragment after a completed exchange; reloads the balances without the
        // loading dialog.
        getEGold(false);
    }
}
