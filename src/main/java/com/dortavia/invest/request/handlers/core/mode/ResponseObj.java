/*
 * Holds one parsed Result element: the result code, the message text and an optional key. When
 * that key is non-empty, BaseRequestHandler uses it to AES-decrypt the message. Fields are public
 * and also exposed through accessors.
 */
package com.dortavia.invest.request.handlers.core.mode;

public class ResponseObj {
    public String Code;
    public String Message;

    /**
     * security key
     */
    public String PKeyt;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getPKeyt() {
        return PKeyt;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPKeyt(String pKeyt) {
        PKeyt = pKeyt;
    }

    @Override
    public String toString() {
        return "ResponseObj [Code=" + Code + ", PKeyt=" + PKeyt + ", Message="
                + Message + "]";
    }

}
