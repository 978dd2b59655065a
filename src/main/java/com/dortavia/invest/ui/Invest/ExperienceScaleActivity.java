/*
 * Shows one experience-fund loan passed in through the intent and lets a logged-in user invest
 * their experience funds in it. initData() reads the ExperienceLoansInfo extra. initWidget() then
 * fills the header views from it through bindInvestData(), starts a once-per-second countdown on
 * the handler, fades the title bar in as the content scrolls, and builds three tab pages whose
 * fragments come from getFragment(). A tap on the tender button checks the cached user's
 * authorisation state, confirms the amount in a dialog and calls experienceInvest(). On success it
 * opens the success screen and closes both this screen and ExperienceScaleIndexActivity. A login
 * event closes the same two screens.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.beans.ExperienceLoansInfo;
import com.dortavia.invest.beans.ExperienceTenderRecords;
import com.dortavia.invest.beans.request.ExperienceInvestBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.enums.RepayType;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.LoanCalculator;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PercentCalculator;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

/**
 * @ClassName: ExperienceScaleActivity
 * @Description: 体验项目详情
 */
public class ExperienceScaleActivity extends BaseActivity implements FloatTabPagerAdapter.TabPagerListener {

    private FloatTabPagerAdapter adapter;


    /**
     * Created when the activity is constructed. It carries the countdown runnable, which
     * onDestroy() removes.
     */
    Handler handler = new Handler();
    private Context context;
    /**
     * 剩余时间,单位为秒
     **/
    long restTimeStamp;
    /**
     * Stays null when the intent has no extras. bindInvestData() then fills nothing, but the tap
     * handler and experienceInvest() read it without a check.
     */
    private ExperienceLoansInfo experienceLoansInfo;
    @Bind(R.id.current_jindu)
    TextView currentJindu;
    @Bind(R.id.invest_more_jkyt)
    TextView invest_more_jkyt;
    @Bind(R.id.invest_more_jkje)
    TextView invest_more_jkje;
    @Bind(R.id.invest_more_fbsj)
    TextView invest_more_fbsj;
    @Bind(R.id.newer_icon)
    ImageView newer_icon;
    @Bind(R.id.invest_more_fenhao_jl)
    TextView invest_more_fenhao_jl;
    @Bind(R.id.invest_more_sysj)
    TextView invest_more_sysj;
    @Bind(R.id.invest_more_cbhx)
    TextView invest_more_cbhx;
    @Bind(R.id.invest_more_nll)
    TextView invest_more_nll;
    @Bind(R.id.invest_more_qx)
    TextView invest_more_qx;
    @Bind(R.id.invest_more_yue)
    TextView invest_more_yue;
    @Bind(R.id.invest_more_hkfs)
    TextView invest_more_hkfs;
    @Bind(R.id.invest_more_iv)
    SubjectIcon invest_more_iv;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @Bind(R.id.invest_more_title)
    RelativeLayout invest_more_title;
    @Bind(R.id.invest_tender_bt)
    Button invest_tender_bt;
    @Bind(R.id.mScrollViewContainer)
    ScrollViewContainer container;

