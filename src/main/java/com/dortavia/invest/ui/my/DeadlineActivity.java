/*
 * Lets the user pick one deadline from a list passed in as a single comma-separated string, and
 * hands the choice back to the calling screen. initData reads the "deadLine" extra and has
 * addValue split it into list. initWidget attaches MyListAdapter, which reads list on every call.
 * A row tap puts the chosen string under "dateKey", sets RESULT_OK and finishes.
 */
package com.dortavia.invest.ui.my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.DeadLineItem;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeadlineActivity extends BaseActivity {
    @Bind(R.id.deadline_listview)
    ListView lv;

    LayoutInflater inflater;
    BaseAdapter adapter;
    List<String> list;

    DeadLineItem item = new DeadLineItem();
    /**
     * Holds the raw "deadLine" extra as received, before it is split.
     */
    String deadLine = null;

    /**
     * Each call replaces list with a fresh one, and a null input leaves it empty. With no limit,
     * split drops trailing empty pieces: "3,6,12," gives three items, "3,,6" keeps an empty middle
     * item, and "" gives one empty item.
     */
    public void addValue(String deadLine) {
        list = new ArrayList<>();
        if (deadLine != null) {
            String[] s = deadLine.split(",");
            for (int i = 0; i < s.length; i++) {
                list.add(s[i]);
            }
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.deadline);
    }

    @OnItemClick(R.id.deadline_listview)
    void deadline_listview(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The result is RESULT_OK whatever the position, but "dateKey" is added only when the
        // position is inside the list.
        if (list != null && list.size() > position) {
            intent.putExtra("dateKey", list.get(position));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        deadLine = getIntent().getStringExtra("deadLine");
        addValue(deadLine);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        inflater = LayoutInflater.from(this);
        adapter = new MyListAdapter();
        lv.setAdapter(adapter);
    }


    public class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, which is what the click handler receives as id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position, and convertView is not reused.
            View view = inflater.inflate(R.layout.deadline_item, null);
            TextView tv = (TextView) view.findViewById(R.id.deadline_item_qx);
            tv.setText(list.get(position));
            return view;
        }
    }
}
