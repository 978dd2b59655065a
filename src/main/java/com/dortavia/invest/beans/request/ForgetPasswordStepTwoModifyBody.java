package com.dortavia.invest.beans.request;

/**
 * Second step of the forgotten-password flow: the new password with the SMS code.
 */
public class ForgetPasswordStepTwoModifyBody {

    private String newPassword;
    private String verificationCode;
    private String userId;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
