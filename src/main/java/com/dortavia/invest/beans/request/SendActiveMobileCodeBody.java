package com.dortavia.invest.beans.request;

/**
 * Request body for sending an SMS code to a phone number; phoneNo starts null.
 */
public class SendActiveMobileCodeBody {

    private String phoneNo;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

}
