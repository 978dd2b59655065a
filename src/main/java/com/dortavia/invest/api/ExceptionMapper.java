/*
 * Turns any Throwable into an ApiException that carries an int code and a user-facing Chinese
 * message, so callers only deal with one error type. The method logs the throwable and prints its
 * stack trace, then tests its class in a fixed order and returns on the first match. Anything that
 * matches no branch gets code 1000 and the unknown-error message.
 */
package com.dortavia.invest.api;

import com.dortavia.invest.format.AppLog;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 将所有异常转换成异常原因信息
 **/
public class ExceptionMapper {

    /**
     * For an HttpException, the code 1004 set at construction is overwritten with the HTTP status.
     * For example, a 503 response yields code 503 with the cannot-process-now message, while an
     * unlisted status such as 418 yields code 418 with the generic network-error message.
     */
    public static ApiException toApiException(Throwable e) {
        ApiException apiException;
        AppLog.logTagged("Exception", "e.toString = " + e.toString());
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiException = new ApiException(e, 1004);
            apiException.code = httpException.code();
            switch (httpException.code()) {
                case 401:
                    apiException.message = "未授权客户访问数据";
                    break;
                case 403:
                    apiException.message = "禁止客户访问数据";
                    break;
                case 408:
                    apiException.message = "请求超时，请稍候再试";
                    break;
                case 500:
                    apiException.message = "服务器内部错误，请联系示例平台官方客服";
                    break;
                case 502:
                    apiException.message = "网关错误，请继续刷新，或稍候再试";
                    break;
                case 503:
                    apiException.message = "服务器当前无法处理请求，请稍候再试";
                    break;
                case 504:
                    apiException.message = "网关超时，请联系示例平台官方客服";
                    break;
                case 404:
                    apiException.message = "服务器找不到给定的资源，请联系示例平台官方客服";
                    break;
                default:
                    apiException.message = "网络错误";
                    break;
            }
            return apiException;
        }else if (e instanceof BizException) {
            BizException bizException = (BizException) e;
            apiException = new ApiException(bizException, bizException.code);
            apiException.message = bizException.message;
            return apiException;
        }else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            apiException = new ApiException(e, 1001);
            apiException.message = "解析错误";
            return apiException;
        }else if (e instanceof ConnectException) {
            apiException = new ApiException(e, 1002);
            apiException.message = "网络连接失败，请检查手机网络";
            return apiException;
        }else if (e instanceof SSLHandshakeException) {
            apiException = new ApiException(e, 1005);
            apiException.message = "证书验证失败";
            return apiException;
        }else if (e instanceof UnknownHostException){
            apiException = new ApiException(e, 1003);
            apiException.message = "网络不可用，请检查手机网络";
            return apiException;
        }else if (e instanceof SocketTimeoutException){
            apiException = new ApiException(e, 1007);
            apiException.message = "请求超时，请稍候再试";
            return apiException;
        }else {
            apiException = new ApiException(e, 1000);
            apiException.message = "未知错误";
            return apiException;
        }
    }

    /**
     * This is the error type handed to callers. Its code and message are public mutable fields set
     * after construction, and this message field is separate from Throwable's own message.
     */
    public static class ApiException extends Exception {
        public int code;
        public String message;

        public ApiException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Keeps the original throwable as the cause; message stays null until the mapper assigns
         * it.
         */
        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Holds a code and a message that toApiException copies into the ApiException it builds.
     */
    class BizException extends RuntimeException {

        int code;
        String message;
    }
}
