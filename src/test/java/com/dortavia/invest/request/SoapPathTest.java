/*
 * Logs in through AccountRequestHandler over ksoap2 against the StandIn backend and catches the
 * result on the Otto bus. setUp resets the backend, clears the cached user and registers a
 * Listener; tearDown unregisters it and clears the user again, so the next test starts with no
 * user and no listener from before. Each test waits until one of the two event fields is set.
 */
package com.dortavia.invest.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.request.LoginBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.account.LoginFailureEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.util.PasswordEncoder;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ksoap2 path: SoapClient, ResponseParser and BaseRequestHandler's events, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SoapPathTest {

    private LoginSuccessEvent success;
    private LoginFailureEvent failure;

    /**
     * Otto tells the two on(...) methods apart by their event parameter type, so each event fills
     * only its own field.
     */
    public class Listener {
        @Subscribe public void on(LoginSuccessEvent e) {
            success = e;
        }

        @Subscribe public void on(LoginFailureEvent e) {
            failure = e;
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        AppPreferences.getInstance().setUser(null);
        BusProvider.getBus().register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.getBus().unregister(listener);
        AppPreferences.getInstance().setUser(null);
    }

    /**
     * Builds the login body as the app does: a random AES key in the header, the phone number as
     * nickname and the password Base64-encoded. It then waits until either event arrives.
     */
    private void login(String password) throws InterruptedException {
        RequestParam<LoginBody> param = new RequestParam<LoginBody>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        LoginBody body = new LoginBody();
        body.setNickName("13800000000");
        body.setPwd(PasswordEncoder.encode(password));
        param.setBody(body);
        AccountRequestHandler.create().requestWithLoginParam(ApiRequest.LOGIN, JsonUtil.toJson(param), "13800000000", false);
        StandIn.await(() -> success != null || failure != null);
    }

    @Test
    public void codeOfZerosPostsTheSuccessEventWithTheUser() throws Exception {
        // The test expects "a12345678" to log the seeded user 1001 in.
        login("a12345678");
        assertNull(failure);
        assertEquals("1001", success.getData().getId());
    }

    @Test
    public void otherCodesPostTheFailureEventWithCodeAndMessage() throws Exception {
        login("wrong-password");
        assertNull(success);
        // Here the code stays the string "0005"; the Retrofit path turns the same code into the
        // int 5.
        assertEquals("0005", failure.getCode());
        assertEquals("用户名或密码错误", failure.getMessage());
    }
}
