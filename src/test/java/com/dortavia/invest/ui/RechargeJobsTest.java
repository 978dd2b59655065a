/*
 * Runs the bank-card and recharge flows from the my tab of seeded user 1001 and checks the screens
 * against the server's StubState. setUp caches the user in prefs before any launch, so the app
 * opens logged in. Some tests change the same record first, such as its cards, recharges or
 * trade-password flag, to shape the server's answers. Most checks poll: await, awaitText and
 * awaitScreen try up to 20 times a quarter second apart, so a slow reply costs time rather than a
 * failure.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.stub.server.MoneyHandlers;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.my.CheckTransPwdActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.recharge.LimitStateBaoFuActivity;
import com.dortavia.invest.ui.my.recharge.RechargeIndexActivity;
import com.dortavia.invest.ui.my.recharge.RechargeRecordsActivity;
import com.dortavia.invest.ui.my.recharge.RechargeSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Bank card, recharge and recharge records, from the my tab of the logged-in seeded user. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends PhoneScreens {

    /**
     * Live server record of user 1001: tests edit it before launch and read it after actions.
     */
    private StubState.UserRec user;

    @Before
    public void setUp() {
        user = state.findUser("1001");
        // Storing the user before launch skips the login flow entirely.
        prefs.setUser(cached(user));
    }

    /** The launcher, then the my tab. */
    private void startMyTab() throws Exception {
        // toMain waits out the splash and asserts the main screen; the extra second lets the my
        // tab's requests answer.
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
    }

    /** Whether the screen shows the text within five seconds. */
    private boolean awaitScreen(String shown) throws Exception {
        // At most 20 checks 0.25 s apart, five seconds in all; the result is returned rather than
        // asserted so callers choose the message or use it as a condition.
        for (int i = 0; i < 20 && !phone.screen().contains(shown); i++) {
            phone.waitFor(0.25);
        }
        return phone.screen().contains(shown);
    }

    @Test
    public void cardIsUnboundAfterConfirmingThenBoundAgainOnTheCustodyPage() throws Exception {
        startMyTab();
        phone.command("tap my_bank_rl");
        phone.waitFor(1);
        // awaitText returns whatever shows after its wait, so a failure reports the actual text;
        // the mask keeps four digits at each end around 11 stars: 19 characters.
        assertEquals("中国工商银行", awaitText(R.id.bank_card_item_name, "中国工商银行"));
        assertEquals("6222***********3445", awaitText(R.id.bank_card_item_code, "6222***********3445"));
        phone.command("tap right_txt");
        // The unbind confirmation shows at once, without waiting.
        assertTrue(phone.screen().contains("是否确定解绑银行卡？"));
        phone.command("tap dialog_confirm");
        // Waits on the server record itself; the one-second wait after it gives the screen time to
        // show the add button.
        StandIn.await(() -> user.bankCards.isEmpty());
        assertTrue(user.bankCards.isEmpty());
        phone.waitFor(1);
        assertTrue(phone.find("bank_card_add").isShown());

        phone.command("tap bank_card_add");
        await(com.dortavia.invest.ui.my.bankcard.AddBankCardActivity.class);
        // press confirm sends the custody page's form with the new card number; the card screen is
        // then reopened from the my tab to see the new bank and its mask.
        phone.command("press confirm cardNo=6217001234567890123");
        phone.command("tap my_bank_rl");
        await(BankCardActivity.class);
        assertEquals("中国建设银行", awaitText(R.id.bank_card_item_name, "中国建设银行"));
        assertEquals("6217***********0123", awaitText(R.id.bank_card_item_code, "6217***********0123"));
    }

    @Test
    public void recharge500OnTheCustodyPageRaisesTheBalanceAndWritesAMail() throws Exception {
        startMyTab();
        phone.command("tap my_recharge_tv");
        await(RechargeIndexActivity.class);
        assertEquals("中国工商银行", awaitText(R.id.recharge_index_tv_bank, "中国工商银行"));
        phone.command("type recharge_index_et_money 500");
        phone.command("tap recharge_index_bt");
        await(com.dortavia.invest.ui.my.RechargeSureActivity.class);
        // press confirm submits the custody page; the success screen shows the amount with two
        // decimals.
        phone.command("press confirm");
        await(RechargeSuccessActivity.class);
        assertEquals("500.00", awaitText(R.id.recharge_success_cg, "500.00"));
        // compareTo, not equals, since BigDecimal.equals also compares scale; seeded 50,000.00
        // plus 500 gives 50,500.00.
        assertEquals(0, new BigDecimal("50500.00").compareTo(user.balance));
        phone.command("tap recharge_success_bt");
        phone.waitFor(1);
        // Back on the my tab, the balance shows with thousands grouping.
        assertEquals("50,500.00", awaitText(R.id.account_info_kyye, "50,500.00"));
        // the 充值成功 mail joins the two unread ones
        assertEquals("3", awaitText(R.id.my_message_number, "3"));
    }

    @Test
    public void recordsListTheRechargesNewestFirst() throws Exception {
        // Two recharges go into the server record before launch: CZ1 of 100 and CZ2 of 200, timed
        // by StubState.time(k).
        for (int k = 1; k <= 2; k++) {
            MoneyHandlers.Recharge r = new MoneyHandlers.Recharge();
            r.orderNo = "CZ" + k;
            r.amount = new BigDecimal(k * 100);
            r.type = "快捷充值";
            r.status = "充值成功";
            r.time = StubState.time(k);
            user.recharges.add(r);
        }
        startMyTab();
        phone.command("tap my_recharge_tv");
        await(RechargeIndexActivity.class);
        phone.command("tap recharge_records");
        await(RechargeRecordsActivity.class);
        // Waiting for CZ1 means the list has loaded; CZ2 must then appear before it in the screen
        // text.
        awaitScreen("record_order: CZ1");
        String screen = phone.screen();
        assertTrue(screen, screen.indexOf("record_order: CZ2") < screen.indexOf("record_order: CZ1"));
        // CZ2's 200 shows with two decimals and the 元 unit.
        assertTrue(screen, screen.contains("record_money: 200.00元"));
    }

    @Test
    public void bankLimitsListTheSupportedBanks() throws Exception {
        startMyTab();
        phone.command("tap my_recharge_tv");
        await(RechargeIndexActivity.class);
        phone.command("tap recharge_index_limit");
        await(LimitStateBaoFuActivity.class);
        // 招商银行 appearing signals the list is in, then both banks are checked in one read.
        awaitScreen("招商银行");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("中国建设银行") && screen.contains("招商银行"));
    }

    @Test
    public void rechargeButtonWaitsForAnAmountAboveZero() throws Exception {
        startMyTab();
        phone.command("tap my_recharge_tv");
        await(RechargeIndexActivity.class);
        // The view is found once and its enabled state is read after each typing.
        android.view.View button = phone.find("recharge_index_bt");
        assertFalse(button.isEnabled());
        // Both zero forms leave it disabled, so the rule is on the value, not on the field being
        // non-empty.
        for (String refused : new String[]{"0", "0.00"}) {
            phone.command("type recharge_index_et_money " + refused);
            assertFalse(refused, button.isEnabled());
        }
        phone.command("type recharge_index_et_money 500");
        assertTrue(button.isEnabled());
    }

    @Test
    public void gateSendsToBindingWithoutACardAndToTheTradePasswordWithoutOne() throws Exception {
        // The cards are copied aside before clearing so the second half can put them back.
        List<StubState.BankCard> cards = new ArrayList<>(user.bankCards);
        user.bankCards.clear();
        startMyTab();
        phone.command("tap my_recharge_tv");
        assertTrue(awaitScreen("前往绑定"));
        phone.command("tap dialog_confirm");
        assertEquals(BankCardActivity.class, phone.top().getClass());
        // Closed so the next launch starts from the changed server record.
        phone.close();

        user.bankCards.addAll(cards);
        user.tradePwdSet = false;
        // The cached bean is rebuilt from the edited record, so the app's stored copy also lacks
        // the trade password.
        User cached = cached(user);
        prefs.setUser(cached);
        startMyTab();
        phone.command("tap my_recharge_tv");
        assertTrue(awaitScreen("前往设置"));
        phone.command("tap dialog_confirm");
        assertEquals(CheckTransPwdActivity.class, phone.top().getClass());
    }
}
