/*
 * Lists the tender records passed in the "records" argument and shows a no-data image when there
 * are none. Each row shows a nickname, amount, time and method. Nicknames appear in full only when
 * the cached user's id matches the tender user id of some record; otherwise every nickname is
 * masked. When the fragment is built with a pager, its inflated view is registered with that pager
 * under the given position.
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
import com.dortavia.invest.beans.ExperienceTenderRecords;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.request.ExperienceTenderRecordItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.List;

public class ExperienceRecordFragment extends BaseFragment {
    Context context;
    @Bind(R.id.invest_record_lv)
    MyListView invest_record_lv;
    private User user;
    @Bind(R.id.invest_record_nodata)
    ImageView invest_record_nodata;
    private WrapContentHeightViewPager vp;
    private int position;

    /**
     * The system uses this constructor when it recreates the fragment, leaving vp null and
     * position 0, so inflaterView then skips the pager registration.
     */
    public ExperienceRecordFragment() {

    }

    /**
     * The lint warning is suppressed because state passed here is not saved; after recreation it
     * is lost.
     */
    @SuppressLint("ValidFragment")
    public ExperienceRecordFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invest_record, container, false);
        if (vp != null) {
            vp.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        // With no cached user, user stays null and isInvested is false, so every nickname is
        // masked.
        if (fileCacheData.getUser() != null) {
            user = fileCacheData.getUser();
        }
        // The arguments must hold an ExperienceTenderRecords under "records" whose getDatas is
        // non-null, since size is called on it directly.
        ExperienceTenderRecords records = (ExperienceTenderRecords) getArguments().getSerializable("records");

        if (records.getDatas().size() == 0) {

            invest_record_nodata.setVisibility(View.VISIBLE);
        } else {
            invest_record_nodata.setVisibility(View.GONE);
        }
        // The adapter keeps the very list returned by getDatas, so rows reflect that list as it is
        // when each row is drawn.
        ExperienceRecordAdapter mAdapter = new ExperienceRecordAdapter(context, records.getDatas());
        invest_record_lv.setAdapter(mAdapter);
    }

    @Override
    protected void initWidget(View layout) {
        super.initWidget(layout);
    }

    public class ExperienceRecordAdapter extends BaseAdapter {


        private List<ExperienceTenderRecordItem> list;
        private LayoutInflater inflater;

        public ExperienceRecordAdapter(Context context, List<ExperienceTenderRecordItem> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Scans the whole list with no early exit and is true when any record's tender user id
         * equals the user's id. Example: user id "7" with records from users "3" and "7" gives
         * true, so all names show unmasked. It runs for every row drawn.
         */
        private boolean isInvested() {
            boolean done = false;

            for (int i = 0; i < list.size(); i++) {

                if (user != null && user.getId().equals(list.get(i).getTbUserid())) {
                    done = true;
                }

            }
            return done;
        }


        @Override
        public int getCount() {
            // A null list gives zero rows rather than failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public ExperienceTenderRecordItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag; only a new row is inflated
            // and bound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.record_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ExperienceTenderRecordItem records = getItem(position);
            // Masking is decided for the whole list, not per row: either all names are shown or
            // all are masked.
            if (isInvested()) {
                holder.record_item_username.setText(records.getNickname());
            } else {
                holder.record_item_username.setText(AmountFormatter.maskName(records.getNickname()));
            }

            // Kept to two decimals, then comma-grouped. A null yxje clears the amount text.
            if (null != records.getYxje()) {
                String s = AmountFormatter.formatAmount(
                        AmountFormatter.toDouble(records.getYxje()));
                holder.record_item_tbje.setText(s);
            } else {
                holder.record_item_tbje.setText("");
            }
            // The tender time is shown as, for example, "2020-01-02 03:04:05" per the pattern
            // passed to DateUtil.
            holder.record_item_tbtime.setText(
                    com.dortavia.invest.util.DateUtil.formatDateTime(records.getTbdt(), "yyyy-MM-dd HH:mm:ss"));
            holder.record_item_tbmethod.setText(records.getTbMethod());
            return convertView;
        }

        /**
         * Holds one row's text views so a recycled row skips the view lookups; the binding is done
         * by ButterKnife in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.record_item_username)
            TextView record_item_username;
            //投标金额
            @Bind(R.id.record_item_tbje)
            TextView record_item_tbje;
            //投标时间
            @Bind(R.id.record_item_tbtime)
            TextView record_item_tbtime;
            //投标方式
            @Bind(R.id.record_item_tbmethod)
            TextView record_item_tbmethod;

            /**
             * Binds the four fields from the given row view; each id must be in record_item.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
