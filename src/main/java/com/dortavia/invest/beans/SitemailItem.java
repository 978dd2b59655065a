/*
 * Site message with id, title, send time and read flag; only Isread can change after creation,
 * through setIsread.
 */
package com.dortavia.invest.beans;

/**
 * 站内信；Isread 为 "no"（未读）或 "yes"（已读）
 */
public class SitemailItem {
    private String Id;
    private String Title;
    private String Sendtime;
    private String Isread;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getSendtime() {
        return Sendtime;
    }

    public String getIsread() {
        return Isread;
    }

    public void setIsread(String isread) {
        this.Isread = isread;
    }
}
