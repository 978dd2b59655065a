/*
 * Builds and sends the app's server requests, one public static method per operation. Each method
 * fills a RequestParams with its own properties, which are either loose fields or a caller's
 * RequestParam serialized to JSON under requestParam. Most methods then add shared identity
 * headers through addCommonParams and sign the whole set under a fixed action name with
 * SignUtil.sign. The resulting string goes to one method of ApiClient.getService(), and the call
 * is enqueued with the caller's ApiCallback, so results reach the caller only through that
 * callback. The only shared state is read fresh on every request: the stored user and Wi-Fi IP
 * from AppPreferences, the phone code, and the app version. Properties and headers must all be in
 * place before signing, because the signed string is the only thing handed to the service; several
 * operations share one service call and differ only in their action name.
 */
package com.dortavia.invest.api;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.beans.AcceptCreditorList;
import com.dortavia.invest.beans.AfterCreditorList;
import com.dortavia.invest.beans.AutoBidDetailed;
import com.dortavia.invest.beans.AutoBidList;
import com.dortavia.invest.beans.BankBfTypeList;
import com.dortavia.invest.beans.BankCardType;
import com.dortavia.invest.beans.CheckInItem;
import com.dortavia.invest.beans.CheckInRecordsList;
import com.dortavia.invest.beans.CheckInStatusItem;
import com.dortavia.invest.beans.CouponList;
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.CreditorDetailed;
import com.dortavia.invest.beans.CreditorListMode;
import com.dortavia.invest.beans.CurrValidReward;
import com.dortavia.invest.beans.DsReceiveCreditorList;
import com.dortavia.invest.beans.EGoldFundsList;
import com.dortavia.invest.beans.EGoldItem;
import com.dortavia.invest.beans.ExchangeCouponDenominationList;
import com.dortavia.invest.beans.ExperienceInfoList;
import com.dortavia.invest.beans.ExperienceLoansInfo;
import com.dortavia.invest.beans.FundsDetailedList;
import com.dortavia.invest.beans.FundsStatistics;
import com.dortavia.invest.beans.FundsTypeList;
import com.dortavia.invest.beans.HomePageInfos;
import com.dortavia.invest.beans.IntegralInList;
import com.dortavia.invest.beans.IntegralOutList;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.InvestListMode;
import com.dortavia.invest.beans.InvestPhotoListMode;
import com.dortavia.invest.beans.InvestRecordList;
import com.dortavia.invest.beans.IsCheckInItem;
import com.dortavia.invest.beans.IsNewerCanTender;
import com.dortavia.invest.beans.MaxWithdrawMoney;
import com.dortavia.invest.beans.MenuList;
import com.dortavia.invest.beans.RechargeRecordList;
import com.dortavia.invest.beans.RepayRecords;
import com.dortavia.invest.beans.SitemailList;
import com.dortavia.invest.beans.StartImg;
import com.dortavia.invest.beans.TenderCreditorList;
import com.dortavia.invest.beans.TenderIngList;
import com.dortavia.invest.beans.UserInfo;
import com.dortavia.invest.beans.UserIntegralInfo;
import com.dortavia.invest.beans.UserLoanDetail;
import com.dortavia.invest.beans.UserUpLoadByUseridList;
import com.dortavia.invest.beans.UserWithdrawFunds;
import com.dortavia.invest.beans.VersionInfo;
import com.dortavia.invest.beans.WaitReceiveList;
import com.dortavia.invest.beans.WithdrawList;
import com.dortavia.invest.beans.bbs.IsBmItem;
import com.dortavia.invest.beans.bbs.SectionsList;
import com.dortavia.invest.beans.request.BFProtocolNameBodyList;
import com.dortavia.invest.beans.request.GetBankCardItemList;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.TradeSigningBody;
import com.dortavia.invest.beans.request.UserIdBody;
import com.dortavia.invest.beans.response.AddBankURLItem;
import com.dortavia.invest.beans.response.AddModifyTradeSignItem;
import com.dortavia.invest.beans.response.TradeSignItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.api.sign.SignUtil;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.net.callback.ApiClient;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.soap.RequestParams;

/**
 * 网络请求接口
 */
public class InvestApi {

    /**
     * Serializes the caller's RequestParam once, signs it as GetCGWithdrawServiceFee and sends it
     * through confirmWithdraw. The reply reaches the caller untyped, as a String, so any parsing
     * of the fee happens in the callback.
     */
    public static void getCgWithdrawServiceFee(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        // toJson runs before any header is added, so this JSON holds only what the caller put into
        // requestParam. The identity fields travel beside it as header properties, not inside it.
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        // This must run before SignUtil.sign. The signed string is computed once from
        // requestParams, so a header added after signing would never reach the service.
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCGWithdrawServiceFee");
        ApiClient.getService().confirmWithdraw(sign).enqueue(callback);
    }

