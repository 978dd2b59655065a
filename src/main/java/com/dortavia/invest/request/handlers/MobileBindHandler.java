/*
 * Builds request parameters for the phone and account flows: checking, binding, unbinding or
 * changing a phone, registering, external login and the password-reset steps. Each send method
 * stores a phone, a code or a requestParam in a field and calls the base class's execute. The
 * createRequest override reads those fields for the given ApiRequest. Fields keep their values
 * between calls, so a call that does not set a field reuses the value from an earlier one.
 */
package com.dortavia.invest.request.handlers;

import com.dortavia.invest.soap.RequestParams;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.core.BaseRequestHandler;

public class MobileBindHandler extends BaseRequestHandler {
    private String newPhone;
    private String validateCode;
    private String requestParam;
    private String businessCode = "0009";

    public static MobileBindHandler create() {
        return new MobileBindHandler();
    }

    /**
     * Only ISEXIST_PHONE skips the common params. REGISTER_NEW adds requestParam before
     * addCommonParams and the other cases add their fields after it. userid is added only while a
     * user is logged in. An api not listed here gets empty params.
     */
    @Override
    protected RequestParams createRequest(ApiRequest api) {
        RequestParams requestParams = new RequestParams();
        switch (api) {
            case ISEXIST_PHONE:
                requestParams.put("phoneNo", newPhone);
                break;
            case REGISTER_NEW:
                requestParams.put("requestParam", requestParam);
                requestParams = addCommonParams(requestParams);
                break;
            case SEND_UNBIND_MOBILE_CODE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                break;
            case VALIDATE_UNBIND_MOBILE_CODE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams.put("validateCode", validateCode);
                break;
            // This call sends the phone under "phoneNo" and the code under "securityCode", unlike
            // the "newPhone"/"validateCode" keys the other cases use.
            case BIND_MOBILE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams.put("phoneNo", newPhone);
                requestParams.put("securityCode", validateCode);
                break;
            case SEND_BIND_MOBILE_CODE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams.put("newPhone", newPhone);
                break;
            case MODIFY_SEND_BIND_MOBILE_CODE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams.put("newPhone", newPhone);
                break;
            case MODIFY_MOBILE:
                requestParams = addCommonParams(requestParams);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams.put("newPhone", newPhone);
                requestParams.put("validateCode", validateCode);
                break;
            case IS_OPEN_CODE_EXIT:
                requestParams = addCommonParams(requestParams);
                requestParams.put("requestParam", requestParam);
                break;
            case GET_BIND_MOBILE_USERS:
                requestParams = addCommonParams(requestParams);
                requestParams.put("phoneNo", newPhone);
                break;
            // These calls send only the common params and the caller's requestParam string.
            case GET_BIND_MOBILE_USERS_VER2:
            case REGISTER_EXTERNAL_LOGIN_CG_VER2:
            case EXTERNAL_REGISTER_STATE:
            case REGISTER_BY_PHONE_STRP_ONE:
            case BIND_EXTERNAL_LOGIN:
            case FORGET_PASSWORD_STEP_ONE_SEND_CODE:
            case FORGET_PASSWORD_STEP_TWO_MODIFY:
                requestParams = addCommonParams(requestParams);
                requestParams.put("requestParam", requestParam);
                break;
        }
        return requestParams;
    }

    /**
     * Sets both fields before sending, so neither keeps a value from an earlier call.
     */
    public void sendWithPhoneAndCode(ApiRequest apiRequest, String newPhone, String validateCode, boolean showLoading) {
        this.newPhone = newPhone;
        this.validateCode = validateCode;
        execute(apiRequest, showLoading);
    }

    /**
     * newPhone keeps whatever an earlier call stored.
     */
    public void sendWithCode(ApiRequest apiRequest, String validateCode, boolean showLoading) {
        this.validateCode = validateCode;
        execute(apiRequest, showLoading);
    }

    public void sendWithPhone(ApiRequest apiRequest, String newPhone, boolean showLoading) {
        this.newPhone = newPhone;
        execute(apiRequest, showLoading);
    }

    public void sendWithParam(ApiRequest apiRequest, String requestParam, boolean showLoading) {
        this.requestParam = requestParam;
        execute(apiRequest, showLoading);
    }
}
