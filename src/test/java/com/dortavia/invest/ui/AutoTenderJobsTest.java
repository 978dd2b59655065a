/*
 * Runs the auto-tender screens end to end. Each test seeds user 1001 in the stub state with a
 * signing, rules or neither, caches that user in prefs, and drives the UI with text commands
 * through phone. It then checks both what the screen shows and what the stub state now holds.
 * Seeding must come before startAutoTender, which waits until the list count and the sign button
 * text match the seeded state.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.stub.server.AutoTenderHandlers;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.my.autoTender.AutoInvestActivity;
import com.dortavia.invest.ui.my.autoTender.AutoInvestCompileActivity;
import com.dortavia.invest.ui.my.autoTender.AutoTenderRegulationActivity;
import com.dortavia.invest.ui.my.autoTender.SigningActivity;
import com.dortavia.invest.ui.my.autoTender.SigningAutoBidActivity;
import com.dortavia.invest.ui.my.autoTender.UpdateAutoTenderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.time.LocalDate;

/** Auto-tender: the signing and its revocation, and adding, editing and deleting a rule. */
@RunWith(RobolectricTestRunner.class)
public class AutoTenderJobsTest extends PhoneScreens {

    /**
     * Drags down through five points on swipe_layout, from 10% to 90% of its height; it is used
     * after signing so the screen fetches the new signing.
     */
    private static final String PULL = "swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%";

    /**
     * This is the stub's own record, so the asserts see the changes the server handlers make to
     * it.
     */
    private StubState.UserRec user;

    @Before
    public void setUp() {
        user = state.findUser("1001");
        // The user is placed in prefs directly, so no login flow is run.
        prefs.setUser(cached(user));
    }

    private void signed() {
        AutoTenderHandlers.Signing s = new AutoTenderHandlers.Signing();
        // In the first test these values show as 10000.00 and 1000.00.
        s.amount = new BigDecimal("10000");
        s.unit = new BigDecimal("1000");
        s.start = LocalDate.now().toString();
        s.end = LocalDate.now().plusYears(1).toString();
        user.autoSigning = s;
    }

    private AutoTenderHandlers.Rule rule(String id) {
        AutoTenderHandlers.Rule r = new AutoTenderHandlers.Rule();
        r.id = id;
        r.enabled = "是";
        // The minimum and maximum are what the list shows as "100.00 - 5,000.00".
        r.minTenderJe = "100";
        r.maxTenderJe = "5000";
        r.incomeRate = "9";
        r.startMon = "1月";
        r.endMon = "6月";
        r.loanType = "信用,车押";
        r.repaymentType = "先息后本";
        r.isUseCoupon = "是";
        r.operatedOn = StubState.time(0);
        user.autoRules.add(r);
        return r;
    }

