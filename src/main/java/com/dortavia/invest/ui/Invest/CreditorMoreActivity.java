/*
 * Shows one creditor transfer's details with a per-period schedule list, and lets the user open
 * the underlying loan or begin buying the transfer. initData takes the CreditorDao and tbid from
 * the launching Intent, attaches the list adapter, fills the header views through getInvestMore
 * and then requests the list data; initWidget prepares the fading title bar. The three InvestApi
 * requests share loadingDialog: each dismisses any earlier dialog before showing its own, and
 * onFinish clears it unless the activity is destroyed. A purchase passes login and account-state
 * checks in creditor_tender_btClick before continueCreditor opens AffirmCreditorActivity.
 */
package com.dortavia.invest.ui.Invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.DsReceiveCreditorItem;
import com.dortavia.invest.beans.DsReceiveCreditorList;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.my.CheckTransPwdActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权转让详情
 */

public class CreditorMoreActivity extends BaseActivity {

    @Bind(R.id.creditor_more_lv)
    MyListView creditor_more_lv;
    @Bind(R.id.creditor_more_item_query)
    RelativeLayout creditor_more_item_query;
    @Bind(R.id.layout_tutorial_2)
    View layout_tutorial_2;
    @Bind(R.id.creditor_tutorial)
    View creditor_tutorial;
    @Bind(R.id.creditor_more_iv_guarantee)//担保方式
            SubjectIcon creditor_more_iv_guarantee;
    @Bind(R.id.creditor_more_jkyt)
    TextView creditor_more_jkyt;//借款用途
    @Bind(R.id.creditor_more_jkbh)
    TextView creditor_more_jkbh;//借款编号
    @Bind(R.id.creditor_more_jkr)
    TextView creditor_more_jkr;//借款人
    @Bind(R.id.creditor_more_zrze)
    TextView creditor_more_zrze;//转让总额
    @Bind(R.id.creditor_more_top_original_total)
    TextView originalTotalView;//原债权总额
    @Bind(R.id.creditor_more_nll)
    TextView creditor_more_nll;//借款利率
    @Bind(R.id.creditor_more_top_transferjl)
    TextView transferjlView;//转让奖励
    @Bind(R.id.creditor_more_hkfs)
    TextView creditor_more_hkfs;//还款方式
    @Bind(R.id.creditor_more_top_remainder_month)
    TextView remainderMonthView;//剩余期限
    @Bind(R.id.creditor_more_yqsy)
    TextView yqsyView;//预期收益
    @Bind(R.id.creditor_more_top_apply_on)
    TextView applyOnView;//发布时间
    @Bind(R.id.creditor_more_next_sksj)
    TextView nextSksjView;//下期收款时间

    @Bind(R.id.creditor_tender_bt)
    Button creditor_tender_bt;

    @Bind(R.id.creditor_more_iv_pass)//密码标图标
            SubjectIcon creditor_more_iv_pass;
    @Bind(R.id.mScrollViewContainer)//自定义可滑动的ScrollView
            ScrollViewContainer container;
    @Bind(R.id.creditor_more_yue)
    TextView creditor_more_yue;

    @Bind(R.id.creditor_fenhao_jl)
    TextView transferjlBlView;
    @Bind(R.id.creditor_more_top_transferjl_container)
    LinearLayout creditor_more_top_transferjl_container;//转让奖励容器

    @Bind(R.id.creditor_msg)
    TextView creditor_msg;//温馨提示
    @Bind(R.id.creditor_more_title)
    RelativeLayout creditor_more_title;//标题栏

    /**
     * Shared helper used here for the login prompt, the authorisation prompt, the loading dialog
     * and the alert dialogs.
     */
    private ViewInject viewInject = ViewInject.create();
    /**
     * Holds one loading indicator at a time; the request callbacks compare against it to tell
     * whether that indicator has already been closed.
     */
    private LoadingAnim loadingDialog;
    private Context context;
    String tbid;
    String creditorID;//转让ID
    String jkid;
    String password;//密码
    String TransferTotal;//转让总额
    DsListAdapter adapter; //待收适配器
    /**
     * The same list instance the adapter reads, so the request callback changes it in place and
     * then notifies the adapter rather than replacing it.
     */
    List<DsReceiveCreditorItem> dsListData; //待收数据列表
    /**
     * Deserialized from the "CreditorDao" extra; getInvestMore and the click handlers read it
     * without a null check, so they depend on initData having set it.
     */
    CreditorDao item;
    DsReceiveCreditorItem creditorItem;

