/*
 * Holds one decoded server reply: the numeric code, the message text, the key used to decrypt it
 * and an optional typed body; toString prints every field for logging.
 */
package com.dortavia.invest.api;

/**
 * 描述：自定义返回服务器数据的格式
 */
public class ResponseBean<T> {
    public int code;
    public String message;
    public String pKey;
    public T body;


    @Override
    public String toString() {
        return "ResponseBean{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                ", PKeyt='" + pKey + '\'' +
                ", body=" + body +
                '}';
    }
}
