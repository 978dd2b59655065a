/*
 * Shows the user's experience-fund summary, a top list of experience coupons and a lower list of
 * loans, and opens a loan's detail screen on tap. initData creates the two shared lists, starts
 * the refresh spinner, requests the summary for the cached user and attaches the two adapters;
 * pull-to-refresh repeats that request. The request callback clears and refills both lists, writes
 * the summary texts and notifies the adapters, which are inner classes reading the same lists
 * directly. Tapping a row's confirm view fetches that loan and passes it to
 * ExperienceScaleActivity.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.ExperienceInfoItem;
import com.dortavia.invest.beans.ExperienceInfoList;
import com.dortavia.invest.beans.ExperienceLoansInfo;
import com.dortavia.invest.beans.request.RequestLoanInfoBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.RotateTextView;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验标首页
 */
public class ExperienceScaleIndexActivity extends BaseActivity {
    /**
     * Filled by the matching ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.experience_scale_index_status)
    TextView experience_scale_index_status;
    @Bind(R.id.experience_scale_index_sy)
    TextView experience_scale_index_sy;
    @Bind(R.id.experience_scale_index_ye)
    TextView experience_scale_index_ye;
    @Bind(R.id.experience_scale_listview_top)
    ListView couponList;
    @Bind(R.id.experience_scale_listview)
    ListView investList;
    @Bind(R.id.revenue_listview_swipe_layout)
    RefreshLayout myRefreshListView;

    /**
     * 加载圈
     */
    private LoadingAnim loadingDialog;

    /**
     * 封装
     */
    private ViewInject viewInject = ViewInject.create();

    /**
     * 上下文
     */
    private Context context;

    /**
     * 适配器
     */
    BaseAdapter investAdapter, couponAdapter;

    /**
     * 顶部体验金数据
     */
    List<ExperienceInfoItem> experienceInfoItem;

    /**
     * 加载buttom数据
     */
    List<ExperienceLoansInfo> list;

    /**
     * The back control behaves like the system back key.
     */
    @OnClick(R.id.experience_left_res)
    void experience_left_resClick() {
        onBackPressed();
    }

