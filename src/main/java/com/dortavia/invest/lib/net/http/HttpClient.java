/*
 * Runs each request on a new background thread with HttpURLConnection and reports the results on
 * the main thread through a Handler. execute builds the URL or body from the config's parameter
 * map and sends the request. It then reads the body as UTF-8 text, streams it to a file through
 * save, or reports an error status, and every path ends with onFinish. The connection in use is
 * kept in a volatile field so that cancel can disconnect it from another thread.
 */
package com.dortavia.invest.lib.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 简单的 HTTP 客户端（HttpURLConnection）：GET、POST（表单或 multipart 上传）与下载。
 * 请求在后台线程执行，回调在主线程。
 */
public class HttpClient {
    /**
     * Timeouts in milliseconds: 30 seconds to connect and 60 seconds between reads.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;
    private static final String BOUNDARY = "----HttpClientBoundary7MA4YWxkTrZu0gW";

    /**
     * Bound to the main looper, so every callback runs on the UI thread, whichever thread started
     * the request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestConfig config = new RequestConfig();
    private volatile HttpURLConnection connection;

    /**
     * Null falls back to a default RequestConfig, so execute never has to null-check config.
     */
    public void setConfig(RequestConfig config) {
        this.config = config == null ? new RequestConfig() : config;
    }

    public void get(String url, RequestParams params, RequestCallback callback) {
        execute("GET", url, params, null, callback);
    }

    public void post(String url, RequestParams params, RequestCallback callback) {
        execute("POST", url, params, null, callback);
    }

    /**
     * GET 下载到 target，过程中回调 onProgress，完成后 onDownloaded
     */
    public void download(String url, File target, RequestCallback callback) {
        execute("GET", url, null, target, callback);
    }

    /**
     * 断开正在进行的请求，该请求以 onFailure 结束
     */
    public void cancel() {
        // Copied to a local first, because the worker thread may set the field to null between the
        // check and the disconnect.
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private void execute(final String method, final String url, final RequestParams params, final File target, final RequestCallback callback) {
        // Read once on the calling thread, so a later setConfig does not change a request that has
        // already started.
        final RequestConfig requestConfig = config;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // Form fields come from the config, not from params; params only decides
                    // multipart and supplies the files.
                    Map<String, String> fields = requestConfig.getParams();
                    String fullUrl = url;
                    if ("GET".equals(method) && fields != null && !fields.isEmpty()) {
                        // Appends to an existing query string: url a?x=1 with field k=v becomes
                        // a?x=1&k=v, while a plain a becomes a?k=v.
                        fullUrl = url + (url.contains("?") ? "&" : "?") + encodeForm(fields);
                    }
                    conn = (HttpURLConnection) new URL(fullUrl).openConnection();
                    connection = conn;
                    if (conn instanceof HttpsURLConnection && requestConfig.getSocketFactory() != null) {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(requestConfig.getSocketFactory());
                    }
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    conn.setUseCaches(requestConfig.isCacheEnabled());
                    conn.setRequestMethod(method);
                    if ("POST".equals(method)) {
                        conn.setDoOutput(true);
                        // Without multipart files, the body is the URL-encoded fields, or an empty
                        // body when there are none.
                        if (params != null && params.isMultipart()) {
                            writeMultipart(conn, fields, params.getFiles());
                        } else {
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            OutputStream out = conn.getOutputStream();
                            out.write((fields == null ? "" : encodeForm(fields)).getBytes("UTF-8"));
                            out.close();
                        }
                    }
                    // This call sends the request if it has not gone out yet and blocks until the
                    // status line arrives.
                    int code = conn.getResponseCode();
                    // Any status outside 200 to 299, for example 404, reaches onFailure with that
                    // code and the error body, or the status message when there is no error
                    // stream.
                    if (code < 200 || code >= 300) {
                        InputStream err = conn.getErrorStream();
                        postFailure(callback, null, code, err == null ? conn.getResponseMessage() : readText(err));
                    } else if (target == null) {
                        final String body = readText(conn.getInputStream());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(body);
                            }
                        });
                    } else {
                        // onDownloaded is posted only after save returns, so it comes after every
                        // onProgress call in the main-thread queue.
                        save(conn, target, callback);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloaded(target);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown while building the URL or reading the
                    // body, is reported with code 0 and the exception's message.
                    postFailure(callback, e, 0, e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    connection = null;
                    // Posted last from the same thread, so on the main thread onFinish always runs
                    // after the success, download or failure callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                }
            }
        }).start();
    }

    private void postFailure(final RequestCallback callback, final Throwable t, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(t, code, msg);
            }
        });
    }

    private void save(HttpURLConnection conn, File target, final RequestCallback callback) throws IOException {
        // getContentLength is -1 when the server sends no length, and that value reaches
        // onProgress as total.
        final long total = conn.getContentLength();
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            long progress = 0;
            long lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress += len;
                // 进度只在百分比变化时回调
                long percent = total > 0 ? progress * 100 / total : progress;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final long done = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(total, done);
                        }
                    });
                }
            }
        } finally {
            // The file is closed first, then the network stream; both are closed even when a read
            // or write fails.
            out.close();
            in.close();
        }
    }

    private void writeMultipart(HttpURLConnection conn, Map<String, String> fields, Map<String, File> files) throws IOException {
        // Body layout: each text field first, then each file as application/octet-stream. Every
        // part starts with --BOUNDARY, and the body ends with --BOUNDARY--.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = conn.getOutputStream();
        try {
            if (fields != null) {
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    out.write(("--" + BOUNDARY + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write((field.getValue() == null ? "" : field.getValue()).getBytes("UTF-8"));
                    out.write("\r\n".getBytes("UTF-8"));
                }
            }
            // files is iterated without a null check, so multipart requests need a non-null file
            // map.
            for (Map.Entry<String, File> file : files.entrySet()) {
                out.write(("--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" + file.getValue().getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file.getValue());
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private static String encodeForm(Map<String, String> fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are URL-encoded as UTF-8, so q with value a b becomes q=a+b; a null
            // value is sent as an empty string.
            sb.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8; the stream is closed even when
     * reading fails.
     */
    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
