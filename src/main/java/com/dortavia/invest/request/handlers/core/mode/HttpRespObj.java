/*
 * Plain bean pairing an integer result code with a message string.
 */
package com.dortavia.invest.request.handlers.core.mode;

public class HttpRespObj {
    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
