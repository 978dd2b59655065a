/*
 * Lets the user tick loan types for auto-bidding and hands the ticks back to the caller. initData
 * reads any earlier choice from the "selectTenderList" extra. getLoanType then fetches the
 * comma-separated type names, rebuilds the list with those earlier ticks restored and installs a
 * MyAdapter. The confirm action returns the adapter's result string and item list with RESULT_OK,
 * but only once mAdapter exists.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.adapter.MyAdapter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;

public class SelectTenderItemActivity extends BaseActivity {
    @Bind(R.id.select_tender_listview)
    ListView lv;

    /**
     * Null until getLoanType succeeds; right_txtClick checks for that.
     */
    private MyAdapter mAdapter;

    private Context context;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Choices passed in by the caller; it stays null without the extra, and then every fetched
     * type starts unticked.
     */
    private ArrayList<MyAdapter.SelectItem> selectTenderList;

    @Override
    protected void setRootView() {
        setContentView(R.layout.select_tender);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;

        // Each link in the chain (intent, extras, list) is checked, so a launch without the extra
        // leaves selectTenderList null instead of failing.
        if (null != getIntent() && null != getIntent().getExtras() && null != (ArrayList) getIntent().getExtras().getParcelableArrayList("selectTenderList")) {
            selectTenderList = getIntent().getExtras().getParcelableArrayList("selectTenderList");
        }
        getLoanType();
    }

    private void getLoanType() {
        // Any spinner still open from an earlier call is dismissed before a new one is shown, so
        // only one is tracked.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getLoanType(new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(context, error);
            }

            @Override
            public void onSuccess(String result) {
                // Example: "A,B,C" gives three unticked items A, B and C in that order; an empty
                // result gives one item with an empty name.
                String[] str = result.split(",");
                if (str != null) {
                    ArrayList<MyAdapter.SelectItem> list = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        list.add(new MyAdapter.SelectItem(str[i], false));
                    }
                    // keep the selections passed in by the caller
                    if (selectTenderList != null) {
                        // Matches by value across both lists. With caller items A (ticked) and B
                        // (unticked) and fetched A,B,C, only A ends up ticked. A match can only
                        // set a tick, never clear one, and caller items whose value is no longer
                        // fetched are dropped.
                        for (int j = 0; j < list.size(); j++) {
                            for (int i = 0; i < selectTenderList.size(); i++) {
                                if (selectTenderList.get(i).getValue().equals(list.get(j).getValue())) {
                                    if (selectTenderList.get(i).isSelected()) {
                                        list.get(j).setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    mAdapter = new MyAdapter(list, context);
                    lv.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both the spinner and its reference so the next call starts without one.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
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
        // A tap before the list has loaded is ignored and the screen stays open.
        if (mAdapter == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // getResult goes under "test". The list goes under "selectTenderList", the same key
        // initData reads, so passing it back in on the next launch restores the ticks.
        bundle.putString("test", mAdapter.getResult());
        bundle.putParcelableArrayList("selectTenderList", (ArrayList<? extends Parcelable>) mAdapter.getList());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