    private final int SET_TANS_PWD_CODE = 4;//设置交易密码
    MyAlertDialog dialog;
    ActiveInBFModule activeInBFModule; //开户好按钮事件处理
    @Override
    protected void setRootView() {
        setContentView(R.layout.creditor_more);
    }

    ActivityHelper activityHelper = ActivityHelper.getInstance();

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    /**
     * Needs the bound views: it shows the first tutorial layer, hides the second and starts the
     * title bar background fully transparent.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        creditor_tutorial.setVisibility(View.VISIBLE);
        layout_tutorial_2.setVisibility(View.GONE);
        //标题栏加载背景
        creditor_more_title.getBackground().mutate().setAlpha(0);
        //可以下拉的scrollView监听
        container.seOnScrollListener(new ScrollViewContainer.OnScrollListener() {
            @Override
            public void onScroll(int l) {
                if (null != container) {
                    View scroller = container.getChildAt(0);
                    if (scroller != null) {
                        // The first child's top moves up as the content scrolls, so its negated
                        // top is the scrolled distance; the fade band is a quarter of the child's
                        // height.
                        int scrollY = -scroller.getTop();
                        int height = scroller.getHeight() / 4;
                        // Past the band, or when pulled below the starting point, the bar is fully
                        // opaque.
                        if (scrollY > height || scrollY < 0) {
                            // mutate gives the title background its own drawable state, so
                            // changing its alpha does not alter other views that share the same
                            // drawable resource.
                            creditor_more_title.getBackground().mutate().setAlpha(255);
                        } else {
                            // Inside the band alpha stays 0 until half the band is passed and then
                            // jumps to the proportional value: with a 1600-pixel child the band is
                            // 400, so scrollY 150 gives 0 and scrollY 300 gives 300 / 400 * 255 =
                            // 191.
                            float alpha = (float) (scrollY > (height / 2) ? scrollY : 0) / height * 255;
                            creditor_more_title.getBackground().mutate().setAlpha((int) alpha);
                        }
                        creditor_more_title.invalidate();
                    }
                }
            }
        });
    }

    /**
     * Fetches the loan behind this transfer by item's loan id; the callback in getInvestDetail
     * then opens the matching detail screen.
     */
    @OnClick(R.id.creditor_more_item_query)
    void creditor_more_item_queryClick() {
        //查看此款详情，并且跳转到投资详情
        getInvestDetail(item.getLoanId()); //请求网络数据
    }


