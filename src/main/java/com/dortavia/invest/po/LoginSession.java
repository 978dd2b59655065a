/*
 * Mutable holder pairing a numeric id with a session id and a session code. It is either built
 * empty and filled by setters or set in one step by the three-argument constructor, and no value
 * is checked.
 */
package com.dortavia.invest.po;

/**
 * 会话信息
 */
public class LoginSession {
    private Long id;
    private String sessionId;
    private String sessionCode;

    public LoginSession() {
    }

    public LoginSession(Long id, String sessionId, String sessionCode) {
        super();
        this.id = id;
        this.sessionId = sessionId;
        this.sessionCode = sessionCode;
    }

    public Long getId() {
        return id;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
