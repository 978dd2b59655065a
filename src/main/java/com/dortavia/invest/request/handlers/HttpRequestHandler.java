/*
 * Template for the app's HTTP requests. Subclasses supply the params, config, method and URL, and
 * start or startDownload collects them and sends the request through HttpClient as a GET, POST or
 * download. Callbacks come back through the overridable hooks, and the active flag gates whether
 * success, failure and download results reach them. start also shows an optional loading animation
 * and registers the handler on the bus; onFinish undoes both. initHttpClient must run before
 * either entry point.
 */
package com.dortavia.invest.request.handlers;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.lib.net.http.HttpClient;
import com.dortavia.invest.lib.net.http.RequestCallback;
import com.dortavia.invest.lib.net.http.RequestConfig;
import com.dortavia.invest.lib.net.http.RequestParams;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Bus;

import java.io.File;

public abstract class HttpRequestHandler {
    private String requestUrl;
    /**
     * Only activate writes this field, and it always sets it to true.
     */
    private boolean active;
    private HttpMethod method;
    /**
     * Used only by the DOWNLOAD branch and set by startDownload.
     */
    private File downloadFile;
    private LoadingAnim loadingAnim;
    protected Bus bus = BusProvider.getBus();
    private HttpClient httpClient = null;
    private RequestParams requestParams = null;
    protected MyActivityManager activityManager = MyActivityManager.create();
    protected ViewInject viewInject = ViewInject.create();


    /**
     * Does nothing but log when there is no client or the handler is inactive. For GET and POST,
     * onFinish comes from the client's own finish callback; the download branch calls onFinish
     * itself after either outcome.
     */
    private void executeRequest() {
        if (httpClient != null && active) {
            switch (method) {
                case GET:
                    httpClient.get(requestUrl, requestParams, new RequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (active) {
                                HttpRequestHandler.this.onSuccess(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int code, String msg) {
                            super.onFailure(t, code, msg);
                            if (active) {
                                HttpRequestHandler.this.onFailure(t, code, msg);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            HttpRequestHandler.this.onFinish();
                        }
                    });
                    break;
                case POST:
                    httpClient.post(requestUrl, requestParams, new RequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (active) {
                                HttpRequestHandler.this.onSuccess(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int code, String msg) {
                            super.onFailure(t, code, msg);
                            if (active) {
                                HttpRequestHandler.this.onFailure(t, code, msg);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            HttpRequestHandler.this.onFinish();
                        }
                    });
                    break;
                case DOWNLOAD:
                    httpClient.download(requestUrl, downloadFile, new RequestCallback() {
                        @Override
                        public void onProgress(long total, long progress) {
                            super.onProgress(total, progress);
                            // Progress is forwarded even when the handler is inactive; only
                            // results are gated.
                            HttpRequestHandler.this.onProgress(total, progress);
                        }

                        @Override
                        public void onDownloaded(File file) {
                            super.onDownloaded(file);
                            AppLog.logInfo("===============download finished: " + active);
                            if (active) {
                                HttpRequestHandler.this.onDownloaded(file);
                            }
                            // onFinish runs whether or not the result was delivered, so the
                            // loading animation is always cleared.
                            HttpRequestHandler.this.onFinish();
                        }

                        @Override
                        public void onFailure(Throwable t, int code, String msg) {
                            super.onFailure(t, code, msg);
                            if (active) {
                                HttpRequestHandler.this.onFailure(t, code, msg);
                            }
                            HttpRequestHandler.this.onFinish();
                        }
                    });
                    break;
            }
        } else {
            AppLog.logInfo("You should init http first before you use it");
        }
    }

    /**
     * Replaces any existing client, so any earlier config has to be set again.
     */
    public void initHttpClient() {
        httpClient = new HttpClient();
    }

    protected void onProgress(long total, long progress) {
    }

    protected void onDownloaded(File file) {
    }


    protected abstract void onSuccess(String response);

    protected abstract void onFailure(Throwable t, int code, String msg);

    /**
     * The loading animation appears only when requested and when a top activity exists.
     * createParams runs before createConfig, getMethod and buildUrl, and all of them run after the
     * subclass entry method has set its fields.
     */
    public void start(boolean showLoading) {
        if (showLoading && activityManager.topActivity() != null) {
            loadingAnim = viewInject.showLoading(activityManager.topActivity());
        }
        bus.register(this);
        activate();
        requestParams = createParams();
        httpClient.setConfig(createConfig());
        method = getMethod();
        requestUrl = buildUrl();
        executeRequest();
    }

    /**
     * Dismisses the loading animation once and clears the reference, so a second call skips it.
     */
    protected void onFinish() {
        if (loadingAnim != null) {
            loadingAnim.dismiss();
            loadingAnim = null;
        }
        bus.unregister(this);
    }

    /**
     * Unlike start, this skips the loading animation, bus registration and createParams, and
     * passes the target file to the client instead.
     */
    public void startDownload(File targetFile) {
        activate();
        this.downloadFile = targetFile;
        httpClient.setConfig(createConfig());
        method = getMethod();
        requestUrl = buildUrl();
        executeRequest();
    }


    protected abstract RequestParams createParams();

    protected abstract RequestConfig createConfig();

    protected abstract String buildUrl();

    protected abstract HttpMethod getMethod();


    /**
     * Delegates to the client and leaves the active flag as it is.
     */
    public void cancel() {
        httpClient.cancel();
    }

    public void activate() {
        this.active = true;
    }

    static protected enum HttpMethod {
        GET, POST, DOWNLOAD
    }

}
