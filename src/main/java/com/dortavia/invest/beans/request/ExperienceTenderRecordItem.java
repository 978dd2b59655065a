/*
 * Serializable record of six string fields describing one tender entry: Nickname, TbMethod,
 * TbUserid, Tbdt, Tbzt and Yxje. The fields have capitalised names while the accessors are camel
 * case, and no value is parsed or checked.
 */
package com.dortavia.invest.beans.request;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java serialization, for example when
 * placed in an Android Intent or Bundle; every field is a String, and String is itself
 * serializable.
 */
public class ExperienceTenderRecordItem implements Serializable {
    private String Nickname;
    private String TbMethod;
    private String TbUserid;
    private String Tbdt;
    private String Tbzt;
    private String Yxje;

    public String getNickname() {
        return this.Nickname;
    }

    public String getTbMethod() {
        return this.TbMethod;
    }

    public String getTbUserid() {
        return this.TbUserid;
    }

    public String getTbdt() {
        return this.Tbdt;
    }

    public String getTbzt() {
        return this.Tbzt;
    }

    public String getYxje() {
        return this.Yxje;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public void setTbMethod(String tbMethod) {
        this.TbMethod = tbMethod;
    }

    public void setTbUserid(String tbUserid) {
        this.TbUserid = tbUserid;
    }

    public void setTbdt(String tbdt) {
        this.Tbdt = tbdt;
    }

    public void setTbzt(String tbzt) {
        this.Tbzt = tbzt;
    }

    public void setYxje(String yxje) {
        this.Yxje = yxje;
    }
}
