/*
 * Shows the coupon denominations the signed-in user can exchange for, in a two-column grid.
 * initData starts a request to InvestApi; on success the shared itemList is refilled and a new
 * adapter that reads that list is attached. Tapping a cell opens EMoneyManageCouponActivity with
 * that item, and when it returns RESULT_OK the list is reloaded and the registered
 * EMoneyScrollListener is told to reload too. One field tracks the loading dialog, which is
 * dismissed before each new request, when a request finishes, and in onDestroyView.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.ExchangeCouponDenominationItem;
import com.dortavia.invest.beans.ExchangeCouponDenominationList;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.recylerView.GridSpacingItemDecoration;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class EMoneyManageEBFragment extends BaseFragment implements EMoneyContent {
    private Context context;
    private RecylerViewAdapter adapter;
    private static final int EXCHANGE_EMONEY = 1;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    @Bind(R.id.emoney_gv_main)
    RecyclerView emoney_gv_main;
    /**
     * Shared by the adapter and the click handlers; each successful load refills it in place
     * rather than replacing it.
     */
    List<ExchangeCouponDenominationItem> itemList;
    /**
     * Set by the host through setScrollListener; while it is null, a completed exchange reloads
     * only this list.
     */
    private EMoneyScrollListener scrollListener;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emoney_manage_eb, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        itemList = new ArrayList<>();
        // The first load shows the loading dialog; later reloads through refreshData do not.
        getExchangeCouponDenomination(true);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    /**
     * With no cached user or user id this returns before any request or dialog, so the grid stays
     * empty.
     */
    private void getExchangeCouponDenomination(boolean isLoading) {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        // A dialog left from an earlier call is closed first, so the field never loses track of a
        // dialog that is still showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (isLoading) {
            loadingDialog = viewInject.showLoading((BaseActivity) context);
        }
        InvestApi.getExchangeCouponDenominations(fileCacheData.getUser().getId(), new ApiCallback<ExchangeCouponDenominationList>() {
            @Override
            public void onSuccess(ExchangeCouponDenominationList exchangeCouponDenominationList) {
                // currentState is inherited; views are left alone once the fragment is destroyed,
                // since the response can arrive after that.
                if (currentState != FragmentState.DESTROY) {
                    // Cleared before the null check, so a null response empties the list without
                    // replacing the adapter.
                    itemList.clear();
                    if (exchangeCouponDenominationList != null) {
                        itemList.addAll(exchangeCouponDenominationList.getDatas());

                        // A non-null response builds a new adapter and a two-column grid layout;
                        // the adapter reads itemList directly, so attaching it is what makes the
                        // new contents show.
                        adapter = new RecylerViewAdapter();
                        emoney_gv_main.setAdapter(adapter);
                        emoney_gv_main.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
                        emoney_gv_main.setLayoutManager(new GridLayoutManager(context, 2));
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closing the dialog here rather than in onSuccess means it also closes after an
                // error.
                if (currentState != FragmentState.DESTROY) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closed before the view is torn down, so the dialog does not outlive the fragment's view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * An inner class, so it can read the fragment's itemList and context and start the exchange
     * screen for a result through the fragment.
     */
    class RecylerViewAdapter extends RecyclerView.Adapter<RecylerViewAdapter.RecyclerViewHolder> {

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            ExchangeCouponDenominationItem item = itemList.get(position);
            holder.emoney_manage_eb_item_money.setText(item.getDenomination());
            holder.emoney_manage_eb_item_dh.setText("需" + item.getDenomination() + "个易币兑换");

            // The template is the view's text captured when the holder was created, which must
            // contain "{VM}" for the substitution to change anything.
            String content = holder.validMonthTemplate;
            if (item.getMinJkqx() != null) {
                String month = content.replace("{VM}", item.getMinJkqx());
                holder.emoney_manage_eb_item_valid_month.setText(month);
            } else {
                holder.emoney_manage_eb_item_valid_month.setText(content);
            }
            // bgColor is expected as hex digits without a leading '#', for example "FF8800"
            // becomes "#FF8800"; Color.parseColor throws IllegalArgumentException on anything it
            // cannot parse. A null bgColor leaves the background unchanged.
            if(item.getBgColor() != null){

                holder.coupon_bg.setBackgroundColor(Color.parseColor("#"+item.getBgColor()));
            }
            // A new listener is set on every bind; it reads itemList at the bound position when
            // tapped, so the item sent is whatever sits there at click time.
            holder.recyler_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, EMoneyManageCouponActivity.class);
                    intent.putExtra("exchangeCouponDenominationItem", itemList.get(position));
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with EXCHANGE_EMONEY.
                    startActivityForResult(intent, EXCHANGE_EMONEY);
                }
            });
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoney_manage_eb_item, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.emoney_manage_eb_item_dh)
            TextView emoney_manage_eb_item_dh;
            @Bind(R.id.emoney_manage_eb_item_money)
            TextView emoney_manage_eb_item_money;
            @Bind(R.id.emoney_manage_eb_item_valid_month)
            TextView emoney_manage_eb_item_valid_month;
            @Bind(R.id.coupon_bg)
            LinearLayout coupon_bg;
            @Bind(R.id.recyler_item)
            FrameLayout recyler_item;
            String validMonthTemplate;

            public RecyclerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Captured only once because holders are recycled: after the first bind the view
                // shows the substituted text, so reading it again would lose the {VM} placeholder.
                validMonthTemplate = emoney_manage_eb_item_valid_month.getText().toString();
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EXCHANGE_EMONEY:{
                // Only a RESULT_OK return reloads anything; any other result changes nothing.
                if(getActivity().RESULT_OK==resultCode){
                    refreshData();
                    // In EMoneyManageHomeActivity the listener is the activity itself, which
                    // reloads the user's balances.
                    if(scrollListener!=null){
                        scrollListener.refreshData();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        // Reloads without the loading dialog.
        getExchangeCouponDenomination(false);
    }


    @Override
    public void setScrollListener(EMoneyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
