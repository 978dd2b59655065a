/*
 * Starts the app from the launcher through the phone and checks the way to the main screen and
 * what it shows. It covers the first run (start image, then guide, then main), a cached user with
 * a pending gesture lock, tab switching with login for the my tab, tab names taken from the
 * server's menus, the home tab's blocks with pull to refresh, and the version update dialogs. Each
 * test begins with no cached user; tests that need one set it before launching, and tests that
 * launch twice close the phone in between.
 */
package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.gesture.GestureEditActivity;
import com.dortavia.invest.ui.guidance.GuideActivity;
import com.dortavia.invest.ui.guidance.SplashActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher: splash, guide, the main tabs, the home tab and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends PhoneScreens {

    @Before
    public void setUp() {
        // No cached user, so the launcher leads to main without the gesture lock, and the my tab
        // asks for login.
        prefs.setUser(null);
    }

    /**
     * Returns the main screen's activity so later asserts can read its views after other screens
     * have opened over it.
     */
    private Activity startToMain() throws Exception {
        // the start image counts down about four seconds once it shows
        toMain();
        phone.waitFor(2);
        return phone.top();
    }

    /**
     * Every TextView's text, each followed by a newline, in depth-first order; a TextView's
     * children are not visited.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunShowsTheStartImageCountdownThenTheGuideThenMain() throws Exception {
        // The first-run flag makes the start image lead to the guide instead of main.
        prefs.setFirstGetIn(true);
        phone.launch();
        assertEquals(SplashActivity.class, phone.top().getClass());
        phone.waitFor(1.5);
        // the countdown runs only once the server's start image is shown
        assertTrue(phone.screen(), phone.screen().matches("(?s).*skip_splash: 跳过[0-2]s.*"));
        // the countdown ends within three seconds of the image; a loaded machine shows it late
        for (int i = 0; i < 10 && !(phone.top() instanceof GuideActivity); i++) {
            phone.waitFor(0.5);
        }
        assertEquals(GuideActivity.class, phone.top().getClass());
        phone.command("swipe viewpager 300,400 100,400 20,400");
        // The first swipe reaches page 2; the second lands on the last page, which holds the start
        // button.
        assertTrue(phone.command("swipe viewpager 300,400 100,400 20,400").contains("page 3 of 3"));
        phone.command("tap iv_start_edai");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Passing the guide clears the first-run flag, so later launches skip it.
        assertFalse(prefs.isFirstGetIn());
    }

    @Test
    public void cachedUserWithPendingLockIsSentToTheLockInsteadOfMain() throws Exception {
        prefs.setUser(cached(state.findUser("1001")));
        // A pending gesture check sends the cached user to the gesture screen instead of main.
        prefs.setGestureVerify(true);
        phone.launch();
        await(GestureEditActivity.class);
    }

    @Test
    public void tabsSwitchAndMyTabAsksForLoginThenOpensAfterIt() throws Exception {
        Activity main = startToMain();
        phone.command("tap btn_channel2");
        phone.waitFor(1);
        String invest = phone.screen();
        assertTrue(invest, invest.contains("新手专享标"));
        // Tapping the tab that is already shown changes nothing on screen.
        assertEquals(invest, phone.command("tap btn_channel2"));

        phone.command("tap btn_channel4");
        // Without a signed-in user the my tab opens login instead of switching.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.command("type lg_editText_tel 13800000000");
        phone.command("type lg_editText_code a12345678");
        phone.command("tap button_login");
        // Three seconds cover the login request and the my tab's data load.
        phone.waitFor(3);
        // the main screen below now shows the my tab with the user's data
        assertTrue(main.findViewById(R.id.tv_my_phoneNumber).isShown());
        // The available balance of the seeded user shows on the main screen below login.
        assertEquals("50,000.00", text(main, R.id.account_info_kyye));
    }

    @Test
    public void tabsTakeTheServersMenusOnlyWhenItHasFiveOrMore() throws Exception {
        // Renaming the server's second menu renames the second tab.
        state.menus.get(1).setName("理财");
        assertEquals("理财", text(startToMain(), R.id.tab_textView2));
        phone.close();
        // With one menu removed the server's list is too short, so the tab keeps its built-in
        // name.
        state.menus.remove(4);
        assertEquals("投资", text(startToMain(), R.id.tab_textView2));
    }

    @Test
    public void homeTabShowsTheServersBlocksAndRefetchesOnPull() throws Exception {
        Activity main = startToMain();
        // The rolling notice shows the first notice from the server.
        assertEquals(state.notices.get(0).getContents(), text(main, R.id.notify_auto_roll_text));
        String subNav = texts(main.findViewById(R.id.subnav_container));
        for (int i = 0; i < state.subNav.size(); i++) {
            assertTrue(subNav, subNav.contains(state.subNav.get(i).getName()));
        }
        // The newcomer loan list has at least one row.
        assertTrue(((ListView) main.findViewById(R.id.loan_newExp_list)).getAdapter().getCount() > 0);

        state.notices.get(0).setContents("新公告");
        // A downward drag over the swipe layout starts the refresh that fetches the changed
        // notice.
        phone.command("swipe swipe_layout 50%,10% 50%,30% 50%,50% 50%,70% 50%,90%");
        phone.waitFor(2);
        assertEquals("新公告", text(main, R.id.notify_auto_roll_text));
    }

    @Test
    public void newerServerVersionIsOfferedAndForcedWhenTheServerSaysSo() throws Exception {
        // A version above the app's own, so the update is offered.
        state.latestVersion.setVersion("9.9.9");
        startToMain();
        String offer = phone.screen();
        assertTrue(offer, offer.contains("-- dialog") && offer.contains("版本更新"));
        // An optional update shows as a MyAlertDialog, the first DialogFragment among the main
        // screen's fragments.
        assertTrue(com.dortavia.invest.ui.component.MyAlertDialog.class.isInstance(
                ((MainActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof android.support.v4.app.DialogFragment).findFirst().orElse(null)));
        phone.close();
        // A forced update shows a MyDialog instead.
        state.latestVersion.setIsForceUpdating("1");
        startToMain();
        assertTrue(com.dortavia.invest.ui.component.MyDialog.class.isInstance(
                ((MainActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof android.support.v4.app.DialogFragment).findFirst().orElse(null)));
    }
}

