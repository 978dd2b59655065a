/*
 * Shows the logged-in user's used coupons in a pull-to-refresh list. initData creates the shared
 * list and the adapter, then requests the coupons with the CouponStatus.YSY label. The refresh
 * listener set in initWidget sends the same request again. onSuccess clears and refills the list
 * that the adapter reads directly, and onFinish turns off the refresh spinner. When no user id is
 * cached, no request is sent.
 */
package com.dortavia.invest.ui.my.coupon;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountCouponAlreadyFragment extends BaseFragment {
    @Bind(R.id.coupon_listview)
    ListView listview;
    @Bind(R.id.invest_coupon_nodata)
    ImageView invest_coupon_nodata; // 没有现金券图标
    @Bind(R.id.coupon_swipe_layout)
    RefreshLayout swipeLayout;// 刷新组件
    @Bind(R.id.invest_coupon_title)
    RelativeLayout invest_coupon_title;// 提示文字
    @Bind(R.id.unselect_coupon)
    RelativeLayout unselectCoupon;// 提示文字

    Context context;
    CouponAdapter adapter; // 列表适配器

    /**
     * The adapter reads this field directly, so the list must exist before the adapter is set on
     * the ListView, and it is changed only inside onSuccess.
     */
    private List<CouponItem> list;// 数据集

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invest_coupon, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        invest_coupon_title.setVisibility(View.GONE);
        // 数据源
        list = new ArrayList<CouponItem>();
        adapter = new CouponAdapter(context);
        // 设置数据集

        listview.setAdapter(adapter);
        // The first load runs at once, and auto refresh is requested only for a user with an id.
        getUserCoupon(CouponStatus.YSY.getLabel());
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            swipeLayout.setAutoRefresh();
        }

    }

    @Override
    protected void initWidget(View v) {
        super.initWidget(v);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserCoupon(CouponStatus.YSY.getLabel());
            }
        });
        swipeLayout.setDownEnabled(false);
        unselectCoupon.setVisibility(View.GONE);
    }

    // 获取用户现金券
    private void getUserCoupon(String label) {
        // Without a logged-in user id no request is made, so none of the callbacks run and the
        // spinner is turned off here.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            swipeLayout.setRefreshing(false);
            return;
        }
        InvestApi.getUserCoupons(fileCacheData.getUser().getId(), label, new ApiCallback<CouponList>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);

            }

            @Override
            public void onSuccess(final CouponList data) {
                // Skips the update if the fragment was destroyed while the request was in flight.
                if (AccountCouponAlreadyFragment.this.currentState == FragmentState.DESTROY) return;
                // The list is cleared before the null check, so a null response leaves an empty
                // list and does not change the no-data icon.
                list.clear();
                adapter.notifyDataSetInvalidated();
                if (null != data) {
                    list.addAll(data.getDatas());
                    // An empty result shows the no-data image instead of rows.
                    if (list.size() == 0) {
                        invest_coupon_nodata.setVisibility(View.VISIBLE);
                    } else {
                        invest_coupon_nodata.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // 通知改变

                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 设置刷新的状态

                if (AccountCouponAlreadyFragment.this.currentState == FragmentState.DESTROY
                        || swipeLayout == null) {
                    return;
                } else {
                    swipeLayout.setRefreshing(false);
                }

            }
        });
    }

    // 获取客户已使用现金券数据源适配
    public class CouponAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public CouponAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Both branches return list.size().
            return list.size() == 0 ? 0 : list.size();
        }

        @Override
        public CouponItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vHodler;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_coupon_item, null);
                // The holder is kept in the view's tag, so recycled rows skip the view lookups.
                vHodler = new ViewHolder(convertView);
                convertView.setTag(vHodler);
            } else {
                vHodler = (ViewHolder) convertView.getTag();
            }
            CouponItem couponItem = getItem(position);
            // The color is stored without '#', which is added here. With a null color the row
            // keeps whatever background it already had.
            if (null != couponItem.getBgColor()) {
                vHodler.coupon_bg.setBackgroundColor(Color.parseColor("#" + couponItem.getBgColor()));
            }
            // The cast cuts off the fraction, so an amount of 10.9 shows as "10".
            vHodler.couponAmount.setText((int) couponItem.getAmount() + "");
            // A usage date shows the "使用日期" label with the date as yyyy.MM.dd. Without one, the
            // row shows "冻结中" and an empty date.
            if (null != couponItem.getUsedDt()) {
                vHodler.coupon_date_label.setText("使用日期");
                String userDtString = DateUtil.formatDateTime(couponItem.getUsedDt(), "yyyy.MM.dd");
                vHodler.coupon_date.setText(userDtString);
            } else {
                vHodler.coupon_date_label.setText("冻结中");
                vHodler.coupon_date.setText("");
            }

            // The discount percent is amount × 100 / floor: amount 10 and floor 200 give 1000 /
            // 200 = 5, shown as 5 plus "%抵扣".
            double bl = Arithmetic.multiply(couponItem.getAmount(), 100.0);
            double bl_rs = Arithmetic.divideDefaultScale(bl, couponItem.getFloor());

            vHodler.coupon_bl.setText(AmountFormatter.formatDecimal(Double.valueOf(bl_rs)) + "%抵扣");
            String couponItemStr = couponItem.getNote();
            vHodler.coupon_note.setText(couponItemStr);
            // The threshold is the floor itself: floor 200 is shown as "满200元可用".
            Double balance = couponItem.getFloor();
            // Joining the Double to a string gives its Java text, such as "200.0", which
            // formatAmount then formats.
            String b = balance + "";
            String blStr = AmountFormatter.formatAmount(b);
            vHodler.coupon_bl_txt.setText("满" + blStr + "元可用");
            // This list always shows the coupon_item_fl_sy frame and hides coupon_item_fl.
            vHodler.coupon_item_fl_sy.setVisibility(View.VISIBLE);
            vHodler.coupon_item_fl.setVisibility(View.GONE);
            return convertView;
        }

        // 优化listview
        class ViewHolder {
            @Bind(R.id.coupon_bl_txt)
            TextView coupon_bl_txt;
            @Bind(R.id.coupon_note)
            TextView coupon_note;
            @Bind(R.id.coupon_bl)
            TextView coupon_bl;
            @Bind(R.id.coupon_date)
            TextView coupon_date;
            @Bind(R.id.coupon_date_label)
            TextView coupon_date_label;
            @Bind(R.id.coupon_amount)
            TextView couponAmount;
            @Bind(R.id.coupon_bg)
            LinearLayout coupon_bg;
            @Bind(R.id.coupon_item_fl_sy)
            FrameLayout coupon_item_fl_sy;
            @Bind(R.id.coupon_item_fl)
            FrameLayout coupon_item_fl;


            /**
             * Fills the nine fields through the generated ViewHolder binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
