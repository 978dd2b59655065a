/*
 * Drives the rewards screens through the phone's typed commands (tap, type, swipe, back, waitFor)
 * and checks both the texts shown and the seeded server state the screens change. It covers
 * coupons by status, points and their level, e-coins with the auto-exchange switch, turning points
 * into e-coins, and buying coupons with e-coins that the tender's coupon choice then lists. Each
 * test starts signed in as user 1001, from the cached user set in setUp, and reaches the my tab
 * through myTab(). The last test calls the consumption calculator directly, and its asserts fix
 * the rates the exchange screens show.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.CouponItem;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.Invest.InvestCouponActivity;
import com.dortavia.invest.ui.my.coupon.CouponRegulationActivity;
import com.dortavia.invest.ui.my.eMoney.CaculatorJFConsumer;
import com.dortavia.invest.ui.my.eMoney.EMoneyManageCouponActivity;
import com.dortavia.invest.ui.my.integral.IntegralAvailableActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Coupons, points and e-coins, and the exchanges between them. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest extends PhoneScreens {

    /**
     * User 1001's points and e-coin records in the server state; tests read them to see what the
     * server stored, or set them before the screens load.
     */
    private StubState.Points points;
    private StubState.EGold eGold;

    @Before
    public void setUp() {
        points = state.points.get("1001");
        eGold = state.eGold.get("1001");
        // A cached user lets the my tab open its data directly instead of sending the test to
        // login.
        prefs.setUser(cached(state.findUser("1001")));
    }

    /**
     * From the launcher to the main screen, then onto the my tab (btn_channel4), with two seconds
     * for its data to come.
     */
    private void myTab() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(2);
    }

    /**
     * Only for views that are TextViews; phone.find throws when the id is not on screen.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void couponsShowByStatusAndAnUnusedOnePastItsEndIsExpired() throws Exception {
        myTab();
        // The coupon list opens on the unused tab (wsy), so the first amount shown is the unused
        // 10-yuan coupon with its minimum tender.
        phone.command("tap my_centent_coupon_ll");
        phone.waitFor(1);
        assertEquals("10", text("coupon_amount"));
        assertEquals("满1,000.00元可用", text("coupon_bl_txt"));
        // The used tab (ysy) labels its date as the date of use rather than an end date.
        phone.command("tap coupon_home_ysy");
        phone.waitFor(1);
        assertEquals("20", text("coupon_amount"));
        assertEquals("使用日期", text("coupon_date_label"));
        // The expired tab (ysx) shows the 50-yuan coupon; right_txt then opens the coupon rules.
        phone.command("tap coupon_home_ysx");
        phone.waitFor(1);
        assertEquals("50", text("coupon_amount"));
        phone.command("tap right_txt");
        assertEquals(CouponRegulationActivity.class, phone.top().getClass());
        phone.command("back");

        // the unused coupon ends yesterday: it is expired now, and no longer unused
        StubState.Coupon unused = state.coupons.get(1);
        // Index 1 is the 10-yuan unused coupon shown first above, so after this change the expired
        // tab lists it.
        unused.endDate = java.time.LocalDate.now().minusDays(1).toString();
        phone.command("tap coupon_home_wsy");
        phone.waitFor(1);
        // The unused tab now prints no coupon_amount line at all, so the list is empty.
        assertFalse(phone.screen().contains("coupon_amount"));
        phone.command("tap coupon_home_ysx");
        phone.waitFor(1);
        String expired = phone.screen();
        assertTrue(expired, expired.contains("coupon_amount: 10"));
    }

    @Test
    public void pointsShowTheLevelProgressTheReservedSplitAndTheHistory() throws Exception {
        myTab();
        phone.command("tap my_centent_jifen_ll");
        phone.waitFor(1);
        // The level, the points still needed for the next one, and the usable points come from the
        // seeded points record.
        assertEquals("V3", text("user_level"));
        assertEquals("还差1,800.00积分升级至V4会员", text("integral_desc"));
        // 1,200.00 is the 200.00 reserved points plus the 1,000.00 new points shown on the
        // available-points screen below.
        assertEquals("1,200.00", text("usage_integral"));
        String history = phone.screen();
        // The history prints each row's views, so the +20.00 investment entry is found in the
        // screen dump.
        assertTrue(history, history.contains("integral_in_value: +20.00") && history.contains("integral_in_type: 投资"));
        phone.command("tap usage_integral");
        assertEquals(IntegralAvailableActivity.class, phone.top().getClass());
        assertEquals("200.00", text("user_remain_integral"));
        assertEquals("1000.00", text("user_new_integral"));
    }

    @Test
    public void eCoinsShowAndTheAutoExchangeSwitchIsStoredAndTheFlowFiltersByPeriod() throws Exception {
        myTab();
        phone.command("tap my_centent_eb_ll");
        phone.waitFor(1);
        // The e-coin balance starts at 30.00, as the coupon and withdraw tests also assume.
        assertEquals("30.00", text("emoney_manage_home_tv_kyeb"));
        phone.command("tap emoney_manage_home_switcher");
        phone.waitFor(1);
        // Flipping the switch is sent to the server, and the stored record shows it on.
        assertTrue(eGold.autoExchange);

        // The command's output goes into the failure message, so a wrong screen shows what was
        // tapped.
        String flow = phone.command("tap right_txt");
        phone.waitFor(1);
        assertTrue(flow + phone.screen(), phone.screen().contains("emoney_watercourse_in: 30"));
        phone.command("tap right_txt");
        phone.waitFor(1);
        // The seven-day filter is picked between two right_txt taps; the seeded movement of 30
        // lies outside that period.
        phone.command("tap emoney_filter_serven_day");
        phone.waitFor(1);
        phone.command("tap right_txt");
        // the last seven days hold no e-coin movement of the seeded user
        assertEquals("0", text("emoney_watercourse_in"));
        assertFalse(phone.screen().contains("revenue_jine"));
    }

    @Test
    public void pointsBecomeECoinsAfterTheLiveCostTheRefusalsAndThePassword() throws Exception {
        myTab();
        phone.command("tap my_centent_eb_ll");
        phone.waitFor(1);
        // Thirty coins are more than the points can buy, so the refusal shows in place of the
        // cost.
        phone.command("type emoney_manage_jf_et_dhsl 30");
        assertEquals("输入的易币大于最大可兑换易币数！", text("emoney_manage_new_jf_tv2"));
        // Five coins cost 200 reserved points, which cover 2 coins at 100 each, plus 150 new
        // points for the other 3 at 50 each.
        phone.command("type emoney_manage_jf_et_dhsl 5");
        assertEquals("兑换需消耗保留积分 200.00", text("emoney_manage_new_jf_tv2"));
        assertEquals(" ,新积分 150.00", text("emoney_manage_new_jf_tv3"));
        // A wrong trade password: the server refuses the exchange after the confirm dialog.
        phone.command("type emoney_manage_jf_et_cwpass 111111");
        phone.command("tap emoney_manage_jf_bt");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("交易密码错误"));
        // The refused exchange leaves the reserved points untouched.
        assertEquals(200, points.reservedLeft, 0);

        // The fields are typed again before the second try rather than relying on what stayed in
        // them.
        phone.command("type emoney_manage_jf_et_dhsl 5");
        phone.command("type emoney_manage_jf_et_cwpass 123456");
        String confirm = phone.command("tap emoney_manage_jf_bt");
        assertTrue(confirm, confirm.contains("使用保留积分200.00，新积分150.00兑换5个易币，一旦兑换，不可撤销！"));
        phone.command("tap dialog_confirm");
        phone.waitFor(1.5);
        // 30 + 5 = 35 e-coins.
        assertEquals("35.00", text("emoney_manage_home_tv_kyeb"));
        // 1,000 − 150 = 850 new points; the reserved 200 are all spent.
        assertEquals("850.00", text("emoney_manage_jf_tv_kyjf"));
        phone.command("back");
        // The my tab shows the new points again after going back.
        assertEquals("积分 850", text("my_centent_jf"));
    }

    @Test
    public void eCoinsBuyCashBackCouponsThatTheTenderThenOffers() throws Exception {
        myTab();
        phone.command("tap my_centent_eb_ll");
        phone.waitFor(1);
        // The swipe moves the pager on to the page with the coupons that can be bought.
        phone.command("swipe viewpager 90%,50% 50%,50% 10%,50%");
        phone.waitFor(1);
        phone.command("tap recyler_item");
        phone.waitFor(1);
        assertEquals(EMoneyManageCouponActivity.class, phone.top().getClass());
        // The quantity starts at 1 when the coins cover at least one coupon.
        assertEquals("1", text("emoney_coupon_size_et"));
        // four cost 40 of the 30 e-coins: the server refuses
        phone.command("type emoney_coupon_size_et 4");
        // Four coupons at 10 coins each would cost 40, more than the 30 held.
        phone.command("tap emoney_manage_coupon_bt");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("可用易币不足"));
        phone.command("type emoney_coupon_size_et 1");
        // The plus button raises 1 to 2, and the total becomes 2 × 10 = 20 coins.
        phone.command("tap emoney_coupon_add_iv");
        assertEquals("20", text("emoney_manage_coupon_ybhj"));
        phone.command("tap emoney_manage_coupon_bt");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals("兑换成功！", ShadowToast.getTextOfLatestToast());
        // 30 − 20 = 10 coins left.
        assertEquals("10.00", text("emoney_manage_home_tv_kyeb"));
        phone.command("back");
        assertEquals("3张", text("my_centent_coupon"));

        // the tender's coupon choice offers them for a 2000 tender of 3 months
        Intent choose = new Intent(phone.top(), InvestCouponActivity.class);
        choose.putExtra("affirm_jine", "2000");
        choose.putExtra("jkqx", "3");
        // Built outside the phone's stack, so it is torn down in the finally block whether or not
        // the asserts pass.
        ActivityController<InvestCouponActivity> tender = Robolectric.buildActivity(InvestCouponActivity.class, choose).setup();
        try {
            // The coupons load from the server after setup; the wait ends once three are listed.
            StandIn.await(() -> offered(tender.get()).size() == 3);
            List<CouponItem> offered = offered(tender.get());
            assertEquals(3, offered.size());
            // The third coupon offered is worth 10.
            assertEquals(10, offered.get(2).getAmount(), 0);
        } finally {
            tender.pause().stop().destroy();
        }
    }

    /**
     * Collects the CouponItem rows from the adapter of the first ListView in the window, skipping
     * rows of any other type; with no ListView the list comes back empty.
     */
    private static List<CouponItem> offered(InvestCouponActivity activity) {
        List<CouponItem> items = new ArrayList<>();
        ListView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CouponItem) {
                items.add((CouponItem) item);
            }
        }
        return items;
    }

    /**
     * Depth-first, in child order: returns the first ListView met, the view itself included, or
     * null when there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tooFewECoinsDisableTheCouponExchangeAndTheQuantityStaysAtOrAboveZero() throws Exception {
        // With no coins, the coupon screen must open with nothing buyable.
        eGold.usable = 0;
        myTab();
        phone.command("tap my_centent_eb_ll");
        phone.waitFor(1);
        phone.command("swipe viewpager 90%,50% 50%,50% 10%,50%");
        phone.waitFor(1);
        phone.command("tap recyler_item");
        phone.waitFor(1);
        // The quantity starts at 0, and the buy and minus buttons are off, so it cannot go below
        // zero.
        assertEquals("0", text("emoney_coupon_size_et"));
        assertFalse(phone.find("emoney_manage_coupon_bt").isEnabled());
        assertFalse(phone.find("emoney_coupon_remove_iv").isEnabled());
        assertEquals("0", text("emoney_manage_coupon_ybhj"));
        // An emptied quantity field still leaves the plus and buy buttons off, because no coins
        // can pay for a coupon.
        phone.command("type emoney_coupon_size_et ");
        assertFalse(phone.find("emoney_coupon_add_iv").isEnabled());
        assertFalse(phone.find("emoney_manage_coupon_bt").isEnabled());
    }

    @Test
    public void consumptionSpendsReservedPointsFirstAndNewPointsForTheRest() {
        // The asserts read as (reserved points, reserved per coin, new points, new per coin,
        // coins): one coin takes 100 of the 200 reserved points and no new ones.
        CaculatorJFConsumer.ConsumeIntegralObj covered = CaculatorJFConsumer.consumeIntegral(200, 100, 1000, 50, 1);
        assertEquals(100, covered.getRemainIntegral(), 0);
        assertEquals(0, covered.getNewIntegral(), 0);
        CaculatorJFConsumer.ConsumeIntegralObj split = CaculatorJFConsumer.consumeIntegral(250, 100, 1000, 50, 5);
        // 250 reserved points cover 2.5 coins; 2.5 coins more cost 125 new points
        assertEquals(250, split.getRemainIntegral(), 0);
        // 2.5 coins × 50 = 125 new points.
        assertEquals(125, split.getNewIntegral(), 0);
        // Five coins need 150 new points after the 200 reserved cover two, but only 100 are held,
        // so the result is null.
        assertNull(CaculatorJFConsumer.consumeIntegral(200, 100, 100, 50, 5));
    }
}
