// Phone stand-in: one session on the phone, run by Robolectric. Starts the stand-in backend on
// this machine (port from the property stub.server.port, else a free one), points the app at it
// through the app's own base-URL setting, and reads the typed commands from the file named by the
// property phone.script, or from standard input.
package com.dortavia.invest.stub.phone;

import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("phone.script");
        InputStream in = script == null || script.isEmpty() ? System.in : new FileInputStream(script);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StubServer server = new StubServer(Integer.getInteger("stub.server.port", 0));
        server.start();
        ServiceUrls.setBaseUrl(server.getBaseUrl());
        System.setProperty("invest.ipUrl", server.getBaseUrl() + "/ip");
        System.out.println("stand-in server at " + server.getBaseUrl());
        Phone phone = new Phone();
        System.out.print(phone.launch());
        System.out.print("> ");
        System.out.flush();
        String line;
        while ((line = reader.readLine()) != null && !line.trim().equals("quit")) {
            if (script != null && !script.isEmpty()) {
                System.out.println(line);
            }
            try {
                System.out.print(phone.command(line));
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                System.out.println("!! " + e + (cause == e ? "" : "\n!! caused by " + cause));
                if (System.getProperty("phone.trace") != null) {
                    cause.printStackTrace(System.out);
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
        System.out.println();
        phone.close();
        server.stop();
    }
}
