/*
 * Shows one investment listing, passed in as a serialized InvestItem intent extra, and leads the
 * user on to a confirm-investment screen. initData reads the item and, for a logged-in user,
 * starts two asynchronous server checks: whether a "新手" (novice) listing may be tendered, and
 * whether the borrower is on the user's blacklist. Either check may raise a shared dialog.
 * initWidget fills the views from the item through bindInvestData, starts a one-second countdown
 * of the time left, fades the title bar in as the page scrolls, and sets up a two-tab pager whose
 * fragments come from getFragment. The tender button's final label and enabled state come from the
 * item's status together with the canTender flag. The async check can also disable the button
 * after binding, and its tap handler routes by the user's authorisation state.
 */
package com.dortavia.invest.ui.Invest;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.IsNewerCanTender;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.enums.ProductTag;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.ui.adapter.FloatTabPagerAdapter;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PercentCalculator;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own TabPagerListener, so the pager adapter asks getFragment for each tab's
 * page.
 */
public class InvestNetValue extends BaseActivity implements FloatTabPagerAdapter.TabPagerListener {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.current_jindu)
    TextView currentJindu;//进度
    @Bind(R.id.invest_more_iv_guarantee)
    SubjectIcon invest_more_iv_guarantee;
    @Bind(R.id.invest_more_jkyt)
    TextView invest_more_jkyt;//用途
    @Bind(R.id.invest_more_jkr)
    TextView invest_more_jkr;//借款人
    @Bind(R.id.invest_more_security_lv_container)
    LinearLayout invest_more_security_lv_container;//容器
    @Bind(R.id.invest_more_security_lv)
    TextView invest_more_security_lv;
    @Bind(R.id.invest_more_cbhx)
    TextView invest_more_cbhx;//成本/ 还需
    @Bind(R.id.invest_more_nll)
    TextView invest_more_nll;//年利率
    @Bind(R.id.home_index_invest_item_increasedNll)
    TextView home_index_invest_item_increasedNll;
    @Bind(R.id.home_index_invest_item_increasedNll_p)
    TextView home_index_invest_item_increasedNll_p;
    @Bind(R.id.invest_more_qx)
    TextView invest_more_qx;//期限
    @Bind(R.id.invest_more_yue)
    TextView invest_more_yue;//月
    @Bind(R.id.invest_more_hkfs)
    TextView invest_more_hkfs;//还款方式
    @Bind(R.id.invest_more_jkje)
    TextView invest_more_jkje;//借款金额
    @Bind(R.id.invest_more_sysj)
    TextView  invest_more_sysj;//剩余时间
    @Bind(R.id.invest_more_fenhao_jl)
    TextView invest_more_fenhao_jl;//份号奖励
    @Bind(R.id.layout_tutorial_2)
    View layout_tutorial_2;
    @Bind(R.id.invest_tender_bt)
    Button invest_tender_bt;//投标
    @Bind(R.id.invest_more_iv_pass)
    SubjectIcon invest_more_iv_pass;
    @Bind(R.id.invest_more_iv_xiantou)
    SubjectIcon invest_more_iv_xiantou;
    @Bind(R.id.invest_more_iv_miao)
    SubjectIcon invest_more_iv_miao;//秒还标
    @Bind(R.id.mScrollViewContainer)
    ScrollViewContainer container;
    @Bind(R.id.invest_more_title)
    RelativeLayout titleBar;
    @Bind(R.id.invest_more_fbsj)
    TextView invest_more_fbsj;//发布时间
    @Bind(R.id.title_text)
    TextView title_text;//标题
    @Bind(R.id.newer_icon)
    ImageView newer_icon;
    @Bind(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    private FloatTabPagerAdapter adapter;
    /**
     * Provides the dialogs and the login and authorisation prompts used throughout this screen.
     */
    private ViewInject viewInject = ViewInject.create();
    //剩余时间
    long restTimeStamp;
    /**
     * Set to true only when the item's ms matches ProductTag.RONGZU, and reset to false at each
     * bind. It is passed on to AffirmInvestActivity with the item.
     */
    private boolean isRong = false; //融资标
    /**
     * Starts true and is turned false only by a failed novice check. bindInvestData reads it when
     * the item's status is "投标中".
     */
    private boolean canTender = true;
    private Context context;
    /**
     * Shared by both async checks. The blacklist warning is only raised while this is still null,
     * so once the novice-refusal dialog has been shown the blacklist warning is skipped.
     */
    private MyDialog dialog;
    private ActiveInBFModule activeInBFModule;
    @Override
    protected void setRootView() {
        setContentView(R.layout.invest_more);
    }
    /**
     * Filled only in initData from the "InvestItem" extra. While it is null, bindInvestData draws
     * nothing and getFragment passes empty arguments.
     */
    private InvestItem item = null;//全局变量标的信息
    /**
     * 查询当前用户能否投新手标
     */
    private  void isCanTenderNewLoan(){
        // Without a logged-in user id there is no one to check for, so no request is made.
        if(fileCacheData.getUser()==null || fileCacheData.getUser().getId()==null){
           return;
        }
        RequestParam redPacketParam = new RequestParam();
        //设置私钥
        redPacketParam.setHeader(redPacketParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody redPacketParamBody = new RequestParamBody();
        redPacketParamBody.setUserid(fileCacheData.getUser().getId());
        redPacketParam.setBody(redPacketParamBody);
        InvestApi.isCanTenderNewLoan(redPacketParam, new ApiCallback<IsNewerCanTender>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }
            @Override
            public void onSuccess(IsNewerCanTender  result) {
                // The reply can arrive after the activity is destroyed, and then no views or
                // dialogs are touched.
                if (currentState != ActivityState.DESTROY) {
                    // A null result leaves canTender true. Only an explicit refusal disables the
                    // button and shows result.getErrContent in a dialog whose button dismisses it
                    // and then closes this screen.
                    if(result!=null && !result.isCan()){
                        canTender=false;
                        invest_tender_bt.setEnabled(false);
                        dialog = viewInject.showMyDialog(InvestNetValue.this, new ViewInjectCallBack() {
                            @Override
                            public void firstEvent() {
                                super.firstEvent();
                                dialog.dismissAllowingStateLoss();
                                finish();
                            }
                        }, "", result.getErrContent(), "关注其他借款标",0, false,false);
                    }else{
                        canTender=true;
                    }
                }
            }
        });
    }
    /**
     * 借款人id userid
     * @param userid
     */
    private  void isInMyBlackUser(String  userid){
        if(fileCacheData.getUser()==null || fileCacheData.getUser().getId()==null){
            return;
        }
        InvestApi.isInBlacklist(fileCacheData.getUser().getId(),userid, new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }
            @Override
            public void onSuccess(String result) {
                if (currentState != ActivityState.DESTROY) {
                   // The blacklist API answers with a string, and only the exact text "true"
                   // counts as a match.
                   if("true".equals(result)){
                       if(dialog==null) {
                           dialog = viewInject.showMyDialog(InvestNetValue.this, new ViewInjectCallBack() {
                               @Override
                               public void firstEvent() {
                                   super.firstEvent();
                                   dialog.dismissAllowingStateLoss();
                               }
                           }, "风险提示", "该借款人目前为您的黑名单用户，请慎重投标！", true);
                       }
                   }
                }
            }
        });
    }
    /**
     * 绑定数据
     */
    public void bindInvestData(){
        // Fills every view from item. Later steps can override earlier ones: the percent-based
        // button state set first is replaced by the status branch at the end.
        if(item!=null){
            if("新手".equals(item.getTbsz())){
                title_text.setText("新手专享标");
                newer_icon.setVisibility(View.VISIBLE);
            }else{
                title_text.setText(getResources().getString(R.string.invest_more_title));
                newer_icon.setVisibility(View.GONE);
            }
            isRong = false;
            // String concatenation turns the values into text. Anything AmountFormatter.isNumber
            // rejects becomes "0", so the later percentage and amount maths always gets a number.
            String jindu=item.getJd()+"";
            String jinkuan=item.getJkje()+"";
            if(!AmountFormatter.isNumber(jinkuan)){
                jinkuan="0";
            }
            if(!AmountFormatter.isNumber(jindu)){
                jindu="0";
            }
            int percent = PercentCalculator.calculatePercent(jindu,jinkuan);
            // A fully funded listing (percent 100) is shown as "已满标" and locked until the status
            // check below decides the final state.
            if(percent==100){
                invest_tender_bt.setText("已满标");
                invest_tender_bt.setEnabled(false);
            }else{
                invest_tender_bt.setText("我要投标");
                invest_tender_bt.setEnabled(true);
            }
            currentJindu.setText(""+percent);
            // The remaining amount is the loan amount minus the funded amount. For example, jkje
            // 10000 and jd 2500 show 7500 in invest_more_cbhx.
            Double chengben = Arithmetic.subtract(AmountFormatter.toDouble(jinkuan),AmountFormatter.toDouble(jindu));
            invest_more_jkyt.setText(item.getJkbt()+" #"+item.getNocode());
            invest_more_jkr.setText(item.getNickname());
            if(item.getSecurityLevel()!=null && !"".equals(item.getSecurityLevel())) {
                invest_more_security_lv.setText("" + item.getSecurityLevel());
                invest_more_security_lv_container.setVisibility(View.VISIBLE);
            }else{
                invest_more_security_lv_container.setVisibility(View.GONE);
            }
            //发布时间
            String  fbsj=DateUtil.formatDateTime(item.getFbsj(),"yyyy-MM-dd HH:mm:ss");
            invest_more_fbsj.setText(fbsj);
            //截止时间
            long jzsj=  AmountFormatter.toLong(DateUtil.toUnixSeconds(fbsj,"yyyy-MM-dd HH:mm:ss"))+
                    AmountFormatter.toLong((Object) item.getJzrq())*24*60*60;
            //当前时间戳
            long currentTime =AmountFormatter.toLong(DateUtil.currentTimestamp());
            //剩余时间
            if(jzsj>currentTime) {
                // The deadline is the publish time in seconds plus jzrq days times 86400. For
                // example, publish time T with jzrq 3 gives T+259200, and at current time T+1000
                // the rest is 258200 seconds. A past deadline is clamped to 0.
                restTimeStamp=jzsj-currentTime;
            }else{
                restTimeStamp=0;
            }
            invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
            // Starts the once-a-second countdown, which keeps ticking from restTimeStamp.
            handler.postDelayed(runnable, 1000);
            invest_more_cbhx.setText( AmountFormatter.formatAmount(chengben));
            float increasedNll=item.getIncreasedNll();
            String nll  =item.getNll();
            // With a positive bonus rate, the main figure shows the base part and the bonus is
            // shown beside it. For example, nll "10.5" and increasedNll 1.5 show "9.00" and
            // "+1.5".
            if(increasedNll<=0){
                invest_more_nll.setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())));
                home_index_invest_item_increasedNll.setVisibility(View.INVISIBLE);
                home_index_invest_item_increasedNll_p.setVisibility(View.INVISIBLE);
            }else{
                try {
                    BigDecimal m1 = new BigDecimal(nll);
                    BigDecimal m2 = new BigDecimal(increasedNll);
                    invest_more_nll.setText(String.format("%.2f", m1.subtract(m2).floatValue()));
                    home_index_invest_item_increasedNll.setVisibility(View.VISIBLE);
                    home_index_invest_item_increasedNll_p.setVisibility(View.VISIBLE);
                    home_index_invest_item_increasedNll.setText("+" + m2.floatValue());
                }catch (Exception e){
                    home_index_invest_item_increasedNll_p.setVisibility(View.INVISIBLE);
                    home_index_invest_item_increasedNll.setVisibility(View.INVISIBLE);
                    invest_more_nll.setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())));
                }
            }

            invest_more_qx.setText(item.getJkqx());
            // A month unit gets "个" in front of it, and any other unit is shown as it is.
            if(item.getJkqxdw().equals("月")){
                invest_more_yue.setText("个" + item.getJkqxdw());
            }else{
                invest_more_yue.setText( item.getJkqxdw());
            }
            invest_more_jkje.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(jinkuan))+"元");
            invest_more_hkfs.setText(item.getHkfs());
            //份号奖励比例
            String bili = item.getBili();
            // bili is a fraction shown as a percentage. For example, "0.015" becomes "奖1.50%", and
            // a blank value hides the reward label.
            if(bili == null || bili.trim().equals("")) {
                invest_more_fenhao_jl.setVisibility(View.GONE);
            }else{
                double fenhao_jl= AmountFormatter.toDouble(item.getBili()) * 100;
                invest_more_fenhao_jl.setVisibility(View.VISIBLE);
                invest_more_fenhao_jl.setText("奖"+String.format("%.2f",fenhao_jl)+"%");
            }
            String mode = item.getMode();
            // Each of these icons is shown only when its matching field is non-blank.
            if(item.getMiaohuan()==null || item.getMiaohuan().trim().equals("")){
                invest_more_iv_miao.setVisibility(View.GONE);
            }else{
                invest_more_iv_miao.setVisibility(View.VISIBLE);
            }
            if(item.getPassword()==null || item.getPassword().trim().equals("")){
                invest_more_iv_pass.setVisibility(View.GONE);
            }else{
                invest_more_iv_pass.setVisibility(View.VISIBLE);
            }
            if(item.getXtjine()==null || item.getXtjine().trim().equals("")){
                invest_more_iv_xiantou.setVisibility(View.GONE);
            }else{
                // For a novice listing the xiantou icon's visibility is not changed here, so it
                // keeps whatever state the layout gives it.
                if(!"新手".equals(item.getTbsz())) {
                    invest_more_iv_xiantou.setVisibility(View.VISIBLE);
                }
            }
            // The guarantee icon is set only when ms resolves to a known subject, so an unknown
            // name leaves the icon as the layout has it.
            if(item.getMs()!=null && SubjectLookup.findByName(item.getMs())!=null) {
                invest_more_iv_guarantee.setSubjectType(SubjectLookup.findByName(item.getMs()));
                if(ProductTag.RONGZU.getName().equals(item.getMs())){
                    isRong = true;
                }
            }
            // This status check runs last and decides the button's final text and state. Only
            // "投标中" can enable it, and even then only while canTender holds.
            if("投标中".equals(item.getZt())) {
                invest_tender_bt.setText("我要投标");
                if(canTender){
                    invest_tender_bt.setEnabled(true);
                }else{
                    invest_tender_bt.setEnabled(false);
                }
            }else if("投标成功".equals(item.getZt())){
                // For a finished listing, the repayment status hkzt is shown if present, otherwise
                // "已满标".
                if(item.getHkzt()!=null&&!"".equals(item.getHkzt())) {
                    invest_tender_bt.setText( "" + item.getHkzt());
                }else{
                    invest_tender_bt.setText("已满标" );
                }
                invest_tender_bt.setEnabled(false);
            }else{
                if(item.getZt()!=null&&!"".equals(item.getZt())) {
                    invest_tender_bt.setText("" + item.getZt());
                }
                invest_tender_bt.setEnabled(false);
            }
        }
    }
    /**
     * Created with no arguments during construction, so it posts to the thread that built the
     * activity.
     */
    Handler handler=new Handler();
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // The value is decremented before it is shown, so the timer stops after displaying 0.
            // From 2 it shows 1, then 0, then reaches -1 and is not posted again.
            restTimeStamp--;
            if (restTimeStamp >=0) {
                // After unbind the view field is null, so a late tick just skips the update.
                if(invest_more_sysj!=null) {
                    invest_more_sysj.setText(DateUtil.formatDuration(restTimeStamp));
                }
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable stops posting itself once the screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    @Override
    public Fragment getFragment(int index) {
        // Index 0 is the info tab and index 1 is the tender-record tab. Both get the item's jkid
        // and userid in their arguments, and both receive the pager and their index.
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        if(item != null) {
            bundle.putString("jkid", item.getJkid());
            bundle.putString("userid", item.getUserid());
        }
        switch (index) {
            case 0:
                fragment = new InvestNetJkInfoFragment(viewpager,index);
                break;
            case 1:
                fragment = new InvestRecordFragment(viewpager,index);
                break;
            default:
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        super.initData();
        context = InvestNetValue.this;
        activeInBFModule=new ActiveInBFModule(InvestNetValue.this);
        // The item arrives as a Serializable extra under the key "InvestItem".
        if(getIntent()!=null && getIntent().getExtras()!=null){
            item = (InvestItem) getIntent().getExtras().getSerializable("InvestItem");//标的信息
        }
        // Both server checks need the item and a logged-in user. The novice check runs only for
        // "新手" listings, while the blacklist check runs against the item's userid every time.
        if(item!=null && fileCacheData.getUser()!=null && fileCacheData.getUser().getId()!=null) {
            if ("新手".equals(item.getTbsz())) {
                isCanTenderNewLoan();
            }
            isInMyBlackUser(item.getUserid());
        }
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        //绑定数据
        bindInvestData();
        // The title bar starts fully transparent. mutate gives this view its own drawable state,
        // so changing the alpha does not affect other users of the same background drawable.
        titleBar.getBackground().mutate().setAlpha(0);//透明度
        //滑动监听
        container.seOnScrollListener(new ScrollViewContainer.OnScrollListener(){
            @Override
            public void onScroll(int scrollY) {
                if(container!=null && container.getChildAt(0)!=null) {
                    View topView = container.getChildAt(0);
                    // The first child's top moves negative as the content scrolls up, so negating
                    // it gives the scrolled distance.
                    int scrollHeight = -topView.getTop();
                    int contentHeight = topView.getHeight();
                    // Alpha follows the scroll distance. With contentHeight 800, a scroll of 100
                    // or less gives alpha 0, a scroll of 150 gives 150/200 = 0.75, which is alpha
                    // 191, and a scroll past 200 or a negative scroll gives 255.
                    if(scrollHeight > contentHeight/4 || scrollHeight < 0) { // 已满屏或者到顶
                        titleBar.getBackground().mutate().setAlpha(255);
                    }else {
                        float percentage=0;
                        if(scrollHeight<=contentHeight/8){
                            percentage=0;
                        }else{
                            percentage=(float)scrollHeight/(contentHeight/4);
                        }
                        int alpha = (int) (255*percentage);
                        titleBar.getBackground().mutate().setAlpha(alpha);
                    }
                    titleBar.invalidate();
                }
            }});
        //Tab 页面
        List<String> tabNameList= Arrays.asList("基本信息", "投标记录");
        // The adapter has two pages, titled from tabNameList. Setting this activity as the
        // listener is what makes the adapter call getFragment.
        adapter =
                new FloatTabPagerAdapter(getSupportFragmentManager(), 2,tabNameList,this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
               // The pager is re-measured for the selected page, so its height follows that page's
               // content.
               viewpager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sizes the pager to the first tab before any page change has happened.
        viewpager.resetHeight(0);
    }
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }
    @OnClick(R.id.invest_tender_bt)
    void invest_tender_btClick() {
        // Routes the tap by the user's state. With no user it shows the login prompt. WKT asks the
        // user to open authorisation, and WJH runs activeInBFModule. Any other state opens
        // AffirmInvestActivity with the item and isRong.
        if(fileCacheData.getUser()!=null){
            if(fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()){
                viewInject.authorized(getResources().
                                getString(R.string.no_openauthorised), getResources().
                                getString(R.string.deposit_confirmTxt_kt),
                        getResources().getString(R.string.deposit_cancelTxt_kt));
            }else if(fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()){
                    activeInBFModule.execute();
            }else{
                //投标
                Intent intent=new Intent();
                Bundle bundle = new Bundle();
                // 传入参数
                bundle.putSerializable("InvestItem", item);
                bundle.putBoolean("isRong", isRong);
                intent.putExtras(bundle);
                intent.setClass(InvestNetValue.this, AffirmInvestActivity.class);
                startActivity(intent);
            }
        }else{
            viewInject.login();
        }
    }
    /**
     * After a login event the novice check runs again, so a user who logs in on this screen is
     * checked as well.
     */
    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        switch (event.getType()) {
            case LOGIN:
                if("新手".equals(item.getTbsz())) {
                    isCanTenderNewLoan();
                }
                break;
        }
    }
}
