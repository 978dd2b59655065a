/*
 * Shows the signed-in user's recharge history as a paged list with pull-to-refresh and load-more.
 * initWidget registers the refresh and load listeners. initData builds the list and adapter and
 * fetches page 0. Both paths go through getInpourLogByUserid, which tracks pageIndex and either
 * replaces or appends to recordList. The adapter reads the same list instance, so changes made in
 * the callback appear once notifyDataSetChanged runs.
 */
package com.dortavia.invest.ui.my.recharge;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.RechargeRecordItem;
import com.dortavia.invest.beans.RechargeRecordList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */

public class RechargeRecordsActivity extends BaseActivity {

  @Bind(R.id.swipe_layout) RefreshLayout myRefreshListView;
  @Bind(R.id.listview) ListView record_listview;
  @Bind(R.id.withdrawal_record_iv_nodata) ImageView recharge_record_iv_nodata;

  private ViewInject viewInject = ViewInject.create();
  private Context context;
  /**
   * Advanced by one for each load-more and rolled back when that request fails, so it stays at the
   * last page that loaded.
   */
  private int pageIndex = 0;//充值记录请求接口需要 表示请求第几页数据 从 0 开始
  private LoadingAnim loadingDialog;
  /**
   * Shared by reference with the adapter; it is changed in place and never reassigned after
   * initData, so the adapter always sees the current rows.
   */
  private List<RechargeRecordItem> recordList;
  private RechargeRecordListAdapter adapter;

  /**
   * Loads one page of records. With isLoadMore false it restarts at page 0 and replaces the list;
   * with true it requests the next page and appends to it. It returns before any request when no
   * user or user id is cached.
   */
  private void getInpourLogByUserid(final boolean isLoadMore, boolean showLoading) {
    if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null){
      return;
    }

    // An earlier spinner is dismissed first, so a second call does not leave the first one on
    // screen with no reference to it.
    if (loadingDialog != null){
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    if (showLoading == true){
      loadingDialog = viewInject.showLoading(this);
    }

    // Example: after pages 0 and 1 have loaded, pageIndex is 1. A load-more then asks for page 2,
    // while a refresh resets to 0.
    if (isLoadMore == false){
      pageIndex = 0;
    }else {
      pageIndex = pageIndex + 1;
    }
    InvestApi.getInpourLog(fileCacheData.getUser().getId(), pageIndex, new ApiCallback<RechargeRecordList>() {
      @Override
      public void onError(ApiException e) {
        // Only a failed load-more is rolled back, for example from 2 to 1, so the next load-more
        // retries the same page. A failed refresh leaves pageIndex at 0.
        if (isLoadMore == true){
          pageIndex = pageIndex - 1;
        }
        MessageHelper.showApiError(context, e);
      }


      @Override
      public void onFinish() {
        super.onFinish();

        // Clears the spinner and stops both the refresh and load indicators, but not once the
        // activity is destroyed, since its views may already be gone.
        if (currentState == ActivityState.DESTROY){
          return;
        }
        if (loadingDialog != null){
          loadingDialog.dismiss();
          loadingDialog = null;
        }
        if (myRefreshListView != null){
          myRefreshListView.setRefreshing(false);
          myRefreshListView.setLoading(false);
        }

      }

      @Override
      public void onSuccess(RechargeRecordList result) {
        if (result == null){
          return;
        }

        if (currentState == ActivityState.DESTROY){
          return;
        }
        // A refresh empties the list, invalidates the adapter, refills it with page 0 and resets
        // the footer so load-more is offered again.
        if (isLoadMore == false){
          recordList.clear();
          adapter.notifyDataSetInvalidated();
          recordList.addAll(result.getDatas());
          myRefreshListView.resetFooterAndLoadMore();
        }else {
          // An empty page on load-more means there are no further records, so the more-footer is
          // turned off instead of adding rows.
          if (result.getDatas().size() == 0){
            myRefreshListView.setHasMoreFooter(false);
          }else {
            recordList.addAll(result.getDatas());
          }
        }
        // This is checked after both branches, so the empty-state image follows the combined list.
        // For example, a refresh that returns no rows shows it.
        if (recordList.size() == 0){
          recharge_record_iv_nodata.setVisibility(View.VISIBLE);
        }else {
          recharge_record_iv_nodata.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();



      }
    });


  }


  @OnClick(R.id.left_res) void left_resClick(){backPressed();}

  @Override
  protected void setRootView() {
    setContentView(R.layout.recharge_records);
  }

  @Override
  protected void initData() {
    super.initData();

    context = this;
    recordList = new ArrayList<>();
    adapter = new RechargeRecordListAdapter(this, recordList);
    record_listview.setAdapter(adapter);
    getInpourLogByUserid(false, false);//下载数据
  }

  @Override
  protected void initWidget() {
    super.initWidget();

    AccountRequestHandler.create();

    // Pull-to-refresh reloads from page 0 without the loading spinner, and reaching the footer
    // loads the next page, also without it.
    myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getInpourLogByUserid(false, false);//下载数据
      }
    });
    myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        getInpourLogByUserid(true, false);//下载数据
      }
    });

  }


  /**
   * Adapter over the activity's recordList. getItemId returns the position, so ids move when rows
   * shift.
   */
  class RechargeRecordListAdapter extends BaseAdapter {

    private List<RechargeRecordItem> list;
    private LayoutInflater inflater;

    public RechargeRecordListAdapter(Context context, List<RechargeRecordItem> list) {
      this.list = list;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public RechargeRecordItem getItem(int i) {
      return list.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      ViewHolder holder;
      // A new row is inflated and its holder stored as the view's tag only once; recycled rows
      // take the holder back from the tag.
      if (view == null){
        view = inflater.inflate(R.layout.recharge_record_item, null);
        holder = new ViewHolder(view);
        view.setTag(holder);
      }else {
        holder = (ViewHolder) view.getTag();
      }

      RechargeRecordItem item = getItem(position);


      // Each nullable text is set to empty rather than skipped, so a recycled row does not keep
      // the previous record's status, type, order number or date.
      if (item.getHandleStatus() != null){
        holder.recordStatus.setText(item.getHandleStatus());
      }else {
        holder.recordStatus.setText("");
      }
      if (item.getCrType() != null){
        holder.recordType.setText(item.getCrType());
      }else {
        holder.recordType.setText("");
      }
      if (item.getOrderNo() != null){
        holder.recordOrder.setText(item.getOrderNo());
      }else {
        holder.recordOrder.setText("");
      }
      // The amount always gets the 元 suffix; the other fields are cleared when null.
      holder.recordMoney.setText(AmountFormatter.format(item.getCrje()) + "元");
      if (item.getCron()!= null){
        holder.recordDate.setText(item.getCron());
      }else {
        holder.recordDate.setText("");
      }

      return view;
    }

    /**
     * Holds the five row TextViews. Its constructor binds them from the row view.
     */
    class ViewHolder{

      @Bind(R.id.record_status) TextView recordStatus;//订单状态
      @Bind(R.id.record_type) TextView recordType;//订单类型
      @Bind(R.id.record_order) TextView recordOrder;//订单号
      @Bind(R.id.record_money) TextView recordMoney;//订单金额
      @Bind(R.id.record_date) TextView recordDate;//订单日期

      public ViewHolder(View convertView) {

        ButterKnife.bind(this, convertView);
      }
    }

  }


}
