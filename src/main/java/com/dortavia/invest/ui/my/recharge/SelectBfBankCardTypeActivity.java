/*
 * Lists the banks supported for recharge, each shown as a name and an icon. initData creates
 * bankTypeList, attaches an adapter that shares that list instance, and calls getBFSupportBanks.
 * That method shows a spinner, fetches the banks and replaces the list contents on success. The
 * callbacks skip their view work once currentState is DESTROY, and onDestroy dismisses any spinner
 * still showing.
 */
package com.dortavia.invest.ui.my.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.BankBfTypeItem;
import com.dortavia.invest.beans.BankBfTypeList;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择充值用银行卡
 */

public class SelectBfBankCardTypeActivity extends BaseActivity {

  @Bind(R.id.select_bank_card_type_listview) ListView list;

  /**
   * Shared by reference with the adapter. It is cleared and refilled in place and never reassigned
   * after initData.
   */
  private List<BankBfTypeItem> bankTypeList;
  private ViewInject viewInject = ViewInject.create();
  private Intent intent;
  private Context context;
  private LoadingAnim loadingDialog;
  private BankTypeListAdapter adapter;


  /**
   * An earlier spinner is dismissed before a new one is shown, so repeated calls keep at most one
   * on screen.
   */
  private void getBFSupportBanks(){
    if (loadingDialog != null){
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    loadingDialog = viewInject.showLoading(this);
    InvestApi.getBfSupportBanks(new ApiCallback<BankBfTypeList>() {
      @Override
      public void onError(ApiException e) {
        MessageHelper.showApiError(context, e);
      }
      @Override
      public void onFinish() {
        super.onFinish();
        // Spinner cleanup is skipped after destruction because onDestroy already dismisses the
        // spinner and sets it to null.
        if (currentState == ActivityState.DESTROY){
          return;
        }
        if (loadingDialog != null){
          loadingDialog.dismiss();
          loadingDialog = null;
        }
      }

      @Override
      public void onSuccess(BankBfTypeList result) {
        // The destroy check comes before the null check, so a late response does not touch a
        // destroyed activity's list.
        if (currentState == ActivityState.DESTROY){
          return;
        }
        if (result == null){
          return;
        }
        // The contents are replaced, not appended: clear, invalidate, add all results, then
        // notify.
        bankTypeList.clear();
        adapter.notifyDataSetInvalidated();
        bankTypeList.addAll(result.getDatas());
        adapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick(R.id.left_res) void left_resClick(){backPressed();}


  @Override
  protected void setRootView() {
    setContentView(R.layout.select_bank_card_type);
  }

  @Override
  protected void initData() {
    super.initData();
    context = this;
    bankTypeList = new ArrayList<>();

    adapter = new BankTypeListAdapter(this, bankTypeList);
    list.setAdapter(adapter);

    intent = new Intent();

    getBFSupportBanks();
  }

  @Override
  protected void initWidget() {
    super.initWidget();

  }

  /**
   * Dismisses a spinner still open if the screen closes before the request finishes, and only then
   * hands off to the base class.
   */
  @Override
  protected void onDestroy() {
    if (loadingDialog != null){
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    super.onDestroy();
  }



  /**
   * Adapter over the shared bank list. getItemId returns the position.
   */
  class BankTypeListAdapter extends BaseAdapter {
    private List<BankBfTypeItem> bankTypeList;
    private LayoutInflater inflater;

    public BankTypeListAdapter(Context context, List<BankBfTypeItem> bankTypeList) {
      this.bankTypeList = bankTypeList;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return bankTypeList.size();
    }

    @Override
    public BankBfTypeItem getItem(int i) {
      return bankTypeList.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      ViewHolder holder;
      // A new row is inflated and its holder stored as the tag once; recycled rows take the holder
      // back from the tag.
      if (view == null) {
        view = inflater.inflate(R.layout.select_bank_card_type_item, null);
        holder = new ViewHolder(view);
        view.setTag(holder);
      } else {
        holder = (ViewHolder) view.getTag();
      }
      BankBfTypeItem bankTypeItem = getItem(position);

      if (bankTypeItem.getBankName() != null){
        holder.bankName.setText(bankTypeItem.getBankName());
      }
      // A load is started even for a null URL. Glide's into then replaces any request still tied
      // to the recycled ImageView, so the icon of an earlier row is not left showing.
      if (bankTypeItem.getBankImageUrl() != null){
        // Glide uses the activity's context field, which initData assigns before the adapter is
        // attached, so it is set before any row is built.
        Glide.with(context).load(bankTypeItem.getBankImageUrl()).into(holder.bankIcon);
      }else {
        Glide.with(context).load((String) null).into(holder.bankIcon);
      }

      return view;
    }

    class ViewHolder {

      @Bind(R.id.select_bank_card_type_item_tv) TextView bankName;
      @Bind(R.id.select_bank_card_type_item_iv) ImageView bankIcon;

      public ViewHolder(View convertView) {

        ButterKnife.bind(this, convertView);
      }
    }
  }

}
