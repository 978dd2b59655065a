package com.dortavia.invest.events;

/**
 * Base of the failure events: the server code and message next to the request type. Subclasses
 * set all three in their constructors; a few are built empty and filled through the setters.
 */
public class ErrorEvent extends BaseEvent {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
