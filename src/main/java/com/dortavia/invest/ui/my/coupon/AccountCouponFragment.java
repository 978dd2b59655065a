/*
 * Lists the cached user's coupons fetched with the WSY status label and draws each one as a row
 * with its own background colour, amount, end date, deduction rate, note and minimum spend.
 * initData creates the item list and adapter and sends the first request, and initWidget makes
 * pull refresh resend it. A successful reply clears the list, refills it and notifies the adapter,
 * which reads the outer list directly. Nothing is requested unless a cached user with an id
 * exists, and the callbacks check the fragment state before using views.
 */
package com.dortavia.invest.ui.my.coupon;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.CouponItem;
import com.dortavia.invest.beans.CouponList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.CouponStatus;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountCouponFragment extends BaseFragment {
    @Bind(R.id.coupon_swipe_layout)
    RefreshLayout swipeLayout;
    @Bind(R.id.coupon_listview)
    ListView listview;
    @Bind(R.id.unselect_coupon)
    RelativeLayout unselectCoupon;
    @Bind(R.id.invest_coupon_title)
    RelativeLayout invest_coupon_title;
    @Bind(R.id.invest_coupon_nodata)
    ImageView invest_coupon_nodata;

    CouponAdapter adapter;
    Context context;
    /**
     * Shared by CouponAdapter and the request callback. It is created in initData, so no row may
     * be requested before that call.
     */
    private List<CouponItem> list;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invest_coupon, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity context is used for the adapter's inflater and for showing request errors.
        context = getActivity();
        invest_coupon_title.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new CouponAdapter(context);
        listview.setAdapter(adapter);
        // The first load happens here. setAutoRefresh is called only when the user check that
        // gates the request passes.
        getUserCoupon(CouponStatus.WSY.getLabel());
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            swipeLayout.setAutoRefresh();
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Each pull refresh repeats the WSY request, so every row shown comes from that one
        // status.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserCoupon(CouponStatus.WSY.getLabel());
            }
        });
        swipeLayout.setDownEnabled(false);
        unselectCoupon.setVisibility(View.GONE);
    }

    /**
     * 获取用户的代金券
     */
    private void getUserCoupon(String couponStatus) {
        // With no cached user or user id, no request is sent and no callback runs, so the refresh
        // indicator is cleared here.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null){
            InvestApi.getUserCoupons(fileCacheData.getUser().getId(), couponStatus, new ApiCallback<CouponList>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    // An error only shows a message; the rows and the no-data image are left
                    // unchanged.
                    MessageHelper.showApiError(context, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The null check covers a reply that arrives after unbind has cleared
                    // swipeLayout.
                    if (currentState != FragmentState.DESTROY && swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccess(CouponList response) {
                    if (currentState != FragmentState.DESTROY) {
                        list.clear();
                        // Emptying and notifying come before the null check, so a null response
                        // leaves no rows while the no-data image keeps its old visibility.
                        adapter.notifyDataSetInvalidated();
                        if (response != null) {
                            list.addAll(response.getDatas());
                            // Example: zero returned items make the no-data image visible, and
                            // three items hide it and give three rows.
                            if (list.size() == 0) {
                                invest_coupon_nodata.setVisibility(View.VISIBLE);
                            } else {
                                invest_coupon_nodata.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * This is an inner adapter, so it reads the fragment's list field directly and shows each new
     * content after notification.
     */
    public class CouponAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public CouponAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Either branch yields list.size(), so the count equals the item count and is 0 for an
            // empty list.
            return list.size() == 0 ? 0 : list.size();
        }

        @Override
        public CouponItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions and are not stable when the list is replaced.
            return position;
        }

        @TargetApi(16)
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated with its holder kept in the tag. A recycled row reuses that
            // holder, so each field below must be rewritten for the current item.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_coupon_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Worked numbers for the rate and threshold below: amount 10 and floor 100 give rate
            // 10 * 100 / 100 = 10, shown as "10%抵扣". The threshold shown is the floor itself,
            // "满100元可用".
            CouponItem item = getItem(position);
            // The background is set only when the item has a colour string. A "#" is prefixed, so
            // "FF8800" becomes "#FF8800", and Color.parseColor throws IllegalArgumentException for
            // text it cannot read as a colour.
            if (item.getBgColor() != null) {
                holder.coupon_bg.setBackgroundColor(Color.parseColor("#" + item.getBgColor()));
            }
            // The int cast truncates: an amount of 12.9 is displayed as "12".
            holder.couponAmount.setText((int) item.getAmount() + "");
            if (item.getEndDate() != null) {
                String endDate = DateUtil.formatDateTime(item.getEndDate(), "yyyy.MM.dd");
                holder.coupon_date.setText(endDate);
            } else {
                // The empty text stops a recycled row from keeping the previous item's date.
                holder.coupon_date.setText("");
            }
            //使用下限金额 计算使用比例
            double rate = Arithmetic.divideDefaultScale(Arithmetic.multiply(item.getAmount(), 100.0), item.getFloor());
            //抵扣比例 10%抵扣
            holder.coupon_bl.setText(AmountFormatter.format(rate) + "%抵扣");
            holder.coupon_note.setText(item.getNote());
            //可用的最低金额即使用下限金额
            holder.coupon_bl_txt.setText("满" + AmountFormatter.formatGrouped(item.getFloor() + "") + "元可用");
            // Each call resets the frames, with coupon_item_fl_sy hidden and coupon_item_fl shown.
            holder.coupon_item_fl_sy.setVisibility(View.GONE);
            holder.coupon_item_fl.setVisibility(View.VISIBLE);
            return convertView;
        }

        /**
         * Holds one row's views, filled by ButterKnife.bind in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.coupon_bg)
            LinearLayout coupon_bg;
            @Bind(R.id.coupon_amount)
            TextView couponAmount;
            @Bind(R.id.coupon_date)
            TextView coupon_date;
            @Bind(R.id.coupon_bl)
            TextView coupon_bl;
            @Bind(R.id.coupon_note)
            TextView coupon_note;
            @Bind(R.id.coupon_item_fl_sy)
            FrameLayout coupon_item_fl_sy;
            @Bind(R.id.coupon_item_fl)
            FrameLayout coupon_item_fl;
            @Bind(R.id.coupon_bl_txt)
            TextView coupon_bl_txt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
