/*
 * Loads the banks supported for recharge and lists each with its name and icon. initData binds an
 * empty list to the adapter and starts the request, and onSuccess refills that same list and
 * notifies the adapter. A loading dialog runs from the request until onFinish, or until onDestroy
 * if the screen goes away first. Each callback checks currentState so nothing touches the UI after
 * destroy.
 */
package com.dortavia.invest.ui.my.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.BankBfTypeItem;
import com.dortavia.invest.beans.BankBfTypeList;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行限额：列出充值支持的银行
 */
public class LimitStateBaoFuActivity extends BaseActivity {

    @Bind(R.id.limit_state_listview)
    ListView list;

    /**
     * The adapter holds this same list object, so it must be changed in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<BankBfTypeItem> bankList;
    private ViewInject viewInject = ViewInject.create();
    private Context context;
    private LoadingAnim loadingDialog;
    private BankListAdapter adapter;

    @Override
    protected void setRootView() {
        setContentView(R.layout.limit_state_baofu);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        bankList = new ArrayList<>();
        adapter = new BankListAdapter(this, bankList);
        list.setAdapter(adapter);
        getBFSupportBanks();
    }

    private void getBFSupportBanks() {
        // Dropping any earlier dialog keeps repeated calls from stacking dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getBfSupportBanks(new ApiCallback<BankBfTypeList>() {
            @Override
            public void onError(ApiException e) {
                // Error messages are only shown while the screen is alive.
                if (currentState != ActivityState.DESTROY) {
                    MessageHelper.showApiError(context, e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After destroy onFinish returns early, so in that case the dialog is dismissed in
                // onDestroy.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(BankBfTypeList result) {
                // A null result leaves the list as it was.
                if (currentState == ActivityState.DESTROY || result == null) {
                    return;
                }
                bankList.clear();
                bankList.addAll(result.getDatas());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * This is an inner class so that getView can use the activity's context field for Glide.
     */
    class BankListAdapter extends BaseAdapter {
        private List<BankBfTypeItem> bankList;
        private LayoutInflater inflater;

        public BankListAdapter(Context context, List<BankBfTypeItem> bankList) {
            this.bankList = bankList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bankList.size();
        }

        @Override
        public BankBfTypeItem getItem(int i) {
            return bankList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled row views are reused and only inflated when none is given.
            if (view == null) {
                view = inflater.inflate(R.layout.select_bank_card_type_item, null);
            }
            TextView bankName = (TextView) view.findViewById(R.id.select_bank_card_type_item_tv);
            ImageView bankIcon = (ImageView) view.findViewById(R.id.select_bank_card_type_item_iv);
            BankBfTypeItem item = getItem(position);
            bankName.setText(item.getBankName());
            // Both branches call into(bankIcon), so a recycled row's earlier icon load is replaced
            // even when this item has no URL.
            if (item.getBankImageUrl() != null) {
                Glide.with(context).load(item.getBankImageUrl()).into(bankIcon);
            } else {
                Glide.with(context).load((String) null).into(bankIcon);
            }
            return view;
        }
    }
}
