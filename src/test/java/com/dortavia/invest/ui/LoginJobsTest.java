/*
 * Drives the app from launch through login, the remembered-account list, QQ sign-in, the register
 * steps, password reset and logout. It checks the screens reached, the toasts shown, the logged-in
 * user in preferences, the phone's remembered logins, and the stub server's users, QQ bindings and
 * SMS codes. Each test starts logged out with no remembered accounts. QQ tests choose the QQ
 * identity through the stub.qq.openid system property, which teardown clears. code() reads back
 * the SMS code the stub kept for a purpose and phone, so a test can type the code the app was
 * sent.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.gesture.GestureEditActivity;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.login.QQRegisterActivity;
import com.dortavia.invest.ui.login.QQRegisterSendCodeActivity;
import com.dortavia.invest.ui.login.QQRegisterUserActivity;
import com.dortavia.invest.ui.login.RegisterActivity;
import com.dortavia.invest.ui.login.RegisterThreeActivity;
import com.dortavia.invest.ui.login.RegisterTwoActivity;
import com.dortavia.invest.ui.login.SelectLoginUserActivity;
import com.dortavia.invest.ui.login.SettingPwdActivity;
import com.dortavia.invest.util.PasswordEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, remembered accounts, QQ sign-in, register, reset password and log out, from the start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends PhoneScreens {

    /**
     * An unregistered phone for the register and QQ new-account tests; the QQ test expects the
     * suggested name qq000009, which ends with this number's last six digits.
     */
    private static final String NEW_PHONE = "13900000009";

    @Before
    public void setUp() throws Exception {
        // Nobody logged in, so the my tab leads to the login screen.
        prefs.setUser(null);
        // no remembered accounts from an earlier test
        LoginInfoStoreImpl store = new LoginInfoStoreImpl();
        for (LoginInfo login : store.listAllLogins()) {
            store.deleteByLoginName(login.getLoginName());
        }
    }

    @After
    public void tearDown() {
        // Otherwise a QQ identity set by one test would reach the next.
        System.clearProperty("stub.qq.openid");
        // the phone's remembered accounts and their locks go with the test
        LoginInfoStoreImpl logins = new LoginInfoStoreImpl();
        for (LoginInfo login : logins.listAllLogins()) {
            logins.deleteByLoginName(login.getLoginName());
        }
    }

    /** From the launcher to the login screen: main screen, then the my tab with nobody logged in. */
    private void toLogin() throws Exception {
        // Fails at once if the my tab opened any screen other than login.
        toMain();
        phone.command("tap btn_channel4");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** A QQ user without an account gives the seeded user's phone: the code screen. */
    private void toQQCodeScreen() throws Exception {
        // The seeded phone is already registered, so the next screen is the code screen for
        // attaching to that account rather than the new-account screen.
        System.setProperty("stub.qq.openid", "QQBIND");
        toLogin();
        phone.command("tap QQLogin");
        phone.waitFor(1.5);
        phone.command("type qq_editText_atel " + StubState.SEED_PHONE);
        phone.command("tap qq_abutton_register_one");
        phone.waitFor(1.5);
    }

    /**
     * Codes are kept under "purpose:phone"; for example, "qq:13900000009" is the code sent for
     * NEW_PHONE in the QQ new-account test.
     */
    private String code(String purpose, String phoneNo) {
        return state.smsCodes.get(purpose + ":" + phoneNo);
    }

    @Test
    public void loginRefusesEmptyNameAndWrongPasswordThenStoresTheUserAndAsksForAGesture() throws Exception {
        toLogin();
        // The button stays disabled until the password field has text; an empty name is then
        // refused with a toast.
        assertFalse(phone.find("button_login").isEnabled());
        phone.command("type lg_editText_code a12345678");
        assertTrue(phone.find("button_login").isEnabled());
        phone.command("tap button_login");
        assertEquals("用户名不能为空！", toast());
        // A wrong password is refused, and nobody is stored as logged in.
        phone.command("type lg_editText_tel 13800000000");
        phone.command("type lg_editText_code wrongpass");
        phone.command("tap button_login");
        phone.waitFor(1.5);
        assertEquals("用户名或密码错误", toast());
        assertNull(prefs.getUser());

        // The phone number works as the login name; success stores user 1001 and a remembered
        // login for it.
        phone.command("type lg_editText_code a12345678");
        phone.command("tap button_login");
        phone.waitFor(2);
        assertEquals("1001", prefs.getUser().getId());
        assertNotNull(new LoginInfoStoreImpl().getLoginByUserId("1001"));
        // no gesture stored yet: the login routes to setting one
        assertEquals(GestureEditActivity.class, phone.top().getClass());
    }

    @Test
    public void loginSendsThePasswordEncodedNotInClear() throws Exception {
        // the server keeps the password as the app sends it: in clear, the app's login fails
        state.findUser("1001").loginPwd = StubState.SEED_PASSWORD;
        toLogin();
        phone.command("type lg_editText_tel testuser");
        phone.command("type lg_editText_code a12345678");
        phone.command("tap button_login");
        phone.waitFor(1.5);
        assertNull(prefs.getUser());
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void rememberedAccountIsPickedOrForgottenFromTheList() throws Exception {
        LoginInfoStoreImpl store = new LoginInfoStoreImpl();
        store.saveLogin("1001", "testuser", null);
        // the later login is listed first
        Thread.sleep(5);
        store.saveLogin("1002", "jiekuan01", null);
        toLogin();
        phone.command("tap img_mult_user_flag");
        assertTrue(phone.find("recycleView").isShown());
        // Row 1 is the earlier testuser; picking it fills the name field, masked as tes*user.
        phone.command("tap recycleView#1/item_main");
        assertEquals("tes*user", text("lg_editText_tel"));

        phone.command("tap img_mult_user_flag");
        // Row 0's delete button removes jiekuan01 and leaves testuser.
        phone.command("tap recycleView#0/img_delete");
        assertNull(store.getLoginByLoginName("jiekuan01"));
        assertNotNull(store.getLoginByLoginName("testuser"));
    }

    @Test
    public void qqUserLinkedToAnAccountIsLoggedIn() throws Exception {
        // Binding QQLINKED to 1001 on the stub makes QQ login sign in straight away as that user.
        state.qqUsers.put("QQLINKED", "1001");
        System.setProperty("stub.qq.openid", "QQLINKED");
        toLogin();
        phone.command("tap QQLogin");
        phone.waitFor(2);
        assertEquals("1001", prefs.getUser().getId());
        // no gesture stored on this phone yet
        assertEquals(GestureEditActivity.class, phone.top().getClass());
    }

    @Test
    public void qqUserWithANewPhoneGetsANewAccount() throws Exception {
        System.setProperty("stub.qq.openid", "QQNEW");
        toLogin();
        phone.command("tap QQLogin");
        phone.waitFor(1.5);
        // An openid with no binding and an unregistered phone go through the new-account screens;
        // the code comes from the stub under "qq".
        assertEquals(QQRegisterActivity.class, phone.top().getClass());
        phone.command("type qq_editText_atel " + NEW_PHONE);
        phone.command("tap qq_abutton_register_one");
        phone.waitFor(1.5);
        assertEquals(QQRegisterUserActivity.class, phone.top().getClass());
        assertEquals("qq000009", text("qq_editText_tel"));
        phone.command("type qq_register_two_editText_code " + code("qq", NEW_PHONE));
        phone.command("tap qq_button_register_two");
        phone.waitFor(1.5);
        assertEquals(RegisterThreeActivity.class, phone.top().getClass());
        assertEquals("qq000009", prefs.getUser().getNickname());
        // The stub now binds QQNEW to the newly created user.
        assertEquals(prefs.getUser().getId(), state.qqUsers.get("QQNEW"));
    }

    @Test
    public void qqUserWithARegisteredPhoneAttachesToThatAccount() throws Exception {
        toQQCodeScreen();
        assertEquals(QQRegisterSendCodeActivity.class, phone.top().getClass());
        // A wrong code is refused with a toast; the right one opens the account picker.
        phone.command("type qq_register_send_two_editText_code 000000x");
        phone.command("tap qq_button_register_send_two");
        phone.waitFor(1.5);
        assertEquals("验证码错误", toast());
        phone.command("type qq_register_send_two_editText_code " + code("qq", StubState.SEED_PHONE));
        phone.command("tap qq_button_register_send_two");
        phone.waitFor(1.5);
        assertEquals(SelectLoginUserActivity.class, phone.top().getClass());
        // The select button stays disabled until a row is picked; picking row 0 attaches QQBIND to
        // 1001 and logs in.
        assertFalse(phone.find("select_tender_bt").isEnabled());
        phone.command("tap select_tender_listview#0");
        phone.command("tap select_tender_bt");
        phone.waitFor(1.5);
        assertEquals(RegisterThreeActivity.class, phone.top().getClass());
        assertEquals("1001", prefs.getUser().getId());
        assertEquals("1001", state.qqUsers.get("QQBIND"));
    }

    @Test
    public void aSecondCodeScreenLeavesEachPickerListingEachAccountOnce() throws Exception {
        toQQCodeScreen();
        // a wrong code stops the countdown, so 重新获取 can be tapped
        phone.command("type qq_register_send_two_editText_code 000000x");
        phone.command("tap qq_button_register_send_two");
        phone.waitFor(1.5);
        phone.command("type qq_register_send_two_editText_code " + code("qq", StubState.SEED_PHONE));
        phone.command("tap qq_button_register_send_two");
        phone.waitFor(1.5);
        // Back leaves the picker for the code screen, where the wrong code stopped the countdown
        // and freed the resend button.
        phone.command("back");
        // 重新获取 opens a second code screen; its confirm reaches both, each opens a picker
        phone.command("tap qq_register_send_two_btn_yzm");
        phone.waitFor(1.5);
        assertEquals(QQRegisterSendCodeActivity.class, phone.top().getClass());
        phone.command("type qq_register_send_two_editText_code " + code("qq", StubState.SEED_PHONE));
        phone.command("tap qq_button_register_send_two");
        phone.waitFor(1.5);
        // Two pickers are stacked; each must list the seeded phone's one account once, and back
        // closes the top picker to show the other.
        for (int i = 0; i < 2; i++) {
            assertEquals(SelectLoginUserActivity.class, phone.top().getClass());
            assertEquals(1, ((ListView) phone.find("select_tender_listview")).getCount());
            phone.command("back");
        }
    }

    @Test
    public void registerStepOneOffersLoginForARegisteredPhoneAndSendsACodeForANewOne() throws Exception {
        toLogin();
        phone.command("tap login_tv_register");
        assertEquals(RegisterActivity.class, phone.top().getClass());
        phone.command("type editText_atel " + StubState.SEED_PHONE);
        // unticking the agreement disables the button
        phone.command("tap check_in");
        assertFalse(phone.find("abutton_register_one").isEnabled());
        phone.command("tap check_in");
        phone.command("tap abutton_register_one");
        phone.waitFor(1.5);
        // A registered phone gets a dialog offering login; cancelling it stays on step one.
        assertTrue(phone.screen(), phone.screen().contains("该手机号已注册"));
        phone.command("tap dialog_cancel");

        phone.command("type editText_atel " + NEW_PHONE);
        phone.command("tap abutton_register_one");
        phone.waitFor(1.5);
        // A new phone moves to step two, which shows the number, and the stub holds a register
        // code for it.
        assertEquals(RegisterTwoActivity.class, phone.top().getClass());
        assertEquals(NEW_PHONE, text("register_top_phone"));
        assertNotNull(code("register", NEW_PHONE));
    }

    /** Register step 1 and 2 with a new phone, up to the finished screen. */
    private void registerNewUser(String name, String password) throws Exception {
        // Stops on step two with the name and password typed; callers type the code and tap the
        // button themselves.
        toLogin();
        phone.command("tap login_tv_register");
        phone.command("type editText_atel " + NEW_PHONE);
        phone.command("tap abutton_register_one");
        phone.waitFor(1.5);
        phone.command("type tw_editText_tel " + name);
        phone.command("type tw_editText_code " + password);
    }

    @Test
    public void registerStepTwoChecksInOrderThenCreatesTheUser() throws Exception {
        registerNewUser("9newuser", "abc");
        // Each row holds name, password, code and the expected toast. The rows fix the order of
        // checks: a leading letter, at least five characters, a password of at least eight (the
        // six-character abc123 still fails), a code not empty, and a right code.
        String[][] steps = {
                {"9newuser", "abc", "", "用户名要以字母开头！"},
                {"newu", "abc", "", "用户名长度不能少于5位字符！"},
                {"newuser9", "abc", "", "密码长度不能少于8位字符！"},
                {"newuser9", "abc123", "", "密码长度不能少于8位字符！"},
                {"newuser9", "pass1234", "", "验证码不能为空！"},
                {"newuser9", "pass1234", "999999x", "验证码错误"},
        };
        for (String[] step : steps) {
            phone.command("type tw_editText_tel " + step[0]);
            phone.command("type tw_editText_code " + step[1]);
            phone.command("type register_two_editText_code " + step[2]);
            phone.command("tap button_register_two");
            phone.waitFor(1);
            assertEquals(step[3], toast());
        }
        // With the real code, the user is created with the encoded password and logged in under
        // the new name.
        phone.command("type register_two_editText_code " + code("register", NEW_PHONE));
        phone.command("tap button_register_two");
        phone.waitFor(1.5);
        assertEquals(RegisterThreeActivity.class, phone.top().getClass());
        assertEquals("newuser9", prefs.getUser().getNickname());
        assertEquals(PasswordEncoder.encode("pass1234"), state.findByLogin("newuser9").loginPwd);
    }

    @Test
    public void registrationFinishedAsksForAGestureAndClosesTheRegisterScreens() throws Exception {
        registerNewUser("newuser8", "pass1234");
        phone.command("type register_two_editText_code " + code("register", NEW_PHONE));
        phone.command("tap button_register_two");
        phone.waitFor(1.5);
        // Finishing opens gesture edit, and the screen dump names neither the register nor the
        // login screen, so both were closed.
        phone.command("tap Register_three_success");
        phone.waitFor(1);
        assertEquals(GestureEditActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertFalse(screen, screen.contains("RegisterActivity") || screen.contains("LoginActivity"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() throws Exception {
        toLogin();
        phone.command("tap forget_pwd_tv");
        // An unregistered phone is refused; the seeded one opens the new-password screen.
        phone.command("type editText_atel 13811112222");
        phone.command("tap abutton_register_one");
        phone.waitFor(1);
        assertEquals("该手机号未注册", toast());
        phone.command("type editText_atel " + StubState.SEED_PHONE);
        phone.command("tap abutton_register_one");
        phone.waitFor(1.5);
        assertEquals(SettingPwdActivity.class, phone.top().getClass());
        phone.command("type setting_pwd_editText_code newpass99");
        // The code comes from the stub under "forget"; success returns to login, and the new
        // password, stored encoded on the stub, then logs in.
        phone.command("type register_two_editText_code " + code("forget", StubState.SEED_PHONE));
        phone.command("tap button_setting_pwd");
        phone.waitFor(1.5);
        assertEquals("设置密码成功！", toast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals(PasswordEncoder.encode("newpass99"), state.findUser("1001").loginPwd);
        phone.command("type lg_editText_tel testuser");
        phone.command("type lg_editText_code newpass99");
        phone.command("tap button_login");
        phone.waitFor(1.5);
        assertEquals("1001", prefs.getUser().getId());
    }

    @Test
    public void logoutAfterConfirmClearsTheUserAndShowsLogin() throws Exception {
        prefs.setUser(cached(state.findUser("1001")));
        new LoginInfoStoreImpl().saveLogin("1001", StubState.SEED_NICKNAME, null);
        // Gives the stub user a return key, so the test can see that logout clears it.
        state.findUser("1001").returnKey = "key";
        toMain();
        phone.command("tap btn_channel4");
        phone.waitFor(1);
        // The my tab, the account row, then the logout button and confirm in the dialog.
        phone.command("tap rl_my");
        phone.command("tap account_info_bt");
        phone.command("tap dialog_confirm");
        phone.waitFor(1.5);
        assertNull(prefs.getUser());
        assertNull(state.findUser("1001").returnKey);
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The login screen comes back with the remembered name filled in, masked.
        assertEquals("tes*user", ((TextView) phone.top().findViewById(R.id.lg_editText_tel)).getText().toString());
    }
}
