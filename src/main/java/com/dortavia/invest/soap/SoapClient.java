/*
 * Sends SOAP calls with ksoap2. invoke turns RequestParams into an optional header and body
 * properties, posts the envelope through HttpTransportSE and returns the response body.
 * callForString reduces the body to its first property as text, and callAsync runs callForString
 * in a SoapTask that reports to a RequestCallback. Each failure inside invoke becomes a null
 * result.
 */
package com.dortavia.invest.soap;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

import com.dortavia.invest.common.net.task.AsyncTaskBase;
import com.dortavia.invest.format.AppLog;

public class SoapClient {

    private SoapConfig config;
    public SoapClient() {
        this(new SoapConfig());
    }

    /**
     * A null config falls back to SoapConfig defaults, so config is never null afterwards.
     */
    public SoapClient(SoapConfig config) {
        if (config == null) this.config = new SoapConfig();
        else this.config = config;
    }

    /**
     * Returns null when invoke fails or the body has no properties; otherwise returns property 0
     * rendered with toString.
     */
    public String callForString(String url, String namespace, String methodName, RequestParams params) {
        String result = null;
        SoapObject returnObj = invoke(url, namespace, methodName, params);
        if (returnObj != null && returnObj.getPropertyCount() > 0) {
            result = returnObj.getProperty(0).toString();
            if (config.getDebug() == true) AppLog.logInfo("[Return Data] : " + result);
        }
        return result;
    }

    /**
     * The empty String array is only the argument to execute; the request data travels in the
     * task's fields.
     */
    public void callAsync(String url, String namespace, String methodName, RequestParams params, RequestCallback callback) {
        SoapTask t = new SoapTask(url, namespace, methodName, params, callback);
        t.execute(new String[0]);
    }

    /**
     * The SOAP action is namespace and methodName joined with no separator, so "ns/" and "GetRate"
     * give "ns/GetRate".
     */
    public SoapObject invoke(String url, String namespace, String methodName, RequestParams params) {
        SoapObject returnValue = null;
        try {
    		SoapObject rpc = new SoapObject(namespace, methodName);
    		
    		if (config.getDebug() == true) {
                AppLog.logInfo("[URL] : " + url);
                AppLog.logInfo("[NameSpace] : " + namespace);
                AppLog.logInfo("[MethodName] : " + methodName);
                AppLog.logInfo("[SOAP Action] : " + namespace + methodName);
            }

            Element[] header = null;
            if (params != null) {
                // 添加头部参数
                if (params.getHeader().getNamespace() != null && params.getHeader().getValues() != null && !params.getHeader().getValues().isEmpty()) {
                    // A header is built only when its namespace is set and its value map is
                    // non-empty. It is one element named by that namespace string, with each entry
                    // added as a child text element.
                    header = new Element[1];
                    header[0] = new Element().createElement(namespace, params.getHeader().getNamespace());

                    Iterator<Entry<String, Object>> iterator = params.getHeader().getValues().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        Element e = new Element().createElement(namespace, entry.getKey());
                        e.addChild(Node.TEXT, entry.getValue());
                        header[0].addChild(Node.ELEMENT, e);

                        // Header and property entries are logged regardless of config debug, so
                        // only AppLog.infoEnabled silences them.
                        AppLog.logInfo("[SOAP Header] : " + entry.getKey() + " : " + entry.getValue());
                    }
                }

           		// 添加请求参数
                if (params.getProperties() != null && !params.getProperties().isEmpty()) {

                    Iterator<Entry<String, Object>> iterator = params.getProperties().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        // Properties are added in the map's iteration order, which fixes their
                        // order in the request body.
                        rpc.addProperty(entry.getKey(), entry.getValue());

                        AppLog.logInfo("[SOAP Property] : " + entry.getKey() + " : " + entry.getValue());
                    }
                }
            }

            // SOAP 1.1 envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            // dotNet switches ksoap2 to .NET-style encoding; SoapConfig sets it to true.
            envelope.dotNet = config.getDotNet();
            if (header != null) envelope.headerOut = header;

            envelope.bodyOut = rpc;
            envelope.setOutputSoapObject(rpc);

            // The timeout is in milliseconds, 60000 by default.
            HttpTransportSE ht = new  HttpTransportSE(url, config.getTimeout());
            ht.debug = config.getVerboseTransport();
            ht.call(namespace + methodName, envelope);
            // A body that is not a SoapObject makes this cast throw, and the catch turns that into
            // a null return like any transport error.
            returnValue = (SoapObject) envelope.bodyIn;
            
            if (config.getDebug()){ AppLog.logInfo("[SOAP.getPropertyCount] : "+returnValue.getPropertyCount());}
            
        } catch (Exception e) {
            if (config.getDebug() == true) AppLog.logInfo("[Http Exception] : " + e.getMessage());
            returnValue = null;
        }
        return returnValue;
    }

    /**
     * An inner class, so callForString uses the enclosing client's config.
     */
    private class SoapTask extends AsyncTaskBase {
        private String url;
        private String namespace;
        private String methodName;
        private RequestParams params;
        private RequestCallback callback;

        public SoapTask(String url, String namespace, String methodName, RequestParams params, RequestCallback callback) {
            this.url = url;
            this.namespace = namespace;
            this.methodName = methodName;
            this.params = params;
            this.callback = callback;
        }

        /**
         * Blocks until callForString returns; doInBackground is its only caller.
         */
        protected String doRequest(String... args) {
        	return callForString(url, namespace, methodName, params);
        }

        @Override
        protected void onResult(Object result, Exception ex) {
            handleResult((String) result, ex);
        }

        /**
         * Success needs both no exception and a non-null result. Because invoke swallows its
         * errors, a failed call can arrive here as a null result with ex null, and onError
         * receives both. onFinish follows either branch.
         */
        protected void handleResult(String result, Exception ex) {
            super.onResult(result, ex);
            if (ex == null && result != null) {
                if (callback != null) callback.onSuccess(result);
            } else {
                if (callback != null) callback.onError(ex, result);
            }
            if (callback != null) callback.onFinish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onStart fires after the base class's onPreExecute has run.
            if (callback != null) callback.onStart();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doRequest((String[]) params);
        }
    }
}
