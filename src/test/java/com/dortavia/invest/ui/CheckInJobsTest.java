/*
 * Drives the phone screens over a stub server to check the daily check-in and the site messages
 * for user 1001. setUp clears the stored check-in flag and caches the user before each test, and
 * myTab opens the launcher and moves to the my tab, where most tests start. Check-in tests read
 * the stub's check-in records and the user's last check-in day. Message tests read the stub's site
 * mails and their read and polled flags. checkInOnce skips the screens and calls the encrypted
 * check-in API directly, turning its callback into a string.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.CheckInItem;
import com.dortavia.invest.beans.request.CheckInBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.service.PollingService;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.my.SignRecordActivity;
import com.dortavia.invest.ui.my.messageCenter.MessageInfoActivity;
import com.dortavia.invest.ui.my.messageCenter.MessageNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Daily check-in, its records and rules; site messages and the poll for new ones (user 1001). */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest extends PhoneScreens {

    private StubState.UserRec user;

    @Before
    public void setUp() {
        // The stub's own user record is kept so a test can change its last check-in day before
        // checking in.
        user = state.findUser("1001");
        // Clears the stored check-in flag so no earlier test leaves it set; a test that wants it
        // set sets it itself.
        prefs.setCheckIn(null);
        prefs.setUser(cached(user));
    }

    /** The launcher with user 1001 stored, on to the my tab. */
    private Activity myTab() throws Exception {
        toMain();
        phone.command("tap btn_channel4");
        // Lets the tab's requests answer before the activity is read.
        phone.waitFor(2);
        return phone.top();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void checkInShowsThePointsThenTheRecordsAndASecondTapGoesStraightToTheRecords() throws Exception {
        Activity main = myTab();
        assertEquals("签到", text(main, R.id.my_qiandao_tv));
        String shown = phone.command("tap my_centent_qiandao_ll");
        phone.waitFor(2);
        shown = phone.screen();
        assertEquals("已签到", text(main, R.id.my_qiandao_tv));
        // yesterday and the day before were checked in: today is day 3 of the run
        assertTrue(shown, shown.contains("check_in_msg1: 积分+15") && shown.contains("check_in_msg2: 明天签到将获得20积分"));
        // The records link on the check-in result leads to the sign record screen.
        phone.command("tap check_in_record");
        assertEquals(SignRecordActivity.class, phone.top().getClass());
        phone.command("back");
        // Counts the records after the first check-in. The second tap then opens the records
        // directly, and the count shows that it added no record.
        int records = state.checkIns.get("1001").size();
        phone.command("tap my_centent_qiandao_ll");
        assertEquals(SignRecordActivity.class, phone.top().getClass());
        assertEquals(records, state.checkIns.get("1001").size());
    }

    @Test
    public void recordsShowTodaysStateTheRunTheTotalThePagedListAndTheRules() throws Exception {
        // With the flag "true", the tap on the check-in area opens the records instead of checking
        // in, so the stub still reports today as open.
        prefs.setCheckIn("true");
        myTab();
        // Set once more after the tab has opened, so the flag is "true" at the moment of the tap.
        prefs.setCheckIn("true");
        phone.command("tap my_centent_qiandao_ll");
        phone.waitFor(1);
        Activity records = phone.top();
        assertEquals(SignRecordActivity.class, records.getClass());
        // A run of 2 days earned 5 + 10 = 15 points, and today, as day 3, would bring 3 × 5 = 15.
        assertEquals("今日未签到，签到可获得15积分", text(records, R.id.sign_record_header_tv));
        assertEquals("连续2天", text(records, R.id.sign_record_already_date));
        assertEquals("15", text(records, R.id.sign_record_already_jf));
        ListView list = (ListView) records.findViewById(R.id.sign_record_lv);
        // Counting only the adapter's rows, without headers and footers, the two checked-in days
        // give two entries.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        phone.command("tap sign_record_header_ll");
        phone.waitFor(1);
        String rules = phone.screen();
        assertTrue(rules, rules.contains("连续签到第N天获得N×5积分"));
        phone.command("tap check_in_regulation_ok");
        // After OK, no dialog is left on screen.
        assertFalse(phone.screen().contains("-- dialog"));
    }

    /**
     * Sends one check-in for user 1001 through the encrypted API. It returns a one-element array
     * holding "reward/next-day reward" on success, or "error " plus the message on failure. The
     * array lets the anonymous callback write the result, and StandIn.await holds until either
     * branch has done so.
     */
    private String[] checkInOnce() throws Exception {
        final String[] outcome = new String[1];
        RequestParam<CheckInBody> param = new RequestParam<>();
        // Each call carries a fresh random private key in its header.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        CheckInBody body = new CheckInBody();
        body.setUserid("1001");
        body.setSignway("Android");
        param.setBody(body);
        InvestApi.checkInEncrypted(param, new ApiCallback<CheckInItem>() {
            @Override
            public void onSuccess(CheckInItem item) {
                outcome[0] = item.getRewardIntegral() + "/" + item.getFutureRewardIntegral();
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                outcome[0] = "error " + e.message;
            }
        });
        StandIn.await(() -> outcome[0] != null);
        return outcome;
    }

    @Test
    public void aBrokenRunStartsAgainAtDayOneAndOnlyOneCheckInADayCounts() throws Exception {
        // the last check-in was three days ago: the run is broken
        StubState.CheckInRec old = new StubState.CheckInRec();
        // Three days back leaves a two-day gap, so the run is broken.
        old.day = LocalDate.now().minusDays(3).toString();
        old.time = old.day + " 08:00:00";
        old.points = 35;
        state.checkIns.put("1001", new ArrayList<>(java.util.Collections.singletonList(old)));
        // The user's last check-in day is set to agree with the old record.
        user.checkInDay = old.day;
        // The run starts again at day 1, which gives 1 × 5 = 5 points now and 2 × 5 = 10 tomorrow,
        // hence "5/10".
        assertEquals("5/10", checkInOnce()[0]);
        String second = checkInOnce()[0];
        assertTrue(second, second.startsWith("error") && second.contains("今日已签到"));
        // The old record plus today's single counted check-in make two; the refused second one
        // adds nothing.
        assertEquals(2, state.checkIns.get("1001").size());
    }

    @Test
    public void messageListShowsAllAndUnreadTabsWithUnreadRowsMarked() throws Exception {
        myTab();
        phone.command("tap my_title_right");
        phone.waitFor(1);
        Activity center = phone.top();
        assertEquals(MessageNotificationActivity.class, center.getClass());
        ListView all = (ListView) center.findViewById(R.id.listview);
        // Four messages, not counting the load-more footer.
        assertEquals(4, all.getAdapter().getCount() - all.getFooterViewsCount());
        int unreadColour = center.getResources().getColor(R.color.font_shen);
        // newest first: 回款到账 and 充值成功 are unread, the two older ones read
        for (int i = 0; i < 4; i++) {
            TextView head = (TextView) all.getChildAt(i).findViewById(R.id.message_item_headline);
            // Rows 0 and 1 must have the unread colour and rows 2 and 3 must not; the headline
            // text serves as the failure message.
            assertEquals(head.getText().toString(), i < 2, head.getCurrentTextColor() == unreadColour);
        }
        String unread = phone.command("tap message_notification_weidu");
        phone.waitFor(1);
        unread = phone.screen();
        // The unread tab keeps only the two unread mails.
        assertTrue(unread, unread.contains("回款到账") && unread.contains("充值成功") && !unread.contains("注册成功"));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndTheCountFalls() throws Exception {
        // Copied before the screens open; mails.get(0) is the mail on the unread tab's first row.
        List<StubState.Sitemail> mails = new ArrayList<>(state.sitemails);
        Activity main = myTab();
        assertEquals("2", text(main, R.id.my_message_number));
        phone.command("tap my_title_right");
        phone.waitFor(1);
        phone.command("tap message_notification_weidu");
        phone.waitFor(1);
        phone.command("tap listview#0");
        phone.waitFor(1);
        assertEquals(MessageInfoActivity.class, phone.top().getClass());
        // The detail screen loads a page addressed by the mail id and the user id, and opening it
        // sets the mail's read flag in the stub.
        assertTrue(phone.screen().contains("SitemailDetail.aspx?sitemailId=" + mails.get(0).id + "&&userid=1001"));
        assertTrue(mails.get(0).read);
        String left = phone.command("back");
        // Back on the unread tab, the opened mail is gone and the other unread one remains.
        assertTrue(left, !left.contains("回款到账") && left.contains("充值成功"));
        phone.command("back");
        // A downward swipe across the refresh layout on the my tab reloads the badge, which falls
        // from 2 to 1.
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(2);
        assertEquals("1", text(main, R.id.my_message_number));
    }

    @Test
    public void aPollThatFindsANewMessageRefreshesTheBadge() throws Exception {
        List<StubState.Sitemail> mails = new ArrayList<>(state.sitemails);
        Activity main = myTab();
        assertEquals("2", text(main, R.id.my_message_number));
        // Adds a third unread mail for 1001 after the badge has shown 2.
        StubState.Sitemail mail = state.sitemail("1001", "投资成功", "您已成功投资。");
        // as the login does
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), PollingService.class));
        phone.waitFor(2);
        // Both the new mail and an existing one are flagged as polled, and the badge rises to 3
        // without a manual refresh.
        assertTrue(mail.polled && mails.get(0).polled);
        assertEquals("3", text(main, R.id.my_message_number));
    }
}
