/*
 * Withdraws from the my tab through the phone and checks the fee, the e-coin offset of the fee,
 * what may be withdrawn, the amount rules, the fee rules page and the withdrawal records. The
 * setUp gives user 1001 one e-coin and signs them in from the cache, and startWithdraw() opens the
 * withdraw screen and waits for its limit. After each withdrawal the tests read the server's
 * records: balance, e-coins and the kept withdrawal with its fee.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dortavia.invest.R;
import com.dortavia.invest.stub.server.MoneyHandlers;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.index.NewsDetail;
import com.dortavia.invest.ui.my.withdraw.FundsMoreActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawDepositActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawalRecordActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawalRecordDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;

/** Withdraw with its fee and e-coin offset, what is withdrawable, the fee rules and the records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest extends PhoneScreens {

    /**
     * User 1001's server record; tests change its balance beforehand and read its withdrawals
     * afterwards.
     */
    private StubState.UserRec user;
    private StubState.EGold eGold;

    @Before
    public void setUp() {
        user = state.findUser("1001");
        // one e-coin: less than a withdrawal's fee
        eGold = state.eGold.get("1001");
        // A single e-coin offsets only half of the 2.00 fee, so the fee charged becomes 1.00.
        eGold.usable = 1;
        prefs.setUser(cached(user));
    }

    /** The launcher, the my tab, then the withdraw screen. */
    private void startWithdraw() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        phone.command("tap withdraw_deposit_tv");
        // The limit is fetched after the screen opens, so the loop below polls up to twenty times,
        // five seconds in all, until the text ends in 元.
        await(WithdrawActivity.class);
        // the withdrawable limit has come
        for (int i = 0; i < 20 && !text(R.id.withdraw_deposit_tv_zdktxye).endsWith("元"); i++) {
            phone.waitFor(0.25);
        }
    }

    @Test
    public void withdraw100WithTheECoinOffsetLowersBalanceAndECoinsAndKeepsTheRecord() throws Exception {
        startWithdraw();
        assertEquals("50,000.00元", awaitText(R.id.withdraw_deposit_tv_zdktxye, "50,000.00元"));
        // No free withdrawals are left this month, so every withdrawal pays the fee.
        assertEquals("本月剩余0次免费提现机会", awaitText(R.id.withdraw_free_times, "本月剩余0次免费提现机会"));
        phone.command("type withdraw_deposit_et_txje 100");
        phone.command("tap withdraw_deposit_bt");
        await(WithdrawDepositActivity.class);
        // Turns on the e-coin offset before confirming.
        phone.command("tap withdraw_eb");
        phone.command("tap withdraw_deposit_bt");
        await(com.dortavia.invest.ui.my.withdraw.WithdrawDepositSuccess.class);
        phone.command("press confirm");
        await(MainActivity.class);
        // 50,000.00 − 100 = 49,900.00; the fee is not taken from the balance.
        assertEquals("49,900.00", awaitText(R.id.account_info_kyye, "49,900.00"));
        // The one e-coin was spent on the fee.
        assertEquals(0, eGold.usable, 0.001);
        MoneyHandlers.Withdrawal kept = user.withdrawals.get(user.withdrawals.size() - 1);
        // The fee kept is 2.00 minus the 1.00 e-coin offset.
        assertEquals(0, new BigDecimal("1.00").compareTo(kept.fee));
    }

    @Test
    public void feeIsShownWithAndWithoutTheECoinOffset() throws Exception {
        startWithdraw();
        phone.command("type withdraw_deposit_et_txje 100");
        phone.command("tap withdraw_deposit_bt");
        phone.waitFor(1);
        // Without the offset the fee is 2.00 and 100 − 2 = 98.00 arrives.
        assertEquals("2.00元", awaitText(R.id.withdraw_deposit_tv_txsxf, "2.00元"));
        assertEquals("可用1.00易币", awaitText(R.id.kyEB_tv, "可用1.00易币"));
        assertEquals("98.00元", awaitText(R.id.withdraw_deposit_et_sjje, "98.00元"));
        phone.command("tap withdraw_eb");
        // The one e-coin lowers the fee to 1.00, so 99.00 arrives.
        assertEquals("1.00元", awaitText(R.id.withdraw_deposit_tv_txsxf, "1.00元"));
        assertEquals("99.00元", awaitText(R.id.withdraw_deposit_et_sjje, "99.00元"));
        phone.close();

        // more e-coins than the fee: the whole fee is offset
        eGold.usable = 5;
        startWithdraw();
        phone.command("type withdraw_deposit_et_txje 1000");
        phone.command("tap withdraw_deposit_bt");
        phone.waitFor(1);
        assertEquals("2.00元", awaitText(R.id.withdraw_deposit_tv_txsxf, "2.00元"));
        phone.command("tap withdraw_eb");
        // Only 2.00 of the 5 coins are used, as much as the fee.
        assertEquals("使用2.00易币兑换", awaitText(R.id.withdraw_deposit_tv_kyeb, "使用2.00易币兑换"));
        assertEquals("0.00元", awaitText(R.id.withdraw_deposit_tv_txsxf, "0.00元"));
        // With no fee left the full 1,000.00 arrives.
        assertEquals("1,000.00元", awaitText(R.id.withdraw_deposit_et_sjje, "1,000.00元"));
    }

    @Test
    public void buttonOnlyForAmountsUpToTheLimitAndBelow50IsRefused() throws Exception {
        startWithdraw();
        View button = phone.find("withdraw_deposit_bt");
        // Empty, zero, just above the 50,000.00 limit, and far above it all keep the button off.
        for (String refused : new String[]{"", "0", "50000.01", "2000000"}) {
            phone.command("type withdraw_deposit_et_txje " + refused);
            assertFalse(refused, button.isEnabled());
        }
        // 30 is within the limit and turns the button on, but the screen refuses amounts under 50
        // and stays on the withdraw screen.
        phone.command("type withdraw_deposit_et_txje 30");
        assertTrue(button.isEnabled());
        String screen = phone.command("tap withdraw_deposit_bt");
        assertTrue(screen, screen.contains("提现金额不能小于50元！"));
        assertEquals(WithdrawActivity.class, phone.top().getClass());
    }

    @Test
    public void feeRulesPageOpens() throws Exception {
        startWithdraw();
        phone.command("tap right_res");
        assertEquals(NewsDetail.class, phone.top().getClass());
        // The fee rules open in a web page, and the loaded URL ends with the cost rule page.
        assertTrue(Shadows.shadowOf((android.webkit.WebView) phone.top().findViewById(R.id.webview))
                .getLastLoadedUrl().endsWith("/Mobile/Http/Rule/InvestorCostRule.htm"));
    }

    @Test
    public void withdrawableDetailShowsAvailableAndFrozen() throws Exception {
        // The balance is changed before the screen loads, so the detail shows 1,234.50 as
        // available.
        user.balance = new BigDecimal("1234.50");
        startWithdraw();
        phone.command("tap withdraw_deposit_max_ll");
        await(FundsMoreActivity.class);
        assertEquals("1,234.50元", awaitText(R.id.funds_more_kyye, "1,234.50元"));
        assertEquals("0.00元", awaitText(R.id.funds_more_dqtxzdjje, "0.00元"));
    }

    @Test
    public void recordsListNewestFirstAndAnItemShowsItsDetail() throws Exception {
        startWithdraw();
        phone.command("tap withdraw_records");
        await(WithdrawalRecordActivity.class);
        awaitText(R.id.record_money, "3,000.00元");
        String screen = phone.screen();
        // The 3,000.00 record is printed before the 1,000.00 one, newest first.
        assertTrue(screen, screen.indexOf("3,000.00元") < screen.indexOf("1,000.00元"));
        phone.command("tap listview#0");
        assertEquals(WithdrawalRecordDetailActivity.class, phone.top().getClass());
        assertEquals("3,000.00元", awaitText(R.id.record_detail_jine, "3,000.00元"));
        // The first row is withdrawals.get(2), so the list shows the stored records in reverse
        // order.
        assertEquals(user.withdrawals.get(2).orderNo, text(R.id.record_detail_apply_jyh_data));
    }
}
