/*
 * Adds the raw response string to BaseEvent; subclasses that keep unparsed results fill it through
 * setData.
 */
package com.dortavia.invest.events;

public class SuccessEvent extends BaseEvent {

    private String strResult;

    public String getStringResult() {
        return strResult;
    }

    public void setData(String data) {
        this.strResult = data;
    }

}
