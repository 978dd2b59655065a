/*
 * Plain holder for four String values, IndexUrl, WeiBo, WxName and WxPic, with no validation; each
 * stays null until its setter runs.
 */
package com.dortavia.invest.beans;

public class AppExtensionItem {
    /**
     * Capitalised field names differ from the bean-style accessor names, so a mapper matching
     * fields sees IndexUrl rather than indexUrl.
     */
    private String IndexUrl;
    private String WeiBo;
    private String WxName;
    private String WxPic;

    public String getIndexUrl() {
        return this.IndexUrl;
    }

    public String getWeiBo() {
        return this.WeiBo;
    }

    public String getWxName() {
        return this.WxName;
    }

    public String getWxPic() {
        return this.WxPic;
    }

    public void setIndexUrl(String indexUrl) {
        this.IndexUrl = indexUrl;
    }

    public void setWeiBo(String weiBo) {
        this.WeiBo = weiBo;
    }

    public void setWxName(String wxName) {
        this.WxName = wxName;
    }

    public void setWxPic(String wxPic) {
        this.WxPic = wxPic;
    }
}
