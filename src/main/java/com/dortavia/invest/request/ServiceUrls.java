/*
 * Static holder for the web-service base URL and a few shared constants. Every get*Url method
 * appends a fixed path to getBaseUrl, which reads the current baseUrl through resolveBaseUrl. URLs
 * are built on each call rather than cached, so a setBaseUrl call changes every URL requested
 * afterwards.
 */
package com.dortavia.invest.request;

/**
 * 该类封装访问Web服务的Url
 */
public class ServiceUrls {
    /**
     * Public and non-final, so it can change through setBaseUrl or by direct assignment, and
     * either route affects every getter.
     */
    public static String baseUrl = "https://mobile-api.example";
    public static String appId = "YOUR_APP_ID";
    public static String soapNamespace = "http://tempuri.org/";
    public static String soapHeaderName = "Eloan365SoapHeader";
    public static String defaultCode = "0000";
    public static String sortAsc="asc";//升序
    public static String sortDesc="desc";//降序
    /**
     * 获取WebService服务访问的BaseUrl
     * @return
     */
    public static String getBaseUrl() {
        return resolveBaseUrl();
    }

    /**
     * 设置WebService服务访问的BaseUrl
     * @param baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        // No slash handling: getters append paths that begin with a slash, so a base of B/ gives
        // B//Mobile/MUserService.asmx, and a null base yields strings starting with null.
        ServiceUrls.baseUrl = baseUrl;
    }

    /**
     * 获取UserService的Url
     * @return
     */
    public static String getUserServiceUrl() {
        // With base B this returns B/Mobile/MUserService.asmx; the other getters use the same
        // concatenation with their own paths.
        return getBaseUrl() + "/Mobile/MUserService.asmx";
    }

    /**
     * 获取MemberService的Url
     * @return
     */
    public static String getMemberServiceUrl() {
        return getBaseUrl() + "/Mobile/MMemberService.asmx";
    }
    /**
     * 获取CommonService的Url
     * @return
     */
    public static String getCommonServiceUrl() {
        return getBaseUrl() + "/Mobile/Common/MCommonService.asmx";
    }

    /**
     * 获取MessageService的Url
     */
    public static String getMessageServiceUrl(){
        return  getBaseUrl()+"/Mobile/MMessageService.asmx";
    }

    /**
     * 获取ConfigService的Url
     */
    public static String getConfigServiceUrl(){
        return getBaseUrl() + "/Mobile/Common/MConfigService.asmx";
    }
    /**
     * 获取InpourService的Url
     */
    public static String getInpourServiceUrl(){
        return getBaseUrl()+"/Mobile/MInpourService.asmx";
    }
    /**
     * 获取站内信详细内容的Url
     * @return
     */
    public static String getSitemailDetailUrl() {
        return getBaseUrl() + "/Mobile/Http/SitemailDetail.aspx";
    }

    /**
     * 获取投资协议的Url
     * @return
     */
    public static String getInvestProtocolUrl() {
        return getBaseUrl() + "/Mobile/Http/InvestProtocol.aspx";
    }



    /**
     * 获取融资租赁债权转让及受让协议的Url
     * @return
     */
    public static String getFinancingLeaseCreditorUrl() {
        return getBaseUrl() + "/Mobile/Http/FinancingLeaseCreditor.aspx";
    }

    /**
     * 获取债权转让及受让协议的Url
     * @return
     */
    public static String getCreditorAgreementUrl() {
        return getBaseUrl() + "/Mobile/Http/CreditorAgreement.aspx";
    }
    /**
     * 获取论坛服务的Url
     * @return
     */
    public static String getForumServiceUrl() {
        return getBaseUrl() + "/Mobile/MForumService.asmx";

    }

    /**
     * 获取论坛评论详细内容的Url
     * @return
     */
    public static String getForumCommentUrl() {
        return getBaseUrl() + "/Mobile/Http/ForumComment.aspx";
    }

    /**
     * 获取签到服务的Url
     * @return
     */
    public static String getCheckInServiceUrl() {
        return getBaseUrl() + "/Mobile/MCheckInService.asmx";

    }

    /**
     * 返回当前设置的BaseUrl
     * @return
     */
    private static String resolveBaseUrl() {
        // Single read point for baseUrl; getBaseUrl goes only through here.
        return baseUrl;
    }
}
