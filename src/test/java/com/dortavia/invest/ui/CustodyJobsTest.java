/*
 * Drives the custody-account screens of a logged-in user through `phone` commands and then checks
 * the screen text, the top activity, the shared `state` records and the cached user in `prefs`.
 * `setUp` takes user 1501, who starts with custody status 0 and no real name. Tests that need
 * status 1 (opened) or 2 (authorised) set it on that record before `startOnMyTab`, so the app
 * reads the new status when it loads. The tests cover opening with an SMS code, ID length checks,
 * when the confirm button is enabled, authorising, the risk questionnaire and the dialogs that
 * block money jobs for each status.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.ui.my.AginBindPhoneNumberActivity;
import com.dortavia.invest.ui.my.DepositHomeActivity;
import com.dortavia.invest.ui.my.DepositSuccessActivity;
import com.dortavia.invest.ui.my.DepositoryOpenActivity;
import com.dortavia.invest.ui.my.ReviewLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The custody account: opening, authorising, the risk assessment and the gate before money jobs. */
@RunWith(RobolectricTestRunner.class)
public class CustodyJobsTest extends PhoneScreens {

    /** the stand-in's new user: custody not opened, no real name */
    private StubState.UserRec newUser;

    @Before
    public void setUp() throws Exception {
        newUser = state.findUser("1501");
    }

    @Test
    public void newUserOpensCustodyWithSmsCodeAndTheBanksPage() throws Exception {
        startOnMyTab(newUser);
        phone.command("tap my_deposit_dredge_tv");
        phone.waitFor(1);
        assertEquals(DepositHomeActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("《网贷资金存管三方协议》《存管账户服务协议》"));
        phone.command("type deposit_without_et_name 赵新");
        phone.command("type deposit_without_et_code 110101199508201234");
        phone.command("tap deposit_out_confirm");
        phone.waitFor(1);
        assertTrue(phone.screen(), phone.screen().contains("资金存管开户"));
        // SMS codes are keyed by purpose plus phone number; reading the code from `state` lets the
        // test type the code that was just issued.
        String code = state.smsCodes.get("custody-open:13800001501");
        phone.command("type deposit_home_et " + code);
        phone.command("tap deposit_dialog_confirm");
        phone.waitFor(2);
        assertEquals(DepositoryOpenActivity.class, phone.top().getClass());
        // The code alone does not open the account: the status stays 0 until the trade password is
        // submitted on the bank's page.
        assertEquals(0, newUser.custodyStatus);

        phone.command("submit tradePwd=123456");
        assertEquals(DepositSuccessActivity.class, phone.top().getClass());
        assertEquals(1, newUser.custodyStatus);
        assertEquals("赵新", newUser.truename);
        assertEquals("110101199508201234", newUser.idCardNo);
        phone.waitFor(1);
        // The cached user is refreshed only after the success page loads, so the wait has to come
        // before `prefs` is read.
        assertEquals(1, prefs.getUser().getIsOpenedAuthorised());
    }

    @Test
    public void idNumberMustHave15Or18CharactersBeforeAnythingIsSent() throws Exception {
        startOnMyTab(newUser);
        phone.command("tap my_deposit_dredge_tv");
        phone.command("type deposit_without_et_name 赵新");
        // Lengths of 13 and 19 characters fall on either side of the allowed 15 and 18, so each is
        // rejected by the length toast.
        for (String id : new String[]{"1101011995082", "1101011995082012345"}) {
            phone.command("type deposit_without_et_code " + id);
            assertTrue(phone.command("tap deposit_out_confirm").contains("toast: 身份证号码长度不正确，请输入正确的身份证号码！"));
            phone.waitFor(1);
            // No SMS code is stored, which shows that the rejected input sent no request.
            assertTrue(state.smsCodes.isEmpty());
        }
        // A 15-character number passes the check, and the open code for 13800001501 appears.
        phone.command("type deposit_without_et_code 110101950820123");
        phone.command("tap deposit_out_confirm");
        phone.waitFor(1);
        assertTrue(state.smsCodes.containsKey("custody-open:13800001501"));
    }

