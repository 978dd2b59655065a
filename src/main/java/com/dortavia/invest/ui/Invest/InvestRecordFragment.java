/*
 * Lists the tender records of one loan, or an empty-state image when there are none. initData
 * reads the "jkid" and "userid" arguments and the cached user, then requests the records. The
 * callback builds a new RecordAdapter over the returned list. When the fragment was built with a
 * pager and position, its inflated view is registered with that pager. Rows show each bidder's
 * nickname in full only if the cached user appears among the bidders; otherwise the name is masked
 * through AmountFormatter.hideName.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.InvestRecordItem;
import com.dortavia.invest.beans.InvestRecordList;
import com.dortavia.invest.beans.IsExistsPhoneDomain;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.List;

@SuppressLint({"NewApi","ShowToast"})
public class InvestRecordFragment extends BaseFragment {
    LayoutInflater inflater;
    User user;
    @Bind(R.id.invest_record_lv)
    MyListView invest_record_lv;
    @Bind(R.id.invest_record_nodata)
    ImageView invest_record_nodata;
    Context mContext;
    String code;
    BaseAdapter adapter;
    List<IsExistsPhoneDomain> list_iepd;
    Boolean flag = false;
    private String userid;
    private String jkid;
    WrapContentHeightViewPager vp;
    int position;

    // Used when the framework recreates the fragment; vp stays null, so inflaterView skips the
    // pager registration.
    public InvestRecordFragment(){}

    // Lint about non-default fragment constructors is suppressed here; vp and position exist only
    // on instances made through this constructor.
    @SuppressLint("ValidFragment")
    public InvestRecordFragment(WrapContentHeightViewPager vp,int position){
        this.vp=vp;
        this.position=position;
    }

    private void getTenderListByJkid(String jkid){
        InvestApi.getTenderListByJkid(jkid, new ApiCallback<InvestRecordList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(InvestRecordFragment.this.getContext(), error);
            }

            @Override
            public void onSuccess(InvestRecordList data) {
                // currentState comes from BaseFragment; the early return keeps a late response
                // from touching views after the fragment is destroyed.
                if(currentState==FragmentState.DESTROY){
                    return;
                }
                // Null data, a null list and an empty list all take the else branch and show the
                // empty image.
                if (data != null && data.getDatas() != null && data.getDatas().size() > 0) {
                    invest_record_nodata.setVisibility(View.GONE);
                    // Each successful response installs a fresh adapter rather than updating an
                    // existing one.
                    invest_record_lv.setAdapter(new RecordAdapter(mContext, data.getDatas()));
                } else {
                    invest_record_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.invest_record, container, false);
        if(vp!=null){
            // Hands the pager the page view for this index, before it is returned to the caller.
            vp.setObjectForPosition(view,position);
        }
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        jkid = getArguments().getString("jkid");
        userid = getArguments().getString("userid");
        // If there is no cached user, user stays null, isInvested returns false and every name is
        // masked.
        if (fileCacheData.getUser() != null) {
            user = fileCacheData.getUser();
        }
        getTenderListByJkid(jkid);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    public class RecordAdapter extends BaseAdapter {
        private List<InvestRecordItem> list;
        private LayoutInflater inflater;

        public RecordAdapter(Context context, List<InvestRecordItem> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Scans the whole list and returns true if any record's tbUserid equals the cached user's
         * id: with user id "7" and bidders "3" and "7" it returns true. It runs on every getView,
         * so each row costs a full pass over the list.
         */
        private boolean isInvested() {
            boolean flag = false;
            for (int i = 0; i < list.size(); i++) {
                if (user != null) {
                    if (user.getId().equals(list.get(i).getTbUserid())) {
                        flag = true;
                    }
                }
            }
            return flag;
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public InvestRecordItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.record_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            InvestRecordItem item = getItem(position);
            // The choice depends on the whole list, not on this row, so either every name is shown
            // in full or every name is masked.
            if (isInvested()) {
                holder.record_item_username.setText(item.getNickname());
            } else {
                holder.record_item_username.setText(AmountFormatter.hideName(item.getNickname()));
            }
            // A null amount shows as empty text; otherwise the string is converted to a double
            // before formatting.
            if (item.getYxje() != null) {
                holder.record_item_tbje.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(item.getYxje())));
            } else {
                holder.record_item_tbje.setText("");
            }
            // Time is rendered to the second, for example 2-digit month, day, hour, minute and
            // second after a 4-digit year.
            holder.record_item_tbtime.setText(DateUtil.formatDateTime(item.getTbdt(),"yyyy-MM-dd HH:mm:ss"));
            holder.record_item_tbmethod.setText(item.getTbMethod());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.record_item_username)
            TextView record_item_username;
            @Bind(R.id.record_item_tbje)
            TextView record_item_tbje;
            @Bind(R.id.record_item_tbtime)
            TextView record_item_tbtime;
            @Bind(R.id.record_item_tbmethod)
            TextView record_item_tbmethod;

            public ViewHolder(View view) {
                super();
                ButterKnife.bind(this, view);
            }
        }
    }

}
