/*
 * Wraps a Retrofit callback so that every server reply ends in exactly one of onSuccess or
 * onError, followed by onFinish. A transport failure, a non-success HTTP status, an empty body or
 * a nonzero business code becomes an ExceptionMapper.ApiException. On code 0, the payload text
 * carried in the message field is turned into T. T is read from the subclass's generic superclass.
 * The list helper separately unpacks the "data" array of a JSONObject.
 */
package com.dortavia.invest.net.callback;

import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.ResponseBean;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.JsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 包装Retrofit回调
 */
public abstract class ApiCallback<T> implements Callback<ResponseBean<T>> {

    /**
     * Key of the array that paraListFromJsonResponse reads. The onResponse path does not use it.
     */
    private static final String RESPONSE_LIST_KEY = "data";
    private static final int SUCCESS_CODE = 0;

    public abstract void onSuccess(T data);
    public abstract void onError(ExceptionMapper.ApiException error);
    public void onFinish() {}

    @Override
    public void onResponse(Response<ResponseBean<T>> response) {
        AppLog.logTagged("-SOAP-[HTTP Response Code]" , "" + response.code());
        // A non-2xx status is reported as an HttpException before the body is read, so the body is
        // never parsed for error statuses.
        if (!response.isSuccess()) {
            onError(ExceptionMapper.toApiException(new HttpException(response)));
            onFinish();
            return;
        }

        ResponseBean responseBean = response.body();
        if (responseBean == null) {
            onError(new ExceptionMapper.ApiException(1006, "服务器返回数据错误"));
            onFinish();
            return;
        }

        // On success the message field holds the payload text. On any other code it holds the
        // error text passed to onError.
        if (responseBean.code == SUCCESS_CODE) {
            try {
                // T can only be recovered when the callback is a subclass that fixes the type
                // argument, as in new ApiCallback<Foo>(){}. Otherwise the body is passed through
                // untouched.
                Type type = getClass().getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    // A type argument that is itself generic, such as List<Foo>, is not a Class,
                    // so this cast throws and the catch below reports it through onError.
                    Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (JSONObject.class.isAssignableFrom(clazz)) {
                        responseBean.body = new JSONObject(responseBean.message);
                    } else if (String.class.isAssignableFrom(clazz)) {
                        responseBean.body = responseBean.message;
                    } else {
                        responseBean.body = JsonUtil.fromJson(responseBean.message, clazz);
                    }
                }

                // An exception thrown inside onSuccess is also caught below and turned into an
                // onError call.
                onSuccess((T) responseBean.body);
            } catch (Exception e) {
                onError(ExceptionMapper.toApiException(e));
            }
        } else {
            onError(new ExceptionMapper.ApiException(responseBean.code, responseBean.message));
        }
        // Reached after both the success and the business-error branches, so onFinish follows
        // whichever callback ran.
        onFinish();
    }

    @Override
    public void onFailure(Throwable t) {
        onError(ExceptionMapper.toApiException(t));
        onFinish();
    }

    /**
     * Returns an empty list for a null resp or a missing "data" array. Each array element is
     * parsed into clazz through JsonUtil.
     */
    public List paraListFromJsonResponse(JSONObject resp, Class clazz)
    {
        List list = new ArrayList();
        String json = null;
        if (resp != null)
        {
            JSONArray response_list = resp.optJSONArray(RESPONSE_LIST_KEY);
            if (response_list != null)
            {
                try
                {
                    if (response_list.length() > 0)
                    {
                        for (int i = 0; i < response_list.length(); i++)
                        {
                            // An element that is not an object makes this throw. The empty catch
                            // then stops the loop and returns only the items parsed before it.
                            json = response_list.optJSONObject(i).toString();
                            list.add(JsonUtil.fromJson(json, clazz));
                        }
                    }
                } catch (Exception ex)
                { }
            }
        }
        return list;
    }
}
