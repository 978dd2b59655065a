/*
 * Shows a paged list of pending receipt items fetched with InvestApi.getXiaofeiWaitReceiveDetail,
 * with pull-to-refresh and load-more. initData creates the shared list dsListData and its adapter,
 * then asks for page 0. Refresh, load-more and filter changes all go through
 * getGalaxyReceiveDetail. It sets mPageIndex and, on success, replaces or extends dsListData,
 * toggles the empty-state image and hands the response to collectedTopListener. Tapping a row
 * fetches that item by jkid and opens one of two detail screens; the row's button opens JkProtocal
 * with the same jkid.
 */
package com.dortavia.invest.ui.my.skmx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.DsReceiveItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.WaitReceiveList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalGuaranteeFrament extends BaseFragment implements CollectedContent, CollectedFilterListener {
  Context context;
  DsListAdapter adapter;
  @Bind(R.id.collected_listview)
  ListView listView;
  List<DsReceiveItem> dsListData;
  @Bind(R.id.collected_swipe_layout)
  RefreshLayout myRefreshListView;
  /**
   * Page number of the latest request, starting at 0; getGalaxyReceiveDetail moves it forward or
   * resets it, and onError may step it back.
   */
  private int mPageIndex = 0;
  /**
   * Filter key from the last filter call, sent to the API as its decimal string.
   */
  private int filter = 0;
  private CollectedTopListener collectedTopListener;
  String requesParam;
  @Bind(R.id.collected_detailed_iv_nodata)
  ImageView collected_detailed_iv_nodata;

  /**
   * isLoaImg true asks for the next page and appends it; false resets to page 0 and replaces the
   * list. oneLoadMoer picks whether the refresh indicator is started or stopped before the
   * request.
   */
  private void getGalaxyReceiveDetail(String requesParam, final boolean isLoaImg, boolean oneLoadMoer) {
    if (isLoaImg) {
      mPageIndex++;
    } else {
      mPageIndex = 0;
    }
    // Captures this request's page so the callbacks can tell whether a newer request has since
    // moved mPageIndex.
    final int requestedPage = mPageIndex;
    if (oneLoadMoer) {
      if (myRefreshListView != null) {
        myRefreshListView.setAutoRefresh();
      }
    } else {
      if (myRefreshListView != null) {
        myRefreshListView.setRefreshing(false);
      }
    }

    // The callbacks may run after the fragment's views are gone, hence the null and DESTROY checks
    // before touching them.
    InvestApi.getXiaofeiWaitReceiveDetail(requesParam, mPageIndex, String.valueOf(filter), new ApiCallback<WaitReceiveList>() {
      @Override
      public void onError(ExceptionMapper.ApiException error) {
        // Rolls back only its own increment. For example, a load-more for page 3 that fails after
        // a refresh has reset mPageIndex to 0 leaves 0 alone, instead of making it -1.
        if (isLoaImg && mPageIndex == requestedPage) {
          mPageIndex--;
        }
        MessageHelper.showApiError(context, error);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (myRefreshListView != null) {
          myRefreshListView.setRefreshing(false);
          myRefreshListView.setLoading(false);
        }

      }

      @Override
      public void onSuccess(WaitReceiveList waitReceiveList) {
        // Ignores null bodies and any reply that arrives after the fragment is destroyed.
        if (waitReceiveList == null || currentState == FragmentState.DESTROY) {
          return;
        }
        // A load-more answered after a refresh or new filter belongs to the old list.
        if (isLoaImg && mPageIndex != requestedPage) {
          return;
        }
        if (!isLoaImg) {
          dsListData.clear();
          // The adapter holds dsListData by reference, so clearing it here empties the rows that
          // the list view shows.
          adapter.notifyDataSetInvalidated();
          dsListData.addAll(waitReceiveList.getLstMReceive());
          // Starts the footer state over on every refresh, after any empty load-more page has
          // called setHasMoreFooter(false).
          myRefreshListView.resetFooterAndLoadMore();
        } else {
          if (waitReceiveList.getLstMReceive().size() == 0) {//是否有新的数据加载过来
            myRefreshListView.setHasMoreFooter(false);

          } else {
            dsListData.addAll(waitReceiveList.getLstMReceive());
          }
        }
        // Evaluated after both branches, so an empty refresh and an empty first page both show the
        // no-data image.
        if (dsListData.size() == 0) {
          collected_detailed_iv_nodata.setVisibility(View.VISIBLE);
        }else{
          collected_detailed_iv_nodata.setVisibility(View.GONE);
        }
        // Called on every accepted success, including empty load-more pages. It needs
        // setCollectedListener to have run first, because there is no null check.
        collectedTopListener.onBindTop(waitReceiveList, 3);
        adapter.notifyDataSetChanged();

      }
    });
  }

  /**
   * 获取标的详情
   */
  private void getInvestDetail(String jkid) {
    // Dismisses any earlier loading dialog so that repeated taps leave only one on screen;
    // onFinish clears the same field.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    // The cast requires the host activity to be a BaseActivity.
    loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
    InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
      @Override
      public void onError(ExceptionMapper.ApiException error) {
        MessageHelper.showApiError(getContext(), error);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (loadingDialog != null) {
          loadingDialog.dismiss();
          loadingDialog = null;
        }
      }

      @Override
      public void onSuccess(InvestItem data) {
        if (currentState == FragmentState.DESTROY) {
          return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("InvestItem", data);
        intent.putExtras(bundle);
        // Items whose getMs equals this literal open InvestNetValue; all others, including a null
        // getMs, open InvestMoreActivity.
        if ("净值".equals(data.getMs())) {
          intent.setClass(context, InvestNetValue.class);
        } else {
          intent.setClass(context, InvestMoreActivity.class);
        }
        startActivity(intent);
      }
    });

  }


  @Override
  public void setCollectedListener(CollectedTopListener collectedListener) {
    this.collectedTopListener = collectedListener;
  }

  /**
   * Stores the parameter and key for later refresh and load-more calls, then reloads from page 0
   * with the indicator shown.
   */
  @Override
  public void filter(String requesParam, int key) {
    this.requesParam = requesParam;
    this.filter = key;
    getGalaxyReceiveDetail(requesParam, false, true);
  }


  /**
   * Reads dsListData directly, so every change to that list needs a notify call before the list
   * view redraws.
   */
  class DsListAdapter extends BaseAdapter {
    private List<DsReceiveItem> dsList;
    private LayoutInflater inflater;

    public DsListAdapter(Context context, List<DsReceiveItem> dsListData) {
      this.dsList = dsListData;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return dsList.size();
    }

    @Override
    public DsReceiveItem getItem(int i) {
      return dsList.get(i);
    }

    @Override
    public long getItemId(int i) {
      // The position doubles as the id, so ids are not stable across list changes.
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder;
      // Inflates and binds a holder only for a new row; recycled rows reuse the holder stored in
      // their tag.
      if (view == null) {
        view = inflater.inflate(R.layout.collected_galaxy_item, null);
        viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) view.getTag();
      }
      final DsReceiveItem receiveItem = this.getItem(i);
      //设置标的的标签
      if (receiveItem.getMs() != null) {
        // The icon is set only when getMs is non-null and the lookup finds a match.
        if (SubjectLookup.findByName(receiveItem.getMs()) != null) {
          viewHolder.collectedIcon.setSubjectType(SubjectLookup.findByName(receiveItem.getMs()));
        }
      }
      // Amount fields that fail isValidAmount are set to empty text, so a recycled row never keeps
      // another item's amount.
      viewHolder.collectedNocode.setText("#" + receiveItem.getNocode());
      //待收本金
      if (AmountFormatter.isValidAmount(receiveItem.getBj())) {
        String dsbjr = AmountFormatter.format(AmountFormatter.toDouble(receiveItem.getBj())) + "元";
        viewHolder.collected_dsbj.setText(dsbjr);
      } else {
        viewHolder.collected_dsbj.setText("");
      }
      //待收利息
      if (AmountFormatter.isValidAmount(receiveItem.getLx())) {
        String dslxr = AmountFormatter.format(AmountFormatter.toDouble(receiveItem.getLx())) + "元";
        viewHolder.collected_dslx.setText(dslxr);
      } else {
        viewHolder.collected_dslx.setText("");
      }
      viewHolder.collectedSksj.setText(receiveItem.getSksj());
      viewHolder.collectedCurrentPeriod.setText(receiveItem.getCurrentPeriod());
      viewHolder.collectedTotalPeriod.setText(receiveItem.getTotalPeriod());
      // String concatenation yields a String whatever getJkusername returns, including null.
      viewHolder.collected_jkr.setText("" + receiveItem.getJkusername());
      // Both listeners are reset on every bind and capture this position's item, so a recycled row
      // acts on the item it now shows.
      viewHolder.check_protocal.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getActivity(), JkProtocal.class);
          intent.putExtra("jkid", receiveItem.getJkid());
          startActivity(intent);
        }
      });
      viewHolder.collected_item_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          getInvestDetail(receiveItem.getJkid());
        }
      });


      return view;
    }

    class ViewHolder {
      @Bind(R.id.collected_iv)
      SubjectIcon collectedIcon;
      @Bind(R.id.collected_nocode)
      TextView collectedNocode;
      @Bind(R.id.collected_sksj)
      TextView collectedSksj;
      @Bind(R.id.collected_currentPeriod)
      TextView collectedCurrentPeriod;
      @Bind(R.id.collected_totalPeriod)
      TextView collectedTotalPeriod;
      @Bind(R.id.collected_jkr)
      TextView collected_jkr;
      @Bind(R.id.collected_dsbj)
      TextView collected_dsbj;
      @Bind(R.id.collected_dslx)
      TextView collected_dslx;
      @Bind(R.id.check_protocal)
      Button check_protocal;
      @Bind(R.id.collected_item_ll)
      LinearLayout collected_item_ll;

      /**
       * Fills the fields through the generated ViewHolder binder.
       */
      public ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }
  }

  @Override
  protected void initWidget(View parentView) {
    super.initWidget(parentView);
    // Pull-to-refresh reloads page 0 without forcing the indicator on, since the swipe already
    // shows it.
    myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getGalaxyReceiveDetail(requesParam, false, false);
      }
    });
    // Reaching the end of the list fetches the next page using the last stored parameter and
    // filter.
    myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        getGalaxyReceiveDetail(requesParam, true, false);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Stored for the adapter, the error messages and the detail intents; initData must run before
    // any request callback uses it.
    context = getActivity();
    dsListData = new ArrayList<>();
    adapter = new DsListAdapter(context, dsListData);
    listView.setAdapter(adapter);
    // The first load runs with the parameter that filter last set, and shows the refresh indicator
    // through setAutoRefresh.
    getGalaxyReceiveDetail(requesParam, false, true);
  }

  @Override
  protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.collected_detailed, container, false);
  }


  /**
   * Supplies the loading dialog that getInvestDetail shows and loadingDialog holds until the
   * request finishes.
   */
  private ViewInject viewInject = ViewInject.create();
  private LoadingAnim loadingDialog;
}
