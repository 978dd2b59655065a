/*
 * Checks the experience-money screens as user 1001, who is written into `prefs` before any screen
 * starts: the balance card, the experience loan page and a single use of the coupon. `coupon` is
 * the first experience coupon in `state`. Tests remove it or change its value to cover the empty
 * case and the interest sum. `toIndex` reaches the experience page through the fourth bottom tab,
 * and `toLoan` reaches the loan through item 1 of the second tab's list.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.Invest.ExperienceProtocal;
import com.dortavia.invest.ui.Invest.ExperienceScaleActivity;
import com.dortavia.invest.ui.Invest.ExperienceScaleIndexActivity;
import com.dortavia.invest.ui.Invest.ExperienceScaleSuccessActivity;
import com.dortavia.invest.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Experience money: see it, view an experience loan, invest it once. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceJobsTest extends PhoneScreens {

    /**
     * The coupon that the screens show; it can be removed or changed before the screens open.
     */
    private StubState.ExperienceCoupon coupon;

    @Before
    public void setUp() {
        prefs.setUser(cached(state.findUser("1001")));
        coupon = state.experienceCoupons.get(0);
    }

    private void toIndex() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        phone.command("tap my_tiyan_ico_rl");
        phone.waitFor(1);
        assertEquals(ExperienceScaleIndexActivity.class, phone.top().getClass());
    }

    /** The experience loan from the invest list (item 1 of 定存通). */
    private void toLoan() throws Exception {
        toMain();
        phone.command("tap btn_channel2");
        phone.waitFor(1);
        phone.command("tap listview#1");
        phone.waitFor(1);
        assertEquals(ExperienceScaleActivity.class, phone.top().getClass());
    }

    @Test
    public void myExperienceMoneyShowsBalanceCouponsLoansAndRules() throws Exception {
        toIndex();
        // The balance and the coupon card both show the coupon's amount, formatted with thousands
        // separators and two decimals.
        assertEquals("5,000.00", text(R.id.experience_scale_index_ye));
        assertEquals("5,000.00", text(R.id.experience_list_top_money));
        assertEquals("未使用", text(R.id.experience_list_top_wsy));
        assertTrue(text(R.id.experience_list_top_time).startsWith("有效期:"));
        assertEquals("体验标", text(R.id.experience_item_iv_jkyt));
        assertEquals("8.00%", text(R.id.experience_item_iv_nll));
        String rules = phone.command("tap experience_right_txt");
        assertEquals(ExperienceProtocal.class, phone.top().getClass());
        // The output of the rules tap contains the rules page path, which shows that the protocol
        // screen loads it.
        assertTrue(rules, rules.contains("/Mobile/http/experience/AppExperiencerule.html"));
    }

    @Test
    public void withoutExperienceMoneyTheCardSaysItIsForNewcomers() throws Exception {
        state.experienceCoupons.remove(coupon);
        toIndex();
        assertEquals("体验金仅新手专享", text(R.id.experience_list_top_time));
        // With no coupon the card shows a bare "0", while the balance keeps two decimals.
        assertEquals("0", text(R.id.experience_list_top_money));
        assertEquals("0.00", text(R.id.experience_scale_index_ye));
    }

    @Test
    public void experienceLoanShowsHeaderInterestAndRecordsWithTheUsersOwnInFull() throws Exception {
        // A tender by user 1001 on loan 20002, paid with experience money, so the records tab has
        // a row for this user.
        state.tenders.add(tender());
        toLoan();
        assertEquals("体验标", text(R.id.invest_more_jkyt));
        assertEquals("5,000.00", text(R.id.experience_money));
        // 5000 × 0.08 × 3 / 365 = 3.2877, shown rounded as 3.29.
        assertEquals("3.29", text(R.id.experience_shouyi));
        assertEquals("38", text(R.id.current_jindu));
        // Swipes at most three times, stopping once the records tab header is on screen, before
        // that tab is tapped.
        for (int i = 0; i < 3 && !phone.screen().contains("-: 投标记录"); i++) {
            phone.command("swipe mScrollViewContainer 50%,90% 50%,60% 50%,30% 50%,5%");
            phone.waitFor(0.5);
        }
        phone.command("tap tab_layout#2");
        phone.waitFor(0.5);
        String records = phone.screen();
        assertTrue(records, records.contains("record_item_username: testuser") && records.contains("record_item_username: luntan01"));
    }

    /**
     * Fills in only the fields that the records list and the loan lookup read; the id does not
     * clash with any seeded tender.
     */
    private StubState.Tender tender() {
        StubState.Tender t = new StubState.Tender();
        t.id = "89998";
        t.jkid = "20002";
        t.userId = "1001";
        t.amount = new BigDecimal("1000.00");
        t.time = StubState.time(-3);
        t.method = "体验金";
        return t;
    }

    @Test
    public void experienceIsInvestedOnceThenNoneLeftClosesTheLoan() throws Exception {
        InvestItem loan = state.findLoan("20002").item;
        int tenders = state.tenders.size();
        toIndex();
        phone.command("tap experience_confirm");
        phone.waitFor(1);
        String confirm = phone.command("tap invest_tender_bt");
        // The confirm dialog shows the whole coupon as the amount; no amount is typed in.
        assertTrue(confirm, confirm.contains("投资金额为:5,000.00元"));
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals(ExperienceScaleSuccessActivity.class, phone.top().getClass());
        // The success page shows the amount without thousands separators, unlike the loan page.
        assertEquals("5000.00", text(R.id.invest_success_tv));
        assertEquals("已使用", coupon.status);
        assertEquals(393000, loan.getJd(), 0.001);
        phone.command("tap invest_success_bt");
        assertEquals(MainActivity.class, phone.top().getClass());

        // the invest tab's list loads again
        phone.waitFor(1);
        phone.command("tap listview#1");
        phone.waitFor(1);
        // The coupon is now used, so the loan page shows no experience money.
        assertEquals("0.00", text(R.id.experience_money));
        String none = phone.command("tap invest_tender_bt");
        assertTrue(none, none.contains("暂无可用体验金，请获得后再投标！"));
        phone.command("tap cancel_dialog");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Only the first attempt added a tender; the refused second one left the list alone.
        assertEquals(tenders + 1, state.tenders.size());
    }

    @Test
    public void expectedInterestIsTheDailyRateOverTheTermOnTheExperienceAmount() throws Exception {
        // 36500 at 8% for 3 days: 36500 × 0.08 × 3 / 365
        coupon.value = new BigDecimal("36500.00");
        toLoan();
        assertEquals("36,500.00", text(R.id.experience_money));
        assertEquals("24.00", text(R.id.experience_shouyi));
    }
}