    /**
     * Built the same way as getCgWithdrawServiceFee, but signed as CGWithdraw and sent through
     * submitWithdraw. Nothing here links the two requests, so any required order between the fee
     * query and the withdrawal is left to the caller.
     */
    public static void cgWithdraw(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "CGWithdraw");
        ApiClient.getService().submitWithdraw(sign).enqueue(callback);
    }

    /**
     * Shares the recordUserAction endpoint with getAssetsAnalysis and getFundStatistics. Only the
     * action name passed to sign tells the three apart.
     */
    public static void getAccumulatedIncome(RequestParam requestParam, ApiCallback<String> callback) {
        // No field of requestParam is checked here before it is serialized and signed. Whatever
        // the caller set, including nothing, is sent as is.
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetAccumulatedIncomeByUserid");
        ApiClient.getService().recordUserAction(sign).enqueue(callback);
    }

    /**
     * No separate userid property is added. Any user id travels only inside the requestParam JSON,
     * besides the Userid header that addCommonParams adds.
     */
    public static void getAssetsAnalysis(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetAssetsAnalysisByUserid");
        ApiClient.getService().recordUserAction(sign).enqueue(callback);
    }

    /**
     * This is distinct from getFundsStatistics further down, which sends loose type and date
     * properties, signs as GetFundsStatisticsSupportDate and expects a typed FundsStatistics reply
     * instead of a String.
     */
    public static void getFundStatistics(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetFundStatisticsByUserid");
        ApiClient.getService().recordUserAction(sign).enqueue(callback);
    }

    /**
     * The reply is typed as CheckInItem through getCheckInItem. The other check-in calls,
     * isCheckIn and getCheckInStatus, instead send a plain userId property rather than a JSON
     * requestParam.
     */
    public static void checkInEncrypted(RequestParam requestParam, ApiCallback<CheckInItem> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "CheckInEncrypted");
        ApiClient.getService().getCheckInItem(sign).enqueue(callback);
    }

    /**
     * Follows the JSON requestParam pattern with a typed UserLoanDetail reply. The lookup key has
     * to be set inside requestParam, because no separate property is added.
     */
    public static void getUserLoanDetail(RequestParam requestParam, ApiCallback<UserLoanDetail> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetUserLoanDetailByJkid");
        ApiClient.getService().getUserLoanDetail(sign).enqueue(callback);
    }

    /**
     * Signed as HasCurrValidXiaoYaoReward and sent through getCurrValidReward. The reply is parsed
     * into CurrValidReward before it reaches the callback.
     */
    public static void hasCurrValidReward(RequestParam requestParam, ApiCallback<CurrValidReward> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "HasCurrValidXiaoYaoReward");
        ApiClient.getService().getCurrValidReward(sign).enqueue(callback);
    }

    /**
     * Shares the AddBankURLItem reply type with addBankCard but goes through a different service
     * call, getAddUserBankUrl. A change to that bean affects both requests.
     */
    public static void registerInBf(RequestParam requestParam, ApiCallback<AddBankURLItem> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "RegisterInBF");
        ApiClient.getService().getAddUserBankUrl(sign).enqueue(callback);
    }


    /**
     * 添加公共参数
     */
    private static RequestParams addCommonParams(RequestParams requestParams) {
        // Every identity field starts as an empty string, so a signed-out user still gets all six
        // headers and a defined hash input. ip and code are read again on every call, so a network
        // or device change shows up in the next request.
        String userId = "", nickname = "", phone = "", key = "", ip, code;
        ip = AppPreferences.getInstance().getWifiIp();
        code = AppUtils.getPhoneCode();
        //如果用户已经登录,则加入以下参数,否则传空
        if (AppPreferences.getInstance().getUser() != null) {
            userId = AppPreferences.getInstance().getUser().getId();
            nickname = AppPreferences.getInstance().getUser().getNickname();
            phone = AppPreferences.getInstance().getUser().getPhoneNo();
            // The return key goes only into the hash input below. Unlike the other user fields, it
            // is never sent as a header.
            key = AppPreferences.getInstance().getUser().getReturnKey();
        }
        // The fields are joined with no separators in a fixed order: appId, userId, nickname,
        // phone, code, ip, key. For a signed-out user the input reduces to appId + code + ip. Java
        // appends a null value as the text null, so a null IP or user getter changes the hash
        // rather than being skipped. Reordering the terms changes every ValidateCode.
        String s = ServiceUrls.appId + userId + nickname + phone + code + ip + key;
        // The hash covers the return key, which is never sent. ValidateCode therefore changes with
        // the key even when every visible header stays the same.
        String validateCode = HashUtil.hash(s);
        // Each header value is the same variable that was fed into the hash, so the headers and
        // ValidateCode always come from one read of each value.
        requestParams.addHeaderProperty("RequestIp", ip);
        requestParams.addHeaderProperty("PhoneCode", code);
        requestParams.addHeaderProperty("Userid", userId);
        requestParams.addHeaderProperty("Nickname", nickname);
        requestParams.addHeaderProperty("PhoneNo", phone);
        // ValidateCode is computed before the Platform header below is added and does not include
        // it. A version name such as 2.3.1 is sent as Android-2.3.1 but leaves the hash unchanged.
        requestParams.addHeaderProperty("ValidateCode", validateCode);
        //添加设备参数
        requestParams.addHeaderProperty("Platform", "Android-"+AppUtils.getVersionName(EdaiApplication.getContext()));
        //设置请求头名称
        requestParams.setHeaderName(ServiceUrls.soapHeaderName);
        return requestParams;
    }

    /**
     * Delegates to ApiClient.reset. Every request method fetches ApiClient.getService() anew on
     * each call, so none of them keeps a service reference across a release.
     */
    public static void release() {
        ApiClient.reset();
    }

    /**
     * Pairs with getCreditorsWithNewRule. Both send a JSON requestParam, but this one signs as
     * GetInvestsWithNewRule and parses the reply into InvestListMode through getInvestList.
     */
    public static void getInvestsWithNewRule(RequestParam requestParam, ApiCallback<InvestListMode> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetInvestsWithNewRule");
        ApiClient.getService().getInvestList(sign).enqueue(callback);
    }

    /**
     * Has no call-specific properties, so only the common headers are signed. Two users' requests
     * differ only in those headers.
     */
    public static void getStartImg(ApiCallback<StartImg> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetStartImage");
        ApiClient.getService().getStartImg(sign).enqueue(callback);

    }

    /**
     * Pages are fixed at 20 entries. pageIndex is passed through untouched, so whether the first
     * page is 0 or 1 is not settled here. For example, pageIndex 3 asks for the block after the
     * first 60 entries if counting starts at 0.
     */
    public static void getIntegralIncome(String userid, int pageIndex, ApiCallback<IntegralInList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetUserIntegralIncome");
        ApiClient.getService().getIntegralInList(sign).enqueue(callback);
    }


    /**
     * isUnRead is a String passed through as given, with no mapping to a boolean. The caller must
     * supply the exact text the server expects.
     */
    public static void getSitemails(String userid, int pageIndex, String isUnRead, ApiCallback<SitemailList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("isUnRead", isUnRead);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetSitemail");
        ApiClient.getService().getSitemailList(sign).enqueue(callback);
    }

    /**
     * startOn and endOn are sent as plain strings without parsing or range checks. An end before
     * the start, or an empty value, reaches the service unchanged.
     */
    public static void getFundsDetailed(String userId, int pageIndex, String type, String startOn, String endOn, ApiCallback<FundsDetailedList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("type", type);
        requestParams.addProperty("startOn", startOn);
        requestParams.addProperty("endOn", endOn);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetFundsDetailedSupportDate");
        ApiClient.getService().getFundsDetailedList(sign).enqueue(callback);
    }

    /**
     * Signed without addCommonParams, so only jkid is sent. No Userid, PhoneCode or ValidateCode
     * header goes with this request, whether or not a user is stored.
     */
    public static void getInvestByJkid(String jkid, ApiCallback<InvestItem> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("jkid", jkid);
        final String sign = SignUtil.sign(requestParams, "GetInvestByJkid");
        ApiClient.getService().getInvestItem(sign).enqueue(callback);
    }

    /**
     * Combines the demand string with the usual 20-entry paging. The reply is parsed into
     * EGoldFundsList through getEGoldFundsList.
     */
    public static void getEGoldFunds(String userId, String demand, int pageIndex, ApiCallback<EGoldFundsList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("demand", demand);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetEGoldFunds");
        ApiClient.getService().getEGoldFundsList(sign).enqueue(callback);
    }

    /**
     * Sends both ids as separate properties and signs as IsInMyBlackUser through the cancelLoan
     * service call. The answer comes back as a raw String for the callback to interpret.
     */
    public static void isInBlacklist(String userId, String blacklistUserid, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("blacklistUserid", blacklistUserid);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "IsInMyBlackUser");
        ApiClient.getService().cancelLoan(sign).enqueue(callback);
    }

    /**
     * number is a String and is sent without any numeric check. A value such as 0 or a negative
     * amount reaches the service as written.
     */
    public static void exchangeEGoldCoupon(String userId, String couponId, String number, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("couponId", couponId);
        requestParams.addProperty("number", number);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "EGoldExchangeCoupon2");
        ApiClient.getService().useCoupon(sign).enqueue(callback);
    }

    /**
     * The confirmation is sent under the property name newConfirmPassowrd exactly as written;
     * renaming that key would change what the server receives. The new and confirm values are not
     * compared here.
     */
    public static void modifyFinancePassword(String userId, String oldPassword, String newPassword, String newConfirmPassword, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("oldPassword", oldPassword);
        requestParams.addProperty("newPassword", newPassword);
        requestParams.addProperty("newConfirmPassowrd", newConfirmPassword);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ModifyFinancePassword");
        ApiClient.getService().setUserTradePassword(sign).enqueue(callback);
    }

    /**
     * Sends five caller values as separate properties, including both tbpwd and financialpwd. It
     * signs as ApplyCreditorWithPWD, and creditorUndo also goes through the same
     * submitCreditorTransfer service call.
     */
    public static void applyCreditor(String userId, String tbid, String zrjl, String tbpwd, String financialpwd, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("tbid", tbid);
        requestParams.addProperty("zrjl", zrjl);
        requestParams.addProperty("tbpwd", tbpwd);
        requestParams.addProperty("financialpwd", financialpwd);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ApplyCreditorWithPWD");
        ApiClient.getService().submitCreditorTransfer(sign).enqueue(callback);
    }

    /**
     * Both variants send the same properties through the updateUserAddress endpoint. Only the
     * action name given to sign differs.
     */
    public static void sendBindMobileCode(boolean isModify, String userId, String newPhone, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("newPhone", newPhone);
        addCommonParams(requestParams);
        String secretAction = "SendBindMobileCode";
        //假如是修改操作
        if (isModify) {
            secretAction = "ModifySendBindMobileCode";
        }
        // secretAction must be settled before this line, because the action name is baked into the
        // signed string. isModify false sends SendBindMobileCode.
        final String sign = SignUtil.sign(requestParams, secretAction);
        ApiClient.getService().updateUserAddress(sign).enqueue(callback);
    }

    /**
     * This is one of three experience calls, with getExperienceInfo and experienceInvest. All of
     * them send a JSON requestParam, and only this one parses its reply into ExperienceLoansInfo.
     */
    public static void getExperienceLoans(RequestParam requestParam, ApiCallback<ExperienceLoansInfo> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetExperienceLoans");
        ApiClient.getService().getExperienceLoansInfo(sign).enqueue(callback);
    }

    /**
     * Like getStartImg, it signs only the common headers. The menu list therefore depends on the
     * request identity alone.
     */
    public static void getMenus(ApiCallback<MenuList> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetMenus");
        ApiClient.getService().getMenuList(sign).enqueue(callback);
    }

    /**
     * Mirrors getIntegralIncome with the same userid and 20-entry paging. Only the action name,
     * GetUserIntegralOutcome, and the service call differ.
     */
    public static void getIntegralOutcome(String userid, int pageIndex, ApiCallback<IntegralOutList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetUserIntegralOutcome");
        ApiClient.getService().getIntegralOutList(sign).enqueue(callback);
    }

    /**
     * Shares the getWaitReceiveList endpoint with getYinheWaitReceiveDetail. The action name picks
     * the list.
     */
    public static void getAlreadyReceiveDetail(String requesParam, int pageIndex, String biaotypecondition, ApiCallback<WaitReceiveList> callback) {
        RequestParams requestParams = new RequestParams();
        // The property key is requesParam, spelled as written, and its value is the caller's
        // String passed as is. Unlike the RequestParam methods, nothing is serialized here, so the
        // caller must supply the full text.
        requestParams.addProperty("requesParam", requesParam);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetAlreadyReceiveDetail");
        ApiClient.getService().getWaitReceiveList(sign).enqueue(callback);
    }

    /**
     * Like getInvestByJkid, it skips addCommonParams. The signed request carries only userid and
     * no identity headers.
     */
    public static void getLoanUserUploads(String userId, ApiCallback<UserUpLoadByUseridList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        final String sign = SignUtil.sign(requestParams, "GetLoanUserUploadByUserid");
        ApiClient.getService().getUserUploadList(sign).enqueue(callback);
    }

    /**
     * Both userid and tbid are sent as loose properties. The reply is parsed into
     * DsReceiveCreditorList.
     */
    public static void getDsReceiveCreditor(String userId, String tbid, ApiCallback<DsReceiveCreditorList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("tbid", tbid);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetDsReceiveCreditorByTbid");
        ApiClient.getService().getDsReceiveCreditorList(sign).enqueue(callback);
    }

    /**
     * The exchange amount and finance password are sent as strings, as given. No amount check
     * happens before signing as IntegralExchangeEGold.
     */
    public static void integralExchangeEGold(String userId, String exchangeEGoldAmount, String financePwd, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("exchangeEGoldAmount", exchangeEGoldAmount);
        requestParams.addProperty("financePwd", financePwd);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "IntegralExchangeEGold");
        ApiClient.getService().submitEGoldOrder(sign).enqueue(callback);
    }

    /**
     * Uses the same four properties as modifyFinancePassword, including the newConfirmPassowrd
     * key. Only the action name and the resetLoginPassword service call tell it apart.
     */
    public static void modifyLoginPassword(String userId, String oldPassword, String newPassword, String newConfirmPassword, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("oldPassword", oldPassword);
        requestParams.addProperty("newPassword", newPassword);
        requestParams.addProperty("newConfirmPassowrd", newConfirmPassword);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ModifyLoginPassword");
        ApiClient.getService().resetLoginPassword(sign).enqueue(callback);
    }

    /**
     * The reply is parsed into IsNewerCanTender. Whatever decides eligibility travels inside
     * requestParam and the common headers.
     */
    public static void isCanTenderNewLoan(RequestParam requestParam, ApiCallback<IsNewerCanTender> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "IsCanTenderNewLoan");
        ApiClient.getService().checkNewerCanTender(sign).enqueue(callback);
    }

    /**
     * No properties beyond the common headers. It signs as GetHomePageInfosForNew and expects a
     * HomePageInfos reply.
     */
    public static void getHomePageInfos(ApiCallback<HomePageInfos> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetHomePageInfosForNew");
        ApiClient.getService().getHomePageInfos(sign).enqueue(callback);

    }

    /**
     * Uses the usual 20-entry paging with a RechargeRecordList reply, signed as
     * GetInpourLogByUserid.
     */
    public static void getInpourLog(String userid, int pageIndex, ApiCallback<RechargeRecordList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetInpourLogByUserid");
        ApiClient.getService().getRechargeRecords(sign).enqueue(callback);
    }

    /**
     * Takes the same four properties as the other wait-receive calls, but goes through
     * getWaitReceiveDetail rather than getWaitReceiveList. The four wait and receive methods are
     * spread over three service calls.
     */
    public static void getWaitReceiveDetailNotYinhe(String requesParam, int pageIndex, String biaotypecondition, ApiCallback<WaitReceiveList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("requesParam", requesParam);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetWaitReceiveDetailNotYinhe");
        ApiClient.getService().getWaitReceiveDetail(sign).enqueue(callback);
    }

    /**
     * Skips addCommonParams, so only userid is signed. The reply is parsed into UserInfo.
     */
    public static void getLoanUserInfo(String userId, ApiCallback<UserInfo> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        final String sign = SignUtil.sign(requestParams, "GetLoanUserInfoByUserid");
        ApiClient.getService().getUserInfo(sign).enqueue(callback);
    }

    /**
     * Sends userid and jkid and returns the maximum as a raw String through saveLoanDraft. Any
     * conversion to a number is up to the callback.
     */
    public static void getMaxTenderJe(String userid, String jkid, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("jkid", jkid);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetMaxTenderJe");
        ApiClient.getService().saveLoanDraft(sign).enqueue(callback);

    }

    /**
     * Takes no old password, unlike modifyFinancePassword. Nothing here ties this call to
     * sendFindFinanceCode or validateFindFinanceCode, so any order between them is not enforced on
     * this side.
     */
    public static void findFinancePassword(String userId, String newPassword, String newConfirmPassword, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("newPassword", newPassword);
        requestParams.addProperty("newConfirmPassowrd", newConfirmPassword);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "FindFinancePassword");
        ApiClient.getService().changeUserPassword(sign).enqueue(callback);
    }

    /**
     * type, startOn and endOn pass through unchanged, as in getFundsDetailed, but there is no
     * paging. The reply is a single FundsStatistics.
     */
    public static void getFundsStatistics(String userId, String type, String startOn, String endOn, ApiCallback<FundsStatistics> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("type", type);
        requestParams.addProperty("startOn", startOn);
        requestParams.addProperty("endOn", endOn);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetFundsStatisticsSupportDate");
        ApiClient.getService().getFundsStatistics(sign).enqueue(callback);

    }

    /**
     * The JSON requestParam pattern with a typed RepayRecords reply through getRepayRecords.
     */
    public static void getRepayStatic(RequestParam requestParam, ApiCallback<RepayRecords> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetRepayStaticByUserid");
        ApiClient.getService().getRepayRecords(sign).enqueue(callback);
    }

    /**
     * No call-specific properties. The reply arrives as a raw String through confirmAutoBid,
     * signed as GetLoanJkqx.
     */
    public static void getLoanJkqx(ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetLoanJkqx");
        ApiClient.getService().confirmAutoBid(sign).enqueue(callback);

    }

    /**
     * Uses the usual 20-entry paging, signed as GetWithdrawByUserid with a WithdrawList reply.
     */
    public static void getWithdrawRecords(String userId, int pageIndex, ApiCallback<WithdrawList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetWithdrawByUserid");
        ApiClient.getService().getWithdrawList(sign).enqueue(callback);

    }

    /**
     * Uses the same properties and the same getWaitReceiveList service call as
     * getAlreadyReceiveDetail. Only the action name GetYinheWaitReceiveDetail differs.
     */
    public static void getYinheWaitReceiveDetail(String requesParam, int pageIndex, String biaotypecondition, ApiCallback<WaitReceiveList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("requesParam", requesParam);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetYinheWaitReceiveDetail");
        ApiClient.getService().getWaitReceiveList(sign).enqueue(callback);
    }

    /**
     * Skips addCommonParams and sends only jkid, signed with the action name as written, with an
     * InvestPhotoListMode reply.
     */
    public static void getLoanAttachments(String jkid, ApiCallback<InvestPhotoListMode> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("jkid", jkid);
        final String sign = SignUtil.sign(requestParams, "GetLoanAttchmentByJkid");
        ApiClient.getService().getInvestPhotoList(sign).enqueue(callback);
    }

    /**
     * filter is a caller-supplied String passed through without checks. The reply is a CouponList.
     */
    public static void getUserCoupons(String userid, String filter, ApiCallback<CouponList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("filter", filter);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetUserCoupon");
        ApiClient.getService().getCouponList(sign).enqueue(callback);
    }

    public static void modifyMobile(String userid, String newPhone, String validateCode, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("newPhone", newPhone);
        // This validateCode property is the caller's verification code. It is separate from the
        // ValidateCode header that addCommonParams computes, and both are sent under names that
        // differ only in case.
        requestParams.addProperty("validateCode", validateCode);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ModifyMobile");
        ApiClient.getService().updateUserPhone(sign).enqueue(callback);

    }

    /**
     * Pairs with getInvestsWithNewRule. It signs as GetCreditorsWithNewRule and parses the reply
     * into CreditorListMode.
     */
    public static void getCreditorsWithNewRule(RequestParam requestParam, ApiCallback<CreditorListMode> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCreditorsWithNewRule");
        ApiClient.getService().getCreditorList(sign).enqueue(callback);
    }

    /**
     * Only the common headers are signed. The reply is a BankBfTypeList.
     */
    public static void getBfSupportBanks(ApiCallback<BankBfTypeList> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetBFSupportBanks");
        ApiClient.getService().getBankBfTypeList(sign).enqueue(callback);

    }

    public static void getCheckInRecords(String userid, int pageIndex, ApiCallback<CheckInRecordsList> callback) {
        RequestParams requestParams = new RequestParams();
        // Uses the key userId, unlike the userid used by most methods here. Property names are
        // sent exactly as written, so copying a line between methods must keep its casing.
        requestParams.addProperty("userId", userid);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCheckInRecords");
        ApiClient.getService().getCheckInRecords(sign).enqueue(callback);
    }

    /**
     * Same inputs as the other wait-receive calls, but it uses a third service call,
     * getWaitReceiveSummary, while still expecting a WaitReceiveList reply.
     */
    public static void getXiaofeiWaitReceiveDetail(String requesParam, int pageIndex, String biaotypecondition, ApiCallback<WaitReceiveList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("requesParam", requesParam);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetXiaofeiWaitReceiveDetail");
        ApiClient.getService().getWaitReceiveSummary(sign).enqueue(callback);
    }

    /**
     * Skips addCommonParams, so the tender list is requested with jkid alone.
     */
    public static void getTenderListByJkid(String jkid, ApiCallback<InvestRecordList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("jkid", jkid);
        final String sign = SignUtil.sign(requestParams, "GetTenderListByJkid");
        ApiClient.getService().getInvestRecordList(sign).enqueue(callback);
    }

    /**
     * isOpen is a String and is sent as given. The reply is a raw String through updateEGold.
     */
    public static void openOrCloseExchange(String userid, String isOpen, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("isOpen", isOpen);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "OpenOrCloseExchange");
        ApiClient.getService().updateEGold(sign).enqueue(callback);
    }

    /**
     * Sends phoneNo and securityCode as given. Nothing on this side checks that the code came from
     * a preceding sendBindMobileCode.
     */
    public static void bindMobile(String userid, String phoneNo, String securityCode, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userid);
        requestParams.addProperty("phoneNo", phoneNo);
        requestParams.addProperty("securityCode", securityCode);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "BindMobile");
        ApiClient.getService().bindUserMobile(sign).enqueue(callback);

    }

    /**
     * Signed as GetDepositYe through updateUserAccount. The balance comes back as a raw String.
     */
    public static void getDepositYe(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        final String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetDepositYe");
        ApiClient.getService().updateUserAccount(sign).enqueue(callback);
    }

    /**
     * No call-specific properties. The reply is a raw String through getDictionaryData.
     */
    public static void getLoanType(ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetLoanType");
        ApiClient.getService().getDictionaryData(sign).enqueue(callback);
    }

    /**
     * getTenderIng, getTenderFail and getTenderSuccess all use the getTenderingList endpoint with the
     * same properties. The action name selects which tenders are returned.
     */
    public static void getTenderIng(String userId, int pageIndex, String biaotypecondition, ApiCallback<TenderIngList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetTenderIng");
        // TenderIngList is the reply type for all three tender variants, so a change to that bean
        // affects the in-progress, failed and successful lists alike.
        ApiClient.getService().getTenderingList(sign).enqueue(callback);
    }


    /**
     * Skips addCommonParams, so only creditorId is sent, with a CreditorDao reply.
     */
    public static void getCreditorById(String creditorId, ApiCallback<CreditorDao> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("creditorId", creditorId);
        final String sign = SignUtil.sign(requestParams, "GetCreditorByCreditorId");
        ApiClient.getService().getCreditorDao(sign).enqueue(callback);
    }

    /**
     * The validateCode property here again is the caller's code, distinct from the ValidateCode
     * header. It signs as ValidateFindFinanceCode through resetUserSetting.
     */
    public static void validateFindFinanceCode(String userId, String validateCode, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("validateCode", validateCode);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ValidateFindFinanceCode");
        ApiClient.getService().resetUserSetting(sign).enqueue(callback);
    }


    public static void setTradeSign(String userid, String amount, String endOn, ApiCallback<AddModifyTradeSignItem> callback) {
        // Built here rather than taken from the caller, so the header starts from whatever
        // RequestParam's constructor sets up.
        RequestParam requestParam = new RequestParam();
        // A new random key is drawn for every call. It is placed only in the header and is neither
        // returned nor kept after this method ends.
        String key = AesCrypto.randomString();
        // setPrivateKey is used as returning the header, which is then set back on requestParam.
        // The key must be in place before toJson below, or the serialized JSON would not contain
        // it.
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(key));
        //设置body
        TradeSigningBody body = new TradeSigningBody();
        body.setUserid(userid);
        body.setAmount(amount);
        body.setEndOn(endOn);
        // The body carries userid, amount and endOn exactly as the caller passed them, as strings.
        requestParam.setBody(body);
        //开始请求
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "SetTradeSign");
        ApiClient.getService().setTradeSign(sign).enqueue(callback);
    }

    /**
     * The JSON requestParam pattern, signed as DepositTenderWithCoupon through
     * submitLoanApplication. The reply is a raw String.
     */
    public static void depositTenderWithCoupon(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "DepositTenderWithCoupon");
        ApiClient.getService().submitLoanApplication(sign).enqueue(callback);
    }

    /**
     * No properties beyond the common headers. The reply is parsed into BFProtocolNameBodyList.
     */
    public static void getBfProtocolNames(ApiCallback<BFProtocolNameBodyList> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetBFProtocolName");
        ApiClient.getService().getBfProtocolList(sign).enqueue(callback);
    }

    /**
     * Identical in shape to getTenderIng and getTenderSuccess. Only the action name GetTenderFail
     * differs.
     */
    public static void getTenderFail(String userId, int pageIndex, String biaotypecondition, ApiCallback<TenderIngList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetTenderFail");
        ApiClient.getService().getTenderingList(sign).enqueue(callback);
    }

    /**
     * Sends userid alone and parses the reply into EGoldItem.
     */
    public static void getEGold(String userId, ApiCallback<EGoldItem> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetEGold");
        ApiClient.getService().getEGoldItem(sign).enqueue(callback);
    }

    /**
     * Takes the same userid and tbid pair as getDsReceiveCreditor, but signs as
     * GetCreditorDetailedByTbid with a CreditorDetailed reply.
     */
    public static void getCreditorDetailed(String userId, String tbid, ApiCallback<CreditorDetailed> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("tbid", tbid);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCreditorDetailedByTbid");
        ApiClient.getService().getCreditorDetail(sign).enqueue(callback);
    }

    /**
     * Signed as CreditorUndertake through transferCreditor. The caller's requestParam must already
     * describe the creditor being taken over.
     */
    public static void creditorUndertake(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "CreditorUndertake");
        ApiClient.getService().transferCreditor(sign).enqueue(callback);
    }

    /**
     * Signs only the common headers as GetDeviceVersion and sends them through submitAppFeedback.
     * The reply is a raw String.
     */
    public static void getDeviceVersion(ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetDeviceVersion");
        ApiClient.getService().submitAppFeedback(sign).enqueue(callback);
    }

    /**
     * Same properties as getTenderIng, signed as GetTenderSuccess.
     */
    public static void getTenderSuccess(String userId, int pageIndex, String biaotypecondition, ApiCallback<TenderIngList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetTenderSuccess");
        ApiClient.getService().getTenderingList(sign).enqueue(callback);
    }

    /**
     * Skips addCommonParams even though it sends userid, so no identity headers go with it.
     */
    public static void getExchangeCouponDenominations(String userId, ApiCallback<ExchangeCouponDenominationList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        final String sign = SignUtil.sign(requestParams, "GetExchangeCouponDenomination");
        ApiClient.getService().getExchangeCouponDenominations(sign).enqueue(callback);
    }

    /**
     * Shares submitCreditorTransfer with applyCreditor. The action name CreditorUndo and the
     * creditorTransferID property set it apart.
     */
    public static void creditorUndo(String userId, String creditorTransferID, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("creditorTransferID", creditorTransferID);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "CreditorUndo");
        ApiClient.getService().submitCreditorTransfer(sign).enqueue(callback);
    }

    /**
     * Signed as ExperienceInvest through submitLoanRepay. The raw String reply is left for the
     * callback to interpret.
     */
    public static void experienceInvest(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "ExperienceInvest");
        ApiClient.getService().submitLoanRepay(sign).enqueue(callback);
    }

    /**
     * This is one of three creditor list calls, with getTenderCreditors and getAcceptCreditors.
     * All use userid, 20-entry paging and biaotypecondition, but each has its own action name,
     * service call and reply type.
     */
    public static void getAfterCreditors(String userId, int pageIndex, String biaotypecondition, ApiCallback<AfterCreditorList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetAfterCreditor");
        ApiClient.getService().getAfterCreditorList(sign).enqueue(callback);
    }

    /**
     * Sends only sitemailId. Any link to a user comes from the common headers, not from a userid
     * property.
     */
    public static void readSitemail(String sitemailId, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("sitemailId", sitemailId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "ReadSitemail");
        ApiClient.getService().markSitemail(sign).enqueue(callback);
    }

    /**
     * Uses userId with a capital I, like the other forum and check-in calls. The reply is an
     * IsBmItem.
     */
    public static void isBm(String userId, String sectionId, ApiCallback<IsBmItem> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userId);
        requestParams.addProperty("sectionId", sectionId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "IsBM");
        ApiClient.getService().getIsBm(sign).enqueue(callback);
    }

    /**
     * The reply is parsed into ExperienceInfoList. The query itself lives entirely inside
     * requestParam.
     */
    public static void getExperienceInfo(RequestParam requestParam, ApiCallback<ExperienceInfoList> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetExperienceInfo");
        ApiClient.getService().getExperienceInfoList(sign).enqueue(callback);
    }

    /**
     * Signed as GetTenderCreditor with a TenderCreditorList reply.
     */
    public static void getTenderCreditors(String userId, int pageIndex, String biaotypecondition, ApiCallback<TenderCreditorList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetTenderCreditor");
        ApiClient.getService().getTenderCreditorList(sign).enqueue(callback);
    }

    /**
     * Sends userid alone, signed as SendFindFinanceCode through updateUserEmail.
     */
    public static void sendFindFinanceCode(String userId, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "SendFindFinanceCode");
        ApiClient.getService().updateUserEmail(sign).enqueue(callback);
    }

    /**
     * Uses the userId key and a draftId supplied by the caller. The reply is a raw String through
     * removeForumDraft.
     */
    public static void removeDraft(String userid, String draftId, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userid);
        requestParams.addProperty("draftId", draftId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "RemoveDraft");
        ApiClient.getService().removeForumDraft(sign).enqueue(callback);
    }

    /**
     * This is the first of the deposit auto-bid calls: list, detail, insert, update, delete, sign
     * and revoke. Each sends a JSON requestParam and differs only in action name and service call.
     */
    public static void getDepositAutoBids(RequestParam requestParam, ApiCallback<AutoBidList> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetDepositAutoBid");
        ApiClient.getService().getAutoBidList(sign).enqueue(callback);
    }

    /**
     * Signed as GetAcceptCreditor with an AcceptCreditorList reply.
     */
    public static void getAcceptCreditors(String userId, int pageIndex, String biaotypecondition, ApiCallback<AcceptCreditorList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        requestParams.addProperty("pageSize", 20);
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("biaotypecondition", biaotypecondition);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetAcceptCreditor");
        ApiClient.getService().getAcceptCreditorList(sign).enqueue(callback);
    }

    /**
     * Sends userid alone, signed as UserWithdrawFunds. The reply is parsed into UserWithdrawFunds.
     */
    public static void getUserWithdrawFunds(String userId, ApiCallback<UserWithdrawFunds> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "UserWithdrawFunds");
        ApiClient.getService().getUserWithdrawFunds(sign).enqueue(callback);
    }

    /**
     * Signed as DelDepositAutoTenderRule through cancelAutoBid. Which rule is removed is decided
     * by the contents of requestParam.
     */
    public static void delDepositAutoTenderRule(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "DelDepositAutoTenderRule");
        ApiClient.getService().cancelAutoBid(sign).enqueue(callback);
    }

    /**
     * Sends userid alone. The reply is a raw String through cancelWithdraw, signed as
     * GetUserKyEGold.
     */
    public static void getUserKyEGold(String userId, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetUserKyEGold");
        ApiClient.getService().cancelWithdraw(sign).enqueue(callback);
    }

    /**
     * Signed as GetDepositAutoBidDetailedById. The rule's id must sit inside requestParam, since
     * no separate id property is added.
     */
    public static void getDepositAutoBidDetailed(RequestParam requestParam, ApiCallback<AutoBidDetailed> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetDepositAutoBidDetailedById");
        ApiClient.getService().getAutoBidDetail(sign).enqueue(callback);
    }

    /**
     * Sends userid alone with a FundsTypeList reply. That list can supply the type argument for
     * getFundsDetailed and getFundsStatistics.
     */
    public static void getFundsType(String userId, ApiCallback<FundsTypeList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userid", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetFundsType");
        ApiClient.getService().getFundsTypeList(sign).enqueue(callback);
    }

    /**
     * Signed as InsertDepositAutoTenderWithCoupon through submitAutoBid.
     */
    public static void insertDepositAutoTenderWithCoupon(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "InsertDepositAutoTenderWithCoupon");
        ApiClient.getService().submitAutoBid(sign).enqueue(callback);
    }

    /**
     * Uses the userId key and parses the reply into CheckInStatusItem.
     */
    public static void getCheckInStatus(String userId, ApiCallback<CheckInStatusItem> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCheckInStatus");
        ApiClient.getService().getCheckInStatus(sign).enqueue(callback);
    }

    /**
     * Mirrors the insert call but signs as UpdateDepositAutoTenderWithCoupon through
     * updateAutoBid.
     */
    public static void updateDepositAutoTenderWithCoupon(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "UpdateDepositAutoTenderWithCoupon");
        ApiClient.getService().updateAutoBid(sign).enqueue(callback);
    }

    /**
     * Uses the userId key and parses the reply into IsCheckInItem.
     */
    public static void isCheckIn(String userId, ApiCallback<IsCheckInItem> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "IsCheckIn");
        ApiClient.getService().getIsCheckIn(sign).enqueue(callback);
    }

    /**
     * Signed as AddBankCard and parsed into AddBankURLItem, the same type registerInBf uses.
     */
    public static void addBankCard(RequestParam requestParam, ApiCallback<AddBankURLItem> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "AddBankCard");
        ApiClient.getService().getAddBankURL(sign).enqueue(callback);
    }

    /**
     * Uses the userId key with a SectionsList reply through getForumSections.
     */
    public static void getSections(String userId, ApiCallback<SectionsList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetSections");
        ApiClient.getService().getForumSections(sign).enqueue(callback);
    }

    /**
     * Signed as UnbundlingBankCard through the bindBankCard service call. The raw String reply is
     * left to the callback.
     */
    public static void unbindBankCard(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "UnbundlingBankCard");
        ApiClient.getService().bindBankCard(sign).enqueue(callback);
    }

    /**
     * Signed without addCommonParams, so it sends the same request whether or not a user is stored
     * in AppPreferences.
     */
    public static void isPhoneExist(String phoneNo, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("phoneNo", phoneNo);
        final String sign = SignUtil.sign(requestParams, "IsExistPhone");
        ApiClient.getService().updateUserInfo(sign).enqueue(callback);

    }

    /**
     * The bank card list comes back typed as GetBankCardItemList. Which user is meant is carried
     * inside requestParam.
     */
    public static void getBanksByUserid(RequestParam requestParam, ApiCallback<GetBankCardItemList> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetBanksByUserid");
        ApiClient.getService().getBankCardList(sign).enqueue(callback);
    }

    /**
     * curVer comes from the caller, while the Platform header separately carries AppUtils' version
     * name. Both are sent and are not compared here.
     */
    public static void getLatestAndroidVersion(String curVer, ApiCallback<VersionInfo> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("curVer", curVer);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetLatestAndroidVersion");
        ApiClient.getService().getLatestAndroidVersion(sign).enqueue(callback);

    }

    public static void signAutoBidApp(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "SignAutoBidApp");
        ApiClient.getService().startAutoBid(sign).enqueue(callback);
    }

    /**
     * Uses the userId key. The rules come back as a raw String.
     */
    public static void getCheckInRules(String userId, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addProperty("userId", userId);
        addCommonParams(requestParams);
        final String sign = SignUtil.sign(requestParams, "GetCheckInRules");
        ApiClient.getService().getCheckInRules(sign).enqueue(callback);
    }

    /**
     * Counterpart of signAutoBidApp, signed as RevokeAutoBidApp through stopAutoBid.
     */
    public static void revokeAutoBidApp(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "RevokeAutoBidApp");
        ApiClient.getService().stopAutoBid(sign).enqueue(callback);
    }

    /**
     * Built the same way as setTradeSign: a fresh random key goes into the header, and a body
     * carrying only userid. The key must be set before toJson so that it appears in jsonParam.
     */
    public static void getTransferSignList(String userId, ApiCallback<TradeSignItem> callback) {
        RequestParam requestParam = new RequestParam();
        String key = AesCrypto.randomString();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(key));
        //设置body
        UserIdBody body = new UserIdBody();
        body.setUserid(userId);
        requestParam.setBody(body);
        //请求接口
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        // The reply is typed TradeSignItem, while setTradeSign replies with AddModifyTradeSignItem
        // and releaseTradeSign with a raw String.
        String sign = SignUtil.sign(requestParams, "GetTranferSignList");
        ApiClient.getService().getTransferSignList(sign).enqueue(callback);
    }

    /**
     * Signed as BankCardVerification. The reply is parsed into BankCardType.
     */
    public static void bankCardVerification(RequestParam requestParam, ApiCallback<BankCardType> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "BankCardVerification");
        ApiClient.getService().getBankCardType(sign).enqueue(callback);
    }

    public static void releaseTradeSign(String userId, ApiCallback<String> callback) {
        RequestParam requestParam = new RequestParam();
        String key = AesCrypto.randomString();
        // Gets its own fresh random key, separate from the ones setTradeSign or
        // getTransferSignList drew. Like there, it must be set before the toJson call below.
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(key));
        //设置body
        UserIdBody body = new UserIdBody();
        body.setUserid(userId);
        requestParam.setBody(body);
        //设置请求
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        // Signed as ReleaseTradeSign. The raw String reply goes to the callback.
        String sign = SignUtil.sign(requestParams, "ReleaseTradeSign");
        ApiClient.getService().releaseTradeSign(sign).enqueue(callback);
    }

    /**
     * Signed as GetUserIntegralInfos with a UserIntegralInfo reply.
     */
    public static void getUserIntegralInfos(RequestParam requestParam, ApiCallback<UserIntegralInfo> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetUserIntegralInfos");
        ApiClient.getService().getUserIntegralInfo(sign).enqueue(callback);
    }

    /**
     * Signed as CGInpour through submitRecharge. The amount and account details must already be
     * inside requestParam.
     */
    public static void cgInpour(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "CGInpour");
        ApiClient.getService().submitRecharge(sign).enqueue(callback);
    }

    /**
     * Signed as CheckTransPwd through updateUserSecurity. The password to check travels inside the
     * JSON requestParam.
     */
    public static void checkTransPwd(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "CheckTransPwd");
        ApiClient.getService().updateUserSecurity(sign).enqueue(callback);
    }

    /**
     * Signed with the action name ValidationFiancePwd exactly as written, through
     * verifyUserIdentity. Changing that text changes the signed request.
     */
    public static void validateFinancePwd(RequestParam requestParam, ApiCallback<String> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "ValidationFiancePwd");
        ApiClient.getService().verifyUserIdentity(sign).enqueue(callback);
    }

    /**
     * Signed as GetCGMaxWithdrawMoney with a typed MaxWithdrawMoney reply. The withdrawal fee and
     * the withdrawal itself are separate calls above.
     */
    public static void getCgMaxWithdrawMoney(RequestParam requestParam, ApiCallback<MaxWithdrawMoney> callback) {
        RequestParams requestParams = new RequestParams();
        String jsonParam = JsonUtil.toJson(requestParam);
        requestParams.addProperty("requestParam", jsonParam);
        addCommonParams(requestParams);
        String sign = SignUtil.sign(requestParams, "GetCGMaxWithdrawMoney");
        ApiClient.getService().getMaxWithdrawMoney(sign).enqueue(callback);
    }


}
