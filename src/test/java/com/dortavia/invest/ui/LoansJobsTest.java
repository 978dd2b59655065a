/*
 * Exercises the invest tab under Robolectric, driving screens with the inherited `phone` helper
 * and reading back what the server's `state` recorded. setUp stores a logged-in user; toInvestTab,
 * toAffirm and pullUp walk to the loan list, the tender screen and the detail tabs under the loan
 * header. Tests change loans, tenders and coupons in `state` before navigating so the screens
 * fetch the changed data, then check balances, progress, statuses and coupon use afterwards.
 * titles turns the shown list into one '|'-joined string so order and contents can be asserted at
 * once, and shownList finds the visible InvestFragment to read its filter bits.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.enums.CollateralType;
import com.dortavia.invest.enums.LoanTermFlag;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.Invest.AffirmInvestActivity;
import com.dortavia.invest.ui.Invest.InvestCouponActivity;
import com.dortavia.invest.ui.Invest.InvestFragment;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.Invest.PhotoAmplificationActivity;
import com.dortavia.invest.ui.Invest.InvestProtocal;
import com.dortavia.invest.ui.Invest.InvestSuccessActivity;
import com.dortavia.invest.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

/** The invest tab: browse, sort and filter loans, view one, invest with or without a coupon, read the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoansJobsTest extends PhoneScreens {

    @Before
    public void setUp() {
        // the seeded user 1001, logged in, custody opened, trade password set
        User user = new User();
        user.setId("1001");
        user.setNickname(StubState.SEED_NICKNAME);
        user.setPhoneNo(StubState.SEED_PHONE);
        user.setIsOpenedAuthorised(2);
        user.setHasTranPwd(true);
        user.setReviewLevel("稳健型");
        // Stored before launch, so every screen starts with this session.
        prefs.setUser(user);
    }

    private void toInvestTab() throws Exception {
        toMain();
        // btn_channel2 is the invest tab; the one-second wait lets its first list load.
        phone.command("tap btn_channel2");
        phone.waitFor(1);
    }

    /** Opens item n of the 定存通 list (2 = 车贷周转 三个月, 20003) and its tender screen. */
    private void toAffirm(int n) throws Exception {
        toInvestTab();
        // Positions count the list's rows, so item 2 is the third loan of the first product.
        phone.command("tap listview#" + n);
        phone.waitFor(1.5);
        assertEquals(InvestMoreActivity.class, phone.top().getClass());
        phone.command("tap invest_tender_bt");
        phone.waitFor(1);
        assertEquals(AffirmInvestActivity.class, phone.top().getClass());
    }

    /** Pulls the header up to the tabs below it once the project detail has come. */
    private void pullUp() throws Exception {
        // The detail pages only exist once the view pager has an adapter, so swiping earlier would
        // move nothing.
        StandIn.await(() -> ((android.support.v4.view.ViewPager) phone.top().findViewById(R.id.viewpager)).getAdapter() != null);
        // the first page scrolls to its end before the pull moves the pages
        for (int i = 0; i < 3 && !phone.screen().contains("viewpager: [page"); i++) {
            // At most three pulls; the loop stops once the screen dump lists the pager's pages.
            phone.command("swipe mScrollViewContainer 50%,90% 50%,60% 50%,30% 50%,5%");
            phone.waitFor(0.5);
        }
    }

    /**
     * Collects getJkbt of each InvestItem in adapter order, each followed by '|'; rows that are
     * not InvestItems, such as a footer, are skipped.
     */
    private String titles() {
        ListView list = (ListView) phone.find("listview");
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof InvestItem) {
                all.append(((InvestItem) item).getJkbt()).append('|');
            }
        }
        return all.toString();
    }

    @Test
    public void browseShowsEachProductsLoansAndPullRefetches() throws Exception {
        toInvestTab();
        // Five loans of the first product, in server order.
        assertEquals("新手专享标|体验标|车贷周转 三个月|房产抵押 六个月|供应链融资 十二个月|", titles());
        String screen = phone.screen();
        // The rate is shown with two decimals.
        assertTrue(screen, screen.contains("约定年利率") && screen.contains("home_index_invest_item_nll: 9.00"));
        // The second product's header swaps the list to its four loans.
        phone.command("tap rl_invest_list_two_title");
        phone.waitFor(1);
        assertEquals("消费分期 六个月|车贷月还 十二个月|保障计划 二十四个月|净值周转 三个月|", titles());

        // Index 5 of the server's loans is the second product's first loan, so renaming it and
        // refreshing must put the new title first.
        InvestItem first = state.loans.get(5).item;
        first.setJkbt("消费分期 新");
        // A downward swipe on the list is the pull-to-refresh that refetches.
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(1);
        assertTrue(titles(), titles().startsWith("消费分期 新|"));
    }

    @Test
    public void sortTogglesDirectionAndFilterKeepsTheChosenTermAndType() throws Exception {
        toInvestTab();
        // The first tap on the rate header puts the highest rates first.
        phone.command("tap iv_invest_shouyilv_ll");
        phone.waitFor(1);
        assertTrue(titles(), titles().startsWith("供应链融资 十二个月|房产抵押 六个月|"));
        // A second tap reverses the direction.
        phone.command("tap iv_invest_shouyilv_ll");
        phone.waitFor(1);
        assertTrue(titles(), titles().startsWith("体验标|新手专享标|"));

        phone.command("tap invest_right_txt");
        phone.waitFor(1);
        // A 4–6 month term and the 房押 type leave only 房产抵押 六个月.
        phone.command("tap filter_jkqx_four2six");
        phone.command("tap filter_type_fangya");
        phone.command("tap filter_confirm");
        phone.waitFor(1);
        assertEquals("房产抵押 六个月|", titles());
        phone.command("tap invest_right_txt");
        phone.waitFor(1);
        // Reset clears both choices; split drops the trailing empty piece, so the count is five.
        phone.command("tap filter_reset");
        phone.command("tap filter_confirm");
        phone.waitFor(1);
        assertEquals(5, titles().split("\\|").length);
    }

    @Test
    public void filterSendsTheTermBitOrTheTypeBits() throws Exception {
        toInvestTab();
        phone.command("tap invest_right_txt");
        phone.waitFor(1);
        phone.command("tap filter_jkqx_seven2twelve");
        phone.command("tap filter_type_cheya");
        phone.command("tap filter_type_gongyinglian");
        // 物权 and 净值 have no type bit, so they can't be chosen
        assertThrows(IllegalStateException.class, () -> phone.command("tap filter_type_jingzhi"));
        phone.command("tap filter_confirm");
        phone.waitFor(1);
        InvestFragment list = shownList(((MainActivity) phone.top()).getSupportFragmentManager());
        // The fragment's private filter field holds the bits sent with the request.
        int bits = ReflectionHelpers.getField(list, "filter");
        assertEquals(LoanTermFlag.SEVEN_TWELVE_MONTH.getValue() | CollateralType.CHEYA.getValue() | CollateralType.SUPPLY.getValue(), bits);
        // The term bit and the two type bits OR together: 2048 | 4 | 1 = 2053, and only 供应链融资 十二个月
        // matches.
        assertEquals(2048 | 4 | 1, bits);
        assertEquals("供应链融资 十二个月|", titles());
    }

    /**
     * Searches the manager's fragments and, depth first, the child managers of added fragments for
     * a visible InvestFragment; null entries and a null list are passed over, and null comes back
     * when none is found.
     */
    private static InvestFragment shownList(android.support.v4.app.FragmentManager fm) {
        if (fm.getFragments() != null) {
            for (android.support.v4.app.Fragment f : fm.getFragments()) {
                if (f instanceof InvestFragment && f.isVisible()) {
                    return (InvestFragment) f;
                }
                InvestFragment inner = f != null && f.isAdded() ? shownList(f.getChildFragmentManager()) : null;
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Test
    public void loanShowsHeaderProjectDetailAndRecords() throws Exception {
        toInvestTab();
        phone.command("tap listview#2");
        phone.waitFor(1.5);
        Activity loan = phone.top();
        assertEquals(InvestMoreActivity.class, loan.getClass());
        // The title is followed by '#' and the loan number.
        assertEquals("车贷周转 三个月 #170003", text(R.id.invest_more_jkyt));
        // Progress is the bid total over the loan amount: 120000 of 200000 gives 60, leaving
        // 80,000.00.
        assertEquals("60", text(R.id.current_jindu));
        assertEquals("80,000.00", text(R.id.invest_more_cbhx));
        assertEquals("我要投标", text(R.id.invest_tender_bt));
        assertTrue(text(R.id.invest_more_sysj).startsWith("6天"));
        pullUp();
        // The project detail tab shows the collateral text once pulled up.
        assertEquals("车押担保", text(R.id.invest_new_more_fkcs));
        // the records page shows its no-data view until its own load ends
        StandIn.await(() -> !phone.top().findViewById(R.id.invest_record_nodata).isShown());
        // A right-to-left swipe moves the pager to the records page.
        phone.command("swipe viewpager 90%,50% 50%,50% 10%,50%");
        phone.waitFor(0.5);
        String records = phone.screen();
        assertTrue(records, records.contains("record_item_tbje: 120,000.00") && records.contains("record_item_tbmethod: 手动"));
    }

    @Test
    public void loanPhotoOpensZoomedAndATapClosesIt() throws Exception {
        toInvestTab();
        phone.command("tap listview#2");
        phone.waitFor(1.5);
        pullUp();
        // The photo grid lies lower on the detail page, so up to three more pulls bring it into
        // view.
        for (int i = 0; i < 3 && !phone.screen().contains("gv_car_iv"); i++) {
            phone.command("swipe mScrollViewContainer 50%,90% 50%,60% 50%,30% 50%,5%");
            phone.waitFor(0.5);
        }
        phone.command("tap gv_car_iv");
        assertEquals(PhotoAmplificationActivity.class, phone.top().getClass());
        // The zoom screen gets the image address in the "images" extra.
        assertEquals(state.image("loan_20003_contract"), phone.top().getIntent().getStringExtra("images"));
        // A tap on the zoomed photo closes it, back to the loan.
        phone.command("tap photo_amplification_iv");
        assertEquals(InvestMoreActivity.class, phone.top().getClass());
    }

    @Test
    public void netValueLoanOpensItsOwnScreenWithTheBorrowersProfile() throws Exception {
        toInvestTab();
        phone.command("tap rl_invest_list_two_title");
        phone.waitFor(1);
        phone.command("tap listview#3");
        phone.waitFor(1.5);
        // The 净值 loan opens InvestNetValue instead of InvestMoreActivity.
        assertEquals(InvestNetValue.class, phone.top().getClass());
        assertEquals("净值周转 三个月 #170009", text(R.id.invest_more_jkyt));
        pullUp();
        // The borrower's profile loads on its own after the pull, so the test waits for the name
        // first.
        awaitText(R.id.invest_net_info_username, "李*");
        assertEquals("李*", text(R.id.invest_net_info_username));
        // The id number comes masked from the server and is shown as given.
        assertEquals("310***********1234", text(R.id.invest_net_info_userid));
        assertEquals("男", text(R.id.invest_net_info_usersex));
    }

    @Test
    public void investThousandTakesTheBalanceShowsInRecordsAndAboveTheBalanceIsRefused() throws Exception {
        StubState.UserRec user = state.findUser("1001");
        InvestItem loan = state.findLoan("20003").item;
        toAffirm(2);
        // The user's available balance is 50,000.00.
        assertEquals("50,000.00元", text(R.id.tv_affirm_deposit));
        phone.command("type et_affirm_invest 60000");
        String refused = phone.command("tap bt_affirm_confirm");
        // 60000 is over the balance, so a top-up question comes instead of the confirm; cancelling
        // keeps the screen.
        assertTrue(refused, refused.contains("可用余额不足！是否前往充值？"));
        phone.command("tap dialog_cancel");

        phone.command("type et_affirm_invest 1000");
        String confirm = phone.command("tap bt_affirm_confirm");
        // The confirm dialog shows the loan's rate and term before anything is sent.
        assertTrue(confirm, confirm.contains("综合年化率:  10.00%") && confirm.contains("期限:  3个月"));
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals(InvestSuccessActivity.class, phone.top().getClass());
        // 50000 less 1000 leaves 49000.00, and the loan's bid total goes from 120000 to 121000.
        assertEquals(new BigDecimal("49000.00"), user.balance);
        assertEquals(121000, loan.getJd(), 0.001);

        // The success page's call sends the user back to MainActivity.
        phone.command("js continueInvest 0 x");
        phone.waitFor(1);
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.command("tap listview#2");
        phone.waitFor(1.5);
        // 80000 remaining less the 1000 just bid.
        assertEquals("79,000.00", text(R.id.invest_more_cbhx));
        pullUp();
        StandIn.await(() -> !phone.top().findViewById(R.id.invest_record_nodata).isShown());
        String records = phone.command("swipe viewpager 90%,50% 50%,50% 10%,50%");
        assertTrue(records, records.contains("record_item_tbje: 1,000.00"));
    }

    @Test
    public void aTenderThatFillsTheLoanMakesItsTendersSucceedWithTheirSchedules() throws Exception {
        InvestItem loan = state.findLoan("20003").item;
        StubState.Tender seeded = null;
        for (StubState.Tender t : state.tenders) {
            // Keeps the last seeded tender on loan 20003.
            seeded = "20003".equals(t.jkid) ? t : seeded;
        }
        int tenders = state.tenders.size();
        // 199000 of 200000 leaves exactly 1000, so this tender fills the loan.
        loan.setJd(199000d);
        toAffirm(2);
        phone.command("type et_affirm_invest 1000");
        phone.command("tap bt_affirm_confirm");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals(InvestSuccessActivity.class, phone.top().getClass());
        // A full loan marks itself, the new tender and earlier tenders 投标成功.
        assertEquals("投标成功", loan.getZt());
        // The new tender is appended at the list's old size.
        StubState.Tender mine = state.tenders.get(tenders);
        assertEquals("投标成功", mine.status);
        assertEquals("投标成功", seeded.status);
        // 先息后本 over 3 months: the principal comes back with the third period
        assertEquals(3, mine.schedule.size());
        // Index 2 is the third period, which carries the full 1000.00 principal.
        assertEquals(new BigDecimal("1000.00"), mine.schedule.get(2).principal);
    }

    @Test
    public void amountChecksRunInTheCodesOrder() throws Exception {
        InvestItem loan = state.findLoan("20003").item;
        // A password and a 5000 limit are set so their checks can be reached.
        loan.setPassword("8888");
        loan.setXtjine("5000");
        toAffirm(2);
        // Each amount passes the checks before its own: 30 is under 50; 90000 is over the 80000
        // left; 60000 is over the 50000 balance; 6000 is over the 5000 limit; 1000 passes all and
        // stops at the missing password.
        String[][] cases = {
                {"30", "投标金额不能少于50元！"},
                {"90000", "投标金额不能大于此标还需金额"},
                {"60000", "可用余额不足！是否前往充值？"},
                {"6000", "投标金额超过该标限投金额！"},
                {"1000", "请输入投标密码！"}};
        for (String[] c : cases) {
            phone.command("type et_affirm_invest " + c[0]);
            String out = phone.command("tap bt_affirm_confirm");
            assertTrue(c[0] + "\n" + out, out.contains(c[1]));
            // The dialogs differ in their button ids, so whichever one is shown is dismissed
            // before the next case.
            if (out.contains("cancel_dialog")) {
                phone.command("tap cancel_dialog");
            } else if (out.contains("dialog_cancel")) {
                phone.command("tap dialog_cancel");
            }
        }
        // with the agreement unticked no amount turns the confirm button on
        phone.command("tap affirm_check_in");
        phone.command("type et_affirm_invest 2000");
        assertFalse(phone.find("bt_affirm_confirm").isEnabled());
    }

    @Test
    public void investAllTakesTheLeastOfLimitBalanceRemainingAndMaximum() throws Exception {
        // the balance (50000) is less than the remaining 80000
        toAffirm(2);
        // The least of balance 50000 and remaining 80000; no limit is set, so 50000.00.
        phone.command("tap tv_affirm_cast");
        assertEquals("50000.00", text(R.id.et_affirm_invest));
        // Closes the screens so the next walk starts from a fresh launch.
        phone.close();
        // the loan's limit (3000), less what the user already bid (the server's maximum, 2000)
        InvestItem loan = state.findLoan("20004").item;
        loan.setXtjine("3000");
        // Seeding an earlier 1000.00 bid by user 1001 on loan 20004 is what brings 3000 down to
        // 2000.
        StubState.Tender own = new StubState.Tender();
        own.id = "89999";
        own.jkid = "20004";
        own.userId = "1001";
        own.amount = new BigDecimal("1000.00");
        own.time = StubState.time(-5);
        own.method = "手动";
        state.tenders.add(own);
        toAffirm(3);
        phone.command("tap tv_affirm_cast");
        assertEquals("2000.00", text(R.id.et_affirm_invest));
        // The hint shows the same figure with one decimal.
        assertEquals("此标可投:2000.0元", ((TextView) phone.find("et_affirm_invest")).getHint().toString());
    }

    @Test
    public void interestShownBeforeInvestingFollowsTheRepaymentType() throws Exception {
        toAffirm(2);
        // 先息后本 10% over 3 months: the monthly interest rounded, three times
        phone.command("type et_affirm_invest 1000");
        // 1000 at 10% a year is 8.333 a month, rounded to 8.33 and taken three times: 24.99.
        assertEquals("24.99元", text(R.id.tv_affirm_earnings));
        phone.command("type et_affirm_invest 60000");
        // 60000 gives exactly 500 a month, 1500 in all, shown with one decimal.
        assertEquals("1500.0元", text(R.id.tv_affirm_earnings));
        phone.command("type et_affirm_invest ");
        // An empty amount clears the figure.
        assertEquals("", text(R.id.tv_affirm_earnings));
    }

    @Test
    public void chosenCouponGoesBackToTheTenderAndIsUsedByIt() throws Exception {
        // The user's first listed coupon is the server's coupon at index 1.
        StubState.Coupon coupon = state.coupons.get(1);
        int tenders = state.tenders.size();
        toAffirm(2);
        phone.command("type et_affirm_invest 2000");
        phone.command("tap select_djq");
        phone.waitFor(1);
        assertEquals(InvestCouponActivity.class, phone.top().getClass());
        phone.command("tap coupon_listview#0");
        // Picking a row returns to the tender screen with the coupon's value shown.
        assertEquals("使用10.0元优惠券", text(R.id.select_djq));
        phone.command("tap bt_affirm_confirm");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals(InvestSuccessActivity.class, phone.top().getClass());
        // The server marks the coupon used and stores its id on the tender.
        assertEquals("已使用", coupon.status);
        assertEquals(coupon.id, state.tenders.get(state.tenders.size() - 1).couponId);
    }

    @Test
    public void aCouponDroppedByEditingTheAmountIsNotSentWithTheTender() throws Exception {
        StubState.Coupon coupon = state.coupons.get(1);
        toAffirm(2);
        phone.command("type et_affirm_invest 2000");
        phone.command("tap select_djq");
        phone.waitFor(1);
        phone.command("tap coupon_listview#0");
        // Editing the amount after picking drops the coupon, so the tender goes without it and the
        // coupon stays 未使用.
        phone.command("type et_affirm_invest 3000");
        phone.command("tap bt_affirm_confirm");
        phone.command("tap dialog_confirm");
        phone.waitFor(1);
        assertEquals(InvestSuccessActivity.class, phone.top().getClass());
        assertEquals("未使用", coupon.status);
        assertEquals(null, state.tenders.get(state.tenders.size() - 1).couponId);
    }

    @Test
    public void couponsTheAmountOrTermCannotUseAreGreyedAndNoneClears() throws Exception {
        // A second coupon for user 1001: 50 off from 10000, with a 6-month term.
        state.addCoupon("1001", 50, 10000, "6", 2, "投资满10000元可用", "活动赠送");
        toAffirm(2);
        phone.command("type et_affirm_invest 2000");
        phone.command("tap select_djq");
        phone.waitFor(1);
        ListView list = (ListView) phone.find("coupon_listview");
        // Footer rows are left out of the count, leaving the two coupons.
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        // 10 off from 1000 and 1 month: usable; 50 off from 10000: not at 2000
        assertTrue(list.getChildAt(0).isEnabled());
        assertFalse(list.getChildAt(1).isEnabled());
        // A greyed row gives no result, so the coupon screen stays.
        phone.command("tap coupon_listview#1");
        assertEquals(InvestCouponActivity.class, phone.top().getClass());
        phone.command("back");

        // at 10000 the amount allows the second, but the 3-month loan is shorter than its 6 months
        phone.command("type et_affirm_invest 10000");
        phone.command("tap select_djq");
        phone.waitFor(1);
        list = (ListView) phone.find("coupon_listview");
        assertTrue(list.getChildAt(0).isEnabled());
        assertFalse(list.getChildAt(1).isEnabled());
        // Choosing none returns and resets the label.
        phone.command("tap coupon_not");
        assertEquals(AffirmInvestActivity.class, phone.top().getClass());
        assertEquals("请选择优惠券", text(R.id.select_djq));
    }

    @Test
    public void tappingTheCouponListsFooterGivesNoResult() throws Exception {
        toAffirm(2);
        phone.command("type et_affirm_invest 2000");
        phone.command("tap select_djq");
        phone.waitFor(1);
        ListView list = (ListView) phone.find("coupon_listview");
        // the footer row (加载中...) follows the coupons
        phone.command("tap coupon_listview#" + (list.getCount() - 1));
        // The footer tap gives no result; a coupon row tapped after it still returns.
        assertEquals(InvestCouponActivity.class, phone.top().getClass());
        phone.command("tap coupon_listview#0");
        assertEquals(AffirmInvestActivity.class, phone.top().getClass());
        assertEquals("使用10.0元优惠券", text(R.id.select_djq));
    }

    @Test
    public void agreementLinkOpensTheLoansAgreementPage() throws Exception {
        toAffirm(2);
        String page = phone.command("tap tv_affirm_deal");
        assertEquals(InvestProtocal.class, phone.top().getClass());
        // The agreement page is opened for this loan's id, 20003.
        assertTrue(page, page.contains("center_txt: 借款协议") && page.contains("/Mobile/Http/InvestProtocol.aspx?jkid=20003"));
    }
}
