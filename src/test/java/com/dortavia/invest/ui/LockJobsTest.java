/*
 * Drives the app from launch through its gesture and fingerprint locks, the security settings
 * screen and the login, trade and finance password screens. It checks the screens reached, the
 * tips and toasts shown, and what ends up in the stored login record, the preferences and the stub
 * server state. setUp logs in user 1001 and remembers that user; each test then calls lock() to
 * set the stored gesture and flags, and then start() or a helper that navigates further. Unlock
 * tests use awayTenMinutes() to make the lock due again, and teardown removes every remembered
 * login.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.gesture.GestureEditActivity;
import com.dortavia.invest.ui.gesture.GestureVerifyActivity;
import com.dortavia.invest.ui.guidance.SplashActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.CheckTransPwdActivity;
import com.dortavia.invest.ui.my.FingerprintPasswordActivity;
import com.dortavia.invest.ui.my.securitySetting.SecuritySettingActivity;
import com.dortavia.invest.ui.my.settingManage.FindCaiwuPassActivity;
import com.dortavia.invest.ui.my.settingManage.ResetCaiwuPassActivity;
import com.dortavia.invest.ui.my.settingManage.SettingManageCaiwuPass;
import com.dortavia.invest.util.PasswordEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Gesture and fingerprint lock, security settings and passwords, from the start. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest extends PhoneScreens {

    /** the pattern 0-1-2-5 (top row, then right middle) and 0-3-6-7 (left column, then bottom middle) */
    private static final String PATTERN = "16%,16% 50%,16% 84%,16% 84%,50%";
    /**
     * A second four-point pattern that shares only its first point with PATTERN, so drawing it
     * after PATTERN, or at an unlock screen, is a mismatch.
     */
    private static final String OTHER = "16%,16% 16%,50% 16%,84% 50%,84%";

    /**
     * One store per test instance: setUp and lock() write the record for user id 1001 through it,
     * and tests read that record back through it.
     */
    private final LoginInfoStoreImpl store = new LoginInfoStoreImpl();

    @Before
    public void setUp() throws Exception {
        // Failures counted by an earlier test would otherwise shorten the remaining-tries
        // countdown that the unlock tests check.
        prefs.setGestureInputErrorTimes(0);
        // Clears every remembered login, so the record saved below is the only one and
        // getLoginByUserId("1001") finds the one lock() updates.
        for (LoginInfo login : store.listAllLogins()) {
            store.deleteByLoginName(login.getLoginName());
        }
        // testuser is logged in on this phone
        prefs.setUser(cached(state.findUser("1001")));
        // The remembered record that lock() later updates by user id; it has to exist before
        // lock() runs.
        store.saveLogin("1001", StubState.SEED_NICKNAME, null);
    }

    @After
    public void tearDown() {
        // the phone's remembered accounts and their locks go with the test
        LoginInfoStoreImpl logins = new LoginInfoStoreImpl();
        for (LoginInfo login : logins.listAllLogins()) {
            logins.deleteByLoginName(login.getLoginName());
        }
    }

    /** The lock as it was left: gesture pattern (or none), which lock is on, and whether it is due. */
    private void lock(String gesture, String gestureOn, String fingerOn, boolean due) {
        // Flags are the "true"/"false" strings the record holds, and this must run before start()
        // so the app reads them at launch. With an empty pattern and due true, start() ends on the
        // gesture edit screen; with due false, the app opens on the main screen until
        // awayTenMinutes().
        store.updateGesturePassword("1001", gesture);
        store.updateGestureFlag("1001", gestureOn);
        store.updateFingerPrintFlag("1001", fingerOn);
        prefs.setGestureVerify(due);
    }

    /**
     * Waits one second at a time while the splash screen is on top, for at most eight seconds, so
     * a test begins on whatever screen the splash leads to.
     */
    private void start() throws Exception {
        phone.launch();
        for (int i = 0; i < 8 && phone.top() instanceof SplashActivity; i++) {
            phone.waitFor(1);
        }
    }

    /** The app left for more than ten minutes and opened again: the lock is due. */
    private void awayTenMinutes() throws Exception {
        // Waits 605 seconds, just past the threshold that lockEngagesAgainOnlyAfterTenMinutesAway
        // places between 540 and 605 seconds, then gives the reopened app four seconds to put up
        // its lock screen.
        phone.command("home");
        phone.waitFor(10 * 60 + 5);
        phone.command("open");
        phone.waitFor(4);
    }

    /**
     * Goes through the my tab and then the security row; the assertion fails at once if the tap
     * did not reach security settings.
     */
    private void toSecuritySettings() throws Exception {
        start();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        phone.command("tap my_pass_rl");
        assertEquals(SecuritySettingActivity.class, phone.top().getClass());
    }

    /**
     * The view found by this id must be a TextView, otherwise the cast throws.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Null when no toast has been shown, otherwise the text of the newest one, so each check sees
     * only the last toast.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void gestureIsSetByDrawingTheSamePatternTwiceOfAtLeastFourPoints() throws Exception {
        // No stored pattern and a check due, so the app opens on the gesture edit screen.
        lock("", null, null, true);
        start();
        assertEquals(GestureEditActivity.class, phone.top().getClass());
        // Only three points: rejected with the tip asking for at least four.
        phone.command("swipe gesture_container 16%,16% 50%,16% 84%,16%");
        assertEquals("最少链接4个点, 请重新输入", text("text_tip"));
        phone.command("swipe gesture_container " + PATTERN);
        phone.command("swipe gesture_container " + OTHER);
        assertEquals("与上一次绘制不一致，请重新绘制", text("text_tip"));
        // Waits before drawing again; the next PATTERN completes the pair with the first accepted
        // PATTERN.
        phone.waitFor(1.5);
        phone.command("swipe gesture_container " + PATTERN);
        assertEquals("手势密码设置成功！", toast());
        // Points are numbered 0 to 8 row by row at 16%, 50% and 84%: PATTERN's 16%,16%, 50%,16%,
        // 84%,16% and 84%,50% give 0, 1, 2 and 5, stored as "0125".
        assertEquals("0125", store.getLoginByUserId("1001").getGesturePassword());
        assertEquals("true", store.getLoginByUserId("1001").getIsGesture());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void gestureUnlockKeepsCountingFailuresAndTheFifthLogsOut() throws Exception {
        // Gesture lock on with pattern 0125 but not due, so start() reaches the main screen and
        // only the return after ten minutes brings up the verify screen.
        lock("0125", "true", "false", false);
        start();
        awayTenMinutes();
        assertEquals(GestureVerifyActivity.class, phone.top().getClass());
        // Four wrong drawings count the remaining tries down from 4 to 1, each tip naming the
        // tries left.
        for (int left = 4; left >= 1; left--) {
            phone.command("swipe gesture_container " + OTHER);
            assertEquals("密码错误,您还有" + left + "次输入机会", text("text_tip"));
            phone.waitFor(1.5);
        }
        assertEquals(4, prefs.getGestureInputErrorTimes());
        // The fifth failure clears the logged-in user and opens the login screen.
        phone.command("swipe gesture_container " + OTHER);
        phone.waitFor(1.5);
        assertNull(prefs.getUser());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void rightGestureUnlocksAndForgottenGestureLogsOutAndAsksForANewOne() throws Exception {
        lock("0125", "true", "false", false);
        // Two earlier failures, which a right drawing has to reset to 0.
        prefs.setGestureInputErrorTimes(2);
        start();
        awayTenMinutes();
        phone.command("swipe gesture_container " + PATTERN);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, prefs.getGestureInputErrorTimes());

        // The lock is due again; the forgotten-gesture link leads to the login screen.
        awayTenMinutes();
        phone.command("tap text_forget_gesture");
        phone.waitFor(1.5);
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Logging in again ends on the gesture edit screen rather than the main screen.
        phone.command("type lg_editText_tel testuser");
        phone.command("type lg_editText_code a12345678");
        phone.command("tap button_login");
        phone.waitFor(1.5);
        assertEquals(GestureEditActivity.class, phone.top().getClass());
    }

    @Test
    public void fingerprintUnlocksAfterAFailureAndFiveFailuresLockOutAndLogOut() throws Exception {
        // Fingerprint on and gesture off, so the fingerprint screen comes up instead of the
        // gesture one.
        lock("0125", "false", "true", false);
        start();
        awayTenMinutes();
        assertEquals(FingerprintPasswordActivity.class, phone.top().getClass());
        // A failed read shows a toast and keeps the screen; the next good read unlocks to the main
        // screen.
        phone.command("finger fail");
        assertEquals("指纹识别失败", toast());
        phone.command("finger ok");
        assertEquals("指纹识别成功", toast());
        assertEquals(MainActivity.class, phone.top().getClass());

        awayTenMinutes();
        // Five failed reads in a row, with no wait between them, clear the user and open the login
        // screen.
        for (int i = 0; i < 5; i++) {
            phone.command("finger fail");
        }
        phone.waitFor(1.5);
        assertNull(prefs.getUser());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void fingerprintReplacesTheGestureAndTheLoginPasswordTurnsTheLockOff() throws Exception {
        // Gesture lock on, so turning on fingerprint first asks to confirm that the gesture lock
        // will be turned off.
        lock("0125", "true", "false", false);
        toSecuritySettings();
        phone.command("tap lay_fingure");
        assertTrue(phone.screen().contains("继续使用指纹密码将关闭手势密码"));
        phone.command("tap dialog_confirm");
        // Confirming and then a good read swap the flags: fingerprint "true", gesture "false", and
        // the fingerprint switch checked.
        phone.command("finger ok");
        assertEquals(SecuritySettingActivity.class, phone.top().getClass());
        assertEquals("true", store.getLoginByUserId("1001").getIsFingerPrint());
        assertEquals("false", store.getLoginByUserId("1001").getIsGesture());
        assertTrue(((CompoundButton) phone.find("security_setting_zw_slipswitch")).isChecked());

        // With fingerprint on, tapping the row again asks for the login password before turning it
        // off; a wrong password leaves the flag "true".
        phone.command("tap lay_fingure");
        phone.command("type security_home_et wrongpass");
        phone.command("tap security_dialog_confirm");
        phone.waitFor(1.5);
        assertEquals("登录密码验证失败，请重试", toast());
        assertEquals("true", store.getLoginByUserId("1001").getIsFingerPrint());
        phone.command("tap lay_fingure");
        // The right login password turns fingerprint off and leaves no lock on.
        phone.command("type security_home_et " + StubState.SEED_PASSWORD);
        phone.command("tap security_dialog_confirm");
        phone.waitFor(1.5);
        assertEquals("false", store.getLoginByUserId("1001").getIsFingerPrint());
        assertEquals("false", store.getLoginByUserId("1001").getIsGesture());
    }

    @Test
    public void lockEngagesAgainOnlyAfterTenMinutesAway() throws Exception {
        // Nine minutes away keeps the main screen; ten minutes and five seconds brings up the
        // gesture check.
        lock("0125", "true", "false", false);
        start();
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.command("home");
        phone.waitFor(9 * 60);
        phone.command("open");
        phone.waitFor(4);
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.command("home");
        phone.waitFor(10 * 60 + 5);
        phone.command("open");
        phone.waitFor(4);
        assertEquals(GestureVerifyActivity.class, phone.top().getClass());
    }

    @Test
    public void securitySettingsShowThePhoneAndTheLockInUse() throws Exception {
        lock("0125", "true", "false", false);
        toSecuritySettings();
        // The seeded phone number with its middle four digits masked; gesture switch on and
        // fingerprint off, matching lock().
        assertEquals("138****0000", text("account_info_phoneNo"));
        assertTrue(((CompoundButton) phone.find("security_setting_lock_slipswitch")).isChecked());
        assertTrue(!((CompoundButton) phone.find("security_setting_zw_slipswitch")).isChecked());
    }

    @Test
    public void loginPasswordChangeNeedsAMatchingConfirmAndTheOldPassword() throws Exception {
        lock("0125", "true", "false", false);
        toSecuritySettings();
        phone.command("tap security_setting_login_pass");
        phone.command("type login_original_pass_et " + StubState.SEED_PASSWORD);
        phone.command("type login_new_pass_et newpass99");
        phone.command("type login_affirm_new_pass_et newpass98");
        // A mismatched confirm is refused with a toast that is checked without any wait.
        phone.command("tap setting_login_success");
        assertEquals("请输入与新密码相同的确认密码！", toast());
        // The confirm now matches but the old password is wrong; the toast only has to contain the
        // wrong-password text.
        phone.command("type login_original_pass_et wrongpass");
        phone.command("type login_affirm_new_pass_et newpass99");
        phone.command("tap setting_login_success");
        phone.waitFor(1.5);
        assertTrue(toast(), toast().contains("原登录密码错误"));
        phone.command("type login_original_pass_et " + StubState.SEED_PASSWORD);
        phone.command("tap setting_login_success");
        phone.waitFor(1.5);
        assertEquals("修改登录密码成功！", toast());
        // The stub user now holds the encoded form of the new password.
        assertEquals(PasswordEncoder.encode("newpass99"), state.findUser("1001").loginPwd);
        assertEquals(SecuritySettingActivity.class, phone.top().getClass());
    }

    @Test
    public void tradePasswordOpensTheCustodyPageAndComesBack() throws Exception {
        lock("0125", "true", "false", false);
        toSecuritySettings();
        // The trade password row opens a web page for user 1001; the onJsCommonBack callback with
        // code 0 closes it back to security settings.
        phone.command("tap security_setting_caiwu_pass");
        phone.waitFor(2);
        assertEquals(CheckTransPwdActivity.class, phone.top().getClass());
        assertTrue(phone.screen(), phone.screen().contains("/Mobile/Http/SetTranPwd.aspx?userid=1001"));
        phone.command("js onJsCommonBack 0 交易密码设置成功");
        assertEquals(SecuritySettingActivity.class, phone.top().getClass());
    }

    @Test
    public void tradePasswordGateAsksForABankCardFirst() throws Exception {
        // With no bank card left, the trade password row shows a dialog, and confirming it opens
        // the bank card screen.
        state.findUser("1001").bankCards.clear();
        lock("0125", "true", "false", false);
        toSecuritySettings();
        phone.command("tap security_setting_caiwu_pass");
        phone.waitFor(1.5);
        assertTrue(phone.screen(), phone.screen().contains("请先绑定银行卡，再设置交易密码"));
        phone.command("tap dialog_confirm");
        assertEquals(BankCardActivity.class, phone.top().getClass());
    }

    /** SettingManageCaiwuPass has no entry in the app: it is opened as its screen would be. */
    private void toFinancePassword() throws Exception {
        lock("0125", "true", "false", false);
        start();
        // Started from whatever screen start() leaves on top; settle() lets it come up before the
        // class check.
        phone.top().startActivity(new Intent(phone.top(), SettingManageCaiwuPass.class));
        phone.settle();
        assertEquals(SettingManageCaiwuPass.class, phone.top().getClass());
    }

    @Test
    public void financePasswordIsChangedWithAMatchingConfirm() throws Exception {
        toFinancePassword();
        // the seeded user's finance password
        phone.command("type caiwu_original_pass_et 123456");
        phone.command("type caiwu_new_pass_et fund1234");
        // The confirm differs in its last digit, so the toast asks for a matching confirm; once it
        // matches, the stub stores the encoded new finance password.
        phone.command("type caiwu_affirm_new_pass_et fund1235");
        phone.command("tap setting_caiwu_success");
        assertEquals("请输入与新密码相同的确认密码！", toast());
        phone.command("type caiwu_affirm_new_pass_et fund1234");
        phone.command("tap setting_caiwu_success");
        phone.waitFor(1.5);
        assertEquals("修改财务密码成功！", toast());
        assertEquals(PasswordEncoder.encode("fund1234"), state.financePwds.get("1001"));
    }

    @Test
    public void financePasswordIsRecoveredWithAnSmsCode() throws Exception {
        toFinancePassword();
        // Recovery: the code button sends an SMS code that the stub keeps under "finance:" plus
        // the seeded phone.
        phone.command("tap forget_caiwu_tv");
        assertEquals(FindCaiwuPassActivity.class, phone.top().getClass());
        phone.command("tap btn_yzm");
        phone.waitFor(1.5);
        phone.command("type editText_code 000000x");
        phone.command("tap button_register_one");
        phone.waitFor(1.5);
        // The toast may begin with digits and a space, which the regex strips before the
        // comparison.
        assertEquals("验证码错误", toast().replaceAll("^\\d+ ", ""));
        phone.command("type editText_code " + state.smsCodes.get("finance:" + StubState.SEED_PHONE));
        phone.command("tap button_register_one");
        phone.waitFor(1.5);
        assertEquals(ResetCaiwuPassActivity.class, phone.top().getClass());
        // The reset screen checks that its two fields match before saving the encoded password on
        // the stub.
        phone.command("type reset_new_caiwu_pass_et fund5678");
        phone.command("type reset_affirm_new_pass_et fund5679");
        phone.command("tap reset_caiwu_success");
        assertEquals("请输入相同的密码！", toast());
        phone.command("type reset_affirm_new_pass_et fund5678");
        phone.command("tap reset_caiwu_success");
        phone.waitFor(1.5);
        assertEquals("财务密码重置成功！", toast());
        assertEquals(PasswordEncoder.encode("fund5678"), state.financePwds.get("1001"));
    }
}
