/*
 * Shows a paged list of fund movements for the logged-in user, with accumulated in and out totals,
 * a period filter, pull-to-refresh and load-more. initData creates the item list, sends the first
 * request and hands that same list to DsListAdapter, so the adapter sees every later clear and
 * addAll. getEGoldFunds tracks pageIndex, asks InvestApi for one page and, in its callback,
 * replaces or appends items and updates the totals. A filter click stores filterType, empties the
 * list and reloads page 0; the refresh and load listeners reuse the stored filterType. The
 * right_txt click switches between the top panel and the filter panel.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dortavia.invest.beans.EGoldFundsInfoItem;
import com.dortavia.invest.beans.EGoldFundsList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.TermType;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class EMoneyWatercourseActivity extends BaseActivity {

	@Bind(R.id.emoney_watercourse_fliter)
	LinearLayout emoney_watercourse_fliter;

	@Bind(R.id.emoney_watercourse_top)
	LinearLayout emoney_watercourse_top;

	@Bind(R.id.emoney_watercourse_lv)
	ListView emoney_watercourse_lv;

	@Bind(R.id.emoney_watercourse_out)
	TextView emoney_watercourse_out;

	@Bind(R.id.emoney_watercourse_in)
	TextView emoney_watercourse_in;

	@Bind(R.id.emoney_swipe_layout)
	RefreshLayout myRefreshListView;

	@Bind(R.id.emoney_watercourse_nodata)
	ImageView emoney_watercourse_nodata;

	private Context context;

	MyDialog dialog;

	@Bind({ R.id.emoney_filter_all, R.id.emoney_filter_there_day,
			R.id.emoney_filter_serven_day, R.id.emoney_filter_one_month,
			R.id.emoney_filter_there_month, R.id.emoney_filter_six_month,
			R.id.emoney_filter_one_year })
	List<TextView> filterTypes;

	/**
	 * An empty string means no period filter. The refresh and load listeners read this field when
	 * they fire, so they keep the last chosen filter.
	 */
	String filterType = "";

	@OnClick({ R.id.emoney_filter_all, R.id.emoney_filter_there_day,
			R.id.emoney_filter_serven_day, R.id.emoney_filter_one_month,
			R.id.emoney_filter_there_month, R.id.emoney_filter_six_month,
			R.id.emoney_filter_one_year })
	void filterHkfsSelect(TextView view) {

		// Every filter view is set back to font_shen first, so only the clicked one keeps the
		// selected color.
		resetFilter();
		view.setTextColor(getResources().getColor(R.color.filter_selected));

		// emoney_filter_all maps to the empty string and the others to a TermType label; an id not
		// listed here leaves filterType unchanged.
		switch (view.getId()) {
		case R.id.emoney_filter_all:
			filterType = "";
			break;
		case R.id.emoney_filter_there_day:
			filterType = TermType.THERE_DAY.getLabel();
			break;
		case R.id.emoney_filter_serven_day:
			filterType = TermType.SERVEN_DAY.getLabel();
			break;
		case R.id.emoney_filter_one_month:
			filterType = TermType.ONE_MONTH.getLabel();
			break;
		case R.id.emoney_filter_there_month:
			filterType = TermType.THERE_MONTH.getLabel();
			break;
		case R.id.emoney_filter_six_month:
			filterType = TermType.SIX_MONTH.getLabel();
			break;
		case R.id.emoney_filter_one_year:
			filterType = TermType.ONE_YEAR.getLabel();
			break;
		}

		// 重置eGoldFundsInfoItem 刷新adapter
		eGoldFundsInfoItem.clear();
		adapter.notifyDataSetChanged();
		// false resets pageIndex to 0, so paging starts over under the new filter.
		getEGoldFunds(filterType, false);
		myRefreshListView.setAutoRefresh();
		// Listeners are set again; they read filterType at the time they fire, so they use the new
		// value.
		intRefreshMethod();
		myRefreshListView.resetFooterAndLoadMore();

	}

	DsListAdapter adapter;
	/**
	 * The adapter holds this same list object, so it must be changed in place with clear and
	 * addAll; assigning a new list would leave the adapter showing the old one.
	 */
	List<EGoldFundsInfoItem> eGoldFundsInfoItem;
	EGoldFundsList eGoldFundsList;

	@OnItemClick(R.id.emoney_watercourse_lv)
	void displayDetail(int position) {
		// 点击显示备注
		if (null != eGoldFundsInfoItem && eGoldFundsInfoItem.size() > position) {
			String message = eGoldFundsInfoItem.get(position).getDescs();
			// A null, empty or whitespace-only remark shows no dialog.
			if (null != message && !message.trim().equals("")) {
				// The dialog is kept in a field so the callback can dismiss it; the callback reads
				// the field when it runs, after the assignment.
				dialog = viewInject.showMyDialog(this,
						new ViewInjectCallBack() {
							@Override
							public void firstEvent() {

								super.firstEvent();
								dialog.dismiss();
							}
						}, "备注", message, false);
			}
		}
	}

	private void resetFilter() {
		for (int i = 0; i < filterTypes.size(); i++) {
			filterTypes.get(i).setTextColor(
					getResources().getColor(R.color.font_shen));
		}
	}

	/**
	 * isLoad false requests page 0; true requests the next page. Example: pageIndex is 2, a load
	 * raises it to 3, and if that request fails onError lowers it back to 2, so the next load asks
	 * for page 3 again.
	 */
	private void getEGoldFunds(String filterType, final boolean isLoad) {

		// Without a user id no request is sent, so none of the callbacks run and pageIndex is left
		// unchanged.
		if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
			return;
		}

		if (!isLoad) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}
		InvestApi.getEGoldFunds(fileCacheData.getUser().getId(), filterType,
				pageIndex, new ApiCallback<EGoldFundsList>() {

					@Override
					public void onError(ApiException error) {

						if (isLoad && pageIndex > 0) {
							pageIndex--;
						}
						MessageHelper.showApiError(context, error);
					}

					@Override
					public void onSuccess(final EGoldFundsList eGoldFundsList) {

						// Responses that arrive after the activity has reached DESTROY are
						// ignored, because its views may already be gone.
						if (currentState == ActivityState.DESTROY) {
							return;
						}

						// The totals are taken from every response, including load-more pages.
						EMoneyWatercourseActivity.this.eGoldFundsList = eGoldFundsList;
						setEmoneyWatercourseData();

						// A first-page response replaces the list. An empty later page turns off
						// the load-more footer, while pageIndex stays advanced.
						if (!isLoad) {
							eGoldFundsInfoItem.clear();
							adapter.notifyDataSetInvalidated();
							eGoldFundsInfoItem.addAll(eGoldFundsList
									.getDatas());
							myRefreshListView.resetFooterAndLoadMore();
						} else if (eGoldFundsList.getDatas().size() == 0) {
							myRefreshListView.setHasMoreFooter(false);
						} else
							eGoldFundsInfoItem.addAll(eGoldFundsList
									.getDatas());

						// The no-data image is shown only when the list is empty after the merge,
						// so an empty page during a load does not hide existing rows.
						if (eGoldFundsInfoItem.size() == 0) {
							emoney_watercourse_nodata.setVisibility(View.VISIBLE);
						} else {
							emoney_watercourse_nodata.setVisibility(View.GONE);
						}

						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Both indicators are stopped after success or failure, so a
						// pull-to-refresh and a load-more each end their spinner.
						if (myRefreshListView != null) {
							myRefreshListView.setRefreshing(false);
							myRefreshListView.setLoading(false);
						}
					}
				});
	}

	private void intRefreshMethod() {

		AccountRequestHandler.create();

		myRefreshListView
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						getEGoldFunds(filterType, false);
					}
				});

		// Scrolling to the end appends the next page for the current filter.
		myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				getEGoldFunds(filterType, true);
			}
		});
	}

	@Override
	protected void initData() {

		super.initData();
		context = this;

		eGoldFundsList = new EGoldFundsList();
		eGoldFundsInfoItem = new ArrayList<EGoldFundsInfoItem>();
		getEGoldFunds(filterType, false);

		myRefreshListView.setAutoRefresh();

		adapter = new DsListAdapter(EMoneyWatercourseActivity.this,
				eGoldFundsInfoItem);
		emoney_watercourse_lv.setAdapter(adapter);
	}

	@Override
	protected void initWidget() {

		super.initWidget();
		intRefreshMethod();
	}

	private ViewInject viewInject = ViewInject.create();
	private int pageIndex = 0;
	/**
	 * true while the top panel is shown and the filter panel hidden; right_txtClick flips it along
	 * with the two visibilities.
	 */
	boolean flag = true;

	@OnClick(R.id.left_res)
	void left_resClick() {

		backPressed();
	}

	@OnClick(R.id.right_txt)
	void right_txtClick() {

		if (flag) {
			emoney_watercourse_top.setVisibility(View.GONE);
			emoney_watercourse_fliter.setVisibility(View.VISIBLE);
			flag = false;
		} else {
			emoney_watercourse_fliter.setVisibility(View.GONE);
			emoney_watercourse_top.setVisibility(View.VISIBLE);
			flag = true;
		}
	}

	@Override
	protected void setRootView() {

		setContentView(R.layout.emoney_watercourse);
	}

	/**
	 * Writes the accumulated out and in values of the most recent response into the two summary
	 * text views.
	 */
	public void setEmoneyWatercourseData() {
		emoney_watercourse_out
				.setText(eGoldFundsList.getAccumulateOut());
		emoney_watercourse_in.setText(eGoldFundsList
				.getAccumulateIn());
	}

	/**
	 * 数据标单适配器
	 */
	class DsListAdapter extends BaseAdapter {

		/**
		 * This is the activity's eGoldFundsInfoItem list itself, so getCount and getItem always
		 * reflect its current contents.
		 */
		private List<EGoldFundsInfoItem> dsList;
		private LayoutInflater inflater;

		public DsListAdapter(Context c, List<EGoldFundsInfoItem> dsList) {
			this.dsList = dsList;
			inflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return dsList.size();
		}

		@Override
		public EGoldFundsInfoItem getItem(int position) {
			return dsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id, so ids shift whenever the list is cleared or
			// reloaded.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A row is inflated and bound once; recycled rows reuse the ViewHolder kept in their
			// tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.revenue_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			EGoldFundsInfoItem eitem = getItem(position);

			// These three views are hidden on every call, so a recycled row always looks the same
			// whatever it showed before.
			holder.revenue_jine_dw.setVisibility(View.GONE);
			holder.revenue_yuan_tv.setVisibility(View.INVISIBLE);
			holder.revenue_yue_font_tv.setVisibility(View.GONE);

			holder.revenue_biaoti.setText(eitem.getType());
			// The sign and the color come from isIncome: income gets "+" and green, anything else
			// "-" and red, before the formatted amount.
			if (eitem.isIncome()) {
				holder.revenue_jine.setText("+"
						+ AmountFormatter.format(Double.valueOf(eitem
								.geteGoldAmount())));
				holder.revenue_jine.setTextColor(getResources().getColor(
						R.color.green));
			} else {
				holder.revenue_jine.setText("-"
						+ AmountFormatter.format(Double.valueOf(eitem
								.geteGoldAmount())));
				holder.revenue_jine.setTextColor(getResources().getColor(
						R.color.red));
			}

			holder.revenue_time_tv.setText(eitem.getOperatedOn());

			return convertView;
		}

		class ViewHolder {
			// 资金类别
			@Bind(R.id.revenue_biaoti)
			TextView revenue_biaoti;
			// 交易时间
			@Bind(R.id.revenue_time_tv)
			TextView revenue_time_tv;
			// 金额
			@Bind(R.id.revenue_jine)
			TextView revenue_jine;

			@Bind(R.id.revenue_yue_font_tv)
			TextView revenue_yue_font_tv;

			@Bind(R.id.revenue_jine_dw)
			TextView revenue_jine_dw;

			@Bind(R.id.revenue_yuan_tv)
			TextView revenue_yuan_tv;

			/**
			 * Binding runs once per inflated row, through the ViewHolder binder, before getView
			 * sets any text.
			 */
			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

}
