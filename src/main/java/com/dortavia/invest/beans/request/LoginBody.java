package com.dortavia.invest.beans.request;

/**
 * Login request body; pwd is the already encoded password.
 */
public class LoginBody {

    private String nickName;
    private String pwd;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
