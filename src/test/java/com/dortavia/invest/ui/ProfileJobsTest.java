/*
 * Drives the account and profile screens through the phone helper, using the server's seeded
 * state, then checks both what the screens show and what the server records now hold. setUp
 * fetches two seeded users, 1001 with a bound phone and 1502 without one, after the superclass has
 * started the server and set the preferences. Server-side effects are read straight from the
 * shared StubState: user fields, uploaded image bytes and the SMS codes it issued. The birthday
 * flag is cleared for every test, and only the birthday test turns it back on.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortavia.invest.R;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.login.RedPacketActivity;
import com.dortavia.invest.ui.my.AccountInfoActivity;
import com.dortavia.invest.ui.my.AginBindPhoneNumberActivity;
import com.dortavia.invest.ui.my.BirthDayActivity;
import com.dortavia.invest.ui.my.DepositHomeActivity;
import com.dortavia.invest.ui.my.HeadPicTailorActivity;
import com.dortavia.invest.ui.my.ModifyPhoneNoActivity;
import com.dortavia.invest.ui.my.NameAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;

/** The account screen, the avatar, phone binding and change, real-name check and the birthday. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends PhoneScreens {

    /**
     * Live server record of user 1001: the app's requests change its fields, and the tests read
     * them back or edit them before launching.
     */
    private StubState.UserRec seed;
    /**
     * User 1502, for the flows that need an account with no bound phone.
     */
    private StubState.UserRec noPhone;

    @Before
    public void setUp() throws Exception {
        // Kept off so the birthday greeting cannot open on launch and take the top of the screen
        // stack.
        prefs.setBirthday(false);
        seed = state.findUser("1001");
        noPhone = state.findUser("1502");
    }

    /** A PNG of noise (it compresses badly, so it stays large) of the given side. */
    private static File photo(int side) throws Exception {
        // TYPE_INT_RGB has no alpha channel, so each pixel is one 24-bit colour.
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with the side, so the same size always gives the same pixels from run to run.
        Random random = new Random(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // nextInt(0x1000000) gives 0 to 0xFFFFFF, any 24-bit colour, so neighbouring
                // pixels are unrelated and PNG filtering gains little; at side 600 that is 360,000
                // pixels, about 1,080,000 bytes of raw RGB.
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        // A temp file gives the pick command a real path; deleteOnExit removes it only when the
        // JVM ends, not after the test.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        file.deleteOnExit();
        return file;
    }

    @Test
    public void accountScreenShowsMaskedNameIdCustodyAndRiskLevel() throws Exception {
        // The expected values are the seeded record as the screen masks it; the ID keeps its first
        // three and last four digits around 11 stars, 18 characters in all.
        startOnMyTab(seed);
        phone.command("tap rl_my");
        assertEquals(AccountInfoActivity.class, phone.top().getClass());
        assertEquals("testuser", text(R.id.account_info_username));
        assertEquals("张*", text(R.id.account_info_auth));
        assertEquals("110***********1234", text(R.id.account_info_sfz));
        assertEquals("已开通", text(R.id.account_info_cg));
        assertEquals("稳健型", text(R.id.account_info_reviewLv));
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        // Read before the flow, because the upload handler rewrites this same record's URL.
        String seedHead = seed.headPicUrl;
        startOnMyTab(seed);
        phone.command("tap rl_my");
        phone.command("tap account_info_touxiang_rl");
        // The gallery button hands off outside the app, and the following pick command returns the
        // generated file as the chosen image.
        assertTrue(phone.command("tap btn_pick_photo").contains("started outside the app"));
        phone.command("pick " + photo(600).getPath());
        assertEquals(HeadPicTailorActivity.class, phone.top().getClass());
        // right_txt on the crop screen confirms and sends the upload; the four-second wait covers
        // the chunked requests and the return to the account screen.
        phone.command("tap right_txt");
        phone.waitFor(4);
        assertEquals(AccountInfoActivity.class, phone.top().getClass());
        assertNotEquals(seedHead, seed.headPicUrl);
        // The user cached in prefs carries the server's new URL too, so the app stored the reply.
        assertEquals(seed.headPicUrl, prefs.getUser().getHeadPicUrl());
        // the server serves the new avatar at the URL it reported
        String name = seed.headPicUrl.substring(seed.headPicUrl.lastIndexOf('/') + 1);
        // The URL's last path segment keys uploadedImages; ImageIO.read returns null for bytes it
        // cannot decode, so a non-null image means a whole PNG arrived.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(state.uploadedImages.get(name))));
    }

    @Test
    public void uploadGoesIn64KbChunksThatTheServerPutsBackTogether() throws Exception {
        startOnMyTab(seed);
        phone.command("tap rl_my");
        phone.command("tap account_info_touxiang_rl");
        phone.command("tap btn_take_photo");
        phone.command("pick " + photo(600).getPath());
        // Held before confirming, because the crop screen finishes after a successful upload and
        // its byte field is read afterwards.
        HeadPicTailorActivity tailor = (HeadPicTailorActivity) phone.top();
        phone.command("tap right_txt");
        phone.waitFor(4);
        // isFinishing shows the crop screen closed itself once the upload ended.
        assertTrue(tailor.isFinishing());
        String name = seed.headPicUrl.substring(seed.headPicUrl.lastIndexOf('/') + 1);
        byte[] uploaded = state.uploadedImages.get(name);
        // more than one chunk went, and every byte arrived in order, no more, no less
        assertTrue(uploaded.length > 64 * 1024);
        // The private datas field holds the bytes the screen sent; its length is compared first,
        // then every byte in order against what the server joined.
        assertEquals(uploaded.length, readField(tailor, "datas").length);
        assertTrue(java.util.Arrays.equals(readField(tailor, "datas"), uploaded));
    }

    /**
     * getDeclaredField looks only at fields declared on HeadPicTailorActivity itself, not on its
     * superclasses; setAccessible opens private access, and the cast throws ClassCastException if
     * the field is not a byte array.
     */
    private static byte[] readField(Object o, String name) throws Exception {
        java.lang.reflect.Field f = HeadPicTailorActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (byte[]) f.get(o);
    }

    @Test
    public void riskAssessmentFromTheAccountScreenShowsTheNewLevel() throws Exception {
        startOnMyTab(seed);
        phone.command("tap rl_my");
        phone.command("tap account_info_reviewLv_rl");
        // These form answers lead the server to 积极型 in place of the seeded 稳健型, and the account
        // screen shows it on return.
        phone.command("submit years=10&loss=50");
        phone.waitFor(2);
        assertEquals(AccountInfoActivity.class, phone.top().getClass());
        assertEquals("积极型", text(R.id.account_info_reviewLv));
    }

    @Test
    public void userWithoutPhoneBindsOneByCodeAndAnEmptyCodeIsRefused() throws Exception {
        // For a user without a phone, recharge from the my tab goes through two confirm dialogs to
        // the binding screen.
        startOnMyTab(noPhone);
        phone.command("tap my_recharge_tv");
        phone.command("tap dialog_confirm");
        phone.command("tap dialog_confirm");
        assertEquals(AginBindPhoneNumberActivity.class, phone.top().getClass());
        // a phone number is 11 digits starting with 1, else nothing is sent
        for (String bad : new String[]{"1380000150", "23800001502", "1380000150a"}) {
            phone.command("type modify_new_et_phone " + bad);
            // A one-point swipe at 10,10 acts as a press on the code button, and the command's
            // output carries the toast; each sample breaks the rule one way: ten digits, a leading
            // 2, a letter.
            assertTrue(phone.command("swipe modify_new_btn_yzm 10,10 10,10").contains("toast: 请输入正确的手机号码"));
        }
        phone.command("type modify_new_et_phone 13800000000");
        // The taken number is refused only after the server answers, so the command output and the
        // screen a second later are joined before the toast is looked for.
        String taken = phone.command("swipe modify_new_btn_yzm 10,10 10,10");
        phone.waitFor(1);
        taken += phone.screen();
        assertTrue(taken, taken.contains("toast: 该手机号已被绑定"));
        // No code went out for the malformed numbers or for the taken one.
        assertTrue(state.smsCodes.isEmpty());
        phone.command("type modify_new_et_phone 13800001502");
        phone.command("swipe modify_new_btn_yzm 10,10 10,10");
        phone.waitFor(1);
        // without the code the button takes no tap
        assertFalse(phone.find("modify_new_bt").isEnabled());
        // smsCodes is keyed by purpose and number (bind: here, unbind: in the change test), so the
        // test types exactly the code the server issued.
        phone.command("type modify_new_et_code " + state.smsCodes.get("bind:13800001502"));
        phone.command("tap modify_new_bt");
        phone.waitFor(2);
        // The server record, the next screen and the cached user are all checked, so the bind
        // reached the server and the app saved the result.
        assertEquals("13800001502", noPhone.phone);
        assertEquals(DepositHomeActivity.class, phone.top().getClass());
        assertEquals("13800001502", prefs.getUser().getPhoneNo());
    }

    @Test
    public void phoneChangeInTwoStepsOnTheOrphanScreens() throws Exception {
        startOnMyTab(seed);
        Activity main = phone.top();
        // Opened by Intent from the main screen instead of by a tap; settle lets the launch finish
        // before the first gesture.
        main.startActivity(new Intent(main, ModifyPhoneNoActivity.class));
        phone.settle();
        // Step one sends a code to the seeded phone under the unbind key, and entering it releases
        // the old number.
        phone.command("swipe modify_btn_yzm 10,10 10,10");
        phone.waitFor(1);
        phone.command("type modify_phone_et_code " + state.smsCodes.get("unbind:" + StubState.SEED_PHONE));
        phone.command("tap modify_phone_bt");
        phone.waitFor(1);
        // A correct unbind code leads to the same binding screen the phone-less user reached, and
        // that screen does step two.
        assertEquals(AginBindPhoneNumberActivity.class, phone.top().getClass());
        phone.command("type modify_new_et_phone 13800009999");
        phone.command("swipe modify_new_btn_yzm 10,10 10,10");
        phone.waitFor(1);
        phone.command("type modify_new_et_code " + state.smsCodes.get("bind:13800009999"));
        phone.command("tap modify_new_bt");
        phone.waitFor(2);
        assertEquals("13800009999", seed.phone);
        assertEquals("13800009999", prefs.getUser().getPhoneNo());
    }

    @Test
    public void realNameCheckOnTheOrphanScreenBringsTheRedPacket() throws Exception {
        startOnMyTab(noPhone);
        Activity main = phone.top();
        // Opened by the same Intent route as the phone change; the submit button is disabled while
        // both fields are empty.
        main.startActivity(new Intent(main, NameAuthActivity.class));
        phone.settle();
        assertFalse(phone.find("name_auth_bt").isEnabled());
        phone.command("type name_auth_et_name 钱七");
        // An 18-character ID number built the same way as the seeded one.
        phone.command("type name_auth_et_number 110101199202021234");
        phone.command("tap name_auth_bt");
        phone.waitFor(2);
        assertEquals(RedPacketActivity.class, phone.top().getClass());
        // The amount is only checked to contain 10, so the currency text around it does not
        // matter.
        assertTrue(text(R.id.red_packet_money).contains("10"));
        // The server record gains the real-name flag and the name, not just the screen.
        assertTrue(noPhone.authorized);
        assertEquals("钱七", noPhone.truename);
    }

    @Test
    public void birthdayGreetingOpensOnceOnTheUsersBirthdayOnly() throws Exception {
        // The ID is assembled as 110101, then 1990, then MMdd, then 1234: 18 characters with month
        // and day at positions 11 to 14, the part that decides the greeting.
        String today = new SimpleDateFormat("MMdd").format(new Date());
        // Any day but today: 0101, or 0102 when today is 0101, so the first launch is never on the
        // birthday.
        String other = today.equals("0101") ? "0102" : "0101";
        seed.idCardNo = "1101011990" + other + "1234";
        prefs.setBirthday(true);
        startOnMyTab(seed);
        // The first launch is not on the birthday, so the greeting stays away and the birthday
        // icon is GONE.
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(View.GONE, phone.top().findViewById(R.id.user_birthday_icon).getVisibility());
        // Closed so the second launch starts fresh with the edited ID.
        phone.close();

        seed.idCardNo = "1101011990" + today + "1234";
        startOnMyTab(seed);
        assertEquals(BirthDayActivity.class, phone.top().getClass());
        // Opening the greeting cleared the flag, and that is what keeps it to one showing.
        assertFalse(prefs.isBirthday());
        phone.command("tap birthday_ll");
        assertEquals(MainActivity.class, phone.top().getClass());
        // After the greeting the icon shows on the main screen.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.user_birthday_icon).getVisibility());
        // the same day again: only the icon
        phone.command("tap btn_channel1");
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        // Leaving the my tab and returning does not reopen the greeting; the top screen stays
        // MainActivity.
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
