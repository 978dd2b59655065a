/*
 * Builds the GET_BF_INPOUR_BANKS_BY_USER_ID and GET_BF_TRADE_NO requests and turns their responses
 * into events on the inherited eventBus. prepareRequest must run first: it serialises a
 * RequestParam carrying the session user's id into requestParam, records the paymode flag and
 * calls execute. createRequest reads that field, and postErrorEvent reads the flag when it builds
 * the trade-number event. Each prepareRequest call overwrites both fields.
 */
package com.dortavia.invest.baofupay.request;

import com.dortavia.invest.baofupay.events.GetBFTradeNoSuccessEvent;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.soap.RequestParams;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.core.BaseRequestHandler;
import com.google.gson.JsonParseException;

import java.lang.reflect.InvocationTargetException;

public class BaofuPayRequestHandler extends BaseRequestHandler {
    private static final String LOG_TAG = BaofuPayRequestHandler.class.getSimpleName();

    private String requestParam;
    /**
     * true gives the trade-number event paymode 2, and false gives 1.
     */
    private boolean altPaymode = false;

    public static BaofuPayRequestHandler create() {
        return new BaofuPayRequestHandler();
    }

    @Override
    protected RequestParams createRequest(ApiRequest apiRequest) {
        RequestParams params = new RequestParams();
        // Both requests send the same requestParam entry plus the common parameters, and any other
        // request gets an empty RequestParams.
        switch (apiRequest) {
            case GET_BF_INPOUR_BANKS_BY_USER_ID:
                params.add("requestParam", requestParam);
                params = addCommonParams(params);
                break;
            case GET_BF_TRADE_NO:
                params.add("requestParam", requestParam);
                params = addCommonParams(params);
                break;
            default:

                break;
        }
        return params;
    }

    @Override
    protected void postErrorEvent(ApiRequest type, String response) {
        try {
            switch (type) {
                case GET_BF_TRADE_NO:
                    // Built by hand rather than reflectively so the paymode can be set; the
                    // response is stored unparsed.
                    GetBFTradeNoSuccessEvent tradeNoEvent = new GetBFTradeNoSuccessEvent();
                    tradeNoEvent.setType(type);
                    if( altPaymode ) {
                        tradeNoEvent.setPaymode(2);
                    } else {
                        tradeNoEvent.setPaymode(1);
                    }
                    tradeNoEvent.setData(response);
                    eventBus.post(tradeNoEvent);
                    break;
                default:
                    // Builds the request's success event reflectively from (ApiRequest, String)
                    eventBus.post(type.getSuccessEventClass().getDeclaredConstructor(ApiRequest.class, String.class).newInstance(type, response));
                    break;
            }
        } catch (InvocationTargetException e) {
            // Reflection wraps constructor exceptions, and only a JSON parse failure is recovered:
            // it is logged, then postResultEvent is called with a null second argument and the raw
            // response.
            if (e.getCause() instanceof JsonParseException) {
                AppLog.logException((JsonParseException) e.getCause());
                postResultEvent(type, null, response);
            } else {
                // Other failures, here and in the catches below, are only printed, so no event is
                // posted for this response.
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            AppLog.logException(e);
            postResultEvent(type, null, response);
        }
    }

    /**
     * Does nothing unless a user with a non-null id is logged in. The paymode argument is kept
     * for the trade-number event and passed to execute.
     */
    public void prepareRequest(ApiRequest requestId, boolean paymode) {
        if (appSession.getUser() != null && appSession.getUser().getId() != null) {
            RequestParam<RequestParamBody> requestParam = new RequestParam();
            // Every call puts a fresh random private key into the header.
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

            RequestParamBody requestParamBody = new RequestParamBody();
            requestParamBody.setUserid(appSession.getUser().getId());

            requestParam.setBody(requestParamBody);

            // createRequest takes no body argument and reads this field, so it must be set before
            // execute.
            this.requestParam = JsonUtil.toJson(requestParam);
            // Set before execute so the flag matches this request when the trade-number event is
            // built.
            this.altPaymode = paymode;
            this.execute(requestId, paymode);
        }
    }
}