    //剩余时间
    Runnable runnable = new Runnable() {
        // Each tick first decrements and then redraws, so starting from 3 seconds it shows 2, 1
        // and 0, then drops to -1 and stops rescheduling. Starting from 0, it goes straight to -1
        // and the text shown by bindInvestData stays.
        @Override
        public void run() {
            restTimeStamp--;
            if (restTimeStamp >= 0) {
                if (invest_more_sysj != null) {
                    invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
                }
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Bind(R.id.experience_money)
    TextView experience_money;
    @Bind(R.id.experience_shouyi)
    TextView experience_shouyi;
    /**
     * The dialogs are kept in fields so that their own button callbacks can dismiss them.
     */
    private MyDialog myDialog;
    private MyAlertDialog alertDialog;

    ViewInject viewInject = ViewInject.create();
    /**
     * Used to close ExperienceScaleIndexActivity from here after a successful investment or a
     * login.
     */
    private MyActivityManager activityManager = MyActivityManager.create();
    private ActiveInBFModule activeInBFModule;

    /**
     * The back control in the layout goes through the same backPressed() path as the system back
     * key.
     */
    @SuppressLint("NewApi")
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    /**
     * 体验标投资
     */
    private void experienceInvest() {
        // Without a cached user that has an id, nothing is sent and the tap has no visible effect.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            RequestParam<ExperienceInvestBody> param = new RequestParam<>();
            // Each request gets a fresh random private key in its header from
            // AesCrypto.randomString().
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            ExperienceInvestBody body = new ExperienceInvestBody();
            body.setUserid(fileCacheData.getUser().getId());
            body.setJkid(experienceLoansInfo.getJkid());
            // No coupon is applied to an experience investment.
            body.setCouponID("");
            param.setBody(body);

            InvestApi.experienceInvest(param, new ApiCallback<String>() {
                @Override
                public void onError(ExceptionMapper.ApiException exception) {
                    MessageHelper.showApiError(context, exception);
                }

                @Override
                public void onSuccess(String result) {
                    // The amount forwarded is the user's experience funds (tybje), not a value the
                    // user entered.
                    Intent intent = new Intent(ExperienceScaleActivity.this, ExperienceScaleSuccessActivity.class);
                    intent.putExtra("tbje", experienceLoansInfo.getTybje());
                    startActivity(intent);
                    // The index screen is closed first and then this one, so back from the success
                    // screen does not return to either.
                    activityManager.finishActivity(ExperienceScaleIndexActivity.class);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.invest_tender_bt)
    void invest_tender_btClick() {
        // Checks run in this order: logged in, then the WKT status (prompts for authorisation),
        // then WJH (runs activeInBFModule), then the experience amount.
        if (null != fileCacheData.getUser()) {
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                viewInject.authorized(getResources().getString(R.string.no_openauthorised),
                        getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()) {
                activeInBFModule.execute();
            } else {
                // A zero amount shows a single-button notice whose button closes the screen. Any
                // other amount asks for confirmation, showing the formatted amount.
                if ((AmountFormatter.parseDouble(experienceLoansInfo.getTybje())) == 0) {
                    myDialog = viewInject.showMyDialog(this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            myDialog.dismissAllowingStateLoss();
                            finish();
                        }
                    }, "", "暂无可用体验金，请获得后再投标！", "确定", 0, true, false);
                } else {
                    alertDialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        // Only the second button sends the investment; the first just closes the
                        // dialog.
                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            experienceInvest();
                        }
                    }, null, "投资金额为:" + AmountFormatter.formatAmount(AmountFormatter.parseDouble(experienceLoansInfo.getTybje())) + "元", "确定", "取消", true);
                }
            }
        } else {
            viewInject.login();
        }

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.experience_more);
    }