    @Test
    public void confirmIsEnabledOnlyWithNameIdAndTheAgreementTicked() throws Exception {
        startOnMyTab(newUser);
        phone.command("tap my_deposit_dredge_tv");
        TextView confirm = (TextView) phone.top().findViewById(R.id.deposit_out_confirm);
        assertFalse(confirm.isEnabled());
        phone.command("type deposit_without_et_name 赵新");
        assertFalse(confirm.isEnabled());
        phone.command("type deposit_without_et_code 110101199508201234");
        // Confirm becomes enabled without a tap on the agreement box, so the box starts ticked;
        // the next tap unticks it and the one after ticks it again.
        assertTrue(confirm.isEnabled());
        phone.command("tap deposit_home_check_in");
        assertFalse(confirm.isEnabled());
        phone.command("tap deposit_home_check_in");
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void openedUserAuthorisesWithTheSmsCodeAndAnEmptyCodeIsRefused() throws Exception {
        newUser.custodyStatus = 1;
        newUser.truename = "赵新";
        newUser.idCardNo = "110101199508201234";
        startOnMyTab(newUser);
        // For an opened user the same entry shows the authorise dialog instead of the opening
        // page.
        assertTrue(phone.command("tap my_deposit_dredge_tv").contains("activate__dialog_msg"));
        assertTrue(phone.command("tap activate__dialog_confirm").contains("toast: 请输入短信验证码！"));
        // Tapping this area asks for the code, which is what puts the `custody-active` key into
        // `smsCodes`.
        phone.command("tap activate__home_dialog_fl");
        phone.waitFor(1);
        phone.command("type activate__home_et " + state.smsCodes.get("custody-active:13800001501"));
        String done = phone.command("tap activate__dialog_confirm");
        phone.waitFor(1);
        // The success toast can show up in the command's output or on the screen after the wait,
        // so both are searched.
        done += phone.screen();
        assertTrue(done, done.contains("toast: 您已授权成功！"));
        assertFalse(phone.screen().contains("activate__dialog_msg"));
        assertEquals(2, newUser.custodyStatus);
        phone.waitFor(1);
        assertEquals(2, prefs.getUser().getIsOpenedAuthorised());
    }

    @Test
    public void openedPageCountsDownToTheRiskAssessmentWhoseLevelComesBack() throws Exception {
        newUser.custodyStatus = 1;
        startOnMyTab(newUser);
        // The success page is started directly, and `settle` lets it finish starting before the
        // countdown is waited out.
        phone.top().startActivity(new Intent(phone.top(), DepositSuccessActivity.class));
        phone.settle();
        phone.waitFor(6);
        assertEquals(ReviewLevelActivity.class, phone.top().getClass());
        // an unfinished questionnaire stays
        phone.command("submit years=");
        assertEquals(ReviewLevelActivity.class, phone.top().getClass());
        // This set of answers gives the level checked below, which is written to both the server
        // record and the cached user.
        phone.command("submit years=0&loss=5");
        phone.waitFor(1);
        // on to the gesture setup (none set yet) or the main screen
        assertFalse(phone.top() instanceof ReviewLevelActivity || phone.top() instanceof DepositSuccessActivity);
        assertEquals("保守型", newUser.reviewLevel);
        assertEquals("保守型", prefs.getUser().getReviewLevel());
    }

    @Test
    public void gateAsksToOpenThenToAuthoriseThenLetsOn() throws Exception {
        // not opened: asked to open
        startOnMyTab(newUser);
        assertTrue(phone.command("tap my_recharge_tv").contains("您尚未开通存管账户，是否立即开通？"));
        phone.command("tap dialog_confirm");
        assertEquals(DepositHomeActivity.class, phone.top().getClass());
        // Each section closes the screens so the next `startOnMyTab` starts fresh with the changed
        // user.
        phone.close();

        // not opened and no phone: asked to bind one first
        startOnMyTab(state.findUser("1502"));
        // User 1502 has not opened custody and has no phone; confirming the open prompt leads to
        // the bind-phone prompt instead of the opening page.
        phone.command("tap withdraw_deposit_tv");
        assertTrue(phone.command("tap dialog_confirm").contains("尚未绑定手机号，是否前往绑定手机号?"));
        phone.command("tap dialog_confirm");
        assertEquals(AginBindPhoneNumberActivity.class, phone.top().getClass());
        phone.close();

        // opened, not authorised: asked to authorise
        newUser.custodyStatus = 1;
        startOnMyTab(newUser);
        assertTrue(phone.command("tap my_recharge_tv").contains("activate__dialog_msg"));
        phone.close();

        // opened and authorised: on to the bank card check
        newUser.custodyStatus = 2;
        startOnMyTab(newUser);
        String after = phone.command("tap my_recharge_tv");
        assertFalse(after, after.contains("activate__dialog_msg") || after.contains("您尚未开通存管账户"));
        // No opening-page confirm button exists on the top screen, so the gate did not send the
        // user back to opening.
        assertNull(phone.top().findViewById(R.id.deposit_out_confirm));
    }
}