    //立即投标
    @OnClick(R.id.creditor_tender_bt)
    void creditor_tender_btClick() {
        //验证用户是否登录
        if (fileCacheData.getUser() != null) {
            //未开户
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                // The checks run in order: ApplyStatus.WKT shows the authorisation prompt,
                // ApplyStatus.WJH runs the activation module, and only after both are passed does
                // isHuanAn decide between the alert and continuing straight on.
                viewInject.authorized(getResources().getString(R.string.no_openauthorised), getResources().getString(R.string.deposit_confirmTxt_kt), getResources().getString(R.string.deposit_cancelTxt_kt));
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()) {
                activeInBFModule.execute(); //开户未激活，激活弹窗
            } else if (item.getIsHuanAn().equals("true")) { // 需要确认继续收购

                // isHuanAn is compared with the string "true", so any other value, including
                // another letter case, skips this alert. Only the second callback goes on to
                // continueCreditor; the first just closes the alert.
                dialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
                    @Override
                    public void firstEvent() {
                        super.firstEvent();
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void secondEvent() {
                        super.secondEvent();
                        dialog.dismissAllowingStateLoss();
                        continueCreditor();
                    }
                }, getResources().getString(R.string.alert_fx_title), getResources().getString(R.string.alert_fx_msg), "继续收购", "取消收购", true);
            } else {
                continueCreditor();
            }

        } else {
            //未登录跳转登录
            viewInject.login();
        }
    }

    /**
     * 跳转确认收购页面
     */
    public void continueCreditor() {
        // The user is checked again because this method is also reached from the alert callback,
        // which can run later. The intent carries creditorID and item's password under the keys
        // "creditorID" and "pass".
        if (fileCacheData.getUser() != null) {
            //继续收购
            Intent i = new Intent();
            i.putExtra("creditorID", creditorID);
            i.putExtra("pass", item.getPassword());
            i.setClass(this, AffirmCreditorActivity.class);
            startActivity(i);
        } else {
            viewInject.login();
        }
    }

    /**
     * 获取债权列表更多详情信息
     */
    public void getInvestMore() {
        // Reads only item and makes no network call. Where a guard skips a null or non-numeric
        // value, the view keeps the text the layout gave it.
        password = item.getPassword();
        TransferTotal = item.getTransferTotal() + "";
        //融资用途
        if (null != item.getJkbt()) {
            creditor_more_jkyt.setText(item.getJkbt());
        }
        //借款编号
        creditor_more_jkbh.setText("#" + item.getNocode()); // 固定有个"#" 井
        //转让人昵称
        creditor_more_jkr.setText(item.getTransferNickname());
        //下期收款时间
        nextSksjView.setText(DateUtil.formatDate(item.getNextSksj(), "yyyy-MM-dd"));


        //借款利率
        if (null != item.getNll() && AmountFormatter.isNumeric(item.getNll())) {
            creditor_more_nll.setText(String.format("%.2f", AmountFormatter.toDouble(item.getNll())));
        }
        //剩余期限
        remainderMonthView.setText(item.getRemainderMonth());
        //还款方式
        creditor_more_hkfs.setText(item.getHkfs());
        //转让总额
        creditor_more_zrze.setText(AmountFormatter.formatAmount(item.getTransferTotal()));
        //原债权总额
        originalTotalView.setText(AmountFormatter.formatAmount(item.getOriginalTotal()) + "元");

        // The discount label shows only for values strictly between 0 and 10, e.g. "9.5" shows
        // "9.5折", while "10" or "0" hide it. A null or non-numeric discount leaves visibility as
        // the layout set it.
        if (null != item.getZhekou() && AmountFormatter.isNumeric(item.getZhekou())) {
            String zhekou = item.getZhekou();
            if (0d < Double.parseDouble(zhekou) && Double.parseDouble(zhekou) < 10d) {
                transferjlBlView.setVisibility(View.VISIBLE);
                transferjlBlView.setText(zhekou + "折");
            } else {
                transferjlBlView.setVisibility(View.GONE);
            }
        }
        //记息时长单位，把"月"显示成"个月"
        if (item.getJkqxdw().equals("月")) {
            creditor_more_yue.setText("个" + item.getJkqxdw());
        } else {
            creditor_more_yue.setText(item.getJkqxdw());
        }
        //当转让奖励不为0 显示
        if (item.getTransferJl() != 0d) {
            // A transfer reward of exactly 0 hides the whole container; any other value, negative
            // too, shows it formatted with the 元 suffix.
            creditor_more_top_transferjl_container.setVisibility(View.VISIBLE);
            transferjlView.setText(AmountFormatter.formatAmount(item.getTransferJl()) + "元");
        } else {
            creditor_more_top_transferjl_container.setVisibility(View.GONE);
        }
        if (null != item.getYzMsg() && !TextUtils.isEmpty(item.getYzMsg())) {
            creditor_msg.setText(item.getYzMsg());//温馨提示
        } else {
            //温馨提示
            creditor_msg.setText("");
        }
        //发布时间
        applyOnView.setText(DateUtil.formatDate(item.getApplyOn(), "yyyy-MM-dd HH:mm:ss"));

        //预期收益
        Double yqsy = item.getOriginalTotal() - item.getTransferTotal() + item.getTransferJl();
        // The expected gain is original total minus transfer total plus reward: 10000 - 9500 + 50
        // gives 550 before AmountFormatter formats it.
        yqsyView.setText(AmountFormatter.formatAmount(yqsy));

        //判断是否为密码表空
        if (null == item.getPassword() || item.getPassword().trim().equals("")) {
            // The password icon shows only when item carries a password with non-space characters,
            // so "" and "  " both hide it.
            creditor_more_iv_pass.setVisibility(View.GONE);
        } else {
            creditor_more_iv_pass.setVisibility(View.VISIBLE);
        }
        //赋值担保方式
        if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
            // A guarantee name that SubjectLookup does not recognise leaves the icon's type as it
            // was.
            creditor_more_iv_guarantee.setSubjectType(SubjectLookup.findByName(item.getMs()));
        }
    }

    /**
     * 获取待收债权列表数据
     */
    private void getDsReceiveCreditorByTbid(String tbid) {
        // userid stays null when nobody is logged in and is sent as null; the request is made
        // either way.
        String userid = null;
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            userid = fileCacheData.getUser().getId();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = viewInject.showLoading(this);

        InvestApi.getDsReceiveCreditor(userid, tbid, new ApiCallback<DsReceiveCreditorList>() {
            @Override
            public void onError(ApiException apiException) {
                MessageHelper.showApiError(context, apiException);
            }

            @Override
            public void onFinish() {
                // Clearing happens in onFinish, so the dialog goes away after both success and
                // error, and the field becomes null so later checks see no dialog.
                super.onFinish();
                if (currentState != ActivityState.DESTROY) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }

            @Override
            public void onSuccess(DsReceiveCreditorList data) {
                // The list is emptied and the adapter told before refilling, so a null response
                // leaves an empty list rather than the old rows; data.getDatas() is appended to
                // the same instance the adapter reads.
                dsListData.clear();
                adapter.notifyDataSetInvalidated();
                if (data != null) {
                    dsListData.addAll(data.getDatas());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 获取投资详情信息
     */
    private void getInvestDetail(String jkid) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = viewInject.showLoading(this);

        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ApiException apiException) {
                if (currentState != ActivityState.DESTROY) {
                    // An error is shown only while the activity is alive and the loading dialog is
                    // absent or still visible, so it is dropped when a dialog exists but was
                    // already closed.
                    if (loadingDialog == null || loadingDialog.isShowing()) {
                        MessageHelper.showApiError(context, apiException);
                    }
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

            @Override
            public void onSuccess(InvestItem data) {
                //跳转投资详情
                if (currentState != ActivityState.DESTROY) {
                    // The same visibility test gates navigation, so a detail screen opens only
                    // while the loading dialog is absent or still up.
                    if (loadingDialog == null || loadingDialog.isShowing()) {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putSerializable("InvestItem", data);
                        intent.putExtras(b);
                        // Putting the literal first means a null ms falls through to
                        // InvestMoreActivity instead of throwing; only the exact value "净值" opens
                        // InvestNetValue.
                        if ("净值".equals(data.getMs())) {
                            intent.setClass(context, InvestNetValue.class);
                        } else {
                            intent.setClass(context, InvestMoreActivity.class);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The order matters: item and tbid come from the Intent before getInvestMore reads item, and
     * the adapter is created and attached before the request whose callback fills it.
     */
    @Override
    protected void initData() {
        super.initData();
        context = this;
        activeInBFModule = new ActiveInBFModule(this); //激活
        Intent i = getIntent();
        // The launching Intent must carry the CreditorDao extra, because getInvestMore, called
        // below, and the click handlers read item without checks.
        if (i != null && i.getExtras() != null) {
            item = (CreditorDao) i.getExtras().getSerializable("CreditorDao");
            creditorID = item.getCreditorTransferID();
            tbid = i.getExtras().getString("tbid");
        }

        // 初始化待收列表数据
        dsListData = new ArrayList<DsReceiveCreditorItem>();
        adapter = new DsListAdapter(this, dsListData);
        creditor_more_lv.setAdapter(adapter);
        //获取债权列表详情信息
        getInvestMore();
        //获取待收债权列表详情信息
        getDsReceiveCreditorByTbid(tbid);

    }

    //显示待收明细数据
    class DsListAdapter extends BaseAdapter {
        /**
         * Keeps the activity's dsListData instance rather than a copy, so changes made there
         * appear after a notify call.
         */
        private List<DsReceiveCreditorItem> dsList;
        private LayoutInflater inflater;

        public DsListAdapter(Context context, List<DsReceiveCreditorItem> dsList) {
            this.dsList = dsList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dsList.size();
        }

        @Override
        public DsReceiveCreditorItem getItem(int position) {
            return dsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vHolder = null;
            // New rows are inflated and given a ViewHolder stored as the tag; recycled rows reuse
            // that holder, so the view lookups run once per inflated view.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.creditor_daishou_item, null);
                vHolder = new ViewHolder(convertView);
                convertView.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }

            //赋值 item（循环绑定数据）
            DsReceiveCreditorItem data = getItem(position);
            // Every text is set on each call, because a recycled row still shows the previous
            // item's values.
            vHolder.creditorDao_more_sksj.setText(DateUtil.formatDate(data.getSksj(), "yyyy-MM-dd")); //收款时间
            // Concatenating with "" makes a String, so a numeric period is never taken by setText
            // as a resource id.
            vHolder.creditorDao_more_dqqs.setText(data.getCurrentPeriod() + "");//当前期数
            vHolder.creditorDao_more_zqs.setText(data.getTotalPeriod() + "");//总期数
            vHolder.creditorDao_more_lx.setText(AmountFormatter.formatAmount(data.getLx()));//每期利息
            vHolder.creditorDao_more_ysje.setText(AmountFormatter.formatAmount(data.getYsje())); //本息总额
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.creditorDao_more_sksj)
            TextView creditorDao_more_sksj;//收款时间
            @Bind(R.id.creditorDao_more_dqqs)
            TextView creditorDao_more_dqqs;//当前期数
            @Bind(R.id.creditorDao_more_zqs)
            TextView creditorDao_more_zqs;//总期数
            @Bind(R.id.creditorDao_more_lx)
            TextView creditorDao_more_lx;//每期利息
            @Bind(R.id.creditorDao_more_ysje)
            TextView creditorDao_more_ysje;//本息总额

            /**
             * ButterKnife.bind runs the generated ViewHolder binder against the row, which fails
             * at once if an id is missing.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    //检查是否已设置交易密码
    private void isExisteTansPassword() {
        // The check needs a logged-in user with an id; otherwise nothing happens and no dialog
        // appears.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            loadingDialog = viewInject.showLoading(this);

            RequestParam param = new RequestParam();
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            RequestParamBody body = new RequestParamBody();
            body.setUserid(fileCacheData.getUser().getId());
            param.setBody(body);

            InvestApi.checkTransPwd(param, new ApiCallback<String>() {
                @Override
                public void onError(ApiException apiException) {
                    MessageHelper.showApiError(context, apiException);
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

                @Override
                public void onSuccess(String data) {
                    if (currentState != ActivityState.DESTROY) {
                        if (data != null) {
                            try {
                                JSONObject obj = new JSONObject(data);
                                // optBoolean and optString return false and "" when a key is
                                // missing, so a partial response still opens CheckTransPwdActivity
                                // with those defaults.
                                boolean checkTradePwd = obj.optBoolean("TranPwd");
                                String tradePwdURL = obj.optString("SetTranPwdURL");

                                Intent intent = new Intent(CreditorMoreActivity.this, CheckTransPwdActivity.class);
                                intent.putExtra("checkTradePwd", checkTradePwd);
                                intent.putExtra("tradePwdURL", tradePwdURL);
                                startActivityForResult(intent, SET_TANS_PWD_CODE);

                            } catch (JSONException e) {
                                // A body that is not valid JSON is only printed as a stack trace;
                                // no screen opens and the user sees nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    // 显示对话框
    private void showTransPwdPromptDialog(String msg) {
        // Both callbacks close the alert first; only the second one goes on to start the password
        // check.
        dialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
            @Override
            public void firstEvent() {
                super.firstEvent();
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void secondEvent() {
                super.secondEvent();
                dialog.dismissAllowingStateLoss();
                isExisteTansPassword();
            }
        }, "提示", msg, "前往设置", "取消", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request code, cancel included, refreshes user info through
        // activityHelper; other request codes are ignored.
        if (requestCode == SET_TANS_PWD_CODE) {
            activityHelper.updateUserInfo();
        }
    }

}
