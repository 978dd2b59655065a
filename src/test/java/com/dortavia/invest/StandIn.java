package com.dortavia.invest;

import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.stub.server.StubServer;

import org.robolectric.shadows.ShadowLooper;

/**
 * The stand-in backend, started once for the test run on a free loopback port; each test points
 * the app at it through the app's own setting and starts from its seeded state.
 */
public final class StandIn {

    private static StubServer server;

    private StandIn() {
    }

    public static StubServer start() throws java.io.IOException {
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty("invest.ipUrl", server.getBaseUrl() + "/ip");
        } else {
            server.reset();
        }
        ServiceUrls.setBaseUrl(server.getBaseUrl());
        InvestApi.release();
        // the SOAP requests take their URLs once, when ApiRequest loads
        ApiRequest.values();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
