/*
 * Fixed SoapClient settings read through getters only: .NET encoding on, a 60-second timeout,
 * transport debug off and request logging on.
 */
package com.dortavia.invest.soap;

public class SoapConfig {
    private Boolean dotNet = true;
    private int timeout = 60 * 1000;
    private Boolean verboseTransport = false;
    private Boolean debug = true;

    public Boolean getDotNet() {
        return dotNet;
    }

    public int getTimeout() {
        return timeout;
    }

    public Boolean getVerboseTransport() {
        return verboseTransport;
    }

    public Boolean getDebug() {
        return debug;
    }
}
