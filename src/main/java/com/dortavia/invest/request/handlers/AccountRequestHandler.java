/*
 * Builds the request parameters for account-related API calls and reports failures as events. A
 * caller picks a requestWith* method, which stores its arguments in instance fields and then calls
 * the inherited execute. createRequest reads those same fields, plus the user and message status
 * from appSession, choosing by the ApiRequest value. Fields are never cleared, so on a reused
 * instance a value from an earlier call is sent again by any later request that reads it.
 * postErrorEvent turns a log message into an event object built by reflection.
 */
package com.dortavia.invest.request.handlers;

import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.soap.RequestParams;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.core.BaseRequestHandler;

import java.lang.reflect.InvocationTargetException;

/**
 * 用户数据请求处理
 */
public class AccountRequestHandler extends BaseRequestHandler {

    /**
     * JSON text shared by LOGIN, GET_CG_USER_INFO_BY_ID and the grouped requests further down; it
     * is set by requestWithParam or requestWithLoginParam, or built by requestWithUser.
     */
    private String requestParam;
    /**
     * createRequest never sends it; only postErrorEvent reads it, passing it into the LOGIN error
     * event.
     */
    private String loginPassword;
    private String avatarFile;
    private String fileName;
    private String trueName;
    private String cardNo;
    private String feedbackContent;
    private String phoneNo;
    /**
     * intOver and intCount are sent exactly as given by the UPDATE_USER_IMG case.
     */
    private int intOver;
    private int intCount;
    private int pushStatus;

    /**
     * 创建请求处理实例
     * @return
     */
    public static AccountRequestHandler create() {
        return new AccountRequestHandler();
    }

