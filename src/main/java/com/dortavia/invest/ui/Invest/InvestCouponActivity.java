/*
 * Lists the user's coupons with status WSY and returns the chosen one to the caller. initData
 * reads the amount (affirm_jine) and term (jkqx) extras, attaches CouponAdapter and calls
 * getUserCoupon, which asks InvestApi for the current user's coupons; pull-to-refresh repeats that
 * call. Each response refills the shared list the adapter renders. getView checks every coupon
 * against the amount and term and greys out rows that fail. A tapped usable row comes back as
 * RESULT_OK with its amount and ID, while the coupon_not button returns empty values.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.beans.CouponItem;
import com.dortavia.invest.beans.CouponList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.CouponStatus;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资优惠券
 *
 */
public class InvestCouponActivity extends BaseActivity {
	@Bind(R.id.coupon_listview)
	ListView listview;
	@Bind(R.id.coupon_swipe_layout)
	RefreshLayout swipeLayout;
	@Bind(R.id.invest_coupon_nodata)
	ImageView invest_coupon_nodata;

	/**
	 * The adapter reads this list directly from the outer activity, so responses refill it with
	 * clear and addAll rather than replacing the reference.
	 */
	private List<CouponItem> list;
	private Context context;
	private LoadingAnim loadingDialog;
	CouponAdapter adapter;
	/**
	 * affirm_jine and jkqx come from the launching intent and are used in every getView.
	 * affirm_jine must parse as a number there, because Double.valueOf throws on null or
	 * non-numeric text.
	 */
	String affirm_jine;
	String jkqx;
	private ViewInject viewInject = ViewInject.create();

