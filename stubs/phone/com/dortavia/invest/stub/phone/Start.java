// Phone stand-in: the start. Runs a phone session under Robolectric; the commands come from the
// file given as the first argument, else from standard input.
package com.dortavia.invest.stub.phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("phone.script", args[0]);
        }
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
