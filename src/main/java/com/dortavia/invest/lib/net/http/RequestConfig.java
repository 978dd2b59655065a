/*
 * Holds per-request settings as plain mutable fields with getters and setters: a cache flag, a
 * parameter map that starts null, and an SSL socket factory that starts null. getParams returns
 * the same map that was set, and nothing here checks or copies it.
 */
package com.dortavia.invest.lib.net.http;

import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

/**
 * 请求设置：缓存、每个请求都带的参数、HTTPS 的 SSLSocketFactory。
 */
public class RequestConfig {
    /**
     * Starts true, so caching stays on unless setCacheEnabled(false) is called.
     */
    private boolean cacheEnabled = true;
    private HashMap<String, String> params;
    private SSLSocketFactory socketFactory;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * 随请求发送的参数（表单字段；GET 时拼在地址后）
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public void setSocketFactory(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }
}