    /** The launcher, the my tab, then the auto-tender screen. */
    private void startAutoTender() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        phone.command("tap my_centent_auto_invest_ll");
        await(AutoInvestActivity.class);
        // the rules and the signing have come
        String signing = user.autoSigning != null ? "解约" : "签约";
        // Waits up to 20 steps of 0.25 s, about five seconds, for both the rule count and the
        // button text to match.
        for (int i = 0; i < 20 && (((android.widget.ListView) phone.top().findViewById(R.id.auto_invest_listview)).getAdapter().getCount()
                != user.autoRules.size() || !signing.equals(text(R.id.signing_left_bt))); i++) {
            phone.waitFor(0.25);
        }
        phone.waitFor(0.5);
    }

    private String pickDate(String field, LocalDate date) throws Exception {
        phone.command("tap " + field);
        phone.command("date " + date);
        // android:button1 is the dialog's positive button, so this confirms the date; the screen
        // text is returned.
        return phone.command("tap android:button1");
    }

    private String toast(String command) throws Exception {
        String screen = phone.command(command);
        int at = screen.indexOf("toast: ");
        // Adding 7 skips "toast: "; the result is null when the command shows no toast.
        return at < 0 ? null : screen.substring(at + 7).trim();
    }

    @Test
    public void signedUserSeesTheSigningAndTheRules() throws Exception {
        signed();
        rule("1");
        startAutoTender();
        assertEquals("解约", awaitText(R.id.signing_left_bt, "解约"));
        assertEquals("10000.00", awaitText(R.id.sign_amount_max, "10000.00"));
        assertEquals("1000.00", awaitText(R.id.one_amount_max, "1000.00"));
        assertEquals("1", awaitText(R.id.auto_invest_rank, "1"));
        assertEquals("1月", awaitText(R.id.auto_invest_item_startmonth, "1月"));
        assertEquals("6月", awaitText(R.id.auto_invest_item_endmonth, "6月"));
        assertEquals("100.00 - 5,000.00", awaitText(R.id.auto_invest_tender_lowest, "100.00 - 5,000.00"));
        assertEquals("已开启", awaitText(R.id.auto_invest_status, "已开启"));
    }

    @Test
    public void signingOnTheCustodyPageThenRevoking() throws Exception {
        startAutoTender();
        assertEquals("签约", awaitText(R.id.signing_left_bt, "签约"));
        phone.command("tap signing_left_bt");
        assertEquals(SigningActivity.class, phone.top().getClass());
        phone.command("type signing_amount 10000");
        phone.command("type signing_amount_max 1000");
        // The start date is tomorrow, so the check that the start is not before today passes.
        pickDate("signing_date_tv", LocalDate.now().plusDays(1));
        pickDate("signing_date_tv_end", LocalDate.now().plusYears(1));
        phone.command("tap signing_btn");
        await(SigningAutoBidActivity.class);
        phone.command("press confirm");
        // Confirming on the custody page stores the signing in the stub right away; the pull then
        // refreshes the screen.
        assertNotNull(user.autoSigning);
        phone.command(PULL);
        phone.waitFor(1);
        assertEquals("解约", awaitText(R.id.signing_left_bt, "解约"));

        phone.command("tap signing_left_bt");
        // Revoking is confirmed in a dialog, and the test waits until the stub has dropped the
        // signing.
        phone.command("tap dialog_confirm");
        StandIn.await(() -> user.autoSigning == null);
        assertNull(user.autoSigning);
        assertEquals("签约", awaitText(R.id.signing_left_bt, "签约"));
    }

    @Test
    public void signingChecksGoInTheCodesOrderAndTheServerWantsTheEndAfterTheStart() throws Exception {
        startAutoTender();
        phone.command("tap signing_left_bt");
        assertEquals("请输入签约金额！", toast("tap signing_btn"));
        phone.command("type signing_amount 100");
        assertEquals("请输入单笔最高签约金额！", toast("tap signing_btn"));
        phone.command("type signing_amount_max 30");
        // 30 is below the minimum single amount of 50 named in the message.
        assertEquals("单笔签约最高金额不小于50！", toast("tap signing_btn"));
        phone.command("type signing_amount_max 200");
        // A total of 100 is less than the single maximum of 200, so this check fails until the
        // total becomes 1000.
        assertEquals("签约金额不小于单笔签约最高金额", toast("tap signing_btn"));
        phone.command("type signing_amount 1000");
        assertEquals("请选择起始日期！", toast("tap signing_btn"));
        pickDate("signing_date_tv", LocalDate.now().minusDays(1));
        assertEquals("请选择截止日期！", toast("tap signing_btn"));
        pickDate("signing_date_tv_end", LocalDate.now().plusDays(10));
        // Yesterday as the start date fails the check that the start is not before today.
        assertEquals("起始日期不得小于当前日期！", toast("tap signing_btn"));
        pickDate("signing_date_tv", LocalDate.now().plusDays(20));
        // A start 20 days out and an end 10 days out pass every local check, so the server refuses
        // them; its message can come late, so the screen text is collected for up to five more
        // seconds.
        String screen = phone.command("tap signing_btn");
        for (int i = 0; i < 10 && !screen.contains("截止日期须晚于起始日期！"); i++) {
            phone.waitFor(0.5);
            screen += phone.screen();
        }
        assertTrue(screen, screen.contains("截止日期须晚于起始日期！"));
        assertEquals(SigningActivity.class, phone.top().getClass());
        assertNull(user.autoSigning);
    }

    @Test
    public void addARuleWithTermsLoanTypesAndRepayTypes() throws Exception {
        signed();
        startAutoTender();
        phone.command("tap auto_invest_bt");
        await(AutoInvestCompileActivity.class);
        phone.command("tap auto_invest_compile_llstart");
        await(com.dortavia.invest.ui.my.DeadlineActivity.class);
        // Rows 1 and 3 of the deadline list become 1月 and 6月, as the asserts show.
        phone.command("tap deadline_listview#1");
        phone.command("tap auto_invest_compile_llend");
        phone.command("tap deadline_listview#3");
        phone.command("tap auto_invest_compile_tblxje_ll");
        // The asserts show the result: after this tap the loan types hold 车押 without 信用, and after
        // the repay tap at 790 the repay types read 等额本息,先息后本.
        phone.command("tap select_tender_listview#0");
        phone.command("tap right_txt");
        phone.command("tap auto_invest_compile_hkfs_ll");
        phone.command("tap refund_mode_listview#1");
        phone.command("tap right_txt");
        phone.command("type auto_invest_compile_zxtbje 100");
        phone.command("type auto_invest_compile_zdtbje 5000");
        phone.command("type auto_invest_compile_nhsyl 9");
        phone.command("tap auto_invest_compile_slipswitch");
        phone.command("tap auto_invest_compile_bt");
        await(AutoInvestActivity.class);
        assertEquals(1, user.autoRules.size());
        AutoTenderHandlers.Rule r = user.autoRules.get(0);
        assertEquals("1月", r.startMon);
        assertEquals("6月", r.endMon);
        assertEquals("是", r.enabled);
        assertTrue(r.loanType, !r.loanType.contains("信用") && r.loanType.contains("车押"));
        assertEquals("等额本息,先息后本", r.repaymentType);
        assertEquals("1月", awaitText(R.id.auto_invest_item_startmonth, "1月"));
        assertEquals("6月", awaitText(R.id.auto_invest_item_endmonth, "6月"));
    }

    @Test
    public void addRuleChecksTheRateBeforeSending() throws Exception {
        signed();
        startAutoTender();
        phone.command("tap auto_invest_bt");
        await(AutoInvestCompileActivity.class);
        phone.command("type auto_invest_compile_zxtbje 100");
        phone.command("type auto_invest_compile_nhsyl 100");
        // A rate of 100 is refused on the phone, so the stub gets no rule.
        assertEquals("年化收益率必须小于100%", toast("tap auto_invest_compile_bt"));
        assertTrue(user.autoRules.isEmpty());
    }

    @Test
    public void editARuleOnceSigned() throws Exception {
        signed();
        rule("1");
        startAutoTender();
        phone.command("tap auto_invest_listview#0");
        await(UpdateAutoTenderActivity.class);
        assertEquals("1月", awaitText(R.id.auto_invest_compile_llstart, "1月"));
        phone.command("type auto_invest_compile_zdtbje 8000");
        phone.command("tap auto_invest_compile_bt");
        await(AutoInvestActivity.class);
        // The stub keeps the typed text "8000", and the list shows it as 8,000.00.
        assertEquals("8000", user.autoRules.get(0).maxTenderJe);
        assertEquals("100.00 - 8,000.00", awaitText(R.id.auto_invest_tender_lowest, "100.00 - 8,000.00"));
    }

    @Test
    public void editIsRefusedBeforeSigning() throws Exception {
        rule("1");
        startAutoTender();
        // Without a signing, tapping a rule shows a toast and stays on the list.
        assertEquals("请完成自动投标签约!", toast("tap auto_invest_listview#0"));
        assertEquals(AutoInvestActivity.class, phone.top().getClass());
    }

    @Test
    public void deleteARuleAfterALongPress() throws Exception {
        signed();
        rule("1");
        startAutoTender();
        // A long press opens the delete dialog, and its text comes back in the screen dump.
        String screen = phone.command("hold auto_invest_listview#0");
        assertTrue(screen, screen.contains("确定要删除该自动投标吗?"));
        phone.command("tap dialog_confirm");
        StandIn.await(() -> user.autoRules.isEmpty());
        assertTrue(user.autoRules.isEmpty());
        // The list count is read after a pause so the screen can take in the deletion.
        phone.waitFor(1);
        assertEquals(0, ((android.widget.ListView) phone.find("auto_invest_listview")).getAdapter().getCount());
    }

    @Test
    public void rulesPageOpens() throws Exception {
        startAutoTender();
        phone.command("tap right_txt");
        assertEquals(AutoTenderRegulationActivity.class, phone.top().getClass());
        // The Robolectric shadow records the last URL the web view loaded, and only its path is
        // checked.
        assertTrue(Shadows.shadowOf((android.webkit.WebView) phone.top().findViewById(R.id.webview))
                .getLastLoadedUrl().endsWith("/Mobile/Http/AutobidRule.aspx"));
    }
}
