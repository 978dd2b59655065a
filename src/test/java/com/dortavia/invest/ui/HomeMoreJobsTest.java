/*
 * Drives the app under Robolectric through the inherited `phone` helper, sending text commands
 * ("tap", "js", "type", "swipe", "back") and checking the returned screen text, the top activity,
 * toasts, the clipboard, notifications and the server's `state`. setUp clears the stored user, so
 * a test is logged out unless it calls logIn, and logIn must come before main so the launched
 * screens see the session. A few tests change process-wide values: the WeChat result property,
 * which tearDown clears, and ActivityAssister's static lookup fields, which are put back in a
 * finally block.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.receiver.EdaiReceiver;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.QRCodeDialog;
import com.dortavia.invest.ui.component.UpdateHostDialog;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.index.NewsDetail;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.more.AboutMyActivity;
import com.dortavia.invest.ui.more.MessageSettingActivity;
import com.dortavia.invest.ui.more.OpinionFeedbackActivity;
import com.dortavia.invest.ui.webview.ServiceActitivy;
import com.dortavia.invest.util.PasswordEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home links, the JS bridge, sharing, the more tab and its settings, background parts. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest extends PhoneScreens {

    @Before
    public void setUp() {
        // Without this a user stored by an earlier test would leave the app logged in at launch.
        prefs.setUser(null);
    }

    @After
    public void tearDown() {
        // Only the WeChat test sets this; clearing it keeps the cancel answer from reaching any
        // other test's share.
        System.clearProperty("stub.wechat.result");
    }

    private void logIn() {
        // The seeded user 1001 is stored through `cached`, so screens that read the session find a
        // full user.
        prefs.setUser(cached(state.findUser("1001")));
    }

    /**
     * Launches the app, polls in one-second steps (at most eight) until MainActivity is on top,
     * then waits two more seconds so the home page's loads can finish; the launch output is
     * returned so a test can check what the splash started.
     */
    private String main() throws Exception {
        String shown = phone.launch();
        for (int i = 0; i < 8 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitFor(1);
        }
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.waitFor(2);
        return shown;
    }

    /**
     * The id must name a TextView on that activity; any other view fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The JS bridge and the share link report the user id as HashUtil.hash of
     * PasswordEncoder.encode("1001"), so the expected value is computed the same way rather than
     * written out.
     */
    private static String uid() {
        return HashUtil.hash(PasswordEncoder.encode("1001"));
    }

    @Test
    public void bannerAndNoticeOpenTheNewsPageWhichTakesThePagesTitle() throws Exception {
        main();
        String page = phone.command("tap my_banner#0");
        assertEquals(NewsDetail.class, phone.top().getClass());
        // The banner's link address is loaded as it stands, while the notice below is prefixed
        // with the base URL, so notice topic URLs are relative.
        assertTrue(page, page.contains("web page: " + state.banners.get(0).getLinkAddress()));
        // A page's setTitle call replaces the title bar text.
        phone.command("js setTitle 新手专享活动");
        assertEquals("新手专享活动", text(phone.top(), R.id.center_txt));
        // no web history: the title's back leaves the page
        phone.command("tap left_res");
        assertEquals(MainActivity.class, phone.top().getClass());
        page = phone.command("tap index_notify_container");
        assertTrue(page, page.contains("web page: " + state.baseUrl + state.notices.get(0).getTopicUrl()));
    }

    @Test
    public void homePromoSwitchesToTheInvestTabOnItsProduct() throws Exception {
        main();
        phone.command("tap loan_image_item02_container");
        phone.waitFor(1);
        // The promo opens the invest tab on the product that lists 消费分期; the absent 车贷周转 loan
        // shows that the other product's list is not the one shown.
        String invest = phone.screen();
        // 月月盈 lists its own loans only
        assertTrue(invest, invest.contains("消费分期 六个月") && !invest.contains("车贷周转 三个月"));
    }

    @Test
    public void floatingServiceImageOpensTheChatPageItPasses() throws Exception {
        main();
        String chat = phone.command("tap img_float");
        // The floating image opens the chat page under its own title.
        assertEquals(ServiceActitivy.class, phone.top().getClass());
        assertEquals("在线客服", text(phone.top(), R.id.center_txt));
        assertTrue(chat, chat.contains("web page: https://chat32.live800.com/live800/chatClient/chatbox.jsp?"));
    }

    @Test
    public void pageCallsIntoTheAppDoWhatTheirBodiesSay() throws Exception {
        logIn();
        main();
        // Opens a web page on NewsDetail, which the continueInvest step below leaves.
        phone.command("tap subnav_container#4");
        assertTrue(phone.command("js getUserId").contains("js getUserId returned: " + uid()));
        // The page's call request only asks first; the CALL intent is started after the confirm
        // tap.
        phone.command("js makePhoneCall 4000000000 确定拨打活动热线吗？");
        String dialed = phone.command("tap dialog_confirm");
        assertTrue(dialed, dialed.contains("act=android.intent.action.CALL"));
        // With 1 and a message the page closes back to MainActivity and the message is toasted.
        phone.command("js onJsCommonBack 1 活动已结束");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        phone.command("tap subnav_container#4");
        // A page's login call opens LoginActivity; "back" then returns to the page for the next
        // call.
        String login = phone.command("js login");
        assertTrue(login, login.contains("-> LoginActivity"));
        phone.command("back");
        // the investment's result page: on to the invest tab
        String invest = phone.command("js continueInvest 0 ok");
        assertTrue(invest, invest.contains("<- NewsDetail") && invest.contains("-> MainActivity"));
        // The tab extra 2 selects the invest tab.
        assertEquals(2, phone.top().getIntent().getExtras().getSerializable("tabId"));
    }

    @Test
    public void shareCopiesTheLinkWithTheHashedUserIdAndShowsItsQrCode() throws Exception {
        logIn();
        main();
        phone.command("tap subnav_container#4");
        String url = state.baseUrl + "/Mobile/Http/Article.aspx?newsid=invite";
        // The arguments are split on spaces: title, two text parts, then the link.
        String panel = phone.command("js shareLink 邀请好友 邀请朋友 一起来理财 " + url);
        assertTrue(panel, panel.contains("weichat_chat") && panel.contains("copy_share"));
        phone.command("tap copy_share");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title directly followed by the link with "?uid=" and the hashed
        // user id appended.
        assertEquals("邀请好友" + url + "?uid=" + uid(), clipboard.getText().toString());
        assertEquals("复制内容成功！", ShadowToast.getTextOfLatestToast());
        phone.command("js shareLink 邀请好友 邀请朋友 一起来理财 " + url);
        // Choosing WeChat closes the panel, so its copy button is gone from the output.
        assertFalse(phone.command("tap weichat_chat").contains("copy_share"));
        phone.command("js shareLink 邀请好友 邀请朋友 一起来理财 " + url);
        phone.command("tap qb_share");
        // The QR image is built after the tap; the loop waits up to ten half-second steps for it
        // before checking that a QRCodeDialog fragment is attached.
        for (int i = 0; i < 10 && !phone.screen().contains("qb_img"); i++) {
            phone.waitFor(0.5);
        }
        assertTrue(((NewsDetail) phone.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QRCodeDialog));
    }

    @Test
    public void weChatsShareResultIsToastedWhenItReturnsToThePage() throws Exception {
        logIn();
        main();
        // Makes the WeChat share report a cancel.
        System.setProperty("stub.wechat.result", "cancel");
        phone.command("tap my_banner#0");
        // nothing shared yet: WeChat has nothing to answer
        assertNull(ShadowToast.getTextOfLatestToast());
        phone.command("js shareLink 邀请好友 邀请朋友 一起来理财 " + state.baseUrl + "/Mobile/Http/Article.aspx?newsid=invite");
        phone.command("tap weichat_chat");
        // The result is reported when the page is shown again: leaving and reopening the banner
        // page brings the errcode_cancel toast.
        phone.command("tap left_res");
        phone.command("tap my_banner#0");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingCustomerServiceAsksThenDialsTheShownNumber() throws Exception {
        main();
        phone.command("tap btn_channel5");
        // The dialed number is read from the screen, so the test holds no copy of the hotline.
        String number = text(phone.top(), R.id.more_phone_tv);
        String ask = phone.command("tap more_phone_tv");
        assertTrue(ask, ask.contains("确定要拨打客服电话" + number + "吗？"));
        phone.find("dialog_confirm").performClick();
        Intent call = shadowOf(phone.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight out as ACTION_CALL with a tel: URI of that number.
        assertEquals(Uri.parse("tel:" + number), call.getData());
    }

    @Test
    public void feedbackIsCheckedThenSavedAndLeavingWithTextAsks() throws Exception {
        // The saved count is taken before launch so the new entry's index is known.
        int saved = state.feedbacks.size();
        main();
        phone.command("tap btn_channel5");
        phone.command("tap more_yjfk_ll");
        assertEquals(OpinionFeedbackActivity.class, phone.top().getClass());
        phone.command("type opinion_text 希望增加😀功能");
        // Text alone leaves the submit button off; it waits for a phone number too.
        assertFalse(phone.top().findViewById(R.id.opinionfeed_bt).isEnabled());
        phone.command("type opinion_phone 13800000000");
        phone.command("tap opinionfeed_bt");
        // The emoji check comes before the phone check, since the phone number here is valid.
        assertEquals("不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
        phone.command("type opinion_text 希望增加提现到账提醒");
        // Seven digits fail the phone number check.
        phone.command("type opinion_phone 1380000");
        phone.command("tap opinionfeed_bt");
        assertEquals(phone.top().getString(R.string.Toast_phoneNumberOne), ShadowToast.getTextOfLatestToast());
        // Leaving with text entered asks first; cancel keeps the screen so the valid number can be
        // typed.
        assertTrue(phone.command("tap left_res").contains("是否放弃内容编辑,退出意见反馈？"));
        phone.command("tap dialog_cancel");
        phone.command("type opinion_phone 13800000000");
        phone.command("tap opinionfeed_bt");
        phone.waitFor(2);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // A successful submit returns to MainActivity and appends one feedback whose field 1 is
        // the typed text.
        assertEquals(saved + 1, state.feedbacks.size());
        assertEquals("希望增加提现到账提醒", state.feedbacks.get(saved)[1]);
    }

    @Test
    public void aboutUsShowsTheServersLinks() throws Exception {
        main();
        phone.command("tap btn_channel5");
        phone.command("tap more_about");
        phone.waitFor(1);
        Activity about = phone.top();
        assertEquals(AboutMyActivity.class, about.getClass());
        // Each link is the server's app extension value shown as it comes.
        assertEquals(state.appExtension.get("IndexUrl"), text(about, R.id.about_website));
        assertEquals(state.appExtension.get("WeiBo"), text(about, R.id.about_weibo));
        assertEquals(state.appExtension.get("WxName"), text(about, R.id.about_weixin));
    }

    @Test
    public void checkForUpdatesOffersANewerVersionAndDownloadsIt() throws Exception {
        main();
        phone.command("tap btn_channel5");
        // At the app's own version the check offers no update.
        assertTrue(phone.command("tap check_version").indexOf("版本更新") < 0);
        // Raising the server's latest version above the app's makes the next check offer it.
        state.latestVersion.setVersion("9.9.9");
        phone.waitFor(1);
        assertTrue(phone.command("tap check_version").contains("dialog"));
        phone.waitFor(1);
        assertTrue(phone.screen(), phone.screen().contains("版本更新"));
        phone.command("tap dialog_confirm");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download runs after the confirm; up to twenty half-second waits (ten seconds) are
        // given for its notification.
        for (int i = 0; i < 20 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            phone.waitFor(0.5);
        }
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void pushSwitchesAreSavedAndAllTogglesTheThree() throws Exception {
        logIn();
        main();
        phone.command("tap btn_channel5");
        phone.command("tap more_msg_setting");
        phone.waitFor(1);
        Activity settings = phone.top();
        assertEquals(MessageSettingActivity.class, settings.getClass());
        // With all pushes on, the single switches are turned off.
        assertTrue(((CompoundButton) settings.findViewById(R.id.receive_all)).isChecked());
        assertFalse(settings.findViewById(R.id.receive_invest).isEnabled());
        phone.command("tap receive_all");
        phone.waitFor(1);
        // The server keeps four flags for the user; turning all off writes 否 to each and turns the
        // single switches on.
        assertEquals("否否否否", String.join("", state.pushStatus.get("1001")));
        assertTrue(settings.findViewById(R.id.receive_invest).isEnabled());
        // receive_invest maps to the third flag, giving 否否是否.
        phone.command("tap receive_invest");
        phone.waitFor(1);
        assertEquals("否否是否", String.join("", state.pushStatus.get("1001")));
        phone.command("tap receive_all");
        phone.waitFor(1);
        // Turning all back on sets all four flags and turns the single switches off again.
        assertEquals("是是是是", String.join("", state.pushStatus.get("1001")));
        assertFalse(settings.findViewById(R.id.receive_notification).isEnabled());
    }

    @Test
    public void fiveWeiboTapsWithinASecondOpenTheHostDialogWhichSwitchesTheServer() throws Exception {
        main();
        phone.command("tap btn_channel5");
        phone.command("tap more_about");
        // four quick taps and a late fifth: no burst
        for (int i = 0; i < 4; i++) {
            phone.command("tap weibo_container");
        }
        // 1.2 seconds is past the one-second window, so the fifth tap starts a new count and no
        // dialog opens.
        phone.waitFor(1.2);
        assertFalse(phone.command("tap weibo_container").contains("edt_updating_host"));
        for (int i = 0; i < 4; i++) {
            phone.command("tap weibo_container");
        }
        String dialog = phone.command("tap weibo_container");
        // The dialog opens filled with the current base URL.
        assertTrue(dialog, dialog.contains("edt_updating_host: " + state.baseUrl));
        assertTrue(((AboutMyActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UpdateHostDialog));
        // The same local server under another host name, so requests still get answers.
        String other = state.baseUrl.replace("127.0.0.1", "localhost");
        phone.command("type edt_updating_host " + other);
        phone.command("tap btn_ok");
        // Confirming sets ServiceUrls' base URL at once.
        assertEquals(other, ServiceUrls.getBaseUrl());
        // the app now talks to the server under that name
        phone.command("back");
        phone.command("tap btn_channel1");
        // A pull-to-refresh on the home list; the notice text coming back proves the refetch used
        // the new host.
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(2);
        assertEquals(state.notices.get(0).getContents(), text(phone.top(), R.id.notify_auto_roll_text));
    }

    @Test
    public void launchStartsTheBootstrapServiceAndRefreshesTheRequestIdentity() throws Exception {
        // Resetting the address and IMEI lets the launch's refresh be seen in the stored values.
        prefs.setWifiIp("00000000");
        prefs.setImei(null);
        String splash = main();
        // The splash output lists the services it starts.
        assertTrue(splash, splash.contains("=> InitializationService"));
        // the stand-in's /ip answers with the caller's address
        assertEquals("127.0.0.1", prefs.getWifiIp());
        assertNotNull(prefs.getImei());
        // with the lookup unreachable the fallback is stored
        String lookup = ActivityAssister.uriAPI;
        String ip = ActivityAssister.myIP;
        try {
            ActivityAssister.uriAPI = "http://127.0.0.1:1/ip";
            // Clearing the cached address makes getWifiIp run the lookup again instead of reusing
            // it.
            ActivityAssister.myIP = null;
            ActivityAssister.getWifiIp();
            // The lookup is waited for because its result is stored after getWifiIp returns.
            StandIn.await(() -> "00000000".equals(prefs.getWifiIp()));
            assertEquals("00000000", prefs.getWifiIp());
        } finally {
            ActivityAssister.uriAPI = lookup;
            ActivityAssister.myIP = ip;
        }
    }

    @Test
    public void packageChangesAreLogged() {
        ShadowLog.clear();
        new EdaiReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        // The receiver logs the intent's data string inside its install message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "安装了:package:com.example.other包名的程序".equals(l.msg)));
    }
}
