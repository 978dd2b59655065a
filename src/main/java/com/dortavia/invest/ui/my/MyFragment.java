/*
 * Renders the account tab from the shared fileCacheData cache: identity, balances, unread-message
 * count, check-in label and status banners. initData draws the cached state and then asks
 * activityHelper for fresh user info and funds; the @Subscribe handlers redraw on user-info and
 * funds events and stop the pull-to-refresh spinner. Money and account-management taps pass one
 * gate on getIsOpenedAuthorised: WKT gets an open-account prompt, WJH goes to the activation
 * module, and any other status proceeds. onHiddenChanged(false), run from onResume and
 * setUserData, recomputes the banners and stores per-user "Yes" flags so the deposit popup and
 * activation prompt are not repeated. Check-in state comes from a status query and a sign-in
 * request whose callbacks ignore results once the fragment is destroyed.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.CheckInItem;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.IsCheckInItem;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.UserExtInfo;
import com.dortavia.invest.beans.request.CheckInBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.enums.RiskTypeIcons;
import com.dortavia.invest.events.account.GetMessageByTimeSuccessEvent;
import com.dortavia.invest.events.account.GetUserExtInfoByUseridFailureEvent;
import com.dortavia.invest.events.account.GetUserExtInfoByUseridSuccessEvent;
import com.dortavia.invest.events.account.GetUserInfoFailureEvent;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.storage.LoginInfoStore;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.Invest.ExperienceScaleIndexActivity;
import com.dortavia.invest.ui.component.CheckInDialog;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.Scroll.TitleSuspendView;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.module.CheckInfoModule;
import com.dortavia.invest.ui.my.autoTender.AutoInvestActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.coupon.CouponHomeActivity;
import com.dortavia.invest.ui.my.eMoney.EMoneyManageHomeActivity;
import com.dortavia.invest.ui.my.integral.IntegralManageHomeActivity;
import com.dortavia.invest.ui.my.messageCenter.MessageNotificationActivity;
import com.dortavia.invest.ui.my.securitySetting.SecuritySettingActivity;
import com.dortavia.invest.ui.my.signingmanage.TradeSigningManageActivity;
import com.dortavia.invest.ui.my.skmx.CollectedDetailedHomeActivity;
import com.dortavia.invest.ui.my.szmx.RevenueMoreActivity;
import com.dortavia.invest.ui.my.tbmx.MyInvestDetailActivity;
import com.dortavia.invest.ui.my.zctj.AssetStatisticsActivity;
import com.dortavia.invest.ui.my.zqzr.CreditorAssignmentActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.ui.webview.ProtocalActitivy;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class MyFragment extends BaseFragment {

    /**
     * Host activity, captured in initData; several dialogs cast it to BaseActivity, so the
     * fragment must be hosted by one.
     */
    Context mContext;
    @Bind(R.id.my_title)
    RelativeLayout my_title;
    @Bind(R.id.user_open_authorised_icon)
    ImageView user_open_authorised_icon;
    @Bind(R.id.my_title_left)
    ImageView my_title_left;
    @Bind(R.id.iv_my_touxiang)
    CircleImageView userIcon;
    @Bind(R.id.tv_my_username)
    TextView tv_my_username;
    @Bind(R.id.user_birthday_icon)
    ImageView birthdayIcon;
    @Bind(R.id.tv_my_lv)
    TextView tv_my_lv;
    @Bind(R.id.my_deposit_dredge_tv)
    TextView my_deposit_dredge_tv;// 立即开通
    /**
     * Its visibility is driven by onHiddenChanged and the two popup buttons, and it stays hidden
     * once the user's stored isDeposit flag is "Yes".
     */
    @Bind(R.id.my_zjcg_fl)
    FrameLayout my_zjcg_fl;// 资金存管弹出框
    @Bind(R.id.my_deposit_dredge_tv_font)
    TextView my_deposit_dredge_tv_font;
    /**
     * Shown and hidden only through startAnim and endAnim, each of which pairs a slide with a
     * visibility change.
     */
    @Bind(R.id.my_dredge_fl)
    FrameLayout my_dredge_fl; // 资金存管开通遮罩层对象
    @Bind(R.id.account_info_zcze)
    TextView account_info_zcze;// 资产总值
    @Bind(R.id.account_info_kyye)
    TextView account_info_kyye;// 可用余额
    @Bind(R.id.account_info_dzzhkyye)
    TextView account_info_dzzhkyye;// 电子账号余额
    @Bind(R.id.account_info_ljsy)
    TextView account_info_ljsy;// 累计收益
    @Bind(R.id.my_qiandao_tv)
    TextView my_qiandao_tv;// 签到文字
    @Bind(R.id.swipe_layout)
    RefreshLayout swipeRefreshLayout;
    /**
     * Copied from the cached user in setUserData just before they are used.
     */
    String userIconUrl;
    String username;
    String level;
    String newname;
    @Bind(R.id.my_scrollview)
    TitleSuspendView my_scrollview;
    @Bind(R.id.my_header_ll)
    LinearLayout my_header_ll;
    @Bind(R.id.tv_my_phoneNumber)
    TextView tv_my_phoneNumber;
    @Bind(R.id.my_centent_jf)
    TextView my_centent_jf;//积分
    @Bind(R.id.my_centent_eb)
    TextView my_centent_eb;//e币
    @Bind(R.id.my_centent_coupon)
    TextView my_centent_coupon;//我的优惠券
    @Bind(R.id.my_message_number)
    TextView my_message_number;//消息通知
    @Bind(R.id.my_tiyan_count)
    TextView my_tiyan_count;//体验金
    @Bind(R.id.user_review_lv)
    ImageView user_review_lv;//测评风险图标
    @Bind(R.id.my_invest_reward_container)
    LinearLayout my_invest_reward_container;//投资奖励的linearlayout容器
    @Bind(R.id.my_invest_reward)
    RelativeLayout my_invest_reward;//投资奖励的布局
    /**
     * Half the header's height in pixels, recomputed on each scroll event so it follows the
     * header's current measured height.
     */
    private int headerHeight;
    /**
     * Built in initData: the banner slides from 100 px above its place down into it, and back up,
     * taking one second each way.
     */
    TranslateAnimation startAnim;
    TranslateAnimation endAnim;
    /**
     * Entry point for refreshing the cached user and funds; called on init, on pull-to-refresh, on
     * new messages and after a trade-password result.
     */
    ActivityHelper activityHelper = ActivityHelper.getInstance();
    
    /**
     * Per-user local store, keyed by user id, of the "Yes" flags for the deposit popup (isDeposit)
     * and the activation prompt (isActive).
     */
    LoginInfoStore loginInfoModel = new LoginInfoStoreImpl();


    /**
     * true while real amounts are shown; false masks the four amount fields with "****".
     * setUserFunds re-applies the mask after every update, so fresh data never unmasks them.
     */
    boolean flag = true;// 资金小开关标志位

    private LoadingAnim loadingDialog;
    /**
     * Both modules follow the fragment lifecycle: resumed in onResume, paused in onPause and
     * finished in onDestroyView. Callers resume activeInBFModule before executing it because it
     * may have been paused.
     */
    CheckInfoModule checkInfoModule;               //交易密码检验Module
    ActiveInBFModule activeInBFModule;             //资金存管激活Module
    private ViewInject viewInject = ViewInject.create();    //创建view
    MyAlertDialog myAlertDialog;
    private List<GetBankCardItem> bankList = new ArrayList<>();
    String phoneNumber;

    /**
     * Request code matched in onActivityResult; a result carrying this code triggers a user-info
     * refresh.
     */
    private final int SET_TANS_PWD_CODE = 4;
    CheckInDialog checkInDialog;
    IsCheckInItem isCheckInItem;

    /**
     * Single entry for the eight bottom rows: the binder casts the clicked view to RelativeLayout,
     * and its id picks the action in selectBootomRelativeLayout.
     */
    @OnClick({R.id.my_tiyan_ico_rl, R.id.my_invest_more_ico_rl, R.id.my_bank_rl, R.id.my_zhaiquan_rl,
            R.id.my_shouzhi_rl, R.id.my_pass_rl, R.id.my_auto_invest_manage_ico_rl, R.id.signing_manage})
    void bottomRelativeLayoutSelect(RelativeLayout view) {
        selectBootomRelativeLayout(view.getId());
    }

    /**
     * Single entry for the six content rows, dispatched by view id in selectCententLinearLayout.
     */
    @OnClick({R.id.my_centent_eb_ll, R.id.my_centent_jifen_ll, R.id.my_centent_auto_invest_ll,
            R.id.my_centent_qiandao_ll, R.id.my_centent_coupon_ll, R.id.my_daishou_mor_rl})
    void cententLinearLayoutSelect(LinearLayout view) {
        selectCententLinearLayout(view.getId());
    }

    @OnClick(R.id.my_close_iv)
    void my_close_ivClick() {
        endAnim();
    }

    /**
     * Only WKT and WJH users get a response. WKT goes through showDialog, which either asks to
     * bind a phone or opens DepositHomeActivity; WJH runs the activation module, resumed first
     * because onPause or a money tap may have paused it. Any other status, or no cached user, does
     * nothing.
     */
    @OnClick(R.id.my_deposit_dredge_tv)
    void my_deposit_dredge_tvClick() {
        if (fileCacheData.getUser() != null) {
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                    .getValue()) {
                showDialog();
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                    .getValue()) {
                activeInBFModule.resume();
                activeInBFModule.execute();
            }
        }
    }

    /**
     * Hiding the popup alone lasts only until the next onHiddenChanged; storing isDeposit "Yes"
     * keeps it hidden for this user from then on. This needs a cached user, because getUser() is
     * read here without a check.
     */
    @OnClick(R.id.cg_close_iv)
    void cg_close_ivClick() {
        my_zjcg_fl.setVisibility(View.GONE);
        loginInfoModel.updateDepositFlag(fileCacheData.getUser().getId(), "Yes");
    }

    /**
     * Same dismissal as cg_close_ivClick, after first starting the open-account flow and sliding
     * the top banner away.
     */
    @OnClick(R.id.cg_button_iv)
    void cg_button_ivClick() {
        showDialog();
        endAnim();
        my_zjcg_fl.setVisibility(View.GONE);
        loginInfoModel.updateDepositFlag(fileCacheData.getUser().getId(), "Yes");
    }


    /**
     * attachToRoot is false, so the inflated view is returned unattached for the caller to place.
     */
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my, container, false);
    }

    /**
     * Order matters here. mContext must be set before the modules are created, and the modules and
     * both animations must exist before setUserData, because setUserData calls
     * onHiddenChanged(false), which may run the activation module or the startAnim in
     * showTopDialog. Cached values are drawn first, then the network refresh is requested.
     */
    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();

        activeInBFModule = new ActiveInBFModule(mContext);
        checkInfoModule = new CheckInfoModule(mContext);

        startAnim = new TranslateAnimation(0, 0, -100, 0);
        startAnim.setDuration(1000);
        endAnim = new TranslateAnimation(0, 0, 0, -100);
        endAnim.setDuration(1000);
        isCheckInItem = new IsCheckInItem();
        setUserData();

        // When no funds are cached, setUserFunds itself also calls updateNewUserFunds, on top of
        // the call that follows.
        setUserFunds(fileCacheData.getUserFunds());

        activityHelper.updateUserInfo();
        activityHelper.updateNewUserFunds();

        // Queries today's check-in status; the label is updated inside its callbacks.
        isCheckIn();
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The title bar starts fully transparent and fades in as the page scrolls. mutate() gives
        // this view its own drawable state, so the alpha change does not spread to other users of
        // the same background resource.
        this.my_title.getBackground().mutate().setAlpha(0);

        // Pull-to-refresh repeats the three refresh calls from initData; the spinner is stopped by
        // the result handlers and by the check-in onFinish.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                activityHelper.updateUserInfo();
                activityHelper.updateNewUserFunds();
                isCheckIn();
            }
        });
        swipeRefreshLayout.setDownEnabled(false);

        this.my_scrollview.setScrollViewListener(new TitleSuspendView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Example: a 400 px header gives headerHeight 200. Scrolling to t = 50 gives scale
                // 0.25 and alpha 63.75, applied as 63, and any t above 200 or below 0 gives 255.
                // Because the division is in float, a header under 2 px (headerHeight 0) at t = 0
                // yields NaN, which casts to 0 instead of throwing.
                headerHeight = my_header_ll.getHeight() / 2;
                if (t <= headerHeight && t >= 0) {
                    float scale = (float) t / headerHeight;
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    my_title.getBackground().mutate().setAlpha((int) alpha);
                } else {
                    my_title.getBackground().mutate().setAlpha(255);
                }
                my_title.invalidate();
            }
        });
    }

    @OnClick(R.id.rl_my)
    void rl_myClick() {
        startActivity(new Intent(mContext, AccountInfoActivity.class));
    }

    /**
     * Toggles the mask. Unmasking redraws from the cached funds rather than from the last text
     * shown, and shows "--" for every amount when no funds are cached.
     */
    @OnClick(R.id.my_title_left_fl)
    void my_title_leftClick() {
        if (flag) {
            my_title_left.setImageResource(R.drawable.my_title_left_init);
            account_info_zcze.setText("****");
            account_info_ljsy.setText("****");
            account_info_kyye.setText("****");
            account_info_dzzhkyye.setText("****");
            flag = false;
        } else {
            my_title_left.setImageResource(R.drawable.my_title_left);
            if (fileCacheData.getUserFunds() != null) {
                account_info_zcze.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(fileCacheData.getUserFunds().getTotalAssets()))));
                account_info_kyye.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(fileCacheData.getUserFunds().getBalance()))));
                account_info_dzzhkyye.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(fileCacheData.getUserFunds().getElecAccountBalance()))));
                account_info_ljsy.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(fileCacheData.getUserFunds().getTotalProfit()))));

            } else {
                account_info_zcze.setText("--");
                account_info_kyye.setText("--");
                account_info_dzzhkyye.setText("--");
                account_info_ljsy.setText("--");
            }
            flag = true;
        }
    }

    @OnClick(R.id.my_title_right)
    void my_title_rightClick() {
        Intent intent = new Intent();
        intent.setClass(mContext, MessageNotificationActivity.class);
        startActivity(intent);
    }

    /**
     * Withdrawal and recharge share one gate. WKT shows the open-account prompt and WJH runs the
     * activation module; any other status pauses activation and runs the trade-info check, passing
     * false here and true for recharge. With no cached user the tap does nothing.
     */
    @OnClick(R.id.withdraw_deposit_tv)
    void withdraw_deposit_tvClick() {
        if (fileCacheData.getUser() != null) {
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                    .getValue()) {
                viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                    .getValue()) {
                showActivateDialog();
            } else {
                activeInBFModule.pause();
                checkInfoModule.execute(false);
            }

        }
    }

    @OnClick(R.id.my_recharge_tv)
    void my_recharge_tvClick() {
        if (fileCacheData.getUser() != null) {
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                    .getValue()) {
                viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                    .getValue()) {
                showActivateDialog();
            } else {
                activeInBFModule.pause();
                checkInfoModule.execute(true);
            }
        }
    }

    @OnClick(R.id.my_asset_analysis)
    void my_asset_analysisClick() {
        // Opens AssetStatisticsActivity with "page" set to 0; the accumulated-income tap sends 1
        // instead.
        Intent intent = new Intent(mContext, AssetStatisticsActivity.class);
        intent.putExtra("page", 0);
        startActivity(intent);
    }

    @OnClick(R.id.my_accumulated_income)
    void my_accumulated_incomeClick() {
        Intent intent = new Intent(mContext, AssetStatisticsActivity.class);
        intent.putExtra("page", 1);
        startActivity(intent);
    }

    private void selectBootomRelativeLayout(int id) {
        // The bank, debt-transfer and signing rows pass the same WKT/WJH gate as withdrawal before
        // their screens open, and do nothing without a cached user; the other rows launch
        // directly. An id with no case here is ignored.
        switch (id) {

            case R.id.my_tiyan_ico_rl:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, ExperienceScaleIndexActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_auto_invest_manage_ico_rl:
                Toast.makeText(mContext, "此功能尚未开发！请耐心等待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.my_invest_more_ico_rl:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, MyInvestDetailActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_zhaiquan_rl:
                if (fileCacheData.getUser() != null) {
                    if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                            .getValue()) {
                        viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
                    } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                            .getValue()) {
                        showActivateDialog();
                    } else {
                        Intent intent3 = new Intent();
                        intent3.setClass(mContext, CreditorAssignmentActivity.class);
                        startActivity(intent3);
                    }
                }

                break;
            case R.id.my_shouzhi_rl:
                Intent intent4 = new Intent();
                intent4.setClass(mContext, RevenueMoreActivity.class);
                startActivity(intent4);
                break;
            case R.id.my_pass_rl:
                startActivity(new Intent(mContext, SecuritySettingActivity.class));
                break;
            case R.id.my_bank_rl:
                if (fileCacheData.getUser() != null) {
                    if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                            .getValue()) {
                        viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
                    } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                            .getValue()) {
                        showActivateDialog();
                    } else {
                        Intent intent5 = new Intent();
                        intent5.setClass(mContext, BankCardActivity.class);
                        startActivity(intent5);
                    }
                }
                break;
            // Beyond the gate, signing management requires a trade password: without one it runs
            // checkInfoModule.execute(5) and returns without opening anything.
            case R.id.signing_manage:
                if (fileCacheData.getUser() != null) {
                    if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                            .getValue()) {
                        viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
                    } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                            .getValue()) {
                        showActivateDialog();
                    } else {
                        if (fileCacheData.getUser() != null) {
                            if (!fileCacheData.getUser().isHasTranPwd()) {//没有交易密码，先设置交易密码
                                checkInfoModule.execute(5);
                                return;
                            }
                            Intent intentTS = new Intent(mContext, TradeSigningManageActivity.class);
                            startActivity(intentTS);
                        }
                    }
                }
                break;
        }
    }

    private void selectCententLinearLayout(int id) {
        // The auto-invest row uses the same gate as the bank row and, when there is no trade
        // password, runs execute(1) instead of opening AutoInvestActivity.
        switch (id) {
            case R.id.my_centent_qiandao_ll:
                // Only the exact value "true" opens the sign record; null or any other value
                // counts as not yet checked in and signs in now.
                String checkIn = fileCacheData.getCheckIn();
                if ("true".equals(checkIn)) {
                    Intent intent = new Intent(mContext, SignRecordActivity.class);
                    startActivity(intent);
                } else {
                    checkIn();
                }
                break;
            case R.id.my_centent_auto_invest_ll:
                if (fileCacheData.getUser() != null) {
                    if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                            .getValue()) {
                        viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
                    } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                            .getValue()) {
                        showActivateDialog();
                    } else {
                        if (fileCacheData.getUser() != null) {
                            if (!fileCacheData.getUser().isHasTranPwd()) {//没有交易密码，先设置交易密码
                                checkInfoModule.execute(1);
                                return;
                            }
                            Intent intent1 = new Intent(mContext, AutoInvestActivity.class);
                            mContext.startActivity(intent1);
                        }
                    }
                }
                break;
            case R.id.my_centent_jifen_ll:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, IntegralManageHomeActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_centent_eb_ll:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, EMoneyManageHomeActivity.class);
                startActivity(intent3);
                break;
            case R.id.my_centent_coupon_ll:
                Intent intent4 = new Intent();
                intent4.setClass(mContext, CouponHomeActivity.class);
                startActivity(intent4);
                break;
            case R.id.my_daishou_mor_rl:
                Intent intent5 = new Intent();
                intent5.setClass(mContext, CollectedDetailedHomeActivity.class);
                startActivity(intent5);

                break;

        }
    }

    /**
     * Drives the top banner from the status. WKT and WJH set their own text and slide the banner
     * in each time this runs, so every return to the fragment replays the slide. Any other status
     * slides it out only if it is visible, so the out-slide does not play on a banner that is
     * already hidden. With no cached user the banner is left as it is.
     */
    private void showTopDialog() {
        if (fileCacheData.getUser() != null) {
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT
                    .getValue()) {
                my_deposit_dredge_tv_font.setText(getResources().getString(R.string.my_dredge_txt));
                my_deposit_dredge_tv.setText("立即开通");
                startAnim();
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                    .getValue()) {
                my_deposit_dredge_tv_font.setText(getResources().getString(R.string.my_dredge_txt2));
                my_deposit_dredge_tv.setText("立即授权");
                startAnim();
            } else {
                if (my_dredge_fl.getVisibility() == View.VISIBLE) {
                    endAnim();
                }

            }
        }
    }

    /**
     * Visibility becomes INVISIBLE at once, yet the slide still plays, because a parent keeps
     * drawing a child that has a running animation; INVISIBLE also keeps the banner's layout
     * space.
     */
    private void endAnim() {
        my_dredge_fl.startAnimation(endAnim);
        my_dredge_fl.setVisibility(View.INVISIBLE);
    }

    private void startAnim() {
        // The banner is made visible before the slide starts, so the animation has a drawn view to
        // move.
        my_dredge_fl.setVisibility(View.VISIBLE);
        my_dredge_fl.startAnimation(startAnim);
    }

    /**
     * Reacts only to GET_CG_USER_INFO_BY_ID. It stops the spinner and redraws from the cache; when
     * the user has failCredit with non-empty content, it also shows a notice whose second button
     * opens the announcement page at baseUrl plus contentUrl. It expects a cached user, which is
     * read without a null check.
     */
    @Subscribe
    public void onGetUserInfoSuccessEvent(
            final GetUserInfoSuccessEvent event) {

        switch (event.getType()) {
            case GET_CG_USER_INFO_BY_ID:
                // swipeRefreshLayout is null once the binder has unbound the views, so events
                // arriving after that skip the spinner.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                setUserData();
                final User user = fileCacheData.getUser();
                if (user.isFailCredit() && !TextUtils.isEmpty(user.getFailCreditContent())) {
                    myAlertDialog = viewInject
                            .showMyAlertDialog((BaseActivity) mContext, new ViewInjectCallBack() {
                                @Override
                                public void firstEvent() {
                                    super.firstEvent();
                                    myAlertDialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void secondEvent() {
                                    super.secondEvent();
                                    myAlertDialog.dismissAllowingStateLoss();
                                    Intent intent = new Intent(mContext, ProtocalActitivy.class);
                                    intent.putExtra("title", "公告");
                                    intent.putExtra("protocal", ServiceUrls.baseUrl + user.getContentUrl());
                                    startActivity(intent);
                                }
                            }, "提示", user.getFailCreditContent(), "", "", 1, false);
                }
                break;
            default:
                break;

        }

    }

    /**
     * The matching case runs on into default, which does nothing more. A toast appears only when
     * both the code and the message are present.
     */
    @Subscribe
    public void onGetUserInfoFailureEvent(
            final GetUserInfoFailureEvent event) {
        switch (event.getType()) {
            case GET_CG_USER_INFO_BY_ID:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT).show();
                }

            default:
                break;
        }
    }

    @Subscribe
    public void getUserExtInfoByUseridSuccessEvent(
            final GetUserExtInfoByUseridSuccessEvent event) {
        switch (event.getType()) {
            case GET_USER_EXT_INFO_BY_USERID:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null payload is skipped because setUserFunds(null) would issue another funds
                // request instead of drawing anything.
                if (event.getData() != null) {
                    setUserFunds(event.getData());
                }
            default:
                break;
        }
    }

    // 轮询到新消息：重新取账户信息，未读数随之更新
    @Subscribe
    public void onGetMessageByTimeSuccessEvent(GetMessageByTimeSuccessEvent event) {
        if (event.getData() != null && event.getData().getDatas() != null && !event.getData().getDatas().isEmpty()) {
            activityHelper.updateNewUserFunds();
        }
    }

    /**
     * Mirrors the user-info failure handler for the funds request: it stops the spinner and shows
     * a toast only when code and message are both set.
     */
    @Subscribe
    public void getUserExtInfoByUseridFailureEvent(
            final GetUserExtInfoByUseridFailureEvent event) {
        switch (event.getType()) {
            case GET_USER_EXT_INFO_BY_USERID:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    /**
     * Does nothing without a cached user. It first re-runs onHiddenChanged(false) so banners and
     * prompts match the latest status, then fills the level, avatar, name and birthday icon.
     */
    private void setUserData() {
        if (fileCacheData.getUser() != null) {
            onHiddenChanged(false);
            level = fileCacheData.getUser().getLevel() + "";
            username = fileCacheData.getUser().getNickname();
            userIconUrl = fileCacheData.getUser().getHeadPicUrl();

            user_review_lv.setImageResource(RiskTypeIcons.getTypeIcon(fileCacheData.getUser().getReviewLevel()));

            // level comes from string concatenation, so it is never null and this condition always
            // holds; a level of 3 shows "V3".
            if (!level.trim().equals("") || level != null) {
                tv_my_lv.setVisibility(View.VISIBLE);
                tv_my_lv.setText("V" + level);
            }

            // The avatar loads only for a non-empty URL that differs from the server's default
            // head picture path; otherwise the image view keeps what it already shows. While
            // loading, Glide shows the male placeholder.
            if (userIconUrl != null && !"".equals(userIconUrl) && !userIconUrl.equals(ServiceUrls.baseUrl + "/images/headpic.png")) {
                Glide.with(this).load(userIconUrl).dontAnimate().placeholder(R.drawable.male).into(userIcon);
            }
            tv_my_username.setText(username);
            Date date = new Date();
            SimpleDateFormat dd = new SimpleDateFormat("MMdd");
            // The birthday must be stored as "MMdd" to match today's date; for example, 5 March
            // formats as "0305" in the default time zone. The birthday screen opens only while
            // isBirthday() is true, and the flag is cleared right after, so later refreshes
            // that day only show the icon.
            if (fileCacheData.getUser().getBirthday() != null && fileCacheData.getUser().getBirthday().equals(dd.format(date))) {
                birthdayIcon.setVisibility(View.VISIBLE);
                if (fileCacheData.isBirthday()) {
                    Intent i = new Intent();
                    i.setClass(mContext, BirthDayActivity.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.small_2_big, 0);
                    fileCacheData.setBirthday(false);
                }
            } else {
                birthdayIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws funds and counters from a UserExtInfo, or requests fresh funds when given null, then
     * re-applies the amount mask if the user has hidden amounts.
     */
    private void setUserFunds(UserExtInfo userExtInfo) {
        if (userExtInfo != null) {

            // Unread count: 0 hides the badge, any other value under 100 shows as it is (7 shows
            // "7"), and 100 or more shows "99+" (150 shows "99+").
            int size = AmountFormatter.toInt((Object) userExtInfo.getUnReadMsg());
            if (size != 0) {
                if (size < 100) {
                    my_message_number.setText(size + "");
                } else {
                    my_message_number.setText("99+");
                }
                my_message_number.setVisibility(View.VISIBLE);
            } else {
                my_message_number.setVisibility(View.GONE);
            }


            account_info_zcze.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(userExtInfo.getTotalAssets()))));// 总资产
            account_info_kyye.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(userExtInfo.getBalance()))));// 可用余额

            account_info_ljsy.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(userExtInfo.getTotalProfit()))));// 累计收益
            account_info_dzzhkyye.setText("" + AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(userExtInfo.getElecAccountBalance()))));// 电子账号余额
            my_centent_jf.setText("积分 " + AmountFormatter.formatNumber("" + AmountFormatter.toDouble(userExtInfo.getTotalIntegral())));// 积分总额
            my_centent_eb.setText(AmountFormatter.formatNumber("" + AmountFormatter.toDouble(userExtInfo.getTotalE())) + "个");//我的e币
            my_centent_coupon.setText(AmountFormatter.toIntOrDefault(userExtInfo.getCouponCount(), 0) + "张");// 优惠券
            // Left unchanged when the value is null, so the previous text remains.
            if (userExtInfo.getInterestExpense() != null) {
                tv_my_phoneNumber.setText(userExtInfo.getInterestExpense());
            }

            // A zero experience amount clears the text instead of showing 0.
            if (AmountFormatter.toDouble(userExtInfo.getExprienceCnt()) != 0) {//体验金
                my_tiyan_count.setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.toDouble(userExtInfo.getExprienceCnt()))) + "元");//体验金
            } else {
                my_tiyan_count.setText("");
            }

        } else {
            activityHelper.updateNewUserFunds();
        }

        if (!flag) {
            account_info_zcze.setText("****");
            account_info_ljsy.setText("****");
            account_info_kyye.setText("****");
            account_info_dzzhkyye.setText("****");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends both modules together with the view.
        activeInBFModule.finish();
        checkInfoModule.finish();    //交易密码验证
    }

    @Override
    public void onPause() {
        super.onPause();
        activeInBFModule.pause();
        checkInfoModule.pause();     //交易密码验证
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling onHiddenChanged(false) re-evaluates the banners, popup and check-in label
        // whenever the fragment resumes, not only when tab visibility changes.
        onHiddenChanged(false);
        activeInBFModule.resume();
        checkInfoModule.resume();       //交易密码验证
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // For WKT users the authorised icon is hidden and the deposit popup shows until the
            // stored isDeposit is "Yes"; any other status, or no user, shows the icon. A missing
            // LoginInfo counts as a missing flag.
            if (fileCacheData.getUser() != null && fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                user_open_authorised_icon.setVisibility(View.GONE);
                LoginInfo loginInfo = loginInfoModel.getLoginByUserId(fileCacheData.getUser().getId());
                if (loginInfo == null || loginInfo.getIsDeposit() == null || !"Yes".equals(loginInfo.getIsDeposit())) {
                    my_zjcg_fl.setVisibility(View.VISIBLE);
                } else {
                    my_zjcg_fl.setVisibility(View.GONE);
                }
            } else {
                user_open_authorised_icon.setVisibility(View.VISIBLE);
            }

            // For WJH users the activation prompt runs once per user. The isActive flag is stored
            // before the prompt, so later calls from onResume or setUserData skip it.
            if (fileCacheData.getUser() != null && fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH
                    .getValue()) {

                LoginInfo loginInfo = loginInfoModel.getLoginByUserId(fileCacheData.getUser().getId());
                if (loginInfo == null || loginInfo.getIsActive() == null || !"Yes".equals(loginInfo.getIsActive())) {
                    loginInfoModel.updateActiveFlag(fileCacheData.getUser().getId(), "Yes");
                    showActivateDialog();
                }

            }

            // The check-in label and the top banner are refreshed on every reveal.
            updateCheckInStatus();

            showTopDialog();
        }
    }


    /**
     * Needs a cached user. An empty or null phone number leads to the bind-phone dialog; otherwise
     * the deposit home screen opens.
     */
    private void showDialog() {
        phoneNumber = fileCacheData.getUser().getPhoneNo();
        if ("".equals(phoneNumber) || phoneNumber == null) {//无电话号码
            showBindPhone();
        } else {
            Intent intent = new Intent(mContext, DepositHomeActivity.class);
            startActivity(intent);
        }
    }

    private void showBindPhone() {
        // Kept in myAlertDialog so the callbacks can dismiss it. The first button only dismisses;
        // the second dismisses and opens AginBindPhoneNumberActivity with "NewActivity" set to
        // true.
        myAlertDialog = viewInject
                .showMyAlertDialog((BaseActivity) mContext, new ViewInjectCallBack() {
                    @Override
                    public void firstEvent() {
                        super.firstEvent();
                        myAlertDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void secondEvent() {
                        super.secondEvent();
                        myAlertDialog.dismissAllowingStateLoss();
                        //跳转到绑定手机号界面
                        Intent intent = new Intent();
                        intent.setClass(mContext, AginBindPhoneNumberActivity.class);
                        intent.putExtra("NewActivity", true);
                        startActivity(intent);

                    }
                }, null, "尚未绑定手机号，是否前往绑定手机号?", "前往", "取消", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with SET_TANS_PWD_CODE refreshes user info whatever its resultCode; other
        // request codes are ignored, and super is not called.
        if (requestCode == SET_TANS_PWD_CODE) {//设置交易密码完成
            activityHelper.updateUserInfo();
        }
    }

    /**
     * Resumes before executing because onPause and the money taps pause the module.
     */
    private void showActivateDialog() {
        activeInBFModule.resume();
        activeInBFModule.execute();
    }


    /**
     * Skips the query when there is no cached user id. On success the server's value is stored
     * through AppPreferences.setCheckIn, and a null item leaves the stored value as it was. Both
     * success and error refresh the label unless the fragment is destroyed, and onFinish stops the
     * spinner.
     */
    private void isCheckIn() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            InvestApi.isCheckIn(fileCacheData.getUser().getId(),
                    new ApiCallback<IsCheckInItem>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException ex) {
                            MessageHelper.showApiError(mContext, ex);
                            if (MyFragment.this.currentState != FragmentState.DESTROY) {
                                updateCheckInStatus();
                            }
                        }

                        @Override
                        public void onSuccess(IsCheckInItem isCheckInItem) {
                            if (isCheckInItem != null) {
                                AppPreferences.getInstance().setCheckIn(isCheckInItem.getCheckIn());
                                if (MyFragment.this.currentState != FragmentState.DESTROY) {
                                    updateCheckInStatus();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * Signs the user in. Any earlier loading dialog is dismissed before a new one is shown, so
     * only one tracks this request, and each call puts a fresh random private key from
     * AesCrypto.randomString into the request header.
     */
    private void checkIn() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading((BaseActivity) mContext);

            final RequestParam<CheckInBody> requestParam = new RequestParam<>();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            CheckInBody body = new CheckInBody();
            body.setUserid(fileCacheData.getUser().getId());
            body.setSignway("Android");
            requestParam.setBody(body);

            InvestApi.checkInEncrypted(requestParam, new ApiCallback<CheckInItem>() {
                @Override
                public void onSuccess(CheckInItem checkInItem) {
                    // The result is dropped when the fragment is destroyed, or when the loading
                    // dialog was dismissed before the reply, so a cancelled sign-in shows no
                    // reward dialog; a null loadingDialog does not block it.
                    if (MyFragment.this.currentState == FragmentState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                        return;
                    }
                    // Stored as "true" before the null check, so even a null item counts as signed
                    // in for the stored value; only a non-null item shows the reward dialog, which
                    // then leads on to the sign record.
                    AppPreferences.getInstance().setCheckIn("true");
                    if (checkInItem != null) {
                        updateCheckInStatus();
                        checkInDialog = viewInject.showCheckInDialog((BaseActivity) mContext, new ViewInjectCallBack() {
                            @Override
                            public void firstEvent() {
                                super.firstEvent();
                                checkInDialog.dismissAllowingStateLoss();
                                Intent intent = new Intent(mContext, SignRecordActivity.class);
                                startActivity(intent);
                            }
                        }, "积分+" + checkInItem.getRewardIntegral(), "明天签到将获得" + checkInItem.getFutureRewardIntegral() + "积分");
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException ex) {
                    if (MyFragment.this.currentState == FragmentState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                        return;
                    }
                    updateCheckInStatus();
                    MessageHelper.showApiError(mContext, ex);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Dismisses the loading dialog after success or error, unless the fragment is
                    // already destroyed.
                    if (MyFragment.this.currentState != FragmentState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            });
        }
    }

    /**
     * Only the exact string "true" selects the already-checked-in text. It uses getActivity(), so
     * it must run while the fragment is attached; its async callers check for DESTROY first.
     */
    private void updateCheckInStatus() {
        String checkIn = fileCacheData.getCheckIn();
        if (checkIn != null && "true".equals(checkIn)) {
            my_qiandao_tv.setText(getActivity().getResources().getString(R.string.my_check_already));
        } else {
            my_qiandao_tv.setText(getActivity().getResources().getString(R.string.my_check_in));
        }
    }
}
