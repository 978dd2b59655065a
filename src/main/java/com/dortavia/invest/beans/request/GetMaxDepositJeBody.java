/*
 * Holds a jkid and a user id for one request; both are strings that start null.
 */
package com.dortavia.invest.beans.request;

public class GetMaxDepositJeBody
{
    private String jkid;
    private String userid;

    public String getJkid()
    {
        return this.jkid;
    }

    public String getUserid()
    {
        return this.userid;
    }

    public void setJkid(String jkid)
    {
        this.jkid = jkid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }
}
