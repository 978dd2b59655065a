/*
 * Converts String request values into a plain-text UTF-8 RequestBody; any other value yields null.
 */
package com.dortavia.invest.network.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 描述：自定义Request请求体解析器，将String转换成requestBody
 */
public class TextRequestBodyConverter<T> implements Converter {
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    public TextRequestBodyConverter() {
    }

    /**
     * For example, "abc" becomes a text/plain body of 3 bytes, while an Integer value returns
     * null.
     */
    public RequestBody toRequestBody(T value) {
        if (!(value instanceof Class)){
            //只转换String，其他对象返回null
            if (value instanceof String){
                return RequestBody.create(MEDIA_TYPE, value.toString());
            }
        }
        return null;
    }

    @Override
    public Object convert(Object value) {
        return toRequestBody((T) value);
    }


}
