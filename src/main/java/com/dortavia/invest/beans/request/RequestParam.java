/*
 * Builds an outgoing request envelope from a header, which holds an optional private key and an
 * API version, and a body string. setBody reads the key when it is called, so the header must be
 * configured first; setting the key later leaves the stored body unchanged.
 */
package com.dortavia.invest.beans.request;

import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.format.AppLog;

public class RequestParam<T> {

    private String body;
    private RequestHeader header = new RequestHeader();

    public RequestHeader getHeader() {
        // After setHeader(null) this returns a new default header that is not stored, so setters
        // called on it have no lasting effect.
        return header == null ? new RequestHeader() : header;
    }

    /**
     * Serializes the body to JSON (strings are taken as they are) and encrypts it
     * with the header's private key when one is set.
     */
    public void setBody(T body) {
        String json = "";
        // A String body is used verbatim, so JSON text that was already built is passed on as is.
        if (body instanceof String) {
            json = (String) body;
        } else {
            json = JsonUtil.toJson(body);
        }
        AppLog.logInfo("get request");
        // Null and empty keys both skip encryption and store the plain JSON.
        if (getHeader().getPrivateKey() != null && !"".equals(getHeader().getPrivateKey())) {
            this.body = AesCrypto.encrypt(json, getHeader().getPrivateKey());
        } else {
            this.body = json;
        }
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    /**
     * This is a non-static inner class, so each header is tied to a RequestParam instance, and its
     * setters return this to allow chaining such as setPrivateKey(k).setApiVersion(v).
     */
    public class RequestHeader {

        private String privateKey;
        private String apiVersion = "1.0";


        public String getApiVersion() {
            return apiVersion;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public RequestHeader setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public RequestHeader setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
            return this;
        }
    }
}
