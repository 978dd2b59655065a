/*
 * Shows a paged, sortable list of investment items fetched through InvestApi, and opens a detail
 * screen when one is tapped. initData creates list_invest and the adapter, installs the refresh
 * and load-more listeners and requests page 0. getInvests builds each request from the shared
 * fields filter, sortBy, sortDirection, productName and mPageIndex, and its callback replaces or
 * extends list_invest before notifying the adapter. The four header handlers restyle the header,
 * update the sort fields and reload page 0, and filter() reloads with a new filter rule. Item taps
 * go through getInvestDetail or getExperienceDetail, which share one loading dialog. InvestAdapter
 * renders each InvestItem into a recycled row whose views the inner ViewHolder holds.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.dortavia.invest.beans.ExperienceLoansInfo;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.InvestListMode;
import com.dortavia.invest.beans.request.GetInvestsWithNewRuleBody;
import com.dortavia.invest.beans.request.RequestLoanInfoBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.enums.ProductSortKey;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.events.bank.InvestRefreshEvent;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.BadgeView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.Progressbar.RoundProgressBar;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.RotateTextView;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PercentCalculator;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class InvestFragment extends BaseFragment implements FilterListener {
	@Bind(R.id.invest_iv_nodata)
	ImageView invest_iv_nodata;
	@Bind(R.id.listview)
	ListView invest_listview;
	@Bind(R.id.iv_invest_jindu)
	TextView iv_invest_jindu;
	@Bind(R.id.iv_invest_moren)
	TextView iv_invest_moren;
	@Bind(R.id.iv_invest_qixian)
	TextView iv_invest_qixian;
	@Bind(R.id.iv_invest_shouyilv)
	TextView iv_invest_shouyilv;
	@Bind(R.id.iv_invest_moren_line)
	View iv_invest_moren_line;
	@Bind(R.id.iv_invest_jindu_line)
	View iv_invest_jindu_line;
	@Bind(R.id.iv_invest_qixian_line)
	View iv_invest_qixian_line;
	@Bind(R.id.iv_invest_shouyilv_line)
	View iv_invest_shouyilv_line;
	@Bind(R.id.iv_invest_jindu_01a)
	ImageView iv_invest_jindu_01a;
	@Bind(R.id.iv_invest_jindu_02b)
	ImageView iv_invest_jindu_02b;
	@Bind(R.id.iv_invest_qixian_01a)
	ImageView iv_invest_qixian_01a;
	@Bind(R.id.iv_invest_qixian_02b)
	ImageView iv_invest_qixian_02b;
	@Bind(R.id.iv_invest_shouyilv_01a)
	ImageView iv_invest_shouyilv_01a;
	@Bind(R.id.iv_invest_shouyilv_02b)
	ImageView iv_invest_shouyilv_02b;

	@Bind(R.id.swipe_layout)
	RefreshLayout myRefreshListView;

	/**
	 * The same list instance is handed to InvestAdapter, so clear and addAll here change what the
	 * adapter shows after the next notify; it stays null until initData runs.
	 */
	List<InvestItem> list_invest = null;
	Context mContext;
	BaseAdapter adapter;
	/**
	 * Sent as the request's sort direction: empty for the default order, otherwise
	 * ServiceUrls.sortAsc or ServiceUrls.sortDesc as set by the three column handlers.
	 */
	String sortDirection = "";
	/**
	 * Sent as the filter rule; initData sets it to 0 and filter() replaces it.
	 */
	private int filter = 0;
	/**
	 * Scratch value written by the adapter for each row it renders; it holds no state between
	 * rows.
	 */
	double jiangli;
	/**
	 * Only the one-argument constructor sets this; it is sent with every list request.
	 */
	String productName = "";

	/**
	 * Zero-based page number: reset to 0 for a refresh, raised by one before each load-more, and
	 * lowered again when a load-more fails.
	 */
	private int mPageIndex = 0;
	private ViewInject viewInject = ViewInject.create();
	/**
	 * Holds the most recently tapped item.
	 */
	InvestItem item;
	/**
	 * At most one loading dialog exists at a time; both detail methods dismiss the previous one
	 * before showing theirs, and their onFinish dismisses and clears it.
	 */
	private LoadingAnim loadingDialog;
	/**
	 * Request code passed to startActivityForResult when a regular detail screen is opened.
	 */
	private final int REQUEST_INVEST = 3;
	/**
	 * Holds a ProductSortKey value; each column handler compares it with its own key to tell a
	 * repeated tap, which flips direction, from a first tap.
	 */
	private int sortBy;

	/**
	 * Set by refreshInvest and cleared by onResume, so each refresh event causes at most one
	 * reload.
	 */
	private boolean isNeedFlash = false;

	public InvestFragment() {

	}

	/**
	 * The platform recreates fragments through the no-argument constructor, which leaves
	 * productName as the empty string after such a recreation.
	 */
	@SuppressLint("ValidFragment")
	public InvestFragment(String productName) {
		this.productName = productName;
	}

	/**
	 * Replaces the filter rule and reloads from page 0; the earlier list stays on screen until the
	 * response arrives.
	 */
	@Override
	public void filter(int filter) {
		this.filter = filter;
		getInvests(false);
		myRefreshListView.setAutoRefresh();

		AppLog.logInfo("do filter in InvestFragment filter is: " + filter);
	}

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.invest, container, false);
	}

	/**
	 * Order matters here: mContext must be set before the adapter takes a LayoutInflater from it,
	 * and list_invest and the adapter must exist before getInvests, whose callback writes to both.
	 */
	@Override
	protected void initData() {
		super.initData();

		filter = 0; // 默认

		sortBy = ProductSortKey.DEFAULT.getValue();
		mContext = getActivity();
		list_invest = new ArrayList<>();
		adapter = new InvestAdapter(mContext, list_invest);
		invest_listview.setAdapter(adapter);
		intRefreshMethod();
		getInvests(false);
		myRefreshListView.setAutoRefresh();

	}

	/**
	 * Pull-to-refresh reloads page 0 and reaching the list's end loads the next page; the header
	 * handlers call this again, setting the same two listeners anew.
	 */
	private void intRefreshMethod() {
		myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				getInvests(false);
			}
		});

		myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {
				getInvests(true);
			}
		});
	}

	@Override
	protected void initWidget(View root) {
		super.initWidget(root);
	}

	/**
	 * The reload requested by an InvestRefreshEvent is carried out here, once the fragment is
	 * visible again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isNeedFlash) {
			getInvests(false);
			isNeedFlash = false;
		}

	}

	/**
	 * Delivered by the Otto bus; it only sets a flag, so the network reload waits for the next
	 * onResume.
	 */
	@Subscribe
	public void refreshInvest(InvestRefreshEvent refreshInvest) {
		if (refreshInvest.isInvestRefresh()) {
			isNeedFlash = true;
		}
	}

	/**
	 * Clears the rows and resets the footer before requesting, so entries in the old order are
	 * never shown; sort direction goes back to empty with ProductSortKey.DEFAULT.
	 */
	@OnClick(R.id.iv_invest_moren_ll)
	void iv_invest_morenClick() {
		list_invest.clear();
		adapter.notifyDataSetInvalidated();
		myRefreshListView.resetFooterAndLoadMore();
		MorenMethod();
		intRefreshMethod();
		sortDirection = "";
		sortBy = ProductSortKey.DEFAULT.getValue();
		getInvests(false);
	}

	/**
	 * The check against sortBy must come before sortBy is reassigned below. From another column,
	 * the first tap sends sortDesc with the arrows that ShouyilvMethod just set; the second sees
	 * sortDesc, which is not sortAsc, so it sends sortAsc with sx_02b and sx_01a; the third sends
	 * sortDesc with sx_01b and sx_02a again.
	 */
	@OnClick(R.id.iv_invest_shouyilv_ll)
	void iv_invest_shouyilvClick() {
		list_invest.clear();
		adapter.notifyDataSetInvalidated();
		myRefreshListView.resetFooterAndLoadMore();
		ShouyilvMethod();
		intRefreshMethod();

		if (sortBy == ProductSortKey.SHOU_YI_LV.getValue()) {
			if (sortDirection.equals(ServiceUrls.sortAsc)) {
				iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_01b);
				iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_02a);
				sortDirection = ServiceUrls.sortDesc;
			} else {
				iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_02b);
				iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_01a);
				sortDirection = ServiceUrls.sortAsc;
			}
		} else {
			sortDirection = ServiceUrls.sortDesc;
		}

		sortBy = ProductSortKey.SHOU_YI_LV.getValue();
		getInvests(false);
		myRefreshListView.setAutoRefresh();
	}

	/**
	 * Same toggle as the shouyilv handler, keyed on ProductSortKey.JIE_KUAN_QI_XIAN and the qixian
	 * arrow images.
	 */
	@OnClick(R.id.iv_invest_qixian_ll)
	void iv_invest_qixianClick() {
		list_invest.clear();
		adapter.notifyDataSetInvalidated();
		myRefreshListView.resetFooterAndLoadMore();
		QixianMethod();
		intRefreshMethod();

		if (sortBy == ProductSortKey.JIE_KUAN_QI_XIAN.getValue()) {
			if (sortDirection.equals(ServiceUrls.sortAsc)) {
				iv_invest_qixian_02b.setImageResource(R.drawable.sx_01b);
				iv_invest_qixian_01a.setImageResource(R.drawable.sx_02a);
				sortDirection = ServiceUrls.sortDesc;
			} else {
				iv_invest_qixian_02b.setImageResource(R.drawable.sx_02b);
				iv_invest_qixian_01a.setImageResource(R.drawable.sx_01a);
				sortDirection = ServiceUrls.sortAsc;
			}
		} else {
			sortDirection = ServiceUrls.sortDesc;
		}

		sortBy = ProductSortKey.JIE_KUAN_QI_XIAN.getValue();
		getInvests(false);
		myRefreshListView.setAutoRefresh();
	}

	/**
	 * Same toggle as the shouyilv handler, keyed on ProductSortKey.JIN_DU and the jindu arrow
	 * images.
	 */
	@OnClick(R.id.iv_invest_jindu_ll)
	void iv_invest_jinduClick() {
		list_invest.clear();
		adapter.notifyDataSetInvalidated();
		myRefreshListView.resetFooterAndLoadMore();
		JinduMethod();
		intRefreshMethod();

		if (sortBy == ProductSortKey.JIN_DU.getValue()) {
			if (sortDirection.equals(ServiceUrls.sortAsc)) {
				iv_invest_jindu_02b.setImageResource(R.drawable.sx_01b);
				iv_invest_jindu_01a.setImageResource(R.drawable.sx_02a);
				sortDirection = ServiceUrls.sortDesc;
			} else {
				iv_invest_jindu_02b.setImageResource(R.drawable.sx_02b);
				iv_invest_jindu_01a.setImageResource(R.drawable.sx_01a);
				sortDirection = ServiceUrls.sortAsc;
			}
		} else {
			sortDirection = ServiceUrls.sortDesc;
		}

		sortBy = ProductSortKey.JIN_DU.getValue();
		getInvests(false);
		myRefreshListView.setAutoRefresh();
	}

	/**
	 * A position outside the current list, for example a footer row, and an item without jkid are
	 * ignored; an ms of "体验" selects the experience detail request, and anything else selects the
	 * regular one.
	 */
	@OnItemClick(R.id.listview)
	void invest_listviewOnItemClick(int position) {
		if (list_invest != null && list_invest.size() > position) {
			item = list_invest.get(position);
			if (item != null && item.getJkid() != null) {
				if ("体验".equals(item.getMs())) {
					getExperienceDetail(item.getJkid());
				} else {
					getInvestDetail(item.getJkid());
				}
			}
		}

	}

	/**
	 * Highlights the moren header and resets all six arrow images to sx_01b and sx_01a, so no
	 * column appears sorted.
	 */
	public void MorenMethod() {
		iv_invest_moren.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
		iv_invest_shouyilv.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_qixian.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_jindu.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_moren_line.setBackgroundResource(R.color.advertisement);
		iv_invest_shouyilv_line.setBackgroundResource(R.color.line);
		iv_invest_qixian_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_jindu_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_qixian_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_qixian_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_01a);
	}

	/**
	 * Highlights the shouyilv header and sets only its sx_02a arrow, which is the same image the
	 * toggle uses for descending.
	 */
	public void ShouyilvMethod() {
		iv_invest_moren.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_shouyilv.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
		iv_invest_qixian.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_jindu.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_moren_line.setBackgroundResource(R.color.line);
		iv_invest_shouyilv_line.setBackgroundResource(R.color.advertisement);
		iv_invest_qixian_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_jindu_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_qixian_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_qixian_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_02a);
	}

	/**
	 * Highlights the qixian header and sets only its sx_02a arrow; the other arrows return to
	 * their neutral images.
	 */
	public void QixianMethod() {
		iv_invest_moren.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_shouyilv.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_qixian.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
		iv_invest_jindu.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_moren_line.setBackgroundResource(R.color.line);
		iv_invest_shouyilv_line.setBackgroundResource(R.color.line);
		iv_invest_qixian_line.setBackgroundResource(R.color.advertisement);
		iv_invest_jindu_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_jindu_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_qixian_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_qixian_01a.setImageResource(R.drawable.sx_02a);
		iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_01a);
	}

	/**
	 * Highlights the jindu header and sets only its sx_02a arrow; the other arrows return to their
	 * neutral images.
	 */
	public void JinduMethod() {
		iv_invest_moren.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_shouyilv.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_qixian.setTextColor(getResources().getColor(R.color.font_qian));
		iv_invest_jindu.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
		iv_invest_moren_line.setBackgroundResource(R.color.line);
		iv_invest_shouyilv_line.setBackgroundResource(R.color.line);
		iv_invest_qixian_line.setBackgroundResource(R.color.line);
		iv_invest_jindu_line.setBackgroundResource(R.color.advertisement);
		iv_invest_jindu_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_jindu_01a.setImageResource(R.drawable.sx_02a);
		iv_invest_qixian_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_qixian_01a.setImageResource(R.drawable.sx_01a);
		iv_invest_shouyilv_02b.setImageResource(R.drawable.sx_01b);
		iv_invest_shouyilv_01a.setImageResource(R.drawable.sx_01a);
	}

	/** 获取投资列表 */
	private void getInvests(final boolean isLoadMore) {

		// With a page size of 20, two load-mores after a refresh request page 2, which holds items
		// 40 to 59.
		if (isLoadMore) {
			mPageIndex++;
		} else {
			mPageIndex = 0;
		}
		RequestParam<GetInvestsWithNewRuleBody> requestEntity = new RequestParam<GetInvestsWithNewRuleBody>();
		// Each request carries a freshly generated random private key in its header.
		requestEntity.setHeader(requestEntity.getHeader().setPrivateKey(AesCrypto.randomString()));

		GetInvestsWithNewRuleBody body = new GetInvestsWithNewRuleBody();
		body.setFilterRule(filter);
		body.setSortBy(sortBy);
		body.setProductName(productName);
		body.setSortDirection(sortDirection);
		body.setPageIndex(mPageIndex);
		body.setPageSize(20);
		requestEntity.setBody(body);

		InvestApi.getInvestsWithNewRule(requestEntity, new ApiCallback<InvestListMode>() {

			@Override
			public void onSuccess(InvestListMode result) {
				// Once the fragment is destroyed the response is dropped, so no adapter or view is
				// touched.
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				// A refresh replaces the whole list and resets the footer; a load-more only
				// appends.
				if (!isLoadMore) {
					list_invest.clear();
					adapter.notifyDataSetInvalidated();
					list_invest.addAll(result.getDatas());

					myRefreshListView.resetFooterAndLoadMore();
				} else {

					// An empty page ends paging: with 45 items, pages 0 to 2 return 20, 20 and 5
					// rows, and page 3 returns none, which turns off the more-footer.
					if (result.getDatas().size() == 0) {
						myRefreshListView.setHasMoreFooter(false);
					} else {
						list_invest.addAll(result.getDatas());
					}

				}

				// The no-data image is judged on the combined list, so an empty load-more page
				// leaves it hidden while earlier rows exist.
				if (list_invest.size() == 0) {
					invest_iv_nodata.setVisibility(View.VISIBLE);
				} else {
					invest_iv_nodata.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(ApiException e) {
				// Undoing the increment makes the next load-more ask for the same page: a failed
				// page 2 puts the index back to 1, and the next attempt requests 2 again.
				if (isLoadMore && mPageIndex > 0) {
					mPageIndex--;
				}
				MessageHelper.showApiError(getContext(), e);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after success and after error alike, stopping both the refresh and the
				// load-more indicators; the null check covers a view that is already gone.
				if (currentState != FragmentState.DESTROY && myRefreshListView != null) {
					myRefreshListView.setRefreshing(false);
					myRefreshListView.setLoading(false);
				}
			}

		});
	}



	/** 获取投资详情 */
	private void getInvestDetail(String id) {
		// Dismissing the earlier dialog keeps a single loading dialog on screen when items are
		// tapped in quick succession.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading((BaseActivity) getActivity());

		InvestApi.getInvestByJkid(id, new ApiCallback<InvestItem>() {
			@Override
			public void onSuccess(InvestItem result) {
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				// The detail screen opens only while the dialog is showing or already cleared; a
				// dialog that still exists but no longer shows drops the result.
				if (loadingDialog == null || loadingDialog.isShowing()) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("InvestItem", result);
					intent.putExtras(bundle);
					// An ms of "净值" opens InvestNetValue and every other value opens
					// InvestMoreActivity, both with the item serialized under "InvestItem".
					if ("净值".equals(result.getMs())) {
						intent.setClass(mContext, InvestNetValue.class);
					} else {
						intent.setClass(mContext, InvestMoreActivity.class);
					}
					InvestFragment.this.startActivityForResult(intent, REQUEST_INVEST);
				}
			}

			@Override
			public void onError(ApiException e) {
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				if (loadingDialog == null || loadingDialog.isShowing()) {
					MessageHelper.showApiError(getContext(), e);
				}
			}

			@Override
			public void onFinish() {
				// Removes the dialog after success or error alike, which leaves the field null for
				// the next tap.
				super.onFinish();
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		});
	}

	/** 获取体验金额度详情 */
	private void getExperienceDetail(String id) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
		RequestParam<RequestLoanInfoBody> requestEntity = new RequestParam<RequestLoanInfoBody>();
		requestEntity.setHeader(requestEntity.getHeader().setPrivateKey(AesCrypto.randomString()));

		RequestLoanInfoBody body = new RequestLoanInfoBody();
		body.setJkid(id);
		requestEntity.setBody(body);

		InvestApi.getExperienceLoans(requestEntity, new ApiCallback<ExperienceLoansInfo>() {

			@Override
			public void onSuccess(ExperienceLoansInfo result) {
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				if (loadingDialog == null || loadingDialog.isShowing()) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("experienceLoansInfo", result);
					intent.putExtras(bundle);
					intent.setClass(mContext, ExperienceScaleActivity.class);
					InvestFragment.this.startActivity(intent);
				}

			}

			@Override
			public void onError(ApiException e) {
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				if (loadingDialog == null || loadingDialog.isShowing()) {
					MessageHelper.showApiError(getContext(), e);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				if (currentState == FragmentState.DESTROY) {
					return;
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}

		});

	}

	/**
	 * Reads the fragment's list_invest by reference and uses the position as the item id.
	 */
	public class InvestAdapter extends BaseAdapter {

		private List<InvestItem> list;
		private LayoutInflater inflater = null;
		private Context context;

		public InvestAdapter(Context c, List<InvestItem> list) {
			this.list = list;
			this.inflater = LayoutInflater.from(c);
			this.context = c;
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows.
			return list != null ? list.size() : 0;
		}

		@Override
		public InvestItem getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;

			if (convertView == null) {
				// Inflating with a null parent drops the layout params of the row's root.
				convertView = inflater.inflate(R.layout.invest_home_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			InvestItem info = getItem(position);

			/**
			 * 设置是否是密标
			 * */
			if (info.getPassword() != null && !info.getPassword().trim().equals("")) {
				holder.home_index_invest_item_iv_pass.setVisibility(View.VISIBLE);
			} else {
				holder.home_index_invest_item_iv_pass.setVisibility(View.GONE);
			}

			/**
			 * 设置是否是秒还
			 * */
			if (info.getMiaohuan() != null && !info.getMiaohuan().trim().equals("")) {
				holder.home_index_invest_item_iv_miao.setVisibility(View.VISIBLE);
			} else {
				holder.home_index_invest_item_iv_miao.setVisibility(View.GONE);
			}
			// The xian icon shows only for a non-blank xtjine on an item whose tbsz is not "新手".
			if (info.getXtjine() != null && !info.getXtjine().trim().equals("")) {
				if (!"新手".equals(info.getTbsz())) {
					holder.home_index_invest_item_iv_xian.setVisibility(View.VISIBLE);
				} else {
					holder.home_index_invest_item_iv_xian.setVisibility(View.GONE);
				}
			} else {
				holder.home_index_invest_item_iv_xian.setVisibility(View.GONE);
			}

			// When ms is null or not found by SubjectLookup, the icon is hidden.
			if (info.getMs() != null && SubjectLookup.findByName(info.getMs()) != null) {
				holder.home_index_invest_item_iv.setSubjectType(SubjectLookup.findByName(info.getMs()));
				holder.home_index_invest_item_iv.setVisibility(View.VISIBLE);
			} else {
				holder.home_index_invest_item_iv.setVisibility(View.INVISIBLE);
			}

			// bili is a fraction: "0.015" gives 1.5 and the text "奖1.50%".
			String bili = info.getBili();
			if (bili != null && !bili.trim().equals("")) {
				jiangli = AmountFormatter.parseDouble(info.getBili()) * 100;
				holder.home_index_invest_item_tv_jl.setVisibility(View.VISIBLE);
				holder.home_index_invest_item_tv_jl.setText("奖" + String.format("%.2f", jiangli) + "%");
			} else {
				holder.home_index_invest_item_tv_jl.setVisibility(View.GONE);
			}

			// The rotated corner label shows tbsz only for "新手" and "体验"; in other rows the whole
			// container is hidden.
			if ("新手".equals(info.getTbsz()) || "体验".equals(info.getTbsz())) {
				holder.home_jiaobiao_container.setVisibility(View.VISIBLE);
				holder.invest_jiaobiao_text.setDegrees(45);
				holder.invest_jiaobiao_text.setText(info.getTbsz());
			} else {
				holder.home_jiaobiao_container.setVisibility(View.GONE);
			}
			holder.home_index_invest_item_jkyt.setText(info.getJkbt());


			// When increased is positive, the rate shows nll minus increased and the badge shows
			// the increase: nll "10" with increased 2 shows "8.00". A non-numeric or null nll
			// makes the BigDecimal constructor throw, and the catch falls back to the plain rate
			// without a badge.
			float increased = info.getIncreasedNll();
			String bannerNll = info.getNll();
			if (increased <= 0) {
				if (!AmountFormatter.isEmpty(info.getFloatRate())) {
					holder.home_index_invest_item_nll
							.setText(String.format("%.2f", AmountFormatter.parseDouble(info.getNll())) + "~" + AmountFormatter.formatRate(info.getFloatRate()));
				} else {
					holder.home_index_invest_item_nll.setText(String.format("%.2f", AmountFormatter.parseDouble(info.getNll())));
				}
				holder.badge.hide();
			} else {
				try {
					BigDecimal nll = new BigDecimal(bannerNll);
					BigDecimal add = new BigDecimal(increased);
					if (!AmountFormatter.isEmpty(info.getFloatRate())) {
						holder.home_index_invest_item_nll.setText(String.format("%.2f", nll.subtract(add).floatValue()) + "~" + AmountFormatter.formatRate(info.getFloatRate()));
					} else {
						holder.home_index_invest_item_nll.setText(String.format("%.2f", nll.subtract(add).floatValue()));
					}
					holder.badge.setText("+" + AmountFormatter.formatRate(add.floatValue() + "") + "%");
					holder.badge.show();
				} catch (Exception e) {
					if (!AmountFormatter.isEmpty(info.getFloatRate())) {
						holder.home_index_invest_item_nll.setText(String.format("%.2f", AmountFormatter.parseDouble(info.getNll()))
								+ "~" + AmountFormatter.formatRate(info.getFloatRate()));
					} else {
						holder.home_index_invest_item_nll.setText(String.format("%.2f", AmountFormatter.parseDouble(info.getNll())));
					}
					holder.badge.hide();
				}

			}

			holder.home_index_invest_item_qx.setText(info.getJkqx());
			// equals is called on getJkqxdw, so the unit must be non-null; "月" gets the prefix
			// "个", and any other unit is shown unchanged.
			if (info.getJkqxdw().equals("月")) {
				holder.home_index_invest_item_month_hkfs.setText("个" + info.getJkqxdw());
			} else {
				holder.home_index_invest_item_month_hkfs.setText(info.getJkqxdw());
			}

			holder.home_index_invest_item_jkje.setText(AmountFormatter.formatAmount(info.getJkje()));

			// The code label gets a "#" prefix and is hidden for "体验" items even when nocode is
			// set.
			if (info.getNocode() != null && !"体验".equals(info.getTbsz())) {
				holder.home_index_invest_item_nocode.setText("#" + info.getNocode());
				holder.home_index_invest_item_nocode.setVisibility(View.VISIBLE);
			} else {
				holder.home_index_invest_item_nocode.setVisibility(View.GONE);
			}
			// 设置是否预约
			if (info.isyyb()) {
				// A reservable item shows its expected publish time in place of progress: both
				// parts empty gives "即将发标", otherwise the text is "预计" with the date, a line break
				// and the time, then "发标".
				holder.tv_yjfbtime.setVisibility(View.VISIBLE);
				holder.invest_home_item_ll.setAlpha(1f);
				holder.invest_jiaobiao_iv.setAlpha(1f);

				holder.invest_home_roundProgressBar.setVisibility(View.GONE);
				holder.invest_home_ymb.setVisibility(View.GONE);

				String date = DateUtil.formatDateMinute(info.getSjfbsj(), "MM-dd");
				String time = DateUtil.formatDateMinute(info.getSjfbsj(), "HH:mm");

				if (TextUtils.isEmpty(date) && TextUtils.isEmpty(time)) {
					holder.tv_yjfbtime.setText("即将发标");
				} else {
					holder.tv_yjfbtime.setText("预计" + date + "\n" + time + "发标");
				}

			} else {
				// 设置进度
				holder.tv_yjfbtime.setVisibility(View.GONE);
				// The percentage comes from jd and jkje passed as strings; at 100 the row is
				// dimmed to half alpha and the ymb image replaces the progress bar.
				int prograss = PercentCalculator.calculatePercent("" + info.getJd(), "" + info.getJkje());

				if (prograss == 100) {
					holder.invest_home_item_ll.setAlpha(0.5f);
					holder.invest_jiaobiao_iv.setAlpha(0.5f);

					holder.invest_home_roundProgressBar.setVisibility(View.GONE);
					holder.invest_home_ymb.setVisibility(View.VISIBLE);
				} else {
					holder.invest_home_item_ll.setAlpha(1f);
					holder.invest_jiaobiao_iv.setAlpha(1f);

					holder.invest_home_ymb.setVisibility(View.GONE);
					holder.invest_home_roundProgressBar.setVisibility(View.VISIBLE);
					holder.invest_home_roundProgressBar.setProgress(prograss);
				}

			}

			// The rate caption depends only on tbsz, with "体验" items using a caption of their own.
			if ("体验".equals(info.getTbsz())) {
				holder.invest_home_item_nll_font.setText("约定年利率");
			} else {
				holder.invest_home_item_nll_font.setText("预期年利率");
			}

			return convertView;
		}

		/**
		 * Holds one row's views so that getView does not search the row again on each recycle.
		 */
		class ViewHolder {
			@Bind(R.id.home_index_invest_item_jkyt)
			TextView home_index_invest_item_jkyt;
			@Bind(R.id.home_index_invest_item_nll)
			TextView home_index_invest_item_nll;
			@Bind(R.id.home_index_invest_item_nll_container)
			LinearLayout home_index_invest_item_nll_container;

			@Bind(R.id.home_index_invest_item_qx)
			TextView home_index_invest_item_qx;
			@Bind(R.id.home_index_invest_item_month_hkfs)
			TextView home_index_invest_item_month_hkfs;
			@Bind(R.id.home_index_invest_item_jkje)
			TextView home_index_invest_item_jkje;
			@Bind(R.id.invest_home_roundProgressBar)
			RoundProgressBar invest_home_roundProgressBar;
			@Bind(R.id.home_index_invest_item_iv)
			SubjectIcon home_index_invest_item_iv;// 投资科目类型图显示
			@Bind(R.id.home_index_invest_item_iv_pass)
			SubjectIcon home_index_invest_item_iv_pass;
			@Bind(R.id.home_index_invest_item_iv_xian)
			SubjectIcon home_index_invest_item_iv_xian;
			@Bind(R.id.home_index_invest_item_iv_miao)
			SubjectIcon home_index_invest_item_iv_miao;

			@Bind(R.id.home_index_invest_item_tv_jl)
			TextView home_index_invest_item_tv_jl;

			@Bind(R.id.home_jiaobiao_container)
			FrameLayout home_jiaobiao_container;
			@Bind(R.id.invest_jiaobiao_text)
			RotateTextView invest_jiaobiao_text;
			@Bind(R.id.invest_home_item_ll)
			LinearLayout invest_home_item_ll;
			@Bind(R.id.invest_home_ymb)
			ImageView invest_home_ymb;
			@Bind(R.id.invest_jiaobiao_iv)
			ImageView invest_jiaobiao_iv;
			@Bind(R.id.home_index_invest_item_nocode)
			TextView home_index_invest_item_nocode;
			@Bind(R.id.invest_home_item_nll_font)
			TextView invest_home_item_nll_font;
			@Bind(R.id.tv_yjfbtime)
			TextView tv_yjfbtime;

			BadgeView badge;

			/**
			 * ButterKnife.bind must run first, because the badge is attached to
			 * home_index_invest_item_nll_container, which bind assigns.
			 */
			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
				badge = new BadgeView(context, home_index_invest_item_nll_container);
				badge.setTextColor(Color.RED);
				// An alpha of 0 makes the badge background transparent, so only the red text
				// shows.
				badge.setBadgeBackgroundColor(Color.argb(0, 0x4f, 0x4f, 0x4f));
				badge.setTextSize(12);
				badge.setBadgePosition(2);
				badge.setBadgeMargin(0);
			}
		}
	}
}
