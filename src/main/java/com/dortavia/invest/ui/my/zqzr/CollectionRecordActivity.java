/*
 * Shows a list of items fetched for the "tbid" value passed in the launching intent. initData
 * creates an empty list, wraps it in an adapter and attaches the adapter to the list view. Each
 * onResume requests the data again and shows a loading dialog until the call finishes. On success
 * the same list is cleared and refilled in place, so the adapter shows the new rows without being
 * replaced.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.DsReceiveCreditorItem;
import com.dortavia.invest.beans.DsReceiveCreditorList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectionRecordActivity extends BaseActivity {
    /**
     * Set to this activity in initData and used as the context for error messages from the
     * request.
     */
    private Context context;

    @Bind(R.id.collected_record_lv)
    ListView listview;

    DsListAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    List<DsReceiveCreditorItem> dsListData;
    /**
     * Read from the intent extra in initData, null if the extra is absent, and passed unchanged to
     * the request.
     */
    String tbid;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();

    @Override
    protected void setRootView() {
        setContentView(R.layout.collected_record);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        tbid = getIntent().getStringExtra("tbid");
        dsListData = new ArrayList<>();
        adapter = new DsListAdapter(CollectionRecordActivity.this, dsListData);
        listview.setAdapter(adapter);
    }


    /**
     * Does nothing unless a cached user with an id exists. An earlier dialog is dismissed before a
     * new one is shown, so repeated resumes don't stack dialogs.
     */
    private void getDsReceiveCreditorByTbid(String tbid) {
        if (fileCacheData.getUser() != null &&
                fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(this);
            InvestApi.getDsReceiveCreditor(
                    fileCacheData.getUser().getId(), tbid, new ApiCallback<DsReceiveCreditorList>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException error) {
                            MessageHelper.showApiError(CollectionRecordActivity.this.context, error);
                        }
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The dialog is dismissed only while the activity is not in the
                            // DESTROY state.
                            if (currentState != ActivityState.DESTROY) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                    loadingDialog = null;
                                }
                            }
                        }
                        @Override
                        public void onSuccess(DsReceiveCreditorList response) {
                            // The old rows are cleared even when the response is null, which
                            // leaves the list empty in that case.
                            dsListData.clear();
                            adapter.notifyDataSetInvalidated();
                            if (response != null) {
                                dsListData.addAll(response.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    /**
     * Reads straight from the activity's list, so its count and items track that list, and whoever
     * changes the list must notify it.
     */
    class DsListAdapter extends BaseAdapter {
        private List<DsReceiveCreditorItem> dsList;
        private LayoutInflater inflater;

        public DsListAdapter(Context context, List<DsReceiveCreditorItem> dsList) {
            super();
            this.dsList = dsList;
            inflater = LayoutInflater.from(context);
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
            // The position doubles as the id, so an id names a slot and not a particular item.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered. The holder is stored as the
            // view's tag, so reused rows skip the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collection_record_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DsReceiveCreditorItem item = getItem(position);
            // The date is formatted as year-month-day, and both period numbers become plain
            // strings by concatenation. The amount goes through Double.valueOf and
            // AmountFormatter, then gets 元 appended.
            viewHolder.collected_record_sksj.setText(DateUtil.formatDate(item.getSksj(), "yyyy-MM-dd"));
            viewHolder.collected_record_dqqs.setText(item.getCurrentPeriod() + "");
            viewHolder.collected_record_zqs.setText(item.getTotalPeriod() + "");
            viewHolder.collected_record_ysje.setText(AmountFormatter.format(Double.valueOf(item.getYsje())) + "元");
            return convertView;
        }

        class ViewHolder {

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.collected_record_sksj)
            TextView collected_record_sksj;//回款时间
            @Bind(R.id.collected_record_dqqs)
            TextView collected_record_dqqs;//当前期数
            @Bind(R.id.collected_record_zqs)
            TextView collected_record_zqs;//总期数
            @Bind(R.id.collected_record_ysje)
            TextView collected_record_ysje;//应收金额
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the activity returns to the
        // foreground.
        getDsReceiveCreditorByTbid(tbid);
    }
}