	/**
	 * "No coupon" choice: returns RESULT_OK with empty couponID and coupon, so the caller
	 * gets a result it can read as cleared.
	 */
	@OnClick(R.id.coupon_not)
	void coupon_notClick() {
		Intent intent = new Intent();
		intent.putExtra("couponID", "");
		intent.putExtra("coupon", "");
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	protected void initData() {
		super.initData();
		context = this;
		if (getIntent() != null && getIntent().getExtras() != null) {
			affirm_jine = getIntent().getExtras().getString("affirm_jine");
			jkqx = getIntent().getExtras().getString("jkqx");

		}
		list = new ArrayList<CouponItem>();
		adapter = new CouponAdapter(InvestCouponActivity.this);
		listview.setAdapter(adapter);
		getUserCoupon(CouponStatus.WSY.getLabel());
		swipeLayout.setAutoRefresh();
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// Pull-to-refresh repeats the same WSY request as initData, and its result replaces the
		// list rather than appending to it.
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getUserCoupon(CouponStatus.WSY.getLabel());
			}
		});
		swipeLayout.setDownEnabled(false);
	}



	/**
	 * 获取用户可用使用的优惠券
	 */
	private void getUserCoupon(String status) {
		// With no cached user or user id, no request is sent and the list stays as it was.
		if(fileCacheData.getUser()==null||fileCacheData.getUser().getId()==null){
			return;
		}
		InvestApi.getUserCoupons(fileCacheData.getUser().getId(), status, new ApiCallback<CouponList>() {
			@Override
			public void onError(ApiException e) {
				MessageHelper.showApiError(context, e);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// The callback can arrive after the activity is destroyed, so views are touched
				// only while currentState is not DESTROY.
				if (InvestCouponActivity.this.currentState != ActivityState.DESTROY) {
					if (swipeLayout != null)
						swipeLayout.setRefreshing(false);
				}
			}

			@Override
			public void onSuccess(CouponList data) {
				if (InvestCouponActivity.this.currentState != ActivityState.DESTROY) {
					if(data!=null&&data.getDatas().size()>0){
						invest_coupon_nodata.setVisibility(View.GONE);
					}else{
						invest_coupon_nodata.setVisibility(View.VISIBLE);
					}
					InvestCouponActivity.this.list.clear();
					// The list is cleared and the adapter notified before the new items go in, so
					// a null response leaves an empty list.
					adapter.notifyDataSetInvalidated();
					if (data != null)
						InvestCouponActivity.this.list.addAll(data.getDatas());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 投资券listview适配器
	 *
	 */
	public class CouponAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public CouponAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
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
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new view gets a ViewHolder stored as its tag, and a reused view
			// gets its holder back from that tag.
			if (view == null) {
				view = inflater.inflate(R.layout.my_coupon_item, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			final CouponItem item = getItem(position);
			// count is the discount as a percent of the coupon floor, and dajine is what that
			// percent is worth on the entered amount. For amount 10, floor 1000 and affirm_jine
			// 5000: count1 = 1000, count = 1, count2 = 5000 and dajine = 50. Since 50 is not below
			// 10, the amount check passes.
			double count1 = Arithmetic.multiply(item.getAmount(), 100);
			double count = Arithmetic.divideDefaultScale(count1, item.getFloor());
			double count2 = Arithmetic.multiply(Double.valueOf(affirm_jine), count);
			double dajine=Arithmetic.divideDefaultScale(count2, 100);
			// 投资金额不足或期限不足时不可用
			if (dajine < item.getAmount()
					||(jkqx!=null&&item.getMinJkqx()!=null&&AmountFormatter.isNumber(jkqx)&&AmountFormatter.isNumber(item.getMinJkqx())&&AmountFormatter.toNumber(jkqx)<AmountFormatter
					.toNumber(item.getMinJkqx()))) {
				// An unusable row is made clickable itself, so it takes the tap and the ListView
				// does not call selectItem. A usable row is non-clickable, so the item click goes
				// through. The term check applies only when jkqx and getMinJkqx are both present
				// and numeric.
				view.setEnabled(false);
				view.setClickable(true);
				holder.invest_coupon_top.setEnabled(false);
				holder.coupon_bg.setBackgroundColor(getResources().getColor(R.color.font_qian));
			} else {
				view.setEnabled(true);
				view.setClickable(false);
				holder.invest_coupon_top.setEnabled(true);
				// getBgColor is used without a leading #, which is prepended here; when it is
				// null, the row keeps whatever background it had.
				if(item.getBgColor()!=null){
					holder.coupon_bg.setBackgroundColor(Color.parseColor("#"+item.getBgColor()));
				}
			}
			// The amount is truncated to an int, so 10.9 shows as 10.
			holder.couponAmount.setText(""+(int)item.getAmount());
			if (item.getEndDate() != null) {
				// Only the part of the end date before T is kept, and its dashes become dots.
				String arr[] = item.getEndDate().split("T");
				holder.coupon_date.setText(arr[0]);
				holder.coupon_date.setText(arr[0].replaceAll("-", "."));
			}
			holder.coupon_bl.setText(AmountFormatter.formatNumber(count)+"%抵扣");
			holder.coupon_note.setText(item.getNote());
			// The threshold is amount / count * 100, the inverse of count. With amount 10 and
			// count 1 it gives 1000, which formatAmount turns into the shown text.
			holder.coupon_bl_txt.setText("满"+ AmountFormatter.formatAmount(""+Arithmetic.multiply(Arithmetic.divideDefaultScale(item.getAmount(), count), 100))+"元可用");
			// WSY hides both markers, and coupon_item_fl still takes up space because it is
			// INVISIBLE. YSY shows coupon_item_fl_sy and removes coupon_item_fl.
			if(CouponStatus.WSY.getLabel().equals(item.getStatus())){
				holder.coupon_item_fl_sy.setVisibility(View.GONE);
				holder.coupon_item_fl.setVisibility(View.INVISIBLE);
			}else if(CouponStatus.YSY.getLabel().equals(item.getStatus())){
				holder.coupon_item_fl_sy.setVisibility(View.VISIBLE);
				holder.coupon_item_fl.setVisibility(View.GONE);
			}
			return view;
		}

		class ViewHolder {
			@Bind(R.id.coupon_bl_txt)
			TextView coupon_bl_txt;// 金额
			@Bind(R.id.coupon_note)
			TextView coupon_note;
			@Bind(R.id.coupon_bl)
			TextView coupon_bl;// 折扣
			@Bind(R.id.coupon_date)
			TextView coupon_date;// 有效期
			@Bind(R.id.coupon_amount)
			TextView couponAmount;
			@Bind(R.id.invest_coupon_top)
			FrameLayout invest_coupon_top;
			@Bind(R.id.coupon_bg)
			LinearLayout coupon_bg;
			@Bind(R.id.coupon_item_fl_sy)
			FrameLayout coupon_item_fl_sy;
			@Bind(R.id.coupon_item_fl)
			FrameLayout coupon_item_fl;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

	@OnItemClick(R.id.coupon_listview)
	void selectItem(int position) {
		Intent intent = new Intent();
		// An out-of-range position (the footer row) gives no result.
		if(list!=null&&list.size()>position){
			// Both extras are sent as strings: the coupon amount as text and its ID, unlike the
			// empty strings sent by coupon_notClick.
			intent.putExtra("coupon",  ""+list.get(position).getAmount());
			intent.putExtra("couponID", ""+list.get(position).getID());
			this.setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.invest_coupon);
	}
}
