/*
 * Holds one message record: an int Id plus the text fields Title, Contents, Sendtime and Issystem.
 * Each getter returns what its setter last stored.
 */
package com.dortavia.invest.beans;

public class UnReadMessageItem {
    private String Contents;
    private int Id;
    /**
     * Issystem is a String, not a boolean, so any test on it compares text and must allow for
     * null.
     */
    private String Issystem;
    private String Sendtime;
    private String Title;

    public String getContents() {
        return Contents;
    }

    public int getId() {
        return Id;
    }

    public String getIssystem() {
        return Issystem;
    }

    public String getSendtime() {
        return Sendtime;
    }

    public String getTitle() {
        return Title;
    }

    public void setContents(String value) {
        this.Contents = value;
    }

    public void setId(int value) {
        this.Id = value;
    }

    public void setIssystem(String value) {
        this.Issystem = value;
    }

    public void setSendtime(String value) {
        this.Sendtime = value;
    }

    public void setTitle(String value) {
        this.Title = value;
    }
}
