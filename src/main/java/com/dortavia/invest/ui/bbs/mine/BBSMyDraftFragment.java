/*
 * Lists the user's saved drafts in a swipe-to-refresh list; a tap reopens a draft in
 * BBSSendPostActivity and a long press deletes it after a confirmation dialog. Loading goes
 * through PostRequestHandler, with the enabled flag on the shared GET_DRAFT request marking first
 * page (false) or next page (true), and results arrive as Otto events that clear or extend
 * list_draft. A delete goes straight to InvestApi and then reloads the first page, as do a
 * saved-draft event, a draft-list event and an OK result from the editor.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.bbs.DraftItem;
import com.dortavia.invest.events.bbs.GetDraftFailureEvent;
import com.dortavia.invest.events.bbs.GetDraftListEvent;
import com.dortavia.invest.events.bbs.GetDraftSuccessEvent;
import com.dortavia.invest.events.bbs.SaveDraftSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.index.BBSSendPostActivity;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BBSMyDraftFragment extends BaseFragment implements BBSMySearchListener {

  /**
   * Request code for the editor; onActivityResult reloads only for this code.
   */
  private final int FROM_DRAFT = 1;
  @Bind(R.id.swipe_layout)
  RefreshLayout myRefreshListView;

  @Bind(R.id.bbs_my_lv)
  ListView lv;
  BaseAdapter draftAdapter;
  String editextResult = "";
  /**
   * Shared with the adapter, which holds this same list instance, so changes show after a notify
   * call.
   */
  List<DraftItem> list_draft = null;
  Context mContext;
  @Bind(R.id.bbs_my_nodata_ll)
  LinearLayout bbs_my_nodata_ll;
  MyAlertDialog alertDialog;
  ViewInject viewInject = ViewInject.create();
  /**
   * At most one loading dialog is tracked; the delete flow dismisses the previous one before
   * showing another.
   */
  private LoadingAnim loadingDialog;
  /**
   * Kept between deletes, so if no cached user is present the id from the last delete is reused,
   * or null if there was none.
   */
  String userId;

  @Override
  protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.bbs_my_list_fragment, container, false);
  }

  @Override
  protected void initData() {
    super.initData();
    mContext = getActivity();
    requestDraftList();

    list_draft = new ArrayList<DraftItem>();
    draftAdapter = new BBSMyDraftAdapter(mContext, list_draft);
    lv.setAdapter(draftAdapter);

  }

  private void intRefreshMethod() {
    final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
    myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        ApiRequest.GET_DRAFT.setEnabled(false);
        bbsRequestHandler.requestWithKeywords(ApiRequest.GET_DRAFT, editextResult, false);
      }
    });

    myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        ApiRequest.GET_DRAFT.setEnabled(true);
        bbsRequestHandler.requestWithKeywords(ApiRequest.GET_DRAFT, editextResult, false);
      }
    });
  }

  private void requestDraftList() {
    // Always reloads from the first page, so the success handler replaces the whole list.
    ApiRequest.GET_DRAFT.setEnabled(false);
    PostRequestHandler.create().requestWithKeywords(ApiRequest.GET_DRAFT, editextResult, true);
  }

  @Override
  protected void initWidget(View root) {
    super.initWidget(root);
    intRefreshMethod();
  }

  @Override
  public void updata(String data) {
  }

  @OnItemClick(R.id.bbs_my_lv)
  void bbs_my_lvClick(int pos) {
    if (list_draft != null && list_draft.size() > pos) {
      DraftItem item = list_draft.get(pos);

      Intent myIntent = new Intent(mContext, BBSSendPostActivity.class);
      // The whole DraftItem goes to the editor as an extra, so its type must be serializable or
      // parcelable for putExtra to accept it.
      myIntent.putExtra("draftItem", item);
      startActivityForResult(myIntent, FROM_DRAFT);
    }
  }

  @OnItemLongClick(R.id.bbs_my_lv)
  boolean deleteDraft(int pos) {
    // Range-checked as in the click handler: the footer row has no draft.
    if (list_draft == null || list_draft.size() <= pos) {
      return false;
    }
    // The id is read now, while pos still indexes the list, since the dialog callbacks run later
    // and the list may be reloaded by then.
    final String draftId = list_draft.get(pos).getDraftId();
    // Only secondEvent deletes; firstEvent just closes the dialog.
    alertDialog = viewInject.showMyAlertDialog((BaseActivity) getActivity(), new ViewInjectCallBack() {
      @Override
      public void firstEvent() {
        super.firstEvent();
        alertDialog.dismissAllowingStateLoss();
      }

      @Override
      public void secondEvent() {
        super.secondEvent();
        alertDialog.dismissAllowingStateLoss();
        // Any earlier loading dialog is closed first so the field tracks the one shown for this
        // delete.
        if (loadingDialog != null) {
          loadingDialog.dismiss();
          loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) mContext);
        if (fileCacheData.getUser() != null) {
          userId = fileCacheData.getUser().getId();
        }
        InvestApi.removeDraft(userId, draftId, new ApiCallback<String>() {
          @Override
          public void onError(ExceptionMapper.ApiException ex) {
            // Errors show only while the fragment is alive and the loading dialog is still up or
            // already cleared; if the user dismissed it, the error is dropped.
            if (currentState != FragmentState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
              MessageHelper.showApiError(mContext, ex);
            }
          }

          @Override
          public void onFinish() {
            super.onFinish();
            // Clearing the field here lets the success and error checks pass through their null
            // branch if this runs first.
            if (currentState != FragmentState.DESTROY && loadingDialog != null) {
              loadingDialog.dismiss();
              loadingDialog = null;
            }
          }

          @Override
          public void onSuccess(String data) {
            if (currentState != FragmentState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
              // Reloads the first page instead of removing the row locally, so the list is rebuilt
              // from the fetched drafts.
              requestDraftList();
            }
          }
        });

      }

    }, null, "确定删除该条草稿吗?", "删除", "取消", false);

    // Returning true marks the long press handled.
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case FROM_DRAFT:
        // Any other result, such as a cancelled editor, leaves the list as it is.
        if (resultCode == getActivity().RESULT_OK) {
          requestDraftList();
        }
        break;
    }
  }

  @Subscribe
  public void onSaveDraftSuccessEvent(SaveDraftSuccessEvent event) {
    requestDraftList();
  }

  @Subscribe
  public void onGetDraftListEvent(GetDraftListEvent event) {
    requestDraftList();
  }

  @Subscribe
  public void getDraftSuccessEvent(GetDraftSuccessEvent event) {
    switch (event.getType()) {
      case GET_DRAFT:
        // Example: a refresh returning no drafts clears the list and shows the empty view; a
        // next-page load with no drafts changes nothing.
        if (!event.getType().isEnabled()) {
          list_draft.clear();
          draftAdapter.notifyDataSetInvalidated();
          if (event.getData().getDatas().size() == 0) {//第一次请求的数据为空时
            bbs_my_nodata_ll.setVisibility(View.VISIBLE);
          } else {
            bbs_my_nodata_ll.setVisibility(View.GONE);
          }
        }
        // Both spinners stop whichever action started the request.
        myRefreshListView.setRefreshing(false);
        myRefreshListView.setLoading(false);
        list_draft.addAll(event.getData().getDatas());
        draftAdapter.notifyDataSetChanged();
        break;
    }
  }

  @Subscribe
  public void getDraftFailureEvent(GetDraftFailureEvent event) {
    switch (event.getType()) {
      case GET_DRAFT:
        myRefreshListView.setRefreshing(false);
        myRefreshListView.setLoading(false);
        // Without both a code and a message the failure is silent, but the spinners have already
        // stopped.
        if (event.getCode() == null || event.getMessage() == null) {
          return;
        }
        Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * 适配器
   */
  public class BBSMyDraftAdapter extends BaseAdapter {
    private List<DraftItem> list;
    private LayoutInflater inflater;
    private Context context;

    public BBSMyDraftAdapter(Context context, List<DraftItem> myLists) {
      list = myLists;
      // 根据context上下文加载布局
      inflater = LayoutInflater.from(context);
      this.context = context;
    }

    /**
     * 获得某一位置的数据
     */
    @Override
    public DraftItem getItem(int position) {
      return list.get(position);
    }

    /**
     * 获得唯一标识
     */
    @Override
    public long getItemId(int position) {
      // Position doubles as the id, so ids are not stable across reloads.
      return position;
    }

    @Override
    public int getCount() {
      // Reports zero for a null list.
      return list != null ? list.size() : 0;
    }

    /**
     * 这个方法是得到视图的关键 每次都返回一个View组件，这个View组件就是ListView的某一个Item
     *
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // 第一次加载后使用缓存
      if (convertView == null) {
        // 根据自定义的item布局加载布局
        convertView = inflater.inflate(R.layout.bbs_index_item, null);
        // Binding happens once per inflated row; recycled rows reuse the holder stored in the tag.
        holder = new ViewHolder(convertView);

        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // 根据每个item的数据的不同来显示
      final DraftItem item = getItem(position);
      holder.bbs_index_item_postTitle.setText(item.getTitle());

      // The same row layout serves posts, so each call hides every post-only view and shows the
      // draft-time view, and a recycled row never depends on what it showed before.
      holder.bbs_index_item_postFrom.setVisibility(View.GONE);
      holder.bbs_index_item_postTime.setVisibility(View.GONE);
      holder.bbs_index_item_belongSection.setVisibility(View.GONE);
      holder.bbs_index_item_commentCount.setVisibility(View.GONE);
      holder.bbs_index_item_viewCount.setVisibility(View.GONE);
      holder.bbs_index_item_hf.setVisibility(View.GONE);
      holder.bbs_index_item_yj.setVisibility(View.GONE);
      holder.bbs_index_item_cgTime.setVisibility(View.VISIBLE);

      // Only the date part of the draft's operatedOn time is shown, in year-month-day form.
      holder.bbs_index_item_cgTime.setText(DateUtil.formatDateTime(item.getOperatedOn(), "yyyy-MM-dd"));

      return convertView;
    }

    class ViewHolder {

      @Bind(R.id.bbs_index_item_postTitle)
      TextView bbs_index_item_postTitle;
      @Bind(R.id.bbs_index_item_postFrom)
      TextView bbs_index_item_postFrom;
      @Bind(R.id.bbs_index_item_postTime)
      TextView bbs_index_item_postTime;
      @Bind(R.id.bbs_index_item_belongSection)
      TextView bbs_index_item_belongSection;
      @Bind(R.id.bbs_index_item_commentCount)
      TextView bbs_index_item_commentCount;
      @Bind(R.id.bbs_index_item_viewCount)
      TextView bbs_index_item_viewCount;
      @Bind(R.id.bbs_index_item_hf)
      ImageView bbs_index_item_hf;
      @Bind(R.id.bbs_index_item_yj)
      ImageView bbs_index_item_yj;
      @Bind(R.id.bbs_index_item_cgTime)
      TextView bbs_index_item_cgTime;

      /**
       * Binds the nine row views into these fields through the matching ViewBinder.
       */
      public ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }
  }
}
