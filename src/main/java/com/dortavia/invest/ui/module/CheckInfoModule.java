/*
 * Checks bank cards and trade password status with the server before it opens recharge, withdraw
 * and other trade screens. execute(boolean) loads the user's cards. With no cards it offers
 * BankCardActivity; if the cached user has no trade password flag it runs the password check with
 * judgeNum 0; otherwise it opens recharge or withdraw with the first card. execute(int) runs the
 * password check and routes by judgeNum to a screen or a bus event, or prompts the user to set a
 * password. Both requests share loadingDialog, and both callbacks drop results while the module is
 * paused or the spinner is no longer showing.
 */
package com.dortavia.invest.ui.module;

import android.content.Context;
import android.content.Intent;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.R;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.request.GetBankCardItemList;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.events.bank.InvestCreditorEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.CheckTransPwdActivity;
import com.dortavia.invest.ui.my.autoTender.AutoInvestActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.recharge.RechargeIndexActivity;
import com.dortavia.invest.ui.my.signingmanage.TradeSigningManageActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInfoModule extends BaseModule{

	/**
	 * Rebuilt on each successful card load and read again by judgeNum 0 in the password check,
	 * which opens the first card's screen.
	 */
	private List<GetBankCardItem> bankList;
	private MyAlertDialog myAlertDialog;
	private boolean isRecharge;
	private LoadingAnim loadingDialog;
	private ViewInject viewInject;
	private AppPreferences fileCacheData;
	private Context mContext;
	/**
	 * Request code passed to startActivityForResult when CheckTransPwdActivity is opened, so the
	 * host activity can tell that result apart.
	 */
	private final int SET_TANS_PWD_CODE = 4;
	private Bus eventBus;
	/**
	 * Holds the TranPwd flag and SetTranPwdURL from the last password check, which the prompt
	 * dialog reuses when it opens CheckTransPwdActivity.
	 */
	private boolean tranPwd;
	private String tranPwdURL;

	public CheckInfoModule(Context context){
		super();
		this.mContext = context;
		init();
	}
	/**
	 * Does nothing; callers use execute(boolean) or execute(int) instead.
	 */
	@Override
	public void execute() {
	}
	
	public void execute(boolean isRecharge) {
		this.isRecharge = isRecharge;
		if(fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null){
			return;
		}
		RequestParam<RequestParamBody> requestParam = new RequestParam<RequestParamBody>();
		requestParam.setHeader(requestParam.getHeader().setPrivateKey(
				AesCrypto.randomString()));
		RequestParamBody body = new RequestParamBody();
		body.setUserid(fileCacheData.getUser().getId());
		requestParam.setBody(body);
		// An earlier spinner is dismissed first, so only one loading dialog is held and later
		// dismissed by onFinish.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading((BaseActivity) mContext);
		InvestApi.getBanksByUserid(requestParam,
				new ApiCallback<GetBankCardItemList>() {

					@Override
					public void onError(ExceptionMapper.ApiException exception) {
						if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
							return;
						// A spinner that exists but is no longer showing means the wait was
						// abandoned, so the error is not shown; a null spinner does not block it.
						if (loadingDialog != null && !loadingDialog.isShowing())
							return;
						MessageHelper.showApiError(mContext, exception);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (loadingDialog != null) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}

					@Override
					public void onSuccess(GetBankCardItemList data) {
						if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
							return;
						if (loadingDialog != null && !loadingDialog.isShowing())
							return;
						// A null response or null data list leaves bankList empty, which leads to
						// the bind-card alert below.
						bankList = new ArrayList<GetBankCardItem>();
						if (data != null && data.getDatas() != null) {
							bankList.addAll(data.getDatas());
						}
						if (bankList.size() == 0) {
							String message = mContext.getResources().getString(
									R.string.no_bank_for_recharge);
							// The first button only closes the alert; the second closes it and
							// opens BankCardActivity.
							myAlertDialog = viewInject.showMyAlertDialog((BaseActivity) mContext,
									new ViewInjectCallBack() {

										@Override
										public void firstEvent() {
											super.firstEvent();
											myAlertDialog.dismissAllowingStateLoss();
										}

										@Override
										public void secondEvent() {
											super.secondEvent();
											myAlertDialog.dismissAllowingStateLoss();
											Intent intent = new Intent(
													mContext,
													BankCardActivity.class);
											mContext.startActivity(intent);
										}
									}, null, message, "前往绑定", "暂不绑定",true);
						} else if (fileCacheData.getUser() != null) {
								// The cached flag says no trade password, so the server is asked
								// with judgeNum 0; it navigates only if the server reports TranPwd
								// true, and otherwise shows the set-password prompt.
								if(!fileCacheData.getUser().isHasTranPwd()){
									isExisteFinancePassword(0);
									return ;
								}
								// Only the first card is passed on, whichever screen is chosen.
								GetBankCardItem bankCardItem = bankList.get(0);
								Intent intent = null;
								if(isRecharge){
									intent = new Intent(mContext, RechargeIndexActivity.class);
								}else{
									intent = new Intent(mContext, WithdrawActivity.class);
								}
								intent.putExtra("Bank_Card_Item", bankCardItem);
								mContext.startActivity(intent);
						}
					}
				});
	}
	@Override
	public void finish() {
		eventBus.unregister(this);
	}

	@Override
	public void init() {
		fileCacheData = AppPreferences.getInstance();
		viewInject = ViewInject.create();
		eventBus = BusProvider.getInstance();
		eventBus.register(this);
		resume();
	}

	@Override
	public void pause() {
		moduleStatus = BaseModule.ModuleStatus.UNACTIVE;
	}

	@Override
	public void resume() {
		moduleStatus = BaseModule.ModuleStatus.ACTIVE;
	}
	
	
	/*
	 * 判断用户是否存在交易密码
	 * 
	 * @param int judgeNum 方法调用地方标示
	 */
	public void execute(int judgeNum) {
		isExisteFinancePassword(judgeNum);
	}
	/**
	 * Sends the user id to checkTransPwd and parses the JSON reply; judgeNum chooses what happens
	 * once the reply arrives. Without a cached user id nothing is sent.
	 */
	private void isExisteFinancePassword(final int judgeNum) {
		if (fileCacheData.getUser() == null|| fileCacheData.getUser().getId() == null) {
			return;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading((BaseActivity) mContext);
		RequestParam<RequestParamBody> paramBody = new RequestParam<RequestParamBody>();
		paramBody.setHeader(paramBody.getHeader().setPrivateKey(
				AesCrypto.randomString()));
		RequestParamBody requestParamBody = new RequestParamBody();
		requestParamBody.setUserid(fileCacheData.getUser().getId());
		paramBody.setBody(requestParamBody);
		
		InvestApi.checkTransPwd(paramBody ,new ApiCallback<String>() {

			@Override
			public void onError(ExceptionMapper.ApiException exception) {
				if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
					return;
				if (loadingDialog != null && !loadingDialog.isShowing())
					return;
				MessageHelper.showApiError(mContext, exception);
			}

			@Override
			public void onSuccess(String json) {
				if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
					return;
				if (loadingDialog != null && !loadingDialog.isShowing())
					return;
				if(null == json)
					return;
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					// optBoolean gives false and optString gives an empty string when the key is
					// missing, so a reply without these fields counts as having no password.
					tranPwd = jsonObject.optBoolean("TranPwd");
					tranPwdURL= jsonObject.optString("SetTranPwdURL");
					// judgeNum 2 always proceeds, even when TranPwd is false, because
					// CheckTransPwdActivity receives the flag itself; every other value needs
					// TranPwd true. Example: judgeNum 1 with TranPwd false shows the prompt, while
					// judgeNum 2 with TranPwd false opens CheckTransPwdActivity with checkTradePwd
					// false.
					if ((judgeNum == 2 || tranPwd )) {
						switch (judgeNum) {
						case 0:
							GetBankCardItem bankCardItem = bankList.get(0);
							Intent intent = null;
							if(isRecharge){
								intent = new Intent(mContext, RechargeIndexActivity.class);
							}else{
								intent = new Intent(mContext, WithdrawActivity.class);
							}
							intent.putExtra("Bank_Card_Item", bankCardItem);
							mContext.startActivity(intent);
							
							break;
						case 1:
							Intent toAutoInvestIntent = new Intent();
							toAutoInvestIntent.setClass(mContext, AutoInvestActivity.class);
							mContext.startActivity(toAutoInvestIntent);
							break;
						case 2:
							Intent checkTransPwdIntent = new Intent(
									mContext, CheckTransPwdActivity.class);
							checkTransPwdIntent.putExtra("checkTradePwd", tranPwd);
							checkTransPwdIntent.putExtra("tradePwdURL", tranPwdURL);
							((BaseActivity)mContext).startActivityForResult(
									checkTransPwdIntent, SET_TANS_PWD_CODE);					
							break;
						case 3:
							// Cases 3 and 4 open no screen; they post InvestCreditorEvent with
							// true or false for bus subscribers.
							eventBus.post(new InvestCreditorEvent(true));
							break;
						case 4:
							eventBus.post(new InvestCreditorEvent(false));
							break;
						case 5:
							Intent signingManageIntent = new Intent(
									mContext, TradeSigningManageActivity.class);
							mContext.startActivity(signingManageIntent);
							break;
						// Any other judgeNum with TranPwd true does nothing.
						default:
							break;
						}

					} else if (judgeNum != 2 && !tranPwd){
						showTransPwdPromptDialog(mContext.getResources().getString(R.string.set_trans_pwd_prompt));
					}
					
				} catch (JSONException e) {
					// A malformed reply is only logged; no screen or prompt follows.
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFinish() {
				super.onFinish();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		});
	}
	
	/**
	 * The confirm button opens CheckTransPwdActivity with the tranPwd and tranPwdURL held from the
	 * last password check.
	 */
	public void showTransPwdPromptDialog(String message){
		myAlertDialog = viewInject.showMyAlertDialog((BaseActivity) mContext,
				new ViewInjectCallBack() {

					@Override
					public void firstEvent() {
						super.firstEvent();
						myAlertDialog.dismissAllowingStateLoss();
					}

					@Override
					public void secondEvent() {
						super.secondEvent();
						myAlertDialog.dismissAllowingStateLoss();
						Intent checkTransPwdIntent = new Intent(
								mContext, CheckTransPwdActivity.class);
						checkTransPwdIntent.putExtra("checkTradePwd", tranPwd);
						checkTransPwdIntent.putExtra("tradePwdURL", tranPwdURL);
						((BaseActivity) mContext)
								.startActivityForResult(
										checkTransPwdIntent,
										SET_TANS_PWD_CODE);
					}
				}, "提示", message, "前往设置", "取消",false);
	
	}

}
