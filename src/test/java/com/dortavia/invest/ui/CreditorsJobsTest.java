/*
 * Drives the creditor transfer screens over a stub server and checks both what they show and what
 * the stub state holds afterwards. Each test starts logged in as 1001 and reaches a screen either
 * through the launcher, as marketList does, or by starting an activity with extras through start.
 * Because the network answers asynchronously, steps wait through until, which polls a condition
 * for a bounded time. Figures are read back from views by id or from state.creditors,
 * state.holdings and state.tradeSigns. The signing tests show that a transfer needs a transfer-fee
 * signing and that a signing is stored only after its custody page is confirmed.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.Invest.AffirmCreditorActivity;
import com.dortavia.invest.ui.Invest.CreditorMoreActivity;
import com.dortavia.invest.ui.Invest.CreditorSuccessActivity;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.my.signingmanage.TradeSigningAddModifyActivity;
import com.dortavia.invest.ui.my.signingmanage.TradeSigningManageActivity;
import com.dortavia.invest.ui.my.zqzr.AssignmentMoreActivity;
import com.dortavia.invest.ui.my.zqzr.AssignmentProtocalActivity;
import com.dortavia.invest.ui.my.zqzr.CreditorAssignmentActivity;
import com.dortavia.invest.util.PasswordEncoder;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Creditor transfers: browsing and buying on the market (债权转让), my transferable, transferred
 * and purchased creditors, transfer, undo, and the transfer-fee signing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditorsJobsTest extends PhoneScreens {

    /**
     * Used only to copy a creditor before handing it to a screen.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        logIn("1001");
    }

    private void logIn(String id) {
        // Logging in here means caching the stub's user in the preferences; no login request is
        // made.
        prefs.setUser(cached(state.findUser(id)));
    }

    /**
     * Stores a transfer-fee signing of 300,000.00 running six months from today, so a transfer by
     * that user is not sent to the signing screen first. A later call for the same user replaces
     * it, since the map holds one signing per user.
     */
    private void sign(String userId) {
        StubState.TradeSign s = new StubState.TradeSign();
        s.orderId = "TS-test";
        s.amount = "300000.00";
        s.startOn = LocalDate.now().toString();
        s.endOn = LocalDate.now().plusMonths(6).toString();
        state.tradeSigns.put(userId, s);
    }

    private Activity start(Class<? extends Activity> screen, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With null extras the intent stays bare.
        if (extras != null) {
            intent.putExtras(extras);
        }
        phone.start(intent);
        return phone.top();
    }

    /** Lets the network answer until the condition holds, for at most five seconds. */
    private void until(BooleanSupplier condition) throws Exception {
        // Up to 50 steps of 0.1 seconds give the five-second bound, and the loop stops early once
        // the condition holds. The condition is then checked once more, and on failure the screen
        // dump becomes the message.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            phone.waitFor(0.1);
        }
        assertTrue(phone.screen(), condition.getAsBoolean());
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private boolean shown(String id) {
        // phone.find signals an absent view by throwing IllegalArgumentException, which this turns
        // into false.
        try {
            phone.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Fills the signing screen with the amount and the end date, then signs. */
    private void signOnScreen(String amount, LocalDate end) throws Exception {
        phone.command("type trade_signing_amount_input " + amount);
        phone.command("tap trade_signing_date_input");
        phone.command("date " + end);
        // button1 is the date dialog's positive button; it sets the chosen date before the sign
        // button is tapped.
        phone.command("tap android:button1");
        phone.command("tap signing_btn");
    }

    private static String toast() {
        // With no toast yet the result is empty, so comparisons with toast() never meet null.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * Looks up a transfer by its id in the stub, or null when none matches.
     */
    private CreditorDao transfer(String id) {
        for (CreditorDao c : state.creditors) {
            if (c.getCreditorTransferID().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Returns the first transfer of the tender in the given status, or null, so a test can find a
     * newly listed sale by its tender id.
     */
    private CreditorDao transferOf(String tbid, String status) {
        for (CreditorDao c : state.creditors) {
            if (c.getTbID().equals(tbid) && c.getStatus().equals(status)) {
                return c;
            }
        }
        return null;
    }

    private StubState.Holding holding(String tbid) {
        for (StubState.Holding h : state.holdings) {
            if (h.tbid.equals(tbid)) {
                return h;
            }
        }
        return null;
    }

    private ListView marketList() throws Exception {
        // The market is reached through the launcher's second channel and the creditor title. The
        // wait ends when a transfer price cell appears, meaning the first page has been drawn.
        start(MainActivity.class, null);
        phone.command("tap btn_channel2");
        phone.command("tap rl_creditor_list_title");
        until(() -> shown("home_index_investcr_item_zrze"));
        return (ListView) phone.find("listview");
    }

    /** The items of a list, without its load-more footer. */
    private static int rows(ListView list) {
        // Built on getCount, so it also counts rows that are not laid out on screen.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The texts of one view id in each row of the list, top first. */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, and a child without that view, such as the footer, is
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) instanceof TextView) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private Intent creditorExtras(String id) {
        CreditorDao c = transfer(id);
        Intent extras = new Intent();
        // The JSON round trip gives the screen a new CreditorDao with the same fields, so the
        // screen does not share the stub's object.
        extras.putExtra("CreditorDao", gson.fromJson(gson.toJson(c), CreditorDao.class));
        extras.putExtra("tbid", c.getTbID());
        return extras;
    }

    @Test
    public void marketSortsByTransferPriceFiltersByTypeAndLocksPasswordTransfers() throws Exception {
        // Only 30002 gets a password, so only its row, here the second, shows the lock icon.
        transfer("30002").setPassword(PasswordEncoder.encode("abc123"));
        ListView list = marketList();
        assertEquals(3, column(list, R.id.home_index_investcr_item_zrze).size());
        View locked = list.getChildAt(1).findViewById(R.id.home_index_investcr_item_iv_pass);
        assertEquals(View.VISIBLE, locked.getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.home_index_investcr_item_iv_pass).getVisibility());

        // The first tap sorts by transfer price from high to low, the second from low to high.
        // Each wait lets the reloaded list reach its three rows again.
        phone.command("tap iv_investcr_zd_ll");
        until(() -> column(list, R.id.home_index_investcr_item_zrze).size() == 3);
        assertEquals(List.of("8,300.00", "5,150.00", "2,050.00"), column(list, R.id.home_index_investcr_item_zrze));
        phone.command("tap iv_investcr_zd_ll");
        until(() -> column(list, R.id.home_index_investcr_item_zrze).size() == 3);
        assertEquals(List.of("2,050.00", "5,150.00", "8,300.00"), column(list, R.id.home_index_investcr_item_zrze));

        phone.command("tap invest_right_txt");
        // the drawer slides in
        phone.waitFor(1);
        // The supply-chain type leaves one transfer, whose type cell reads #170005.
        phone.command("tap filter_type_gongyinglian");
        phone.command("tap filter_confirm");
        // the drawer slides out
        phone.waitFor(1);
        until(() -> column(list, R.id.home_index_investcr_item_zrze).size() == 1);
        assertEquals(List.of("#170005"), column(list, R.id.home_index_investcr_item_type));
    }

    @Test
    public void discountShowsOnlyStrictlyBetweenZeroAndTen() throws Exception {
        // 0 and 10 are the edges that hide the discount; 9.5 lies between them and shows as "9.5折"
        // in the second row.
        transfer("30001").setZhekou("0");
        transfer("30002").setZhekou("9.5");
        transfer("30003").setZhekou("10");
        ListView list = marketList();
        int[] visibility = new int[3];
        for (int i = 0; i < 3; i++) {
            visibility[i] = list.getChildAt(i).findViewById(R.id.discount_layout).getVisibility();
        }
        assertEquals(View.GONE, visibility[0]);
        assertEquals(View.VISIBLE, visibility[1]);
        assertEquals(View.GONE, visibility[2]);
        assertEquals("9.5折", column(list, R.id.home_index_investcr_item_tv_jl).get(1));
    }

    @Test
    public void creditorShowsItsFiguresPendingReceiptsAndOriginalLoan() throws Exception {
        start(CreditorMoreActivity.class, creditorExtras("30002"));
        // An 8,400.00 original against an 8,300.00 price gives the expected gain of 100.00, so the
        // reward adds nothing here.
        assertEquals("8,300.00", text("creditor_more_zrze"));
        assertEquals("8,400.00元", text("creditor_more_top_original_total"));
        // expected gain: original total - transfer price + reward
        assertEquals("100.00", text("creditor_more_yqsy"));
        assertEquals("9.9折", text("creditor_fenhao_jl"));
        assertEquals("20", text("creditor_more_top_remainder_month"));
        ListView receipts = (ListView) phone.top().findViewById(R.id.creditor_more_lv);
        // The pending receipts load separately; the list ends with 20 rows, as many as the 20
        // remaining months shown above.
        until(() -> receipts.getAdapter().getCount() == 20);

        // The query link opens the original loan's screen.
        phone.command("tap creditor_more_item_query");
        until(() -> phone.top() instanceof InvestMoreActivity);
    }

    @Test
    public void buyingMovesTheTenderAndTheMoneyAndListsItAsPurchased() throws Exception {
        // With this flag "true", the tender tap first shows the risk alert, which must be
        // confirmed before the confirmation screen opens.
        transfer("30001").setIsHuanAn("true");
        start(CreditorMoreActivity.class, creditorExtras("30001"));
        String risk = phone.command("tap creditor_tender_bt");
        assertTrue(risk, risk.contains(RuntimeEnvironment.getApplication().getString(R.string.alert_fx_msg)));
        phone.command("tap dialog_confirm");
        assertTrue(phone.top() instanceof AffirmCreditorActivity);
        // 1001's balance of 50,000.00 shows as deposit, and the 5,150.00 price shows as needed.
        until(() -> text("tv_affirm_deposit_creditor").equals("50,000.00元"));
        assertEquals("5,150.00", text("tv_affirm_need_creditor"));
        // A second dialog warns that the purchase cannot be undone; confirming it sends the
        // purchase.
        String confirm = phone.command("tap bt_affirm_confirm_creditor");
        assertTrue(confirm, confirm.contains("一旦收购，不可撤销！"));
        phone.command("tap dialog_confirm");
        until(() -> phone.top() instanceof CreditorSuccessActivity);

        // The transfer is now marked transferred to 1001, and holding 40011 belongs to 1001.
        CreditorDao bought = transfer("30001");
        assertEquals("已转让", bought.getStatus());
        assertEquals("1001", bought.getUndertakeUserid());
        assertEquals("1001", holding("40011").userId);
        // The buyer pays the full price: 50,000 − 5,150 = 44,850. The seller's 0.1% fee is 5.15,
        // so 5,144.85 is added.
        assertEquals(0, new BigDecimal("44850").compareTo(state.findUser("1001").balance));
        // the seller gets the price less the 0.1% fee
        assertEquals(0, new BigDecimal("25144.85").compareTo(state.findUser("1003").balance));

        // Calls undertakeDetail on the success screen's page, which opens the purchased tab where
        // the bought tender shows its code and price.
        phone.command("js undertakeDetail 0 x");
        until(() -> phone.top() instanceof CreditorAssignmentActivity && shown("check_protocal"));
        assertEquals("#170005", text("creditor_assignment_item_code"));
        assertEquals("5,150.00", text("creditor_assignment_item_wsje"));
    }

    @Test
    public void shortBalanceShowsTheShortfallAndTheRechargeButton() throws Exception {
        state.findUser("1001").balance = new BigDecimal("1000.00");
        // The confirmation screen opens directly with the creditor id and an empty password.
        start(AffirmCreditorActivity.class, new Intent().putExtra("creditorID", "30001").putExtra("pass", ""));
        until(() -> shown("bt_affirm_confirm_creditor_cz") && !shown("bt_affirm_confirm_creditor"));
        // The shortfall is 5,150 − 1,000 = 4,150, shown unformatted as "4150.0", and the recharge
        // button replaces confirm.
        assertEquals("4150.0", text("affirm_creditor_top_hxcz"));
        assertEquals("1,000.00元", text("tv_affirm_deposit_creditor"));
    }

    @Test
    public void myCreditorsListTransferableByTypeThenTransferredAndPurchased() throws Exception {
        // Marking 30003 as bought by 1001 gives the purchased tab one row, #170003.
        transfer("30003").setUndertakeUserid("1001");
        transfer("30003").setStatus("已转让");
        start(CreditorAssignmentActivity.class, null);
        ListView mine = (ListView) phone.find("may_creditor_listview");
        // Three tenders are transferable; the guarantee type filter below leaves two.
        until(() -> rows(mine) == 3);

        phone.command("tap invest_right_txt");
        // the drawer slides in
        phone.waitFor(1);
        phone.command("tap filter_type_baozhang");
        phone.command("tap filter_confirm");
        // the drawer slides out
        phone.waitFor(1);
        until(() -> rows(mine) == 2);

        // 1001 has no transferred items, so the wait is for the empty image once refreshing has
        // stopped.
        phone.command("tap creditor_assignment_yzr");
        // the empty-list image shows until the list is loaded
        until(() -> shown("already_creditor_iv_nodata") && !((SwipeRefreshLayout) phone.find("already_creditor_listview_swipe_layout")).isRefreshing());
        phone.command("tap creditor_assignment_ysg");
        until(() -> shown("check_protocal"));
        assertEquals("#170003", text("creditor_assignment_item_code"));
    }

    @Test
    public void transferPutsTheTenderOnTheMarketButNotOneInRepayment() throws Exception {
        // Signed first, so the transfer goes straight through.
        sign("1001");
        start(CreditorAssignmentActivity.class, null);
        ListView mine = (ListView) phone.find("may_creditor_listview");
        until(() -> rows(mine) == 3);
        // The third row's tender is in repayment; tapping it only shows the prompt toast, and the
        // screen stays.
        phone.command("tap may_creditor_listview#2");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.creditor_assign_prompt), toast());
        assertTrue(phone.top() instanceof CreditorAssignmentActivity);

        phone.command("tap may_creditor_listview#0");
        until(() -> text("assignment_more_zrje").equals("10,000.00"));
        // The fee is 0.1% of the 10,000.00 transfer amount, which is 10.00.
        assertEquals("10.00", text("assignment_more_sxf"));
        // A reward of 2 percent gives 200 on 10,000, so the discount is (10,000 − 200) / 10,000 ×
        // 10 = 9.8. The next two fields take the transfer password and the second password.
        phone.command("type assignment_more_et_zrjl 2");
        phone.command("type assignment_more_et_pass abc123");
        phone.command("type assignment_more_et_cwpass a12345678");
        phone.command("tap assignment_more_bt");
        until(() -> phone.top() instanceof CreditorAssignmentActivity);
        assertEquals("债权转让成功!", toast());

        CreditorDao sale = transferOf("40021", "转让中");
        assertNotNull(sale);
        assertEquals(200, sale.getTransferJl(), 0.001);
        assertEquals(10000, sale.getTransferTotal(), 0.001);
        assertEquals("9.8", sale.getZhekou());
        // The transfer password is stored encoded, with the same encoding the market test uses to
        // lock 30002.
        assertEquals(PasswordEncoder.encode("abc123"), sale.getPassword());
        // The listed tender leaves the transferable list, which drops from three rows to two.
        until(() -> rows(mine) == 2);
    }

    @Test
    public void rewardAmountFollowsThePercentageOfTheUnpaidPrincipal() throws Exception {
        start(AssignmentMoreActivity.class, new Intent().putExtra("tbid", "40021"));
        // Waits for the unpaid principal of 10,000.00.
        until(() -> text("assignment_more_wsbj").equals("10,000.00元"));
        phone.command("type assignment_more_et_zrjl 1.5");
        // 1.5% of 10,000.00 is 150.00.
        assertEquals("150.00元", text("assignment_more_jl_tv"));
        phone.command("type assignment_more_et_zrjl 0");
        // A zero percentage hides the reward amount, and typing submits nothing, so no sale
        // exists.
        assertFalse(shown("assignment_more_jl_tv"));
        assertNull(transferOf("40021", "转让中"));
    }

    @Test
    public void transferWaitingForABuyerIsUndone() throws Exception {
        sign("1001");
        String[] answer = new String[1];
        // Applies for the transfer of 40022 through the API with an empty reward and password. The
        // callback writes either the answer or the error message, and the test waits until one is
        // there.
        InvestApi.applyCreditor("1001", "40022", "", "", "a12345678", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                answer[0] = e.message;
            }
        });
        StandIn.await(() -> answer[0] != null);
        CreditorDao sale = transferOf("40022", "转让中");
        assertNotNull(answer[0], sale);

        start(CreditorAssignmentActivity.class, null);
        phone.command("tap creditor_assignment_yzr");
        // The transferred tab shows the new sale's undo button.
        until(() -> shown("al_creditor_assignment_item_status_bt"));
        String ask = phone.command("tap al_creditor_assignment_item_status_bt");
        assertTrue(ask, ask.contains("是否执行撤销债权转让操作？"));
        phone.command("tap dialog_confirm");
        until(() -> shown("al_creditor_assignment_item_status"));
        assertEquals("撤销中", text("al_creditor_assignment_item_status"));
        // Undoing moves the sale to the undoing status, both on its row and in the stub's own
        // object.
        assertEquals("撤销中", sale.getStatus());
    }

    @Test
    public void onlyATransferWaitingForABuyerCanBeUndone() throws Exception {
        // 30002 is marked sold to 1001, and the test then logs in as its seller 1003, who has
        // three transfers on the transferred tab.
        CreditorDao sold = transfer("30002");
        sold.setStatus("已转让");
        sold.setUndertakeUserid("1001");
        logIn("1003");
        start(CreditorAssignmentActivity.class, null);
        phone.command("tap creditor_assignment_yzr");
        until(() -> shown("al_creditor_assignment_item_status"));
        // newest first: 30003 and 30001 still wait for a buyer, 30002 is sold and has no undo
        ListView list = (ListView) phone.find("already_creditor_listview");
        until(() -> list.getChildCount() == 3);
        int[] undo = new int[3];
        for (int i = 0; i < 3; i++) {
            undo[i] = list.getChildAt(i).findViewById(R.id.al_creditor_assignment_item_status_bt).getVisibility();
        }
        assertEquals(View.VISIBLE, undo[0]);
        // Only the middle row, the sold one, hides its undo button.
        assertEquals(View.GONE, undo[1]);
        assertEquals(View.VISIBLE, undo[2]);
        assertEquals("已转让", ((TextView) list.getChildAt(1).findViewById(R.id.al_creditor_assignment_item_status)).getText().toString());

        String[] refused = new String[1];
        // The undo call for the sold transfer is refused with the server's message. onSuccess
        // writes an empty string, so the wait ends either way.
        InvestApi.creditorUndo("1003", "30002", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                refused[0] = "";
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                refused[0] = e.message;
            }
        });
        StandIn.await(() -> refused[0] != null);
        assertEquals("只有待认购的债权转让可以撤销", refused[0]);
        assertEquals("已转让", sold.getStatus());
    }

    @Test
    public void purchasedCreditorOpensItsAgreementAndItsLoan() throws Exception {
        CreditorDao bought = transfer("30001");
        bought.setStatus("已转让");
        bought.setUndertakeUserid("1001");
        // tabId 3 opens the purchased tab directly.
        start(CreditorAssignmentActivity.class, new Intent().putExtra("tabId", 3));
        until(() -> shown("check_protocal"));
        phone.command("tap check_protocal");
        assertTrue(phone.top() instanceof AssignmentProtocalActivity);
        // The agreement page is addressed by the transfer id.
        assertTrue(phone.screen(), phone.screen().contains("/Mobile/Http/CreditorAgreement.aspx?CreditorTransferID=30001"));
        phone.command("back");
        // The row itself opens the original loan, whose purpose line ends with the tender code.
        phone.command("tap creditor_assignment_item_ll");
        until(() -> phone.top() instanceof InvestMoreActivity);
        assertEquals("供应链融资 十二个月 #170005", text("invest_more_jkyt"));
    }

    @Test
    public void transferWithoutSigningLeadsToTheSigningThenGoesThrough() throws Exception {
        // 1001 has no signing here, so the transfer button leads to a dialog and then to the
        // signing screen. The wait is for the add button to show and the in-progress layout to be
        // gone.
        start(AssignmentMoreActivity.class, new Intent().putExtra("tbid", "40021"));
        until(() -> text("assignment_more_zrje").equals("10,000.00"));
        phone.command("type assignment_more_et_cwpass a12345678");
        phone.command("tap assignment_more_bt");
        until(() -> shown("dialog_confirm"));
        phone.command("tap dialog_confirm");
        until(() -> phone.top() instanceof TradeSigningManageActivity && shown("right_txt") && !shown("trade_fee_ing_layout"));

        phone.command("tap right_txt");
        signOnScreen("300000", LocalDate.now().plusMonths(6));
        until(() -> phone.top() instanceof TradeSigningAddModifyActivity);
        // Nothing is stored while the custody page is open; only its confirmation records the
        // 300,000.00 signing ending six months on.
        assertNull(state.tradeSigns.get("1001"));
        phone.command("press confirm");
        assertEquals("300000.00", state.tradeSigns.get("1001").amount);
        assertEquals(LocalDate.now().plusMonths(6).toString(), state.tradeSigns.get("1001").endOn);
        until(() -> shown("trade_sign_amount_get"));
        assertEquals("300000.00", text("trade_sign_amount_get"));

        phone.command("back");
        // Back on the transfer screen, the same tap now lists the sale because the signing exists.
        until(() -> phone.top() instanceof AssignmentMoreActivity && text("assignment_more_zrje").equals("10,000.00"));
        phone.command("tap assignment_more_bt");
        until(() -> transferOf("40021", "转让中") != null);
    }

    @Test
    public void signedUserModifiesThenReleasesTheSigning() throws Exception {
        sign("1001");
        start(TradeSigningManageActivity.class, null);
        // The modify button shows for a signed user once loading has ended.
        until(() -> shown("trade_sign_modify") && !shown("trade_fee_ing_layout"));
        phone.command("tap trade_sign_modify");
        signOnScreen("400000", LocalDate.now().plusYears(1));
        until(() -> phone.top() instanceof TradeSigningAddModifyActivity);
        // The old amount stays until the custody page is confirmed; after that 400,000.00 shows.
        assertEquals("300000.00", state.tradeSigns.get("1001").amount);
        phone.command("press confirm");
        until(() -> shown("trade_sign_delete") && text("trade_sign_amount_get").equals("400000.00"));

        // Releasing asks first, then removes the signing from the stub and brings back the add
        // button.
        String ask = phone.command("tap trade_sign_delete");
        assertTrue(ask, ask.contains("是否解除转让手续费签约？"));
        phone.command("tap dialog_confirm");
        until(() -> shown("right_txt"));
        assertEquals("解约成功", toast());
        assertNull(state.tradeSigns.get("1001"));
    }

    @Test
    public void signingIsRecordedOnlyWhenItsCustodyPageIsConfirmed() throws Exception {
        start(TradeSigningManageActivity.class, null);
        // every layout shows until the signing is loaded
        until(() -> shown("right_txt") && !shown("trade_fee_ing_layout"));
        phone.command("tap right_txt");
        signOnScreen("300000", LocalDate.now().plusMonths(6));
        until(() -> phone.top() instanceof TradeSigningAddModifyActivity);
        // Cancelling the custody page returns to the management screen and stores nothing.
        phone.command("press cancel");
        until(() -> phone.top() instanceof TradeSigningManageActivity && shown("right_txt"));
        assertNull(state.tradeSigns.get("1001"));
    }

    @Test
    public void signingAsksForTheAmountItsMinimumThenAFutureEndDate() throws Exception {
        start(TradeSigningManageActivity.class, null);
        until(() -> shown("right_txt") && !shown("trade_fee_ing_layout"));
        phone.command("tap right_txt");
        // The checks run in order: an empty amount, an amount under 200,000, a missing end date,
        // and an end date not after today. Each one stops with its own toast.
        phone.command("tap signing_btn");
        assertEquals("请输入签约金额！", toast());
        phone.command("type trade_signing_amount_input 199999");
        phone.command("tap signing_btn");
        assertEquals("签约金额不小于200,000", toast());
        phone.command("type trade_signing_amount_input 200000");
        phone.command("tap signing_btn");
        assertEquals("请选择截止日期！", toast());

        phone.command("tap trade_signing_date_input");
        phone.command("date " + LocalDate.now().toString());
        phone.command("tap android:button1");
        phone.command("tap signing_btn");
        // Today's date is refused, so the custody page is never reached.
        until(() -> toast().contains("截止日期须晚于今天"));
        assertTrue(phone.top() instanceof TradeSigningManageActivity);
        assertNull(state.tradeSigns.get("1001"));
    }
}
