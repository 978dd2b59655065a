/*
 * Confirmation screen shown after a recharge. initData reads the amount passed as the moneyOrder
 * extra and shows it formatted. It then asks MyActivityManager to finish the other recharge-flow
 * screens. Both buttons leave the same way, through backPressed and then finish. getResources
 * applies a default configuration on each call, so text size ignores the system font setting.
 */
package com.dortavia.invest.ui.my.recharge;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;

/**
 * 充值成功
 */

public class RechargeSuccessActivity extends BaseActivity {
  String moneyOrder;
  @Bind(R.id.recharge_success_cg) TextView recharge_success_cg;
  MyActivityManager activityManager = MyActivityManager.create();

  @OnClick(R.id.left_res) void left_resClick(){
    backPressed();
    this.finish();
  }
  @OnClick(R.id.recharge_success_bt) void auto_invest_compile_btClick(){
    backPressed();
    this.finish();
  }
  @Override
  public Resources getResources() {
    Resources resources = super.getResources();//禁止app字体大小跟随系统字体大小调节
    // setToDefaults sets fontScale to 1, and updateConfiguration applies that to the returned
    // resources each time they are requested.
    Configuration configuration = new Configuration();
    configuration.setToDefaults();
    resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    return resources;
  }
  @Override
  protected void setRootView() {
    setContentView(R.layout.recharge_success);
  }

  @Override
  protected void initData() {
    super.initData();
    if (getIntent() != null && getIntent().getExtras() != null) {
      moneyOrder = getIntent().getExtras().getString("moneyOrder");
    }
    // The extra is parsed and then formatted again, so the shown text follows AmountFormatter's
    // format rather than the raw string that was passed in.
    recharge_success_cg.setText(AmountFormatter.format(Double.valueOf(AmountFormatter.parse(moneyOrder))));//金额格式转换
    // Asks the manager to finish the recharge entry, limit, records and bank-selection screens, so
    // going back from here does not return into them.
    activityManager.finishActivity(RechargeIndexActivity.class);
    activityManager.finishActivity(LimitStateBaoFuActivity.class);
    activityManager.finishActivity(RechargeRecordsActivity.class);
    activityManager.finishActivity(SelectBfBankCardTypeActivity.class);

  }

  @Override
  protected void initWidget() {
    super.initWidget();

  }
}
