/*
 * Holds one protocol entry as a name and a URL string; both start null, and the URL is stored as
 * given without parsing or validation.
 */
package com.dortavia.invest.beans.request;

public class BFProtocolNameBody
{

    private String ProtocolName;
    private String ProtocolUrl;

    public String getProtocolName()
    {
        return this.ProtocolName;
    }

    public String getProtocolUrl()
    {
        return this.ProtocolUrl;
    }

    public void setProtocolName(String protocolName)
    {
        this.ProtocolName = protocolName;
    }

    public void setProtocolUrl(String protocolUrl)
    {
        this.ProtocolUrl = protocolUrl;
    }

}