    @Override
    protected RequestParams createRequest(final ApiRequest apiRequest) {
        // A fresh parameter set is made on each call; an ApiRequest not listed below falls to
        // default and is returned empty, without common parameters.
        RequestParams requestParams = new RequestParams();
        switch (apiRequest) {
            case GET_CG_USER_INFO_BY_ID: //获取托管用户信息
                requestParams.put("requestParam", requestParam);
                // The result of addCommonParams is assigned back in every case, so whatever object
                // it returns is the one this method hands back.
                requestParams = addCommonParams(requestParams);
                break;
            case LOGIN: //用户登录(用户名,密码)
                requestParams.put("requestParam", requestParam);
                requestParams = addCommonParams(requestParams);
                break;
            case LOGIN_OUT: //退出登录
                // With no stored user the userid key is left out entirely rather than sent as
                // null; the same pattern repeats in each user-scoped case below.
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case UPDATE_USER_PUSH_MESSAGE_STATUS://更新消息推送状态
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                // The four push-status values come from the session's stored message status, not
                // from a field of this handler; when that status is null only userid is sent.
                if(appSession.getMessageStatus()!=null) {
                    requestParams.put("status", appSession.getMessageStatus().getStatus());
                    requestParams.put("affichePushStatus", appSession.getMessageStatus().getAffichePushStatus());
                    requestParams.put("paymentPushStatus", appSession.getMessageStatus().getPaymentPushStatus());
                    requestParams.put("enchashmentPushStatus", appSession.getMessageStatus().getEnchashmentPushStatus());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case VERIFY_IDENTITY://身份证验证
                // Filled by requestWithTrueName; a request issued another way sends whatever these
                // fields last held, or null.
                requestParams.put("truename", trueName);
                requestParams.put("cardno",cardNo);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case NEW_GET_USER_ACCOUNT_STAT: //账户统计信息
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case GET_USER_AVALIABLE_FUNDS: //获取用户可用资金
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case GET_USER_TOTAL_FUNDS: //获取用户拥有的总资金
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case GET_MESSAGE_BY_TIME: //轮询新消息（PollingService）
            case GET_USER_PUSH_MESSAGE_LIST://获取消息推送列表
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case SAVE_FEEDBACK: //提交意见反馈
                requestParams.put("content", feedbackContent);
                requestParams.put("phoneNo",phoneNo);
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                requestParams = addCommonParams(requestParams);
                break;
            case SEND_ACTIVE_MOBILE_CODE: //发送托管激活手机验证短信
            case ACTIVE_IN_BF: //激活托管账号
            case REGISTER_IN_BF: //注册托管账号
            case GET_USER_EXT_INFO_BY_USERID: //获取用户扩展信息
            case GET_ASSETS_ANAYSIS_BY_USERID: // 获取用户投资资产分析
            case GET_ACCUMULATED_INCOME_BY_USERID: // 获取用户累计收益
            case GET_FUND_STATISTICS_BY_USERID: // 获取用户资金统计
            case VALIDATION_FIANCE_PWD:
                // These requests carry only the prepared JSON in requestParam, so it must be set,
                // for example by requestWithParam or requestWithUser, before execute runs.
                requestParams.put("requestParam", requestParam);
                requestParams = addCommonParams(requestParams);
                break;
            case UPDATE_USER_IMG://更新用户头像
                if (appSession.getUser() != null) {
                    requestParams.put("userid", appSession.getUser().getId());
                }
                // The upload fields come from requestWithUpload; the file is passed as a String,
                // and both counters are sent unchanged.
                requestParams.put("file",avatarFile);
                requestParams.put("intOver", intOver);
                requestParams.put("strfileName",fileName);
                requestParams.put("intCount",intCount);
                requestParams = addCommonParams(requestParams);
                break;

            default:
                break;
        }
        return requestParams;
    }

    /**
     * 失败时,发送错误事件
     * @param apiRequest
     * @param logMsg
     */
    @Override
    protected void postErrorEvent(final ApiRequest apiRequest, final String logMsg) {
        try {
            switch (apiRequest) {
                case LOGIN: //登录
                    // LOGIN uses the three-argument constructor so the event also carries
                    // loginPassword; every other request needs an (ApiRequest, String) constructor
                    // on its event class.
                    eventBus.post(apiRequest.getSuccessEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, String.class)
                            .newInstance(apiRequest, logMsg, loginPassword));
                    break;
                default:
                    eventBus.post(apiRequest.getSuccessEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class)
                            .newInstance(apiRequest, logMsg));
                    break;
            }
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否带图片的请求参数进行网络请求
     * @param apiRequest
     * @param avatarFile
     * @param intOver
     * @param fileName
     * @param intCount
     * @param isAsync
     */
    public void requestWithUpload(ApiRequest apiRequest, String avatarFile, int intOver, String fileName,int intCount,boolean isAsync){
        this.avatarFile = avatarFile;
        this.intOver = intOver;
        this.fileName = fileName;
        this.intCount = intCount;
        execute(apiRequest, isAsync);
    }
    /**
     * 根据登录的请求参数进行网络请求
     * @param apiRequest
     * @param requestParam
     * @param loginPassword
     * @param isAsync
     */
    public void requestWithLoginParam(ApiRequest apiRequest, String requestParam, String loginPassword, boolean isAsync) {
        this.requestParam = requestParam;
        this.loginPassword = loginPassword;
        // The first-login flag is raised before the request is sent, whatever the login's outcome.
        activityHelper.setIsFirstLogin(true);
        execute(apiRequest, isAsync);
    }

    /**
     * 使用Json作为请求参数进行网络请求
     * @param apiRequest
     * @param requestParam
     * @param isAsync
     */
    public void requestWithParam(ApiRequest apiRequest, String requestParam, boolean isAsync) {
        this.requestParam = requestParam;
        execute(apiRequest, isAsync);
    }

    /**
     * 针对用户信息的特定请求方法
     * @param apiRequest
     * @param isAsync
     */
    public void requestWithUser(ApiRequest apiRequest, boolean isAsync) {
        // Without a user or a user id the method returns silently: nothing is executed and no
        // event is posted.
        if (appSession.getUser() != null && appSession.getUser().getId() != null) {
            RequestParam<RequestParamBody> request = new RequestParam<>();
            // Each call sets a new random private key in the header, so two calls for the same
            // user produce different JSON.
            request.setHeader(request.getHeader().setPrivateKey(AesCrypto.randomString()));
            RequestParamBody body = new RequestParamBody();
            body.setUserid(appSession.getUser().getId());
            request.setBody(body);
            // Overwrites requestParam, so a value stored earlier by requestWithParam is lost.
            requestParam = JsonUtil.toJson(request);
            execute(apiRequest, isAsync);
        }
    }

    /**
     * 符合身份证验证格式的请求
     * @param apiRequest
     * @param trueName
     * @param cardNo
     * @param isAsync
     */
    public void requestWithTrueName(ApiRequest apiRequest, String trueName, String cardNo, boolean isAsync){
        this.trueName = trueName;
        this.cardNo = cardNo;
        execute(apiRequest, isAsync);
    }

    /**
     * 更新推送消息的请求
     * @param apiRequest
     * @param isAsync
     * @param pushStatus
     */
    public void requestWithPushStatus(ApiRequest apiRequest, int pushStatus, boolean isAsync) {
        this.pushStatus = pushStatus;
        execute(apiRequest, isAsync);
    }

    public void requestWithFeedback(ApiRequest apiRequest, String feedbackContent, String phoneNo, boolean isAsync){
        this.feedbackContent = feedbackContent;
        this.phoneNo = phoneNo;
        execute(apiRequest, isAsync);
    }

}