    /**
     * Opens ExperienceProtocal as a new activity on top of this one.
     */
    @OnClick(R.id.experience_right_txt)
    void experience_right_txt() {
        startActivity(new Intent(this, ExperienceProtocal.class));
    }
    /**
     * 体验金首页
     */
    @Override
    protected void setRootView() {
        // This layout must contain every id the ViewBinder looks up, or binding fails.
        setContentView(R.layout.experience_scale_index);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // context is kept for the API callbacks, where this refers to the callback and not the
        // activity.
        context = this;
        // Both lists are created before the request so onSuccess can clear and refill them, and
        // before the adapters, whose getCount reads their sizes.
        experienceInfoItem = new ArrayList<>();
        list = new ArrayList<>();
        // Shows the spinner straight away. It is stopped by the request's onFinish or, when there
        // is no logged-in user, by the posted call in getExperienceInfo.
        this.myRefreshListView.setAutoRefresh();
        getExperienceInfo();
        // The adapters hold no copy of the data. They read experienceInfoItem and list through the
        // enclosing activity, so later changes show once notifyDataSetChanged is called.
        couponAdapter = new ExperienceTopAdapter(this);
        investAdapter = new InvestAdapter(this);
        couponList.setAdapter(couponAdapter);
        investList.setAdapter(investAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registers pull-to-refresh so that each swipe re-runs getExperienceInfo.
        intRefreshMethod();
    }

    private void intRefreshMethod() {
        this.myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExperienceInfo();
            }
        });
    }

    /**
     * 获取体验金信息
     */
    private void getExperienceInfo() {
        // Without a cached user or user id no request is sent; the spinner is cleared and the
        // lists keep whatever they held.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            if (myRefreshListView != null) {
                // Posted so it also stops the spinner that setAutoRefresh posts at start.
                myRefreshListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (myRefreshListView != null) {
                            myRefreshListView.setRefreshing(false);
                        }
                    }
                });
            }
            return;
        }
        RequestParam<RequestParamBody> requestParam = new RequestParam<>();
        // Each request gets a fresh random private key from AesCrypto.randomString in its header.
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody requestParamBody = new RequestParamBody();
        requestParamBody.setUserid(fileCacheData.getUser().getId());
        requestParam.setBody(requestParamBody);
        InvestApi.getExperienceInfo(requestParam, new ApiCallback<ExperienceInfoList>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                // Errors are only reported through MessageHelper; the lists and texts are left
                // unchanged.
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Returns early once the activity state is DESTROY, so no view is touched after
                // the activity is gone.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(ExperienceInfoList experienceInfoList) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                // Clearing first makes a refresh replace the rows instead of appending to them.
                experienceInfoItem.clear();
                list.clear();
                if (experienceInfoList != null) {
                    // An empty coupon list is replaced by one blank ExperienceInfoItem, so the top
                    // list shows one row. Its null couponValue makes ExperienceTopAdapter draw
                    // that row in the placeholder style.
                    if (experienceInfoList.getLstExprienceCoupon().size() == 0) {
                        ExperienceInfoItem ei = new ExperienceInfoItem();
                        experienceInfoItem.add(ei);
                    } else {
                        experienceInfoItem.addAll(experienceInfoList.getLstExprienceCoupon());
                    }
                    list.addAll(experienceInfoList.getLstMLoan());
                    // The status text shows getIsActive only while profit parses to a non-zero
                    // number. A profit that is null, empty or, for example, "0.00" (parsed to 0.0)
                    // blanks it again.
                    experience_scale_index_status.setText("" + experienceInfoList.getIsActive());
                    if(experienceInfoList.getProfit()==null||"".equals(experienceInfoList.getProfit())||Double.parseDouble(experienceInfoList.getProfit())==0){
                        experience_scale_index_status.setText("");
                    }
                    // Amount and profit arrive as strings. Each is parsed to a double and
                    // formatted by AmountFormatter only when non-null; otherwise the previous text
                    // remains.
                    if (experienceInfoList.getAmount() != null) {
                        experience_scale_index_ye.setText(AmountFormatter.formatAmount(Double.parseDouble(experienceInfoList.getAmount())));
                    }
                    if (experienceInfoList.getProfit() != null) {
                        experience_scale_index_sy.setText(AmountFormatter.formatAmount(Double.parseDouble(experienceInfoList.getProfit())));
                    }
                    // Both adapters must be notified after the lists change so the ListViews
                    // redraw from the new contents.
                    couponAdapter.notifyDataSetChanged();
                    investAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 第二个listview适配器
     */
    public class InvestAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public InvestAdapter(Context c) {
            inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return list.size() == 0 ? 0 : list.size();
        }

        @Override
        public ExperienceLoansInfo getItem(int position) {
            // position comes from the ListView and lies within 0 to getCount()-1, so it indexes
            // list directly.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Rows are recycled. A new view is inflated, and its ButterKnife-bound ViewHolder
            // stored as the tag, only when convertView is null; otherwise the stored holder is
            // reused, so every field below must be set on each call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.experience_scale_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ExperienceLoansInfo item = getItem(position);
            // The icon is shown only when getMs maps to a ProductTag through
            // SubjectLookup.findByName. Otherwise INVISIBLE keeps the icon's space, so the row
            // layout does not shift.
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
                com.dortavia.invest.enums.ProductTag subjectLookup = SubjectLookup.findByName(item.getMs());
                holder.experience_item_iv.setSubjectType(subjectLookup);
                holder.experience_item_iv.setVisibility(View.VISIBLE);
            } else {
                holder.experience_item_iv.setVisibility(View.INVISIBLE);
            }
            holder.experience_item_iv_jkyt.setText(item.getJkbt());
            // The rate text uses two decimals plus a percent sign: if parseRate returns 8.5, the
            // text is 8.50%.
            holder.experience_item_iv_nll.setText(String.format("%.2f", AmountFormatter.parseRate(item.getNll())) + "%");
            holder.experience_item_iv_qx.setText(item.getJkqx() + item.getJkqxdw());
            holder.invest_jiaobiao_text.setDegrees(45);
            // A new listener is set on each bind so that a recycled row opens the item it
            // currently shows, not the one it was first inflated for.
            holder.experience_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getExperienceDetail(item.getJkid());

                }
            });
            return convertView;
        }

        /**
         * Holds one row's views; the constructor binds them through the InvestAdapter ViewHolder
         * ViewBinder.
         */
        class ViewHolder {

            @Bind(R.id.experience_item_iv_jkyt)
            TextView experience_item_iv_jkyt;
            @Bind(R.id.experience_item_iv_nll)
            TextView experience_item_iv_nll;
            @Bind(R.id.experience_item_iv_qx)
            TextView experience_item_iv_qx;
            @Bind(R.id.experience_item_iv)
            SubjectIcon experience_item_iv;

            @Bind(R.id.experience_scale_rtv)
            RotateTextView invest_jiaobiao_text;
            @Bind(R.id.experience_confirm)
            TextView experience_confirm;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }


        }

    }

    /**
     * Feeds the top ListView from experienceInfoItem, one row per coupon. An item with no coupon
     * value is drawn as a placeholder row.
     */
    public class ExperienceTopAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ExperienceTopAdapter(Context c) {
            inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return experienceInfoItem.size() == 0 ? 0 : experienceInfoItem.size();
        }

        @Override
        public ExperienceInfoItem getItem(int position) {
            return experienceInfoItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.experience_scale_list_top_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ExperienceInfoItem item = getItem(position);
            // A row counts as a real coupon only when couponValue is non-null and non-empty. The
            // blank item added in onSuccess for an empty coupon list falls to the else branch.
            if (experienceInfoItem != null && item.getCouponValue() != null && !"".equals(item.getCouponValue())) {
                holder.experience_bg.setBackgroundResource(R.color.experience_coupon_bg);
                // The validity range needs both getGetTime and getExpendTime. Each is formatted as
                // yyyy.MM.dd and the two are joined with a hyphen; otherwise the text is cleared
                // so a recycled row shows no stale dates.
                if (item.getExpendTime() != null && !"".equals(item.getExpendTime()) && item.getGetTime() != null && !"".equals(item.getGetTime())) {
                    holder.experience_list_top_time.setText("有效期:" + DateUtil.formatDateTime(item.getGetTime(), "yyyy.MM.dd") + "-" + DateUtil.formatDateTime(item.getExpendTime(), "yyyy.MM.dd"));
                } else {
                    holder.experience_list_top_time.setText("");
                }
                if (item.getStatus() != null && !"".equals(item.getStatus())) {
                    holder.experience_list_top_wsy.setText(item.getStatus());
                } else {
                    holder.experience_list_top_wsy.setText("");
                }
                if (item.getCouponValue() != null && !"".equals(item.getCouponValue())) {
                    // couponValue is parsed as a double before formatting, so it is expected to be
                    // numeric text.
                    holder.experience_list_top_money.setText(AmountFormatter.formatAmount(Double.parseDouble(item.getCouponValue())));
                }


            } else {
                // In the placeholder style the fixed notice text, the amount 0 and the empty
                // status are set explicitly, so a recycled row carries nothing over.
                holder.experience_bg.setBackgroundResource(R.color.font_qian);
                holder.experience_list_top_time.setText("体验金仅新手专享");
                holder.experience_list_top_money.setText("0");
                holder.experience_list_top_wsy.setText("");
            }
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.experience_list_top_wsy)
            TextView experience_list_top_wsy;
            @Bind(R.id.experience_list_top_time)
            TextView experience_list_top_time;

            @Bind(R.id.experience_list_top_money)
            TextView experience_list_top_money;


            @Bind(R.id.experience_bg)
            LinearLayout experience_bg;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }


        }

    }

    /************************
     * 体验金标的详情
     ***********************/


    private void getExperienceDetail(String mLoanId) {
        // Any dialog still open from an earlier tap is dismissed first, so only one loading dialog
        // is visible.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(ExperienceScaleIndexActivity.this);
        // dialog remembers which dialog belongs to this request. If the user taps again before it
        // finishes, loadingDialog points to the newer dialog, and this request's onFinish leaves
        // that one open because loadingDialog == dialog is false.
        final LoadingAnim dialog = loadingDialog;
        RequestParam<RequestLoanInfoBody> requestParam = new RequestParam<>();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestLoanInfoBody requestLoanInfoBody = new RequestLoanInfoBody();
        requestLoanInfoBody.setJkid(mLoanId);
        requestParam.setBody(requestLoanInfoBody);
        InvestApi.getExperienceLoans(requestParam, new ApiCallback<ExperienceLoansInfo>() {
            @Override
            public void onSuccess(ExperienceLoansInfo data) {
                // The returned ExperienceLoansInfo is passed to ExperienceScaleActivity as a
                // Serializable extra under the key experienceLoansInfo.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("experienceLoansInfo", data);
                intent.putExtras(bundle);
                intent.setClass(context, ExperienceScaleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog != null && loadingDialog == dialog) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }
}
