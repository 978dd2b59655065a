/*
 * Lets the user enter a withdrawal amount for the bank card passed in under "Bank_Card_Item" and
 * forwards a valid amount to WithdrawDepositActivity. initData shows the card, then asks
 * InvestApi.getCgMaxWithdrawMoney for the withdrawable ceiling and the free-withdrawal count,
 * stored in maxFounds and monthMax. A TextWatcher enables the submit button only while the typed
 * amount is above zero, no more than maxFounds and no more than 1000000. tixian then checks the 50
 * minimum and the ceiling again and shows a dialog when either check fails. Other buttons open the
 * fee rule page, the withdrawal records, or FundsMoreActivity with the current maxFounds.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.MaxWithdrawMoney;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.index.NewsDetail;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

public class WithdrawActivity extends BaseActivity {

	private static final int SETTING_MANAGE_CAIWU_PASS = 1;
	@Bind(R.id.withdraw_deposit_tv_zdktxye)
	TextView zdktxye;
	@Bind(R.id.withdraw_deposit_tv_bank)
	TextView bank;
	@Bind(R.id.withdraw_deposit_tv_username)
	TextView userName;
	@Bind(R.id.withdraw_deposit_tv_code)
	TextView bankCode;
	@Bind(R.id.withdraw_deposit_et_txje)
	EditText txjefont;
	@Bind(R.id.withdraw_deposit_bt)
	Button txBtn;
	@Bind(R.id.bank_card_item_iv)
	ImageView bankIcon;
	@Bind(R.id.withdraw_text_03) TextView withdraw_text_03;
	@Bind(R.id.withdraw_free_times) TextView withdraw_free_times;
	/**
	 * Card received through the intent. It is sent on unchanged to WithdrawDepositActivity and may
	 * be null if the extra is absent.
	 */
	GetBankCardItem bankInfo;
	/**
	 * Stays null until a successful response includes a free-times value, and is forwarded as-is
	 * in tixian.
	 */
	String monthMax ;
	private LoadingAnim loadingDialog;
	/**
	 * Starts at "0", so until the server replies every positive amount fails the ceiling check.
	 * For example, typing 100 gives 100 > 0, and the button stays disabled.
	 */
	String maxFounds = "0";
	private ViewInject viewInject = ViewInject.create();
	private Context context;


	@Override
	protected void initWidget() {
		super.initWidget();
		// The button starts disabled because the input is empty. The watcher enables it only after
		// a valid amount is typed.
		txBtn.setEnabled(false);
		// 键盘监听输入
		txjefont.addTextChangedListener(new MyTextWatcher());

		//根据投资等级设置文字
		if (fileCacheData.getUser() != null) {
            // Fills the {Level} placeholder in the layout's template text with the user's level.
            String withdraw_txt_3 = withdraw_text_03.getText().toString().replace("{Level}",fileCacheData.getUser().getLevel() + "");
            String finoutCount;
            // Levels 1 and 2 both show a free count of 2, and any other level shows its own
            // number. For example, level 5 gives "5".
            switch (fileCacheData.getUser().getLevel()){
                case 1:
                case 2:
                    finoutCount = withdraw_txt_3.replace("{FreeCount}","2");
                    break;

                default:
                    finoutCount = withdraw_txt_3.replace("{FreeCount}",fileCacheData.getUser().getLevel() + "");
                    break;

            }
            withdraw_text_03.setText(finoutCount);
        }
        // Runs whether or not a user is cached. The colored spans use fixed character offsets,
        // 10–11 and 16–17, so they assume the template's layout. Editing the string resource
        // shifts which characters get colored.
        SpannableStringBuilder property_1_style = new SpannableStringBuilder(withdraw_text_03.getText().toString());
        ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(getResources().getColor(R.color.invest_btn_normal));
        ForegroundColorSpan foregroundColorSpan_2 = new ForegroundColorSpan(getResources().getColor(R.color.invest_btn_normal));
        property_1_style.setSpan(foregroundColorSpan_1, 10, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        property_1_style.setSpan(foregroundColorSpan_2, 16, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        withdraw_text_03.setText(property_1_style);

	}

	@Override
	protected void initData() {
		super.initData();
		context = this;
		// The card is shown before the request starts, so it appears even when the amount lookup
		// fails.
		if (getIntent() != null) {
			bankInfo = (GetBankCardItem) getIntent().getSerializableExtra(
					"Bank_Card_Item");
			if (bankInfo != null)
				initSelectedBankCard(bankInfo);
		}

		getCGMaxWithdrawMoney();

	}

	//可提现金额
	private void getCGMaxWithdrawMoney() {
		// Without a user ID, no request is sent and maxFounds stays "0", which keeps the submit
		// button disabled.
		if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) return;
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading(this);

		RequestParam<RequestParamBody> requestParam = new RequestParam<>();
		// Each request gets a freshly generated random string as the header's private key.
		requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
		RequestParamBody requestParamBody = new RequestParamBody();
		requestParamBody.setUserid(fileCacheData.getUser().getId());
		requestParam.setBody(requestParamBody);
		InvestApi.getCgMaxWithdrawMoney(
				requestParam,
				new ApiCallback<MaxWithdrawMoney>() {
					@Override
					public void onError(ExceptionMapper.ApiException ex) {
						// The error text and the 0.00 fallback are applied only while the activity
						// is alive and the loading dialog has not been dismissed by other means.
						if (currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
							zdktxye.setText("0.00" + "元");
							MessageHelper.showApiError(context, ex);
						}

					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Dismissal is skipped after destroy. Either way, the field is reset only
						// when the dialog is dismissed here.
						if (currentState != ActivityState.DESTROY) {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
								loadingDialog = null;
							}
						}

					}

					@Override
					public void onSuccess(MaxWithdrawMoney result) {
						if (currentState == ActivityState.DESTROY)
							return;
						// A dialog that still exists but is no longer showing means the wait was
						// cut short, so a late result is ignored.
						if(loadingDialog != null && !loadingDialog.isShowing()) return;
						if (result == null)
							return;

						// Only a non-null string accepted by isValidAmount replaces maxFounds.
						// Otherwise the earlier value, initially "0", keeps governing both the
						// button and tixian.
						if (result!=null && result.getMaxTxJe() != null && AmountFormatter.isValidAmount(result.getMaxTxJe())) {
							maxFounds = result.getMaxTxJe();

							zdktxye.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(maxFounds)) + "元");
						}
						String txxz;
						txxz = withdraw_free_times.getText().toString();
						// Without a free-times value, monthMax stays null and withdraw_free_times
						// keeps its original visibility.
						if (result.getFreeTimes() == null)
							return;
						monthMax = result.getFreeTimes();

						String freeTimesTxt = txxz.replace("{FreeTimes}",monthMax);
						SpannableStringBuilder property_style = new SpannableStringBuilder(freeTimesTxt);
						ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));

						// The red span starts at offset 4 and covers as many characters as the
						// free-times string. For example, "3" colors characters 4–5. This assumes
						// the placeholder sits at offset 4 in the template.
						property_style.setSpan(foregroundColorSpan, 4, 4+result.getFreeTimes().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


						withdraw_free_times.setText(property_style);
						withdraw_free_times.setVisibility(View.VISIBLE);


					}
				});

	}

	private void initSelectedBankCard(GetBankCardItem bankInfo) {
		// Each card field is shown only when present, so missing values leave the layout defaults
		// in place.
		if (bankInfo.getCname() != null)
			bank.setText(bankInfo.getCname());// 开户行
		if (bankInfo.getCkName() != null)
			//开户名
			userName.setText(AmountFormatter.formatName(bankInfo.getCkName()));
		if (bankInfo.getBankCardNo() != null) {
			String str = bankInfo.getBankCardNo();//尾号
			bankCode.setText(AmountFormatter.formatCardNo(str));
		}
		if (bankInfo.getBankPic() != null)
			Glide.with(this).load(bankInfo.getBankPic()).into(bankIcon);
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.withdraw);


	}

	// 点击左边返回
	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 点击数字键盘的时候
	class MyTextWatcher implements TextWatcher {

		/**
		 * Validates the current text on each call. It returns false for blank input, amounts above
		 * maxFounds, amounts above 1000000, and zero or negative amounts.
		 */
		private boolean checkInput() {
			// 如果输入为空
			if (txjefont.getText().toString().trim().equals("")) {
				return false;
			}
			// Both sides go through AmountFormatter.parseAmount, so the typed text and the
			// server's string are compared as numbers.
			if (AmountFormatter.parseAmount(txjefont.getText().toString().trim()) > AmountFormatter.parseAmount(maxFounds)) {
				return false;
			}
			if (AmountFormatter.parseAmount(txjefont.getText().toString().trim()) > 1000000) {
				return false;
			}

			if (AmountFormatter.parseAmount(txjefont.getText().toString().trim()) <= 0) {
				return false;
			}

			return true;
		}

		/**
		 * All three callbacks recompute the same check, so the button's enabled state always
		 * reflects checkInput at the last edit event.
		 */
		@Override
		public void afterTextChanged(Editable s) {

			txBtn.setEnabled(checkInput());

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			txBtn.setEnabled(checkInput());
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			txBtn.setEnabled(checkInput());
		}

	}

	@OnClick(R.id.right_res)
	void right_Click() {
		Intent intent = new Intent();
		intent.setClass(this, NewsDetail.class);
		// Opens NewsDetail with the investor cost rule page, built from ServiceUrls.baseUrl plus a
		// fixed path.
		intent.putExtra("newsUrl", ServiceUrls.baseUrl + "/Mobile/Http/Rule/InvestorCostRule.htm");
		startActivity(intent);
	}

	@OnClick(R.id.withdraw_records)
	void right_txtClick() {
		startActivity(new Intent(this, WithdrawalRecordActivity.class));
	}

	@OnClick(R.id.withdraw_deposit_bt)
	void tixian() {
		// The 50 minimum is enforced only here, not by the watcher. An amount like 30 enables the
		// button but is rejected on tap with a dialog.
		if (Double.valueOf(txjefont.getText().toString().trim()) <50) {
			myDialog = viewInject.showMyDialog(WithdrawActivity.this, new ViewInjectCallBack() {
				@Override
				public void firstEvent() {
					super.firstEvent();
					myDialog.dismissAllowingStateLoss();
				}
			}, "提示", "提现金额不能小于50元！", false);
			return;
		}
		// 判断账户中，可取出余额：
		if (AmountFormatter.parseAmount(txjefont.getText().toString().trim()) > AmountFormatter.parseAmount(maxFounds)) {
			myDialog = viewInject.showMyDialog(WithdrawActivity.this, new ViewInjectCallBack() {
				@Override
				public void firstEvent() {
					super.firstEvent();
					myDialog.dismissAllowingStateLoss();
				}
			},
					"提示", "提现金额不能大于该卡可提现额度！", false);
			return;
		}

		// Passes the amount as the trimmed text, along with the card and monthMax, which may still
		// be null.
		Intent intent = new Intent(this, WithdrawDepositActivity.class);

		intent.putExtra("txje", txjefont.getText().toString().trim());
		intent.putExtra("bankInfo",bankInfo);
		intent.putExtra("monthMax", monthMax);

		startActivity(intent);
	}


	private MyDialog myDialog;
	@OnClick(R.id.withdraw_deposit_max_ll)
	void withdraw_deposit_max_llClick(){
		Intent intent = new Intent(this, FundsMoreActivity.class);
		// Passes the string unchanged; FundsMoreActivity parses and formats it for display.
		if (maxFounds == null) return;
		intent.putExtra("maxFounds",maxFounds);

		startActivity(intent);
	}


}
