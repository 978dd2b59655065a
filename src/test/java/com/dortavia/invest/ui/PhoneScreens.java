package com.dortavia.invest.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dortavia.invest.stub.phone.Phone;

/** The phone of a job test, with waits for what the network brings to the screen. */
public abstract class PhoneScreens {

    protected final Phone phone = new Phone();

    /** Lets the network answer until the screen is of that class, for at most five seconds. */
    protected void await(Class<?> screen) throws Exception {
        for (int i = 0; i < 20 && (phone.top() == null || phone.top().getClass() != screen); i++) {
            phone.waitFor(0.25);
        }
        assertEquals(screen, phone.top().getClass());
    }

    /** The text of the view once it reads the expected one, or after five seconds. */
    protected String awaitText(int id, String expected) throws Exception {
        for (int i = 0; i < 20 && !expected.equals(text(id)); i++) {
            phone.waitFor(0.25);
        }
        return text(id);
    }

    protected String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }
}