    @Override
    protected void initData() {
        // bindInvestData() relies on the fields set here, so this has to run before initWidget().
        super.initData();
        context = this;
        // Built here with this activity; the tap handler calls it for the WJH status.
        activeInBFModule = new ActiveInBFModule(this);
        if (null != getIntent() && null != getIntent().getExtras()) {
            experienceLoansInfo = (ExperienceLoansInfo) getIntent().getExtras().getSerializable("experienceLoansInfo");
        }
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        bindInvestData();

        // mutate() gives this view its own copy of the background state, so setting alpha does not
        // change other views that share the drawable. The title bar starts fully transparent.
        invest_more_title.getBackground().mutate().setAlpha(0);

        //初始化事件
        container.seOnScrollListener(new ScrollViewContainer.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (container != null) {
                    View mChildView = container.getChildAt(0);
                    if (mChildView != null) {
                        // The child's top moves negative as it scrolls up, so oy is the distance
                        // scrolled.
                        int oy = -mChildView.getTop();
                        // With a height of 800 the threshold is 200. An oy of 80 (at most 100)
                        // gives alpha 0, and 150 gives 0.75 (191 of 255). Anything over 200 or
                        // below 0 gives 255. Just past 100 the alpha jumps from 0 to about 0.5.
                        int quarterHeight = mChildView.getHeight() / 4;
                        float alpha = 1.0f;
                        if (oy > quarterHeight || oy < 0) {
                            alpha = 1f;
                        } else {
                            // 未滚过一半时标题栏保持透明
                            if (oy <= quarterHeight / 2) {
                                oy = 0;
                            }
                            alpha = (float) oy / quarterHeight;
                        }

                        invest_more_title.getBackground().mutate().setAlpha((int) (alpha * 255));
                        invest_more_title.invalidate();
                    }
                }
            }
        });

        // Three pages with fixed titles; the adapter asks this activity for each page through
        // getFragment().
        adapter = new FloatTabPagerAdapter(getSupportFragmentManager(), 3, Arrays.asList("体验标", "使用规则", "投标记录"), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED); //设置适合于数量少的尺寸或者SCROLLABLE用于数量多的
        // The pager sizes itself to the selected page, so its height is reset whenever the page
        // changes.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //重新设置wrapViewPager的高度
                viewpager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first page's height is set explicitly, because no page-selected event fires for the
        // initial page.
        viewpager.resetHeight(0);
    }

    public void bindInvestData() {
        if (experienceLoansInfo != null) {
            newer_icon.setVisibility(View.VISIBLE);
            // Concatenating with "" turns null into text. Any value that isn't numeric is then
            // replaced with "0" below.
            String jd = experienceLoansInfo.getJd() + "";  //当前进度
            String jkje = experienceLoansInfo.getJkje() + "";

            jkje = AmountFormatter.isNumeric(jkje) ? jkje : "0";
            jd = AmountFormatter.isNumeric(jd) ? jd : "0";

            // At 100 the button shows the full state. The status block further down sets enabled
            // again in every branch, so only its result counts for clickability. When zt is empty
            // and not one of the two known states, the text from this check stays.
            int ci = PercentCalculator.calculatePercent(jd, jkje);
            //当前进度为100 说明满标
            if (ci == 100) {
                invest_tender_bt.setText("已满标");
                invest_tender_bt.setEnabled(false);
            } else {
                invest_tender_bt.setText("我要投标");
                invest_tender_bt.setEnabled(true);
            }

            currentJindu.setText(ci + "");

            // The amount still open is the loan amount minus progress; for example, 10000 minus
            // 2500 gives 7500.
            Double kyje = Arithmetic.subtract(AmountFormatter.parseDouble(jkje), AmountFormatter.parseDouble(jd));

            invest_more_jkyt.setText(experienceLoansInfo.getJkbt());
            String fbsj = DateUtil.formatDateTime(experienceLoansInfo.getFbsj(), "yyyy-MM-dd HH:mm:ss");
            //将发布日期格式化
            invest_more_fbsj.setText(fbsj);
            //转成时间戳,判断发布日期与当前日期的时间戳
            long endTimeStamp = AmountFormatter.toLong(DateUtil.toUnixSeconds(fbsj, "yyyy-MM-dd HH:mm:ss"))
                    + AmountFormatter.toLong((experienceLoansInfo.getJzrq())) * 86400;    //借款周期包括加上发布日期需要的天数
            long nowTimeStamp = AmountFormatter.toLong(DateUtil.currentTimestamp());    //当前日期时间戳
            // A past end time clamps to 0, so the countdown never starts negative.
            if (endTimeStamp > nowTimeStamp) {
                restTimeStamp = endTimeStamp - nowTimeStamp;
            } else {
                restTimeStamp = 0;
            }
            invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
            // Starts the one-second countdown that the runnable keeps rescheduling until
            // restTimeStamp goes below zero.
            handler.postDelayed(runnable, 1000);
            invest_more_cbhx.setText(AmountFormatter.formatAmount(kyje));

            // The rate is written with two decimals only when it is numeric. Otherwise the
            // layout's own text stays.
            if (experienceLoansInfo.getNll() != null && AmountFormatter.isNumeric(experienceLoansInfo.getNll())) {
                invest_more_nll.setText(String.format("%.2f", AmountFormatter.parseDouble(experienceLoansInfo.getNll())));
            }
            invest_more_qx.setText(experienceLoansInfo.getJkqx());
            // When the unit is "月", "个" is put in front of it; other units are shown unchanged.
            if ("月".equals(experienceLoansInfo.getJkqxdw())) {
                invest_more_yue.setText("个" + experienceLoansInfo.getJkqxdw());
            } else {
                invest_more_yue.setText(experienceLoansInfo.getJkqxdw());
            }
            invest_more_jkje.setText(AmountFormatter.formatAmount(AmountFormatter.parseDouble(jkje)) + "元");
            invest_more_hkfs.setText(experienceLoansInfo.getHkfs());

            //奖励
            String rate = experienceLoansInfo.getBili();
            // The bonus line is hidden for a null or blank bili. Otherwise the fraction is shown
            // as a percentage, for example 0.012 as 奖1.20%.
            if (rate != null && !rate.trim().equals("")) {
                invest_more_fenhao_jl.setVisibility(View.VISIBLE);
                double rate_temp = AmountFormatter.parseDouble(experienceLoansInfo.getBili()) * 100;
                invest_more_fenhao_jl.setText("奖" + String.format("%.2f", rate_temp) + "%");
            } else {
                invest_more_fenhao_jl.setVisibility(View.GONE);
            }

            if (experienceLoansInfo.getMs() != null) {
                // The icon is left as it is when the ms name has no match in SubjectLookup.
                if (SubjectLookup.findByName(experienceLoansInfo.getMs()) != null) {
                    invest_more_iv.setSubjectType(SubjectLookup.findByName(experienceLoansInfo.getMs()));
                }
            }
            if ("投标中".equals(experienceLoansInfo.getZt())) {
                invest_tender_bt.setText("我要投标");
                invest_tender_bt.setEnabled(true);
            } else if ("投标成功".equals(experienceLoansInfo.getZt())) {
                if (experienceLoansInfo.getHkzt() != null && !"".equals(experienceLoansInfo.getHkzt())) {
                    invest_tender_bt.setText("" + experienceLoansInfo.getHkzt());
                } else {
                    invest_tender_bt.setText("已满标");
                }
                invest_tender_bt.setEnabled(false);
            } else {
                if (experienceLoansInfo.getZt() != null && !"".equals(experienceLoansInfo.getZt())) {
                    invest_tender_bt.setText("" + experienceLoansInfo.getZt());
                }
                invest_tender_bt.setEnabled(false);
            }

            //体验金份数
            experience_money.setText(AmountFormatter.formatAmount(AmountFormatter.parseDouble(experienceLoansInfo.getTybje())));
            //利息收益
            experience_shouyi.setText(AmountFormatter.formatDecimal(
                    LoanCalculator.calculateRepayment(
                            RepayType.ATDQ.getLabel(),
                            AmountFormatter.parseDouble(experienceLoansInfo.getNll()),
                            AmountFormatter.parseNumber(experienceLoansInfo.getJkqx()),
                            AmountFormatter.parseDouble(experienceLoansInfo.getBili()),
                            AmountFormatter.parseDouble(experienceLoansInfo.getTybje()))));
        }


    }

    @Override
    public Fragment getFragment(int pos) {
        // Pages 0 and 1 get an empty bundle. Page 2 gets the tender records under "records" only
        // when the loan info is present.
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        switch (pos) {
            case 0:
                fragment = new ExperienceScaleMoreFragment(viewpager, pos);

                break;
            case 1:
                fragment = new ExperienceUseRuleFragment(viewpager, pos);
                break;
            case 2:
                if (experienceLoansInfo != null) {
                    ExperienceTenderRecords experienceTenderRecords = new ExperienceTenderRecords();
                    experienceTenderRecords.setDatas(experienceLoansInfo.getLstExperienceTenderInfo());
                    bundle.putSerializable("records", experienceTenderRecords);
                }
                fragment = new ExperienceRecordFragment(viewpager, pos);
                break;
            default:
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that it does not keep posting to the handler after the screen is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginInfo) {
        switch (loginInfo.getType()) {
            case LOGIN:
                activityManager.finishActivity(ExperienceScaleIndexActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
