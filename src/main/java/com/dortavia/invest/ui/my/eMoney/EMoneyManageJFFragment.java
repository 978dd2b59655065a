/*
 * Shows a user's point balances and lets them exchange points for e-coins behind a funds password.
 * The fragment fetches UserIntegralInfo through InvestApi, stores it and asks its one-item adapter
 * to refresh; the single holder renders balances and ratios from that shared object. As the user
 * types an amount and a password, a TextWatcher recalculates the consumption with
 * CaculatorJFConsumer, updates the hint labels and enables the button only when both fields are
 * filled. Confirming in a dialog calls integralExchangeEGold, and a successful exchange reloads
 * the balances and notifies the outer scroll listener. One loadingDialog field is shared by both
 * requests, and each callback does nothing once the fragment state is DESTROY.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.UserIntegralInfo;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

public class EMoneyManageJFFragment extends BaseFragment implements EMoneyContent {
    /**
     * This is true while the password field is masked; tw_btn_yzmMethod flips it on each tap of
     * the eye button.
     */
    Boolean isCheckedPwd = true;
    @Bind(R.id.emoney_gv_main)
    RecyclerView emoney_gv_main;
    private Context context;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Holds the trimmed amount text, written by checkInput on every keystroke and read by the
     * confirm dialog as the amount to submit.
     */
    String et_dhsl;
    /**
     * Null until the first successful fetch; while it is null, onBindViewHolder and ebSize leave
     * the views untouched.
     */
    UserIntegralInfo userIntegralInfo;// 用户积分信息
    private RecylerViewAdapter adapter;
    private final static int SETTING_MANAGE_CAIWU_PASS = 0;
    MyAlertDialog alertDialog;
    /**
     * Set from outside through setScrollListener and may stay null, so its one use is
     * null-checked.
     */
    private EMoneyScrollListener scrollListener;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emoney_manage_jf_recycler, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // context is cached before the fetch because the loading dialog and the callbacks'
        // messages use it.
        context = getActivity();
        getUserIntegralInfos(true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        adapter = new RecylerViewAdapter();
        // A vertical linear list with auto-measure on, so the RecyclerView can size itself from
        // the single card the adapter provides.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        emoney_gv_main.setLayoutManager(manager);
        emoney_gv_main.setAdapter(adapter);
    }

    /**
     * Adapter for a list of exactly one card. It keeps the last bound holder so refreshData can
     * clear that card's inputs directly.
     */
    class RecylerViewAdapter extends RecyclerView.Adapter {
        RecyclerViewHolder holder;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(
                    viewGroup.getContext()).inflate(R.layout.emoney_manage_jf, viewGroup, false);
            return new RecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // refreshData relies on the holder stored here; with a count of one there is only one
            // holder to keep.
            this.holder = (RecyclerViewHolder) holder;
            if (userIntegralInfo != null) {
                // An old remain integral that is null or empty hides both reserved-point rows and
                // shows a single zero-cost line. Otherwise both rows show with zero costs until an
                // amount is typed. ebSize repeats this same split for blank input.
                if (userIntegralInfo.getOldRemainIntegral() == null || "".equals(userIntegralInfo.getOldRemainIntegral())) {
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_rl.setVisibility(View.GONE);
                    ((RecyclerViewHolder) holder).emoney_manage_jf_tv_dhbl_rl.setVisibility(View.GONE);
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv2.setVisibility(View.GONE);
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv3.setText("兑换需消耗积分 0");
                } else {
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_rl.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder) holder).emoney_manage_jf_tv_dhbl_rl.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv2.setVisibility(View.VISIBLE);
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv2.setText("兑换需消耗保留积分 0");
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv2.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                    ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv3.setText(" ,新积分 0");
                }
                ((RecyclerViewHolder) holder).emoney_manage_jf_tv_bljf.setText("保留积分 "+AmountFormatter.format(String.format("%.2f",AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral())))+",");

                ((RecyclerViewHolder) holder).emoney_manage_new_jf_tv.setText(" 新积分 "+ AmountFormatter.format(String.format("%.2f",AmountFormatter.toDouble(userIntegralInfo.getNewRemainIntegral()))));
                ((RecyclerViewHolder) holder).emoney_manage_jf_tv_kyjf.setText(AmountFormatter.format(String.format("%.2f", (AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral()) + AmountFormatter.toDouble(userIntegralInfo.getNewRemainIntegral())))));
                ((RecyclerViewHolder) holder).emoney_manage_jf_tv_dhbl.setText(userIntegralInfo.getNewProportion() + " : 1");

                ((RecyclerViewHolder) holder).emoney_manage_jf_tv_dhbl_value.setText("保留积分兑换比例 " + AmountFormatter.format(userIntegralInfo.getOldProportion()) + " : 1");
                ((RecyclerViewHolder) holder).emoney_manage_jf_tv_max_eb.setText(userIntegralInfo.getMaxEGold());
            }
        }

        @Override
        public int getItemCount() {
            // There is always one card, so position is ignored in onBindViewHolder.
            return 1;
        }


        /**
         * 刷新数据
         */
        public void refreshData() {
            // notifyDataSetChanged only schedules a rebind with the new userIntegralInfo; the
            // setText calls that follow act on the stored holder at once.
            this.notifyDataSetChanged();
            // Clearing the amount and the password fires the watchers, which re-run ebSize on
            // empty input, set consumeIntegralObj to null and disable the exchange button.
            holder.emoney_manage_jf_et_dhsl.setText("");
            holder.emoney_manage_jf_et_cwpass.setText("");
            // This overwrites tv3 after the watchers ran; the scheduled rebind later sets it again
            // according to whether an old remain integral exists.
            holder.emoney_manage_new_jf_tv3.setText("兑换需消耗积分 0");
        }

        /**
         * Holder for the one card. It owns the inputs, the computed consumption and the exchange
         * and password-eye handlers, and it reads and writes fields of the enclosing fragment.
         */
        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.emoney_manage_jf_tv_bljf)
            TextView emoney_manage_jf_tv_bljf;
            @Bind(R.id.emoney_manage_jf_tv_kyjf)
            TextView emoney_manage_jf_tv_kyjf;
            @Bind(R.id.emoney_manage_new_jf_tv)
            TextView emoney_manage_new_jf_tv;
            @Bind(R.id.emoney_manage_jf_tv_dhbl)
            TextView emoney_manage_jf_tv_dhbl;
            @Bind(R.id.emoney_manage_jf_tv_dhbl_value)
            TextView emoney_manage_jf_tv_dhbl_value;
            @Bind(R.id.emoney_manage_jf_tv_max_eb)
            TextView emoney_manage_jf_tv_max_eb;
            @Bind(R.id.emoney_manage_jf_bt)
            Button emoney_manage_jf_bt;
            @Bind(R.id.emoney_manage_jf_et_dhsl)
            EditText emoney_manage_jf_et_dhsl;
            @Bind(R.id.emoney_manage_jf_et_cwpass)
            EditText emoney_manage_jf_et_cwpass;
            @Bind(R.id.emoney_manage_new_jf_tv2)
            TextView emoney_manage_new_jf_tv2;
            @Bind(R.id.emoney_manage_new_jf_tv3)
            TextView emoney_manage_new_jf_tv3;
            @Bind(R.id.emoney_manage_new_jf_rl)
            RelativeLayout emoney_manage_new_jf_rl;
            @Bind(R.id.emoney_manage_jf_tv_dhbl_rl)
            RelativeLayout emoney_manage_jf_tv_dhbl_rl;
            @Bind(R.id.emoney_im_pw)
            ImageButton emoney_im_pw;
            /**
             * Result for the typed amount, set in ebSize; null while it is blank or not a number.
             * When the calculator returns null for an amount, the confirm button does nothing.
             */
            CaculatorJFConsumer.ConsumeIntegralObj consumeIntegralObj;
            public RecyclerViewHolder(View view) {
                super(view);
                // ButterKnife.bind must run before the widget calls below, since it fills every
                // @Bind field.
                ButterKnife.bind(this, view);
                // The button starts disabled; only the watchers enable it, once both the amount
                // and the password are non-blank.
                emoney_manage_jf_bt.setEnabled(false);
                // Each field gets its own watcher instance, but both run the same check over both
                // fields, so typing in either one updates the button and the hints.
                emoney_manage_jf_et_dhsl.addTextChangedListener(new MyTextWatcher());
                emoney_manage_jf_et_cwpass.addTextChangedListener(new MyTextWatcher());
            }

            @OnClick(R.id.emoney_manage_jf_bt)
            void emoney_manage_jf_btClick() {
                if (consumeIntegralObj != null) {//Null表示输入的数字大于最大可兑
                    // usage names only the point kinds the exchange consumes. Remain 0 and new 25
                    // gives "积分" plus the formatted 25.00, and remain 10 with new 0 gives "保留积分"
                    // plus 10.00. When both are non-zero it lists both, and when both are zero it
                    // is "0".
                    String usage = "";
                    if (consumeIntegralObj.getRemainIntegral() == 0) {
                        if (consumeIntegralObj.getNewIntegral() != 0) {
                            usage = "积分" + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getNewIntegral()));
                        } else {
                            usage = "0";
                        }
                    } else {
                        if (consumeIntegralObj.getNewIntegral() != 0) {
                            usage = "保留积分" + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getRemainIntegral())) + "，新积分" + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getNewIntegral()));
                        } else {
                            usage = "保留积分" + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getRemainIntegral()));
                        }
                    }

                    // The dialog is stored in the fragment field so the callbacks, which are
                    // created before it exists, can dismiss it when a button is pressed.
                    alertDialog = viewInject.showMyAlertDialog((BaseActivity) context, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        // Unlike firstEvent, which only dismisses, this also submits et_dhsl
                        // together with the password text exactly as typed, untrimmed, although
                        // checkInput tested the trimmed text.
                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            integralExchangeEGold(et_dhsl, emoney_manage_jf_et_cwpass.getText().toString().toString());
                        }
                    }, null, "使用" + usage + "兑换" + et_dhsl + "个易币，一旦兑换，不可撤销！", "确认", "取消", false);
                }
            }

            @OnClick(R.id.emoney_im_pw)
            void emoney_im_pwClick() {
                tw_btn_yzmMethod();
            }

            /**
             * Toggles between a visible-password input type and a masked one and swaps the eye
             * icon. After each change the selection is set to the end of the text so the caret
             * stays after the last character.
             */
            public void tw_btn_yzmMethod() {
                if (isCheckedPwd) {
                    emoney_im_pw.setBackgroundResource(R.drawable.visible);
                    //显示密码
                    emoney_manage_jf_et_cwpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Selection.setSelection(emoney_manage_jf_et_cwpass.getText(), emoney_manage_jf_et_cwpass.getText().length());
                    emoney_manage_jf_et_cwpass.setSelection(emoney_manage_jf_et_cwpass.getText().length());
                    isCheckedPwd = false;
                } else {
                    emoney_im_pw.setBackgroundResource(R.drawable.close_pw);
                    emoney_manage_jf_et_cwpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    emoney_manage_jf_et_cwpass.setSelection(emoney_manage_jf_et_cwpass.getText().length());
                    isCheckedPwd = true;
                }

            }

            /**
             * All three callbacks run the same two steps. beforeTextChanged still sees the old
             * text, so the result from afterTextChanged, taken on the final text, is the one that
             * holds.
             */
            class MyTextWatcher implements TextWatcher {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    emoney_manage_jf_bt.setEnabled(checkInput());
                    setPwVisibility();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emoney_manage_jf_bt.setEnabled(checkInput());
                    setPwVisibility();

                }

                @Override
                public void afterTextChanged(Editable s) {
                    emoney_manage_jf_bt.setEnabled(checkInput());
                    setPwVisibility();
                }

                /**
                 * The side effects come first: it stores the trimmed amount in et_dhsl and runs
                 * ebSize to refresh consumeIntegralObj and the hints. It then returns true only
                 * when neither the amount nor the trimmed password is empty. The button can
                 * therefore be enabled for a non-numeric amount, where consumeIntegralObj is null
                 * and a tap does nothing.
                 */
                private boolean checkInput() {
                    et_dhsl = emoney_manage_jf_et_dhsl.getText().toString().trim();
                    ebSize(et_dhsl);
                    if (!"".equals(et_dhsl) && !"".equals(emoney_manage_jf_et_cwpass.getText().toString().trim())) {
                        return true;
                    } else {
                        return false;
                    }
                }

                /**
                 * Three outcomes drive the hint labels. Blank or non-numeric input resets them to
                 * zero costs, a non-null calculator result shows the reserved and new points it
                 * consumes, and a null result shows a red over-maximum warning and clears tv3.
                 * Nothing changes while userIntegralInfo is null.
                 */
                private void ebSize(String et_dhsl) {
                    if (userIntegralInfo != null) {
                        if (et_dhsl.equals("") || !AmountFormatter.isNumeric(et_dhsl)) {//输入为空或者输入的不为数字
                            consumeIntegralObj = null;
                            if (userIntegralInfo.getOldRemainIntegral() == null || "".equals(userIntegralInfo.getOldRemainIntegral())) {
                                emoney_manage_new_jf_rl.setVisibility(View.GONE);
                                emoney_manage_jf_tv_dhbl_rl.setVisibility(View.GONE);
                                emoney_manage_new_jf_tv2.setVisibility(View.GONE);
                                emoney_manage_new_jf_tv3.setText("兑换需消耗积分 0");
                            } else {
                                emoney_manage_new_jf_rl.setVisibility(View.VISIBLE);
                                emoney_manage_jf_tv_dhbl_rl.setVisibility(View.VISIBLE);
                                emoney_manage_new_jf_tv2.setVisibility(View.VISIBLE);
                                emoney_manage_new_jf_tv2.setText("兑换需消耗保留积分 0");
                                emoney_manage_new_jf_tv2.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                                emoney_manage_new_jf_tv3.setText(" ,新积分 0");
                            }
                        } else {//输入的为数字
                            consumeIntegralObj = CaculatorJFConsumer.consumeIntegral(AmountFormatter.toDouble(userIntegralInfo.getOldRemainIntegral()), AmountFormatter.toDouble(userIntegralInfo.getOldProportion()), AmountFormatter.toDouble(userIntegralInfo.getNewRemainIntegral()), AmountFormatter.toDouble(userIntegralInfo.getNewProportion()), AmountFormatter.toDouble(et_dhsl));
                            if (consumeIntegralObj != null) {//Null表示输入的数字大于最大可兑
                                // Zero reserved consumption with non-zero new consumption hides
                                // tv2 and shows only the new points. Zero for both falls back to
                                // the same zero-cost layout as blank input.
                                if (consumeIntegralObj.getRemainIntegral() == 0) {
                                    if (consumeIntegralObj.getNewIntegral() != 0) {//不消耗保留积分
                                        emoney_manage_new_jf_tv2.setVisibility(View.GONE);
                                        emoney_manage_new_jf_tv3.setText("兑换需消耗积分 " + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getNewIntegral())));
                                    } else {
                                        if (userIntegralInfo.getOldRemainIntegral() == null || "".equals(userIntegralInfo.getOldRemainIntegral())) {
                                            emoney_manage_new_jf_rl.setVisibility(View.GONE);
                                            emoney_manage_jf_tv_dhbl_rl.setVisibility(View.GONE);
                                            emoney_manage_new_jf_tv2.setVisibility(View.GONE);
                                            emoney_manage_new_jf_tv3.setText("兑换需消耗积分 0");
                                        } else {
                                            emoney_manage_new_jf_rl.setVisibility(View.VISIBLE);
                                            emoney_manage_jf_tv_dhbl_rl.setVisibility(View.VISIBLE);
                                            emoney_manage_new_jf_tv2.setVisibility(View.VISIBLE);
                                            emoney_manage_new_jf_tv2.setText("兑换需消耗保留积分 0");
                                            emoney_manage_new_jf_tv2.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                                            emoney_manage_new_jf_tv3.setText(" ,新积分 0");
                                        }
                                    }
                                } else {//消耗保留积分
                                    // tv2 is made visible and recoloured here because an earlier
                                    // over-maximum warning may have left it red, or another branch
                                    // may have hidden it.
                                    emoney_manage_new_jf_tv2.setVisibility(View.VISIBLE);
                                    emoney_manage_new_jf_tv2.setText("兑换需消耗保留积分 " + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getRemainIntegral())));
                                    emoney_manage_new_jf_tv2.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
                                    emoney_manage_new_jf_tv3.setText(" ,新积分 " + AmountFormatter.format(String.format("%.2f", consumeIntegralObj.getNewIntegral())));
                                }
                            } else {//大于最大可兑
                                // Red text marks the error, and tv3 is emptied so no cost is shown
                                // next to it.
                                emoney_manage_new_jf_tv2.setVisibility(View.VISIBLE);
                                emoney_manage_new_jf_tv2.setText("输入的易币大于最大可兑换易币数！");
                                emoney_manage_new_jf_tv2.setTextColor(getResources().getColor(R.color.red));
                                emoney_manage_new_jf_tv3.setText("");
                            }
                        }
                    }
                }

                /**
                 * The eye button shows only while the trimmed password is non-empty, so an empty
                 * or all-space field hides it.
                 */
                public void setPwVisibility() {
                    String cwpass = emoney_manage_jf_et_cwpass.getText().toString().trim();
                    if ("".equals(cwpass)) {
                        emoney_im_pw.setVisibility(View.GONE);
                    } else {
                        emoney_im_pw.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 获得用户积分信息
     */
    private void getUserIntegralInfos(boolean isTips) {
        // The request runs only for a logged-in user with an id; otherwise nothing is sent and no
        // loading dialog appears.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            RequestParam param = new RequestParam();
            // Each request's header carries a fresh AesCrypto.randomString() as its private key.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            RequestParamBody requestParamBody = new RequestParamBody();
            requestParamBody.setUserid(fileCacheData.getUser().getId());
            param.setBody(requestParamBody);
            // Any earlier loading dialog is dismissed before a new one is shown, so loadingDialog
            // refers to the latest request's dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading((BaseActivity) context);
            InvestApi.getUserIntegralInfos(param, new ApiCallback<UserIntegralInfo>() {
                @Override
                public void onSuccess(UserIntegralInfo body) {
                    if (currentState != FragmentState.DESTROY) {
                        // The result is applied only while no loading dialog is tracked or the
                        // tracked one is still showing, and it is dropped once the fragment state
                        // is DESTROY.
                        if (loadingDialog == null || loadingDialog.isShowing()) {
                            userIntegralInfo = body;
                            // adapter.refreshData rebinds the card with the new body and clears
                            // the typed amount and password.
                            adapter.refreshData();
                        }
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    if (currentState != FragmentState.DESTROY) {
                        if (loadingDialog == null || loadingDialog.isShowing()) {
                            MessageHelper.showApiError(context, error);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Dismisses whichever dialog is tracked when this request finishes.
                    if (currentState != FragmentState.DESTROY) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 积分兑换易币
     */
    private void integralExchangeEGold(String oldProportion, String cwpasswd) {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading((BaseActivity) context);
            // Kept so onFinish can tell whether loadingDialog is still this request's dialog. A
            // successful exchange calls getUserIntegralInfos, which replaces it with the reload's
            // own dialog.
            final LoadingAnim exchangeLoading = loadingDialog;
            // The first argument receives the typed amount from the confirm dialog, and the second
            // the password text.
            InvestApi.integralExchangeEGold(fileCacheData.getUser().getId(), oldProportion, cwpasswd, new ApiCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    if (currentState != FragmentState.DESTROY) {
                        if (loadingDialog == null || loadingDialog.isShowing()) {
                            MessageHelper.showMessage(context, "积分兑换易币成功!");
                            // On success the outer scroll listener refreshes first, then this
                            // fragment reloads balances, then ActivityHelper updates the user's
                            // funds.
                            if (scrollListener != null) {
                                scrollListener.refreshData();
                            }
                            getUserIntegralInfos(true);
                            ActivityHelper.getInstance().updateNewUserFunds();
                        }
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    if (currentState != FragmentState.DESTROY) {
                        if (loadingDialog == null || loadingDialog.isShowing()) {
                            MessageHelper.showApiError(context, error);
                            if (error.code == 2) {
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (currentState != FragmentState.DESTROY) {
                        // Dismisses only its own dialog, so the reload started in onSuccess keeps
                        // its loading dialog until that request finishes.
                        if (loadingDialog != null && loadingDialog == exchangeLoading) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses any tracked loading dialog before the view goes and clears the field, so later
        // callbacks see null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * Reload entry point from EMoneyContent; it runs the same fetch as initData, with isTips
     * false.
     */
    @Override
    public void refreshData() {
        getUserIntegralInfos(false);
    }

    /**
     * The stored listener is refreshed after each successful exchange.
     */
    @Override
    public void setScrollListener(EMoneyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
