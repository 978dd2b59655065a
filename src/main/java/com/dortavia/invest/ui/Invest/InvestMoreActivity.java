/*
 * Shows one loan item, passed in the launching Intent under "InvestItem", and lets the user start
 * a tender on it. initData reads the item and fires two requests: a blacklist check on the
 * borrower and a loan-detail fetch whose result builds a two-tab pager, with the pages supplied by
 * getFragment. initWidget fills the header through bindInvestData and links the title bar's
 * transparency to scrolling. A Handler runnable counts restTimeStamp down once per second into the
 * remaining-time text until onDestroy removes it. The tender button runs account checks before
 * opening AffirmInvestActivity with the item and the isRong flag.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.enums.ProductTag;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.IsNewerCanTender;
import com.dortavia.invest.beans.UserLoanDetail;
import com.dortavia.invest.beans.request.GetUserLoanDetailByJkidBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PercentCalculator;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * ValidFragment is suppressed because getFragment builds fragments through constructors that take
 * the pager and the page index.
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class InvestMoreActivity extends BaseActivity implements FloatTabPagerAdapter.TabPagerListener {

    // View fields are package-private so InvestMoreActivity$$ViewBinder can fill them in bind and
    // null them in unbind.
    @Bind(R.id.invest_more_iv_guarantee)
    SubjectIcon invest_more_iv_guarantee;
    @Bind(R.id.invest_more_jkyt)
    TextView invest_more_jkyt;
    @Bind(R.id.invest_more_jkr)
    TextView invest_more_jkr;
    @Bind(R.id.invest_more_cbhx)
    TextView invest_more_cbhx;
    @Bind(R.id.invest_more_nll)
    TextView invest_more_nll;

    @Bind(R.id.home_index_invest_item_increasedNll)
    TextView home_index_invest_item_increasedNll;
    @Bind(R.id.home_index_invest_item_increasedNll_p)
    TextView home_index_invest_item_increasedNll_p;

    @Bind(R.id.invest_more_qx)
    TextView invest_more_qx;
    @Bind(R.id.invest_more_yue)
    TextView invest_more_yue;
    @Bind(R.id.invest_more_hkfs)
    TextView invest_more_hkfs;
    @Bind(R.id.invest_more_iv_pass)
    SubjectIcon invest_more_iv_pass;
    @Bind(R.id.invest_more_iv_xiantou)
    SubjectIcon invest_more_iv_xiantou;
    @Bind(R.id.invest_more_iv_miao)
    SubjectIcon invest_more_iv_miao;
    @Bind(R.id.sec_subtitle_rongzu)
    LinearLayout sec_subtitle_rongzu;
    @Bind(R.id.invest_more_title)
    RelativeLayout invest_more_title;
    @Bind(R.id.invest_tender_bt)
    Button invest_tender_bt;
    @Bind(R.id.invest_more_jkrfont)
    TextView invest_more_jkrfont;
    // Receives the integer percent computed by PercentCalculator in bindInvestData.
    @Bind(R.id.current_jindu)
    TextView currentJindu;
    @Bind(R.id.invest_more_jkje)
    TextView invest_more_jkje;
    @Bind(R.id.invest_more_fbsj)
    TextView invest_more_fbsj;
    //添加安全等级数值
    @Bind(R.id.invest_more_security_lv_container)
    LinearLayout invest_more_security_lv_container;
    @Bind(R.id.invest_more_security_lv)
    TextView invest_more_security_lv;

    @Bind(R.id.invest_more_fenhao_jl)
    TextView invest_more_fenhao_jl;
    @Bind(R.id.invest_more_sysj)
    TextView invest_more_sysj;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.newer_icon)
    ImageView newer_icon;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    // The pager calls resetHeight on each page change so that its height follows the selected
    // page.
    @Bind(R.id.viewpager)
    com.dortavia.invest.ui.component.WrapContentHeightViewPager viewpager;

    @Bind(R.id.mScrollViewContainer)
    com.dortavia.invest.ui.component.Scroll.ScrollViewContainer container;

    @Bind(R.id.invest_more_jkr_container)
    LinearLayout invest_more_jkr_container;

    //无权结束标签
    @Bind(R.id.wq_seal)
    LinearLayout wq_seal;
    @Bind(R.id.wq_wanyuan_shouyi)
    TextView wq_wanyuan_shouyi;
    @Bind(R.id.wq_wanyuan_nianhua)
    TextView  wq_wanyuan_nianhua;

    // Comes from the Intent extras and stays null when no extras were passed. bindInvestData, the
    // tender click and getFragment all check it for null.
    private InvestItem item;
    private ActiveInBFModule activeInBFModule;

    // Remains null until the loan-detail request succeeds. The adapter is created only after this
    // is assigned, so page 0 always receives the fetched value.
    private UserLoanDetail userLoanDetail;

    private FloatTabPagerAdapter adapter;
    private Context context;
    // Shared by the blacklist warning and the new-tender refusal. The blacklist warning is shown
    // only while this is still null.
    private MyDialog dialog;
    ViewInject viewInject = ViewInject.create();
    // Cleared at the start of each bindInvestData run and set when the item's ms matches
    // ProductTag.RONGZU. It is forwarded to AffirmInvestActivity.
    private boolean isRong = false;

    // updata date time
    Handler handler = new Handler();
    // Seconds left until the end time computed in bindInvestData; it never starts below 0.
    long restTimeStamp;
    // Decrements before the check, so a start of 0 stops on the first tick without rescheduling.
    // From 3, the text shows 2, 1, 0 on successive ticks, and the fourth tick reaches -1 and
    // stops.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            restTimeStamp--;
            if (restTimeStamp < 0) {
                return;
            }
            if (null != invest_more_sysj) {
                invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
            }

            // Reschedules itself every second. Only the count going negative or onDestroy's
            // removeCallbacks ends the chain.
            handler.postDelayed(this, 1000);
        }
    };

    // Each request header gets a new AesCrypto.randomString() value as its private key before the
    // jkid body is attached.
    private void getUserLoanDetailByJkid(String jkid) {
        RequestParam requestParam = new RequestParam();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        GetUserLoanDetailByJkidBody body = new GetUserLoanDetailByJkidBody();
        body.setJkid(jkid);
        requestParam.setBody(body);
        InvestApi.getUserLoanDetail(requestParam, new ApiCallback<UserLoanDetail>() {
            @Override
            public void onError(ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onSuccess(UserLoanDetail bean) {
                userLoanDetail = bean;
                // The adapter is fixed at two pages with two titles. Setting this activity as its
                // listener routes page creation to getFragment.
                adapter = new FloatTabPagerAdapter(getSupportFragmentManager(), 2,
                        Arrays.asList("项目详情", "投标记录"), context);
                adapter.setListener(InvestMoreActivity.this);
                // After unbind the pager is null, so the tabs are wired only while views are still
                // bound.
                if (null != viewpager) {
                    viewpager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewpager);
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            viewpager.resetHeight(position);
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {
                        }
                    });
                }
            }
        });
    }

    // The item and isRong travel as Bundle extras, so AffirmInvestActivity gets a serialized copy
    // of the item rather than this instance.
    private void goAffirmInvest() {
        Intent uIntent = new Intent();
        Bundle uData = new Bundle();
        uData.putSerializable("InvestItem", item);
        uData.putBoolean("isRong", isRong);
        uIntent.putExtras(uData);
        uIntent.setClass(InvestMoreActivity.this, AffirmInvestActivity.class);
        startActivity(uIntent);
    }

    // Returns silently when no logged-in user or user id is cached. Otherwise it asks the server
    // whether this user may tender on a 新手 item.
    private void isCanTenderNewLoan() {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }

        RequestParam requestParam = new RequestParam();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody body = new RequestParamBody();
        body.setUserid(fileCacheData.getUser().getId());
        requestParam.setBody(body);
        InvestApi.isCanTenderNewLoan(requestParam, new ApiCallback<IsNewerCanTender>() {
            @Override
            public void onError(ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onSuccess(IsNewerCanTender bean) {
                // currentState is checked so that no activity is started and no dialog is shown
                // after this screen has been destroyed.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (null != bean) {
                    if (bean.isCan()) {
                        goAffirmInvest();
                    } else {
                        // For a refusal, the dialog shows the server's error text, and its button
                        // both dismisses the dialog and closes this screen.
                        dialog = viewInject.showMyDialog(InvestMoreActivity.this, new ViewInjectCallBack() {
                            @Override
                            public void firstEvent() {
                                super.firstEvent();
                                dialog.dismissAllowingStateLoss();
                                finish();

                            }
                        }, "", bean.getErrContent(), "关注其他借款标", 0, true, false);
                    }
                }
            }
        });
    }

    // Needs a cached user id and returns without a request when there is none. serId is the item's
    // user id from initData.
    private void isInMyBlackUser(String serId) {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        InvestApi.isInBlacklist(fileCacheData.getUser().getId(), serId, new ApiCallback<String>() {

            @Override
            public void onError(ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onSuccess(String bean) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                // Only the exact string "true" counts as blacklisted; null or any other reply is
                // ignored.
                if (null != bean && "true".equals(bean)) {

                    if (null == dialog) {
                        dialog = viewInject.showMyDialog(InvestMoreActivity.this, new ViewInjectCallBack() {
                            @Override
                            public void firstEvent() {
                                super.firstEvent();
                                dialog.dismissAllowingStateLoss();
                            }
                        }, "风险提示", "该借款人目前为您的黑名单用户，请慎重投标！", true);
                    }
                }
            }
        });
    }

    // Copies the item into the header views and does nothing when item is null. It also recomputes
    // isRong and starts the countdown, so it must run after initData has read the item.
    public void bindInvestData() {
        // 标题添加新手标的内容
        if (item != null) {
            if ("新手".equals(item.getTbsz())) {
                title_text.setText("新手专享标");
                newer_icon.setVisibility(View.VISIBLE);
            } else {
                title_text.setText(getResources().getString(R.string.invest_more_title));
                newer_icon.setVisibility(View.GONE);
            }
            isRong = false;
            // Progress and total amounts become strings, and anything non-numeric is replaced by
            // "0" before the percent and remainder are computed.
            String jd = item.getJd() + "";
            String jkje = item.getJkje() + "";
            if (!AmountFormatter.isNumeric(jkje))
                jkje = "0";
            if (!AmountFormatter.isNumeric(jd))
                jd = "0";
            // The button state chosen here is always replaced by the status chain at the end of
            // this method. Only the text survives, and only when the final branch finds zt empty.
            int jin = PercentCalculator.calculatePercent(jd, jkje);
            if (jin == 100) {
                invest_tender_bt.setText("已满标");
                invest_tender_bt.setEnabled(false);
            } else {
                invest_tender_bt.setText("我要投标");
                invest_tender_bt.setEnabled(true);
            }
            currentJindu.setText(jin + "");
            // Remaining amount is total minus progress; a total of 10000 with 2500 progressed
            // gives 7500, which is shown in invest_more_cbhx.
            Double bzye = Arithmetic.subtract(AmountFormatter.toDouble(jkje), AmountFormatter.toDouble(jd));
            invest_more_jkyt.setText(item.getJkbt() + " #" + item.getNocode());
            invest_more_jkr.setText(item.getNickname());
            // The security-level row appears only for a non-null, non-empty level and is hidden
            // otherwise.
            if(item.getSecurityLevel() != null && !"".equals(item.getSecurityLevel())){
            	invest_more_security_lv.setText(item.getSecurityLevel()+"");
            	invest_more_security_lv_container.setVisibility(View.VISIBLE);
            }else{
            	invest_more_security_lv_container.setVisibility(View.GONE);
            }
            String fbsj = DateUtil.formatDateTime(item.getFbsj(), "yyyy-MM-dd HH:mm:ss");
            invest_more_fbsj.setText(fbsj);
            // End time is the publish time in Unix seconds plus jzrq days times 86400. For
            // example, jzrq 3 adds 259200 seconds.
            long endTimeStamp = AmountFormatter.toLong(DateUtil.toUnixSeconds(fbsj, "yyyy-MM-dd HH:mm:ss"))
                    + AmountFormatter.toLong(item.getJzrq()) * 24 * 60 * 60;
            long currentTimeStamp = AmountFormatter.toLong(DateUtil.currentTimestamp());
            // An end time already past clamps the countdown to 0 instead of a negative value.
            if (endTimeStamp > currentTimeStamp) {
                restTimeStamp = endTimeStamp - currentTimeStamp;
            } else {
                restTimeStamp = 0;
            }
            invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
            // Posts the first tick. onDestroy removes any tick still pending.
            handler.postDelayed(runnable, 1000);
            invest_more_cbhx.setText(AmountFormatter.formatAmount(bzye));

            // 加息
            float increasedNll = item.getIncreasedNll();
            String itemNll = item.getNll();
            // With a positive increase, the base rate shown is nll minus the increase, and the
            // increase appears in its own label. nll "10.5" with an increase of 2 shows "8.50" and
            // "+2.0", plus "~" and the formatted float rate when one is present.
            if (increasedNll > 0) {
                try {
                    BigDecimal nllBD = new BigDecimal(itemNll);
                    BigDecimal increasedBD = new BigDecimal(increasedNll);
                    if (!AmountFormatter.isEmpty(item.getFloatRate())) {
                        invest_more_nll.setText(
                                String.format("%.2f", Float.valueOf(nllBD.subtract(increasedBD).floatValue())) + "~"
                                        + AmountFormatter.formatRate(item.getFloatRate()));
                    } else {
                        invest_more_nll
                                .setText(String.format("%.2f", Float.valueOf(nllBD.subtract(increasedBD).floatValue())));
                    }
                    home_index_invest_item_increasedNll.setVisibility(View.VISIBLE);
                    home_index_invest_item_increasedNll_p.setVisibility(View.VISIBLE);
                    home_index_invest_item_increasedNll.setText("+" + increasedBD.floatValue());

                } catch (Exception e) {
                    home_index_invest_item_increasedNll_p.setVisibility(View.INVISIBLE);
                    home_index_invest_item_increasedNll.setVisibility(View.INVISIBLE);
                    if (!AmountFormatter.isEmpty(item.getFloatRate())) {
                        invest_more_nll
                                .setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())) + "~" + AmountFormatter
                                        .formatRate(item.getFloatRate()));
                    } else {
                        invest_more_nll.setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())));
                    }
                }
            } else {
                if (!AmountFormatter.isEmpty(item.getFloatRate())) {
                    invest_more_nll
                            .setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())) + "~" + AmountFormatter
                                    .formatRate(item.getFloatRate()));
                } else {
                    invest_more_nll.setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())));
                }

                // INVISIBLE rather than GONE keeps the labels' space, so the rate text keeps its
                // position.
                home_index_invest_item_increasedNll_p.setVisibility(View.INVISIBLE);
                home_index_invest_item_increasedNll.setVisibility(View.INVISIBLE);
            }
            // 加息

            invest_more_qx.setText(item.getJkqx());
            // A 月 unit gets 个 prepended, so a term of 6 reads 6 and 个月.
            if (item.getJkqxdw().equals("月")) {
                invest_more_yue.setText("个" + item.getJkqxdw());
            } else {
                invest_more_yue.setText(item.getJkqxdw());
            }
            invest_more_jkje.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(jkje)) + "元");
            invest_more_hkfs.setText(item.getHkfs());

            // bili is a fraction shown as a percent; "0.015" becomes 奖1.50%.
            String bili = item.getBili();
            if (null != bili && !bili.trim().equals("")) {
                invest_more_fenhao_jl.setVisibility(View.VISIBLE);
                double jiangli = Double.valueOf(AmountFormatter.toDouble(item.getBili())) * 100.0;
                invest_more_fenhao_jl.setText("奖" + String.format("%.2f", jiangli) + "%");
            } else {
                invest_more_fenhao_jl.setVisibility(View.GONE);
            }
            item.getMode();
            if (null != item.getMiaohuan() && !item.getMiaohuan().trim().equals("")) {
                invest_more_iv_miao.setVisibility(View.VISIBLE);
            } else {
                invest_more_iv_miao.setVisibility(View.GONE);
            }

            if (null != item.getPassword() && !item.getPassword().trim().equals("")) {
                invest_more_iv_pass.setVisibility(View.VISIBLE);
            } else {
                invest_more_iv_pass.setVisibility(View.GONE);
            }

            // For a 新手 item with xtjine set, the badge visibility is left as it already is.
            if (null != item.getXtjine() && !item.getXtjine().trim().equals("")) {
                if (!"新手".equals(item.getTbsz())) {
                    invest_more_iv_xiantou.setVisibility(View.VISIBLE);
                }
            } else {
                invest_more_iv_xiantou.setVisibility(View.GONE);
            }

            // Runs only when ms maps to a subject type. In both branches the jkr container is
            // hidden; an unmapped ms leaves both containers unchanged.
            if (null != item.getMs() && null != SubjectLookup.findByName(item.getMs())) {
                invest_more_iv_guarantee.setSubjectType(SubjectLookup.findByName(item.getMs()));
                // 承租人
                if (ProductTag.RONGZU.getName().equals(item.getMs())) {
                    isRong = true;
                    invest_more_jkrfont.setText("承租人: ");
                    invest_more_jkr_container.setVisibility(View.GONE);
                    sec_subtitle_rongzu.setVisibility(View.VISIBLE);
                } else {
                    invest_more_jkr_container.setVisibility(View.GONE);
                    sec_subtitle_rongzu.setVisibility(View.GONE);
                }
            }

            // 已发标，待发标 "投标中"
            if (item.isyyb()) {
                String sjfbsj = DateUtil.formatDate(item.getSjfbsj(), "MM-dd HH:mm");
                // An empty formatted date shows 即将发标; otherwise the text gives the expected
                // publish time.
                if (TextUtils.isEmpty(sjfbsj)) {
                    invest_tender_bt.setText("即将发标");
                } else {
                    invest_tender_bt.setText("预计" + sjfbsj + "发标");
                }
                invest_tender_bt.setEnabled(false);
            } else if ("投标中".equals(item.getZt())) {
                invest_tender_bt.setText("我要投标");
                invest_tender_bt.setEnabled(true);
            }
            // 还款状态
            else if ("投标成功".equals(item.getZt())) {
                if (!AmountFormatter.isEmpty(item.getHkzt())) {
                    invest_tender_bt.setText(item.getHkzt() + "");
                } else {
                    invest_tender_bt.setText("已满标");
                }
                invest_tender_bt.setEnabled(false);
            } else {
                if (!AmountFormatter.isEmpty(item.getZt())) {
                    invest_tender_bt.setText(item.getZt() + "");
                }
                invest_tender_bt.setEnabled(false);
                //无权标还清后显示标签
                if ("已还清".equals(item.getHkzt())&&ProductTag.WUQUAN.getName().equals(item.getMs())){
                    wq_seal.setVisibility(View.VISIBLE);
                    wq_wanyuan_shouyi.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(item.getWysy())));
                    wq_wanyuan_nianhua.setText(String.format("%.2f",AmountFormatter.toDouble(item.getNhsyl())));
                }else {
                    wq_seal.setVisibility(View.GONE);
                }
            }
        }
    }

    // The adapter asks only for indexes 0 and 1. Page 0 gets the fetched loan detail and page 1
    // gets the item's jkid and userid, when the item exists.
    @Override
    public Fragment getFragment(int i) {
        BaseFragment fragment = null;
        Bundle args = new Bundle();
        switch (i) {
            case 0:
                args.putSerializable("UserLoanDetail", userLoanDetail);
                // Both fragments get the pager and their index, which lets them take part in the
                // pager's per-page height.
                fragment = new InvestSecuredDetailFragment(viewpager, i);
                break;
            case 1:
                if (item != null) {
                    args.putString("jkid", item.getJkid());
                    args.putString("userid", item.getUserid());
                }
                fragment = new InvestRecordFragment(viewpager, i);
                break;

            default:
                break;
        }

        fragment.setArguments(args);
        return fragment;
    }

    // The item is read before any request, so both calls below depend on it and are skipped
    // without it.
    @Override
    protected void initData() {
        super.initData();
        context = this;

        activeInBFModule = new ActiveInBFModule(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            item = (InvestItem)getIntent().getExtras().getSerializable("InvestItem");
        }

        if (item != null) {
            // The two requests run independently, and their responses may arrive in either order.
            isInMyBlackUser(item.getUserid());
            getUserLoanDetailByJkid(item.getJkid());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        bindInvestData();
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other users of the same background. Starting at 0 makes the title bar fully transparent.
        invest_more_title.getBackground().mutate().setAlpha(0);
        container.seOnScrollListener(new ScrollViewContainer.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // sy is how far the first child has scrolled up. With height 800, a quarter is 200
                // and an eighth is 100: sy 50 gives alpha 0, sy 150 gives (150/200)*255, which is
                // 191, and sy 250 or any negative sy gives 255.
                if (null != container) {
                    View view = container.getChildAt(0);
                    if (null != view) {
                        int top = view.getTop();
                        int height = view.getHeight();
                        int sy = -top;
                        if (sy > (height / 4) || sy < 0) {
                            invest_more_title.getBackground().mutate().setAlpha(255);
                        } else {
                            float al = 0f;
                            if (sy > (height / 4) / 2) {
                                al = (float)sy;
                            }
                            invest_more_title.getBackground().mutate().setAlpha((int)((al / (height / 4)) * 255));
                        }
                        invest_more_title.invalidate();
                    }
                }
            }
        });
    }

    /**
     * 我要投标
     */
    @OnClick(R.id.invest_tender_bt)
    void invest_tender_btClick() {
        // Checks run in order: with no cached user, the login flow opens; when authorised payment
        // is not opened (WKT), a prompt appears; when it is not activated (WJH), the activation
        // module runs. Only after these does a 新手 item need server approval, and any other item
        // goes straight to confirmation.
        if (null != fileCacheData.getUser()) {

            //判断是否开通受托支付
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                viewInject.authorized(getResources().getString(R.string.no_openauthorised),
                        getResources().getString(R.string.deposit_confirmTxt_kt),
                        getResources().getString(R.string.deposit_cancelTxt_kt));
                return;
            }

            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()) {
                activeInBFModule.execute();
                return;
            }
            if (item == null) {
                return;
            }
            if ("新手".equals(item.getTbsz())) {
                isCanTenderNewLoan();
            } else {
                goAffirmInvest();
            }
        } else {
            viewInject.login();
        }
    }

    // Back handling goes through BaseActivity's backPressed.
    @SuppressLint("NewApi")
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    // Supplies the layout whose ids the view binder requires. Any id removed from invest_more
    // makes bind fail.
    @Override
    protected void setRootView() {
        setContentView(R.layout.invest_more);
    }

    // Removing the pending tick before super ends the countdown. Network callbacks instead rely on
    // currentState and null view checks.
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
