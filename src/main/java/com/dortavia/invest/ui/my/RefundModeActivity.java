/*
 * Lets the user pick repayment types from a list and hands the choices back to the screen that
 * opened it. initData takes the item list from the intent, or builds three unselected defaults. It
 * then marks items named in an optional preset array and gives the list to the adapter. The
 * confirm action returns the adapter's result and list with RESULT_OK.
 */
package com.dortavia.invest.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.RepayType;
import com.dortavia.invest.ui.adapter.MyAdapter;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.ArrayList;

/**
 * 还款方式
 */
public class RefundModeActivity extends BaseActivity {
    @Bind(R.id.refund_mode_listview)
    ListView lv;
    private MyAdapter mAdapter;
    private ArrayList<MyAdapter.SelectItem> list;

    @Override
    protected void setRootView() {
        setContentView(R.layout.refund_mode);
    }

    @Override
    protected void initData() {
        super.initData();
        //接收传过来的值"refoundList"
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelableArrayList("refoundList") != null) {
            list = getIntent().getExtras().getParcelableArrayList("refoundList");
        } else {
            list = new ArrayList<MyAdapter.SelectItem>();
            MyAdapter.SelectItem item1 = new MyAdapter.SelectItem(RepayType.DEBX.getLabel(), false);
            MyAdapter.SelectItem item2 = new MyAdapter.SelectItem(RepayType.AJFQ.getLabel(), false);
            MyAdapter.SelectItem item3 = new MyAdapter.SelectItem(RepayType.XXHB.getLabel(), false);
            list.add(item1);
            list.add(item2);
            list.add(item3);
        }
        // Each item whose value equals any preset string is selected, so a preset holding one
        // label selects only the item with that label. Unmatched strings are ignored, and
        // duplicates just set the flag again.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getStringArray("defaultHkfs") != null) {
            String[] str = getIntent().getExtras().getStringArray("defaultHkfs");
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < str.length; j++) {
                    if (str[j].equals(list.get(i).getValue())) {
                        list.get(i).setSelected(true);
                    }
                }
            }
        }


        mAdapter = new MyAdapter(list, this);
        lv.setAdapter(mAdapter);

    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The adapter's summary goes out under "test" and the full list under "refoundList"; the
        // cast requires getList to return an ArrayList.
        bundle.putString("test", mAdapter.getResult());
        bundle.putParcelableArrayList("refoundList", (ArrayList<? extends Parcelable>) mAdapter.getList());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
