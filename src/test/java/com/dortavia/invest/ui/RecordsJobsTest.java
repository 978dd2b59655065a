/*
 * Checks the my tab and the record screens behind it for seeded user 1001, comparing shown amounts
 * with figures derived from the server's seeded tenders and ledger. Some tests add a tender or
 * edit the user record before myTab launches, so the server answers with that data. Views are
 * found by id name through phone.find, with local helpers that take names instead of resource ids.
 * The chart tests read the javascript: URLs the web views last loaded to see the JSON built from
 * the server data.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.my.skmx.CollectedLink;
import com.dortavia.invest.ui.my.tbmx.MyInvestDetailActivity;
import com.dortavia.invest.ui.my.szmx.RevenueMoreActivity;
import com.dortavia.invest.ui.my.zctj.FundStatisticsActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my tab and its records: investment records, receivables, funds flow, asset statistics. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest extends PhoneScreens {

    /**
     * Live server record of user 1001, edited by some tests before launch.
     */
    private StubState.UserRec user;

    @Before
    public void setUp() {
        user = state.findUser("1001");
        // Cached before launch so the app opens logged in.
        prefs.setUser(cached(user));
    }

    /**
     * Launches, opens the my tab and gives its requests two seconds; returns the screen text,
     * which most callers ignore.
     */
    private String myTab() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(2);
        return phone.screen();
    }

    /**
     * phone.find throws IllegalArgumentException for an id it cannot find, so a missing view
     * counts as not shown.
     */
    private boolean shown(String id) {
        try {
            return phone.find(id).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Name-based counterpart of the inherited text(int); the cast fails if the view is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void myTabShowsTheSummaryComputedFromTheTendersAndRefreshesOnPull() throws Exception {
        myTab();
        assertEquals("V3", text("tv_my_lv"));
        assertEquals("testuser", text("tv_my_username"));
        assertEquals("50,000.00", text("account_info_kyye"));
        // 50000 available + 5000 in tenders still raising + 17468.76 due in (principal and interest)
        assertEquals("72,468.76", text("account_info_zcze"));
        assertEquals("262.50", text("account_info_ljsy"));
        assertEquals("30个", text("my_centent_eb"));
        assertEquals("1张", text("my_centent_coupon"));

        // Raises the server balance after the tab has loaded, so only a refresh can show the new
        // figure.
        user.balance = user.balance.add(new BigDecimal("100"));
        // A five-point drag down the swipe layout, from 10% to 90% of its height, pulls to
        // refresh.
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(2);
        assertEquals("50,100.00", text("account_info_kyye"));
    }

    @Test
    public void amountsHideBehindStarsAndStayHiddenAcrossARefresh() throws Exception {
        myTab();
        // The title's left button toggles masking of all four amounts.
        phone.command("tap my_title_left_fl");
        assertEquals("****", text("account_info_zcze"));
        assertEquals("****", text("account_info_ljsy"));
        assertEquals("****", text("account_info_kyye"));
        assertEquals("****", text("account_info_dzzhkyye"));
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(2);
        // Refreshed data still comes in masked, and a second tap brings back the figure.
        assertEquals("****", text("account_info_kyye"));
        phone.command("tap my_title_left_fl");
        assertEquals("50,000.00", text("account_info_kyye"));
    }

    @Test
    public void custodyBannerFollowsTheStatus() throws Exception {
        // Status 0 is the not-yet-opened case, with the opening text on the banner.
        user.custodyStatus = 0;
        // the device's record of this login, where the popup's flag is kept
        new com.dortavia.invest.preferences.LoginInfoStoreImpl().saveLogin("1001", "testuser", "");
        myTab();
        assertEquals("立即开通", text("my_deposit_dredge_tv"));
        assertTrue(phone.find("my_zjcg_fl").isShown());
        // the popup, once closed, stays closed for this user
        phone.command("tap cg_close_iv");
        // Closed and relaunched, so the popup's state must come from storage, not from the running
        // screen.
        phone.close();
        myTab();
        assertFalse(shown("my_zjcg_fl"));
        phone.close();

        // Status 1 turns the banner text to authorising.
        user.custodyStatus = 1;
        myTab();
        assertEquals("立即授权", text("my_deposit_dredge_tv"));
        phone.close();

        user.custodyStatus = 2;
        myTab();
        // With status 2 the banner view is gone; the extra 1.5 s lets the late status reply hide
        // it.
        phone.waitFor(1.5);
        assertFalse(shown("my_deposit_dredge_tv"));
    }

    @Test
    public void everyTileOpensItsScreenAndTheUnfinishedOneSaysSo() throws Exception {
        myTab();
        // Each pair holds the tile's id and the simple class name of the screen it opens; the id
        // is also the assertion message, so a failure names the tile.
        String[][] tiles = {
                {"my_invest_more_ico_rl", "MyInvestDetailActivity"}, {"my_shouzhi_rl", "RevenueMoreActivity"},
                {"my_daishou_mor_rl", "CollectedDetailedHomeActivity"}, {"my_zhaiquan_rl", "CreditorAssignmentActivity"},
                {"my_pass_rl", "SecuritySettingActivity"}, {"my_bank_rl", "BankCardActivity"},
                {"my_tiyan_ico_rl", "ExperienceScaleIndexActivity"}, {"my_centent_jifen_ll", "IntegralManageHomeActivity"},
                {"my_centent_eb_ll", "EMoneyManageHomeActivity"}, {"my_centent_coupon_ll", "CouponHomeActivity"},
                {"my_asset_analysis", "AssetStatisticsActivity"}, {"my_title_right", "MessageNotificationActivity"},
                {"rl_my", "AccountInfoActivity"}};
        // Tapping, checking, then pressing back returns to the my tab for the next tile.
        for (String[] tile : tiles) {
            phone.command("tap " + tile[0]);
            assertEquals(tile[0], tile[1], phone.top().getClass().getSimpleName());
            // the loading dialog of a page closes once it has loaded
            phone.waitFor(1);
            phone.command("back");
        }
        // The auto-invest tile opens no screen and only shows a toast.
        assertTrue(phone.command("tap my_auto_invest_manage_ico_rl").contains("toast: 此功能尚未开发！请耐心等待！"));
    }

    @Test
    public void investmentRecordsListTheTendersByStateAndFilterByType() throws Exception {
        // a tender as the invest flow records it
        state.addTender(user, "20003", new BigDecimal("1500.00"), "投标中");
        myTab();
        // The tap's output is replaced by the screen text a second later, once the list has
        // loaded.
        String tendering = phone.command("tap my_invest_more_ico_rl");
        phone.waitFor(1);
        tendering = phone.screen();
        assertEquals(MyInvestDetailActivity.class, phone.top().getClass());
        // The default state is tendering: the added #170003 of 1,500.00 and the seeded #170001.
        assertTrue(tendering, tendering.contains("#170003") && tendering.contains("1,500.00") && tendering.contains("#170001"));

        // The succeeded state lists #170005 and #170008 and drops the still-tendering #170003.
        phone.command("tap my_invest_detail_ycg");
        phone.waitFor(1);
        String succeeded = phone.screen();
        assertTrue(succeeded, succeeded.contains("#170005") && succeeded.contains("#170008") && !succeeded.contains("#170003"));
        // 保障 only: the type bit 8 leaves the supply-chain loan out
        phone.command("tap invest_right_txt");
        phone.waitFor(1);
        phone.command("tap filter_type_baozhang");
        phone.command("tap filter_confirm");
        phone.waitFor(1);
        succeeded = phone.screen();
        assertTrue(succeeded, succeeded.contains("#170008") && !succeeded.contains("#170005"));

        // The failed state shows 投标失败 entries.
        phone.command("tap my_invest_detail_ysb");
        phone.waitFor(1);
        assertTrue(phone.screen().contains("投标失败"));
    }

    @Test
    public void receivablesShowPendingAndReceivedWithTheOverdueFilter() throws Exception {
        state.addTender(user, "20007", new BigDecimal("1200.00"), "投标成功");
        myTab();
        phone.command("tap my_daishou_mor_rl");
        phone.waitFor(1);
        // the new tender's 12 periods of 100.00 principal join the pending total
        assertEquals("16,950.00", text("collected_detailed_home_bj_txt"));
        phone.command("tap invest_right_txt");
        phone.waitFor(1);
        // The overdue filter keeps #170005 and leaves out the newly added tender #170007.
        phone.command("tap collected_filter_type_yq");
        phone.command("tap collected_filter_confirm");
        phone.waitFor(1);
        String overdue = phone.screen();
        assertTrue(overdue, overdue.contains("collected_yq: 逾期") && overdue.contains("collected_nocode: #170005"));
        assertFalse(overdue, overdue.contains("#170007"));

        // On the received tab the label changes to received total and the figure to 512.50.
        phone.command("tap collected_detailed_home_ys");
        phone.waitFor(1);
        assertEquals("已收总额(元)", text("collected_detailed_home_ds_font"));
        assertEquals("512.50", text("collected_detailed_home_ds_txt"));
    }

    @Test
    public void interestFeeStandardOpensItsPage() throws Exception {
        myTab();
        phone.command("tap my_daishou_mor_rl");
        // The tap's output holds the page's title and the URL path of the fee standard page.
        String page = phone.command("tap collected_detailed_lxglf_link");
        assertEquals(CollectedLink.class, phone.top().getClass());
        assertTrue(page, page.contains("center_txt: 利息管理费") && page.contains("/Mobile/Http/ChargingStandard.aspx"));
    }

    @Test
    public void fundsFlowShowsTheLedgerWithTotalsAndTheRemark() throws Exception {
        state.addTender(user, "20003", new BigDecimal("1500.00"), "投标中");
        myTab();
        phone.command("tap my_shouzhi_rl");
        phone.waitFor(1);
        assertEquals(RevenueMoreActivity.class, phone.top().getClass());
        // The added tender shows as an outflow of 1,500.00, and the expenditure total 27,500.00
        // includes it.
        assertEquals("-1,500.00", text("revenue_jine"));
        assertEquals("27,500.00", text("total_expenditure"));
        // revenue_listview#0 taps the first row, and its remark dialog names the investment.
        String remark = phone.command("tap revenue_listview#0");
        assertTrue(remark, remark.contains("dialog_title: 备注") && remark.contains("投资 车贷周转 三个月"));
    }

    @Test
    public void fundsFlowDateRangeKeepsOnlyTheDaysWithin() throws Exception {
        myTab();
        phone.command("tap my_shouzhi_rl");
        phone.waitFor(1);
        // The activity is held so its date fields can be set directly instead of through the two
        // pickers.
        RevenueMoreActivity flow = (RevenueMoreActivity) phone.top();
        // the range the two pickers set: from five days ago to two days ago, as "y-M-d"
        java.time.LocalDate today = java.time.LocalDate.now();
        // ReflectionHelpers.setField writes the private fields by name; the values use the same
        // format day builds.
        org.robolectric.util.ReflectionHelpers.setField(flow, "startOn", day(today.minusDays(5)));
        org.robolectric.util.ReflectionHelpers.setField(flow, "endOn", day(today.minusDays(2)));
        // Opens the filter and confirms it with the range just set.
        phone.command("tap right_txt");
        phone.waitFor(1);
        phone.command("tap revenue_more_filter_confirm");
        phone.waitFor(1);
        // only the tender of two days ago lies within
        assertEquals("-3,000.00", text("revenue_jine"));
        assertEquals("3,000.00", text("total_expenditure"));
        // No income entry falls in the range, so the income total is 0.00.
        assertEquals("0.00", text("total_income"));
    }

    /**
     * No zero padding: month 3, day 5 end in -3-5.
     */
    private static String day(java.time.LocalDate d) {
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    @Test
    public void assetChartsGetTheServersJsonOnceTheirPageLoads() throws Exception {
        myTab();
        phone.command("tap my_accumulated_income");
        phone.waitFor(2);
        // Every WebView under the window's decor view, found depth-first.
        android.webkit.WebView[] pages = webViews(phone.top().getWindow().getDecorView());
        String urls = "";
        for (android.webkit.WebView web : pages) {
            // Robolectric's shadow keeps the last URL each WebView loaded; the URLs are joined
            // with newlines so the assertion message shows them all.
            urls += org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() + "\n";
        }
        // The server's figures reach the charts as JSON strings passed to page functions.
        assertTrue(urls, urls.contains("javascript:assetsAnalysisByUserid('{\"Balance\":\"50000.00\""));
        assertTrue(urls, urls.contains("javascript:accumulatedIncomeByUserid('{\"TotalProfit\":\"262.50\""));
    }

    @Test
    public void fundStatisticsChartGetsTheLedgersTotals() throws Exception {
        myTab();
        phone.command("tap my_asset_analysis");
        // right_txt on the asset analysis page opens the fund statistics page.
        phone.command("tap right_txt");
        phone.waitFor(2);
        assertEquals(FundStatisticsActivity.class, phone.top().getClass());
        assertTrue(phone.screen(), phone.screen().contains("javascript:fundStatisticsByUserid('{\"Balance\":\"50000.00\""));
    }

    /**
     * The list keeps the order in which the depth-first walk meets the views.
     */
    private static android.webkit.WebView[] webViews(View root) {
        java.util.List<android.webkit.WebView> found = new java.util.ArrayList<>();
        collect(root, found);
        return found.toArray(new android.webkit.WebView[0]);
    }

    private static void collect(View view, java.util.List<android.webkit.WebView> found) {
        // A WebView is also a ViewGroup, so it is tested first and its own children are not
        // searched.
        if (view instanceof android.webkit.WebView) {
            found.add((android.webkit.WebView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
