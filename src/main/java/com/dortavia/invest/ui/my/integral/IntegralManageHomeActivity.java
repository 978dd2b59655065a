/*
 * Shows the user's integral header, with total, progress toward the next level, level text, avatar
 * and usable balance, above two tabs of income and expense history. The header is fetched for the
 * cached user when data is initialised and again on pull-to-refresh. The FloatTabPagerAdapter asks
 * getFragment for each page, and a refresh also asks the adapter's current page to reload through
 * IntegralContent. An app bar offset listener allows the pull gesture only while the header is
 * fully expanded. bindHeaderData turns the response into progress percentages, level-specific
 * messages and a usable-balance link that is shown only when old integral remains.
 */
package com.dortavia.invest.ui.my.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.UserIntegralInfo;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.component.TextProgressBar;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.MessageHelper;

import java.util.Arrays;

public class IntegralManageHomeActivity extends BaseActivity implements FloatTabPagerAdapter.TabPagerListener {

    private static final String TAG = IntegralManageHomeActivity.class.getSimpleName();

    /**
     * A single shared preferences instance, read for the cached user on every request and again
     * when binding the header.
     */
    private static AppPreferences fileCacheData = AppPreferences.getInstance();

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.integral_progress)
    TextProgressBar integral_progress;
    @Bind(R.id.integral_desc)
    TextView integral_desc;
    @Bind(R.id.total_integral)
    TextView total_integral;
    @Bind(R.id.usage_integral)
    TextView usage_integral;
    @Bind(R.id.integral_level_desc)
    TextView integral_level_desc;
    @Bind(R.id.user_icon)
    CircleImageView user_icon;

    @Bind(R.id.user_level)
    TextView user_level;

    private FloatTabPagerAdapter adapter;
    private Context context;

    @Override
    protected void setRootView() {
        this.setContentView(R.layout.integral_manage_home);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        this.getUserIntegralInfos();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Two pages with fixed tab titles. The activity is the TabPagerListener, so the adapter
        // builds its pages by calling getFragment.
        adapter = new FloatTabPagerAdapter(getSupportFragmentManager(), 2, Arrays.asList("收入明细", "支出明细"), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        swipeRefreshLayout.setColorSchemeResources(R.color.advertisement, R.color.red, R.color.advertisement, R.color.red);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                IntegralManageHomeActivity.this.getUserIntegralInfos();
                // integralContent only proves that at least one page has been created. The page
                // actually refreshed is the adapter's current fragment. Its cast works because
                // getFragment itself casts both page types to IntegralContent.
                if (integralContent != null && adapter.getCurrentFragment() != null) {
                    ((IntegralContent) adapter.getCurrentFragment()).refreshData();
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports an offset of 0 when fully expanded and a negative value
                // once partly collapsed. Refresh is enabled only at 0, so a downward drag inside
                // collapsed content scrolls the list instead of triggering a refresh.
                if (swipeRefreshLayout != null)
                    if (verticalOffset >= 0)
                        swipeRefreshLayout.setEnabled(true);
                    else
                        swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    /**
     * Holds the page most recently built by getFragment, not necessarily the one on screen.
     */
    IntegralContent integralContent;

    /**
     * Each call creates a new page. Position 0 and any unexpected position give the income page,
     * and position 1 gives the outcome page.
     */
    @Override
    public Fragment getFragment(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = new IntegralInFragment();
                break;
            case 1:
                fragment = new IntegralOutFragment();
                break;
            default:
                fragment = new IntegralInFragment();
                break;

        }
        integralContent = (IntegralContent) fragment;
        return fragment;
    }

    /**
     * Loads the header data for the cached user. When no user id is cached it only stops the
     * refresh spinner.
     */
    private void getUserIntegralInfos() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            RequestParam param = new RequestParam();
            // Each request carries a fresh random string as the header's private key.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            RequestParamBody body = new RequestParamBody();
            body.setUserid(fileCacheData.getUser().getId());
            param.setBody(body);
            InvestApi.getUserIntegralInfos(param, new ApiCallback<UserIntegralInfo>() {
                @Override
                public void onFinish() {
                    // The spinner is stopped here for every finished request. The null check
                    // covers views already cleared by unbind.
                    super.onFinish();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(UserIntegralInfo userIntegralInfo) {
                    // Results that arrive after the activity is destroyed are dropped, so no
                    // unbound view is touched.
                    if (currentState != ActivityState.DESTROY)
                        bindHeaderData(userIntegralInfo);
                }

                @Override
                public void onError(ExceptionMapper.ApiException e) {
                    MessageHelper.showApiError(context, e);
                }
            });
        } else if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        startActivity(new Intent(this, IntegralRegulationActivity.class));
    }

    /**
     * A null response leaves the header unchanged.
     */
    private void bindHeaderData(final UserIntegralInfo userIntegralInfo) {
        if (userIntegralInfo == null)
            return;
        // Example: total 1500 and next level 2000 are formatted and joined as formatAmount("1500")
        // + "/" + formatAmount("2000").
        String text = AmountFormatter.formatAmount(userIntegralInfo.getTotalIntegral()) + "/" + AmountFormatter.formatAmount(userIntegralInfo.getNextLevelIntegral());
        integral_progress.setText(text);
        int userLevel = AmountFormatter.toInt(userIntegralInfo.getLv());
        // The percentage and the level message are set only when both level bounds are present.
        // The avatar, level badge and balances below are filled either way.
        if (userIntegralInfo.getLevelIntegral() != null && userIntegralInfo.getNextLevelIntegral() != null) {
            double distance = Arithmetic.subtract(AmountFormatter.toDouble(userIntegralInfo.getNextLevelIntegral()), AmountFormatter.toDouble(userIntegralInfo.getTotalIntegral()));
            // When the total has reached or passed the next threshold, the bar is pinned at 100
            // rather than computed.
            if (distance <= 0) {
                integral_progress.setAnimProgress(100);
            } else {
                // The progress is the share of the current level's span already earned, times 100.
                // Example: level 1000, next 2000, total 1500 gives 500*100 / 1000, which is 50.
                double numerator = Arithmetic.multiply(Arithmetic.subtract(AmountFormatter.toDouble(userIntegralInfo.getTotalIntegral()), AmountFormatter.toDouble(userIntegralInfo.getLevelIntegral())), 100);
                double denominator = Arithmetic.subtract(AmountFormatter.toDouble(userIntegralInfo.getNextLevelIntegral()), AmountFormatter.toDouble(userIntegralInfo.getLevelIntegral()));
                int anim_progress = ((int) Arithmetic.divideDefaultScale(numerator, denominator));
                integral_progress.setAnimProgress(anim_progress);
            }

            // Levels 1 to 4 show the points still needed for V(n+1). Levels 5 to 7 show this
            // month's average daily amount due against the amount needed for the next level. Level
            // 8 shows only the average. Any other level leaves the text unchanged.
            switch (userLevel) {
                case 1://V1
                case 2://V2
                case 3://V3
                case 4://V4
                    // distance is a double, so 500 becomes "500.0" before formatAmount. Level "3"
                    // produces the target V4.
                    integral_desc.setText("还差" + AmountFormatter.formatAmount(distance + "") + "积分升级至V" + (Integer.parseInt(userIntegralInfo.getLv()) + 1) + "会员");
                    break;
                case 5:
                case 6:
                case 7:
                    integral_desc.setText("您本月日均待收为" + AmountFormatter.formatDecimal(Double.valueOf(userIntegralInfo.getAverageDailyDueIn()))
                            + "元，升级到下一等级所需日均待收为" + userIntegralInfo.getLvStandard() + "元");
                    break;
                case 8:
                    integral_desc.setText("您本月日均待收为" + AmountFormatter.formatDecimal(Double.valueOf(userIntegralInfo.getAverageDailyDueIn())) + "元");
                default:
                    break;
            }
        }
        // The avatar comes from the cached user, not from the response. The badge uses userLevel
        // parsed from the response, for example "V3".
        User user = fileCacheData.getUser();
        if (user != null) {
            if (user.getHeadPicUrl() != null)
                Glide.with(this).load(user.getHeadPicUrl()).dontAnimate().placeholder(R.drawable.male).into(user_icon);
            user_level.setText("V" + userLevel + "");
            user_level.setVisibility(View.VISIBLE);
        }
        integral_level_desc.setText(userIntegralInfo.getLvAppellation());
        total_integral.setText(AmountFormatter.formatAmount(userIntegralInfo.getTotalIntegral()));
        // The usable balance is new plus old remaining integral, added as doubles and converted to
        // a string for formatting.
        usage_integral.setText(AmountFormatter.formatAmount(Arithmetic.add(AmountFormatter.toDouble(userIntegralInfo.getNewRemainIntegral()), AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral())) + ""));

        if (userIntegralInfo.getOldRemainIntegral() != null && AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral()) > 0) {
            // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
            // switched back on right after the underline is set.
            usage_integral.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            usage_integral.getPaint().setAntiAlias(true);
            usage_integral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IntegralManageHomeActivity.this, IntegralAvailableActivity.class);
                    // The target screen receives the old remaining integral under "remain" and the
                    // new remaining integral under "new", both as doubles.
                    intent.putExtra("remain", AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral()));
                    intent.putExtra("new", AmountFormatter.toDouble(userIntegralInfo.getNewRemainIntegral()));
                    startActivity(intent);
                }
            });
        } else {
            // The same view is rebound on every refresh. Clearing the listener and flags removes
            // any link left by an earlier response that had old integral.
            usage_integral.setOnClickListener(null);
            usage_integral.getPaint().setFlags(0);
        }
    }
}
