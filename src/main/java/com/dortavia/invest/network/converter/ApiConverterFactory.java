/*
 * Plugs the custom converters into Retrofit. Request bodies whose declared type is a plain Class
 * go through TextRequestBodyConverter, and every response body goes through XmlResponseConverter,
 * whatever its declared type.
 */
package com.dortavia.invest.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述：自定义Response的解析器
 */
public class ApiConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        // For parameterized types this returns null, so Retrofit asks the next registered factory.
        return type instanceof Class ? new TextRequestBodyConverter<>() : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new XmlResponseConverter();
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations) {
        return super.stringConverter(type, annotations);
    }
}
