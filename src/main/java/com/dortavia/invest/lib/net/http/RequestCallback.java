/*
 * Every method is an empty default. Each request gets one of onSuccess, onDownloaded or onFailure,
 * with onProgress only while downloading, and then onFinish.
 */
package com.dortavia.invest.lib.net.http;

import java.io.File;

/**
 * HttpClient 的回调，均在主线程调用；按需覆盖。
 */
public abstract class RequestCallback {

    public void onSuccess(String response) {
    }

    /**
     * code 为 HTTP 状态码，连接失败等无状态码时为 0
     */
    public void onFailure(Throwable t, int code, String msg) {
    }

    /**
     * 下载进度（字节），total 未知时为 -1
     */
    public void onProgress(long total, long progress) {
    }

    public void onDownloaded(File file) {
    }

    /**
     * 每个请求最后调用一次
     */
    public void onFinish() {
    }
}
