/*
 * Shows two statistics tabs in a ViewPager. The adapter asks getFragment for each page, and every
 * fragment it creates gets this activity as its scroll listener. The starting tab comes from the
 * page intent extra, and the right title button opens FundStatisticsActivity.
 */
package com.dortavia.invest.ui.my.zctj;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.my.eMoney.EMoneyContent;
import com.dortavia.invest.ui.my.eMoney.EMoneyScrollListener;

import java.util.Arrays;

public class AssetStatisticsActivity extends BaseActivity
        implements FloatTabPagerAdapter.TabPagerListener, EMoneyScrollListener {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    int viewPageIndex;
    EMoneyContent eMoneyContent;
    private FloatTabPagerAdapter adapter;

    @Override
    protected void setRootView() {
        setContentView(R.layout.asset_statistics_new);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing page extra selects tab 0.
        viewPageIndex = getIntent().getIntExtra("page", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The two titles follow getFragment's order: page 0 is AssetAnalysisFragment and page 1 is
        // AccumulatedIncomeFragment.
        adapter = new FloatTabPagerAdapter(getSupportFragmentManager(), 2, Arrays.asList("资产总额", "累计收益"), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(viewPageIndex);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public Fragment getFragment(int position) {
        BaseFragment fragment;
        // Any position other than 1 yields an AssetAnalysisFragment.
        switch (position) {
            case 0:
                fragment = new AssetAnalysisFragment();
                break;
            case 1:
                fragment = new AccumulatedIncomeFragment();
                break;
            default:
                fragment = new AssetAnalysisFragment();
                break;
        }
        // eMoneyContent keeps only the fragment created last.
        eMoneyContent = (EMoneyContent) fragment;
        eMoneyContent.setScrollListener(this);
        return fragment;
    }


    @Override
    public void refreshData() {

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        onBackPressed();
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        Intent intent = new Intent(this, FundStatisticsActivity.class);
        startActivity(intent);
    }
}
