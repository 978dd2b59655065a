package com.dortavia.invest.net.callback;

import com.dortavia.invest.api.ResponseBean;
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
import com.dortavia.invest.beans.response.AddBankURLItem;
import com.dortavia.invest.beans.response.AddModifyTradeSignItem;
import com.dortavia.invest.beans.response.TradeSignItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Mobile api service
 */

public interface MobileServiceApi {

    /**
     * 移动端基础XML数据接口
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/Common/MDictionaryService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> getDictionaryData(@Body String xmlContent);


    /**
     * 编辑自动投标
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateAutoBid(@Body String xmlContent);


    /**
     * 获取自动投标设置信息
     * @param xmlContent xml内容
     * @return Base
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> confirmAutoBid(@Body String xmlContent);


    /**
     * 取消自动投标
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> cancelAutoBid(@Body String xmlContent);


    /**
     * 停止自动投标
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> stopAutoBid(@Body String xmlContent);


    /**
     * 开始自动投标
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> startAutoBid(@Body String xmlContent);


    /**
     * 提交自动投标设置
     * @param xmlContent xml请求内容
     * @return String
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitAutoBid(@Body String xmlContent);


    /**
     * 获取自动投资设置信息
     * @param xmlContent xml请求内容
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AutoBidDetailed>> getAutoBidDetail(@Body String xmlContent);


    /**
     * 自动投标列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MAutoBidService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AutoBidList>> getAutoBidList(@Body String xmlContent);


    /**
     * 体验信息列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<ExperienceInfoList>> getExperienceInfoList(@Body String xmlContent);


    /**
     * 获取体验标具体信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<ExperienceLoansInfo>> getExperienceLoansInfo(@Body String xmlContent);


    /**
     * 保存借款草稿
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> saveLoanDraft(@Body String xmlContent);


    /**
     * 债权转让提交
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitCreditorTransfer(@Body String xmlContent);


    /**
     * 债权转让草稿
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CreditorDao>> getCreditorDao(@Body String xmlContent);


    /**
     * 获取优惠券列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCouponService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CouponList>> getCouponList(@Body String xmlContent);


    /**
     * 取消借款
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> cancelLoan(@Body String xmlContent);


    /**
     * 提交还款
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitLoanRepay(@Body String xmlContent);


    /**
     * 提交借款申请
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitLoanApplication(@Body String xmlContent);


    /**
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<DsReceiveCreditorList>> getDsReceiveCreditorList(@Body String xmlContent);


    /**
     * 获取可转让的债权列表
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CreditorListMode>> getCreditorList(@Body String xmlContent);


    /**
     * 获取与此借款相关的还款计划
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<RepayRecords>> getRepayRecords(@Body String xmlContent);


    /**
     * 获取与此借款相关的投标记录
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<InvestRecordList>> getInvestRecordList(@Body String xmlContent);


    /**
     * 获取借款人的上传资料列表
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<InvestPhotoListMode>> getInvestPhotoList(@Body String xmlContent);


    /**
     * 根据借贷款id查询借款人信息
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<UserInfo>> getUserInfo(@Body String xmlContent);


    /**
     * 借款人根据userid获得借贷款服务记录上传资料
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<UserUpLoadByUseridList>> getUserUploadList(@Body String xmlContent);


    /**
     * 根据userid和bid判断新手是否能投标
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<IsNewerCanTender>> checkNewerCanTender(@Body String xmlContent);


    /**
     * 记录用户操作
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> recordUserAction(@Body String xmlContent);


    /**
     * 根据标的bid获取借款详情信息
     * @param xmlContent xml请求内容
     * @return
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<InvestItem>> getInvestItem(@Body String xmlContent);


    /**
     * 获取借款列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<InvestListMode>> getInvestList(@Body String xmlContent);


    /**
     * 获取首页相关信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MModuleService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<HomePageInfos>> getHomePageInfos(@Body String xmlContent);


    /**
     * 获取所有菜单
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MModuleService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<MenuList>> getMenuList(@Body String xmlContent);


    /**
     * 签到详情
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCheckInService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CheckInStatusItem>> getCheckInStatus(@Body String xmlContent);


    /**
     * 签到记录
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCheckInService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CheckInRecordsList>> getCheckInRecords(@Body String xmlContent);


    /**
     * 签到
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCheckInService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CheckInItem>> getCheckInItem(@Body String xmlContent);


    /**
     * 获取可接收债权列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<TenderCreditorList>> getTenderCreditorList(@Body String xmlContent);


    /**
     * 获取可转让债权信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CreditorDetailed>> getCreditorDetail(@Body String xmlContent);


    /**
     * 债权转让
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> transferCreditor(@Body String xmlContent);


    /**
     * 获取债权转让后三个月的债权投资列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AfterCreditorList>> getAfterCreditorList(@Body String xmlContent);


    /**
     * 获取债权转让中的债权列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCreditorService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AcceptCreditorList>> getAcceptCreditorList(@Body String xmlContent);


    /**
     * 获取资金统计
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MFundsService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<FundsStatistics>> getFundsStatistics(@Body String xmlContent);


    /**
     * 获取资金类型
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MFundsService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<FundsTypeList>> getFundsTypeList(@Body String xmlContent);


    /**
     * 资金明细
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MFundsService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<FundsDetailedList>> getFundsDetailedList(@Body String xmlContent);


    /**
     * 修改账户安全
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserSecurity(@Body String xmlContent);


    /**
     * 提交提现请求
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> confirmWithdraw(@Body String xmlContent);


    /**
     * 取消提现请求
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> cancelWithdraw(@Body String xmlContent);


    /**
     * 确认提现请求
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitWithdraw(@Body String xmlContent);


    /**
     * 获取提现记录列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<WithdrawList>> getWithdrawList(@Body String xmlContent);


    /**
     * 最大可提现金额
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<MaxWithdrawMoney>> getMaxWithdrawMoney(@Body String xmlContent);


    /**
     * 用户提现资金
     * @return bean
     */
    @POST("/Mobile/MWithdrawService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<UserWithdrawFunds>> getUserWithdrawFunds(@Body String xmlContent);


    /**
     * 获取用户的投标中的记录
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MTenderService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<TenderIngList>> getTenderingList(@Body String xmlContent);


    /**
     * 获取用户的待收汇总
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MReceiveService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<WaitReceiveList>> getWaitReceiveSummary(@Body String xmlContent);


    /**
     * 获取用户的待收详细信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MReceiveService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<WaitReceiveList>> getWaitReceiveDetail(@Body String xmlContent);


    /**
     * 获取用户的待收列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MReceiveService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<WaitReceiveList>> getWaitReceiveList(@Body String xmlContent);


    /**
     * 修改用户手机号
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserPhone(@Body String xmlContent);


    /**
     * 修改用户地址
     * @param xmlContent xml请求内容
     * @return base
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserAddress(@Body String xmlContent);


    /**
     * 修改用户邮箱
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserEmail(@Body String xmlContent);


    /**
     * 修改用户姓名
     * @param xmlContent xml请求内容
     * @return string
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserAccount(@Body String xmlContent);

    /**
     * 释放交易签名
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserTradeSignService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/ReleaseTradeSign"})
    Call<ResponseBean<String>> releaseTradeSign(@Body String xmlContent);

    /**
     * 添加和修改交易签名
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserTradeSignService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/SetTradeSign"})
    Call<ResponseBean<AddModifyTradeSignItem>> setTradeSign(@Body String xmlContent);

    /**
     * 获取添加和修改交易签名
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserTradeSignService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/GetTranferSignList"})
    Call<ResponseBean<TradeSignItem>> getTransferSignList(@Body String xmlContent);

    /**
     * 删除草稿
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MForumService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/RemoveDraft"})
    Call<ResponseBean<String>> removeForumDraft(@Body String xmlContent);

    /**
     * 获取签到规则
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCheckInService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/GetCheckInRules"})
    Call<ResponseBean<String>> getCheckInRules(@Body String xmlContent);

    /**
     * 获取安卓版最新版本号
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/Common/MAppService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/GetLatestAndroidVersion"})
    Call<ResponseBean<VersionInfo>> getLatestAndroidVersion(@Body String xmlContent);

    /**
     * app客户端自己的反馈接收接口
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/Common/MAppService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitAppFeedback(@Body String xmlContent);

    /**
     * 获取后台设置的提现银行协议名称
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<BFProtocolNameBodyList>> getBfProtocolList(@Body String xmlContent);

    /**
     * 在BF绑定提现银行需要一长链接,获取此长链接,或者直接跳转某一浏览器进行绑定提现银行
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AddBankURLItem>> getAddUserBankUrl(@Body String xmlContent);

    /**
     * 修改登录密码
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> resetLoginPassword(@Body String xmlContent);

    /**
     * 设置交易密码,修改登录密码
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> setUserTradePassword(@Body String xmlContent);


    /**
     * 验证用户身份
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> verifyUserIdentity(@Body String xmlContent);

    /**
     * 绑定用户手机号
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> bindUserMobile(@Body String xmlContent);


    /**
     * 获取是否可以发帖-是否是版主
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MForumService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/IsBM"})
    Call<ResponseBean<IsBmItem>> getIsBm(@Body String xmlContent);


    /**
     * 获取可发帖子的版块
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MForumService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8", "SOAPAction: http://tempuri.org/GetSections"})
    Call<ResponseBean<SectionsList>> getForumSections(@Body String xmlContent);


    /**
     * 获取用户是否有 当前有效的签到奖励
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<CurrValidReward>> getCurrValidReward(@Body String xmlContent);


    /**
     * e金融基础信息查询
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MEGoldService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<EGoldItem>> getEGoldItem(@Body String xmlContent);


    /**
     * 获取有效的充值优惠券
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCouponService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<ExchangeCouponDenominationList>> getExchangeCouponDenominations(@Body String xmlContent);


    /**
     * 使用优惠券
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCouponService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> useCoupon(@Body String xmlContent);


    /**
     * e金融-转入,转出,客户充值退款
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MEGoldService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitEGoldOrder(@Body String xmlContent);


    /**
     * e金融其他操作协议方法,锁定,解锁,绑卡
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MEGoldService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateEGold(@Body String xmlContent);


    /**
     * e金融用户资金(已转入资金，未转入额度等)
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MEGoldService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<EGoldFundsList>> getEGoldFundsList(@Body String xmlContent);


    /**
     * 用户积分信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserIntegralInfoService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<UserIntegralInfo>> getUserIntegralInfo(@Body String xmlContent);


    /**
     * 积分兑换
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserIntegralInfoService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<IntegralInList>> getIntegralInList(@Body String xmlContent);


    /**
     * 积分兑换
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserIntegralInfoService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<IntegralOutList>> getIntegralOutList(@Body String xmlContent);


    /**
     * 用户已读和未读站内信
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MSitemailService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<SitemailList>> getSitemailList(@Body String xmlContent);


    /**
     * 标记用户已读邮件
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MSitemailService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> markSitemail(@Body String xmlContent);


    /**
     * 提交充值
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MInpourService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> submitRecharge(@Body String xmlContent);


    /**
     * 充值已审核充值记录
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MInpourService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<RechargeRecordList>> getRechargeRecords(@Body String xmlContent);

    /**
     * 充值银行数据
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MInpourService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<BankBfTypeList>> getBankBfTypeList(@Body String xmlContent);

    /**
     * 获取绑卡列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MBankService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<BankCardType>> getBankCardType(@Body String xmlContent);

    /**
     * 绑卡
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MBankService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> bindBankCard(@Body String xmlContent);

    /**
     * 获取添加的绑卡列表
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MBankService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<GetBankCardItemList>> getBankCardList(@Body String xmlContent);

    /**
     * 绑卡
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MBankService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<AddBankURLItem>> getAddBankURL(@Body String xmlContent);

    /**
     * 移动端获取线上启动图信息接口
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MModuleService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<StartImg>> getStartImg(@Body String xmlContent);

    /**
     * 获取是否签到
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MCheckInService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<IsCheckInItem>> getIsCheckIn(@Body String xmlContent);

    /**
     * 更新用户密码
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> changeUserPassword(@Body String xmlContent);

    /**
     * 更新用户信息
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> updateUserInfo(@Body String xmlContent);

    /**
     * 重置用户设置
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MUserService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<String>> resetUserSetting(@Body String xmlContent);

    /**
     * 获取借款详情
     * @param xmlContent xml请求内容
     * @return bean
     */
    @POST("/Mobile/MLoanService.asmx")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    Call<ResponseBean<UserLoanDetail>> getUserLoanDetail(@Body String xmlContent);
}
