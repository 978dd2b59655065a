package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.stub.phone.Phone;
import com.dortavia.invest.stub.server.StubState;
import com.dortavia.invest.stub.server.UserHandlers;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.constant.AppPreferences;

import org.junit.After;
import org.junit.Before;

/**
 * The phone of a job test, against the stand-in's seeded state, with waits for what the network
 * brings to the screen. The app starts past its guide, with no gesture lock.
 */
public abstract class PhoneScreens {

    protected final Phone phone = new Phone();
    protected StubState state;
    protected AppPreferences prefs;

    @Before
    public void startFromTheSeed() throws Exception {
        state = StandIn.start().getState();
        prefs = AppPreferences.getInstance();
        prefs.setVersion("1.0.0");
        prefs.setFirstGetIn(false);
        prefs.setGestureVerify(false);
    }

    @After
    public void closePhone() {
        phone.close();
        prefs.setUser(null);
    }

    /** The user as the app keeps it after logging in. */
    protected static User cached(StubState.UserRec u) {
        return UserHandlers.toBean(u);
    }

    /** The launcher, then the main screen once the splash has gone. */
    protected void toMain() throws Exception {
        phone.launch();
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitFor(0.5);
        }
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Starts with the user logged in and shows the my tab, refreshed from the server. */
    protected void startOnMyTab(StubState.UserRec rec) throws Exception {
        prefs.setUser(cached(rec));
        phone.launch();
        phone.waitFor(3);
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitFor(0.5);
        }
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.command("tap btn_channel4");
        phone.waitFor(2);
    }

    /** Lets the network answer until the screen is of that class, for at most five seconds. */
    protected void await(Class<?> screen) throws Exception {
        for (int i = 0; i < 20 && (phone.top() == null || phone.top().getClass() != screen); i++) {
            phone.waitFor(0.25);
        }
        assertEquals(screen, phone.top().getClass());
    }

    /** The text of the view once it shows and reads the expected one, or after five seconds. */
    protected String awaitText(int id, String expected) throws Exception {
        for (int i = 0; i < 20 && (phone.top().findViewById(id) == null || !expected.equals(text(id))); i++) {
            phone.waitFor(0.25);
        }
        return text(id);
    }

    protected String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }
}
