/*
 * Maps each remote API call the app makes to a fixed record: the URL of the service that hosts it,
 * the action name sent to that service, and the event classes for a successful and a failed call.
 * The URL comes from a ServiceUrls getter, which is called once per constant when the enum class
 * is initialized, so each constant keeps whatever string that getter returned at that moment.
 * Callers pick a constant and read its four values through the getters; the enum itself sends
 * nothing. Two kinds of mutable state come with it: an enabled flag kept separately on each
 * constant, and one category value, current, shared by all constants through setCurrent and
 * getCurrent.
 */
package com.dortavia.invest.request;

import com.dortavia.invest.baofupay.events.GetBFInpourBanksFailureEvent;
import com.dortavia.invest.baofupay.events.GetBFInpourBanksSuccessEvent;
import com.dortavia.invest.baofupay.events.GetBFTradeNoFailureEvent;
import com.dortavia.invest.baofupay.events.GetBFTradeNoSuccessEvent;
import com.dortavia.invest.events.account.AccumulatedIncomeByUseridFailureEvent;
import com.dortavia.invest.events.account.AccumulatedIncomeByUseridSuccessEvent;
import com.dortavia.invest.events.account.ActiveInBFFailureEvent;
import com.dortavia.invest.events.account.ActiveInBFSuccessEvent;
import com.dortavia.invest.events.account.AssetsAnalysisByUseridFailureEvent;
import com.dortavia.invest.events.account.AssetsAnalysisByUseridSuccessEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeFailureEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeSuccessEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepTwoModifyFailureEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepTwoModifySuccessEvent;
import com.dortavia.invest.events.account.FundStatisticsByUseridFailureEvent;
import com.dortavia.invest.events.account.FundStatisticsByUseridSuccessEvent;
import com.dortavia.invest.events.account.GetAppExtensionFailureEvent;
import com.dortavia.invest.events.account.GetAppExtensionSuccessEvent;
import com.dortavia.invest.events.account.GetBFProtocolNameFailureEvent;
import com.dortavia.invest.events.account.GetBFProtocolNameSuccessEvent;
import com.dortavia.invest.events.account.GetMessageByTimeFailureEvent;
import com.dortavia.invest.events.account.GetMessageByTimeSuccessEvent;
import com.dortavia.invest.events.account.GetNewUserAccountStatSuccessEvent;
import com.dortavia.invest.events.account.GetNewUserAccountStatFailureEvent;
import com.dortavia.invest.events.account.GetUserAvaliableFundsFailureEvent;
import com.dortavia.invest.events.account.GetUserAvaliableFundsSuccessEvent;
import com.dortavia.invest.events.account.GetUserExtInfoByUseridFailureEvent;
import com.dortavia.invest.events.account.GetUserExtInfoByUseridSuccessEvent;
import com.dortavia.invest.events.account.GetUserInfoFailureEvent;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.events.account.GetUserPushMessageListFailureEvent;
import com.dortavia.invest.events.account.GetUserPushMessageListSuccessEvent;
import com.dortavia.invest.events.account.GetUserTotalFundsFailureEvent;
import com.dortavia.invest.events.account.GetUserTotalFundsSuccessEvent;
import com.dortavia.invest.events.account.IsExistAccountFailureEvent;
import com.dortavia.invest.events.account.IsExistAccountSuccessEvent;
import com.dortavia.invest.events.account.LoginFailureEvent;
import com.dortavia.invest.events.account.LoginOutFailureEvent;
import com.dortavia.invest.events.account.LoginOutSuccessEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.events.account.RegisterInBFFailureEvent;
import com.dortavia.invest.events.account.RegisterInBFSuccessEvent;
import com.dortavia.invest.events.account.SaveFeedBackFailureEvent;
import com.dortavia.invest.events.account.SaveFeedBackSuccessEvent;
import com.dortavia.invest.events.account.SendActiveMobileCodeFailureEvent;
import com.dortavia.invest.events.account.SendActiveMobileCodeSuccessEvent;
import com.dortavia.invest.events.account.UpdateUserPushMessageStatusFailureEvent;
import com.dortavia.invest.events.account.UpdateUserPushMessageStatusSuccessEvent;
import com.dortavia.invest.events.account.ValidationFiancePwdFailureEvent;
import com.dortavia.invest.events.account.ValidationFiancePwdSuccessEvent;
import com.dortavia.invest.events.account.VerifyIdentifyFailureEvent;
import com.dortavia.invest.events.account.VerifyIdentifySuccessEvent;
import com.dortavia.invest.events.bbs.AddFavoritePostFailureEvent;
import com.dortavia.invest.events.bbs.AddFavoriteSuccessEvent;
import com.dortavia.invest.events.bbs.CancelThumbUpCommentFailureEvent;
import com.dortavia.invest.events.bbs.CancelThumbUpCommentSuccessEvent;
import com.dortavia.invest.events.bbs.CancelThumbUpPostFailureEvent;
import com.dortavia.invest.events.bbs.CancelThumbUpPostSuccessEvent;
import com.dortavia.invest.events.bbs.CheckInFailureEvent;
import com.dortavia.invest.events.bbs.CheckInSuccessEvent;
import com.dortavia.invest.events.bbs.GetCheckInRecordsFailureEvent;
import com.dortavia.invest.events.bbs.GetCheckInRecordsSuccessEvent;
import com.dortavia.invest.events.bbs.GetCheckInStatusFailureEvent;
import com.dortavia.invest.events.bbs.GetCheckInStatusSuccessEvent;
import com.dortavia.invest.events.bbs.GetCommentsFailureEvent;
import com.dortavia.invest.events.bbs.GetCommentsSuccessEvent;
import com.dortavia.invest.events.bbs.GetDraftFailureEvent;
import com.dortavia.invest.events.bbs.GetDraftSuccessEvent;
import com.dortavia.invest.events.bbs.GetMyReplayListFailureEvent;
import com.dortavia.invest.events.bbs.GetMyReplayListSuccessEvent;
import com.dortavia.invest.events.bbs.GetPostsByKeywordFailureEvent;
import com.dortavia.invest.events.bbs.GetPostsByKeywordSuccessEvent;
import com.dortavia.invest.events.bbs.GetPostsBySectionFailureEvent;
import com.dortavia.invest.events.bbs.GetPostsBySectionSuccessEvent;
import com.dortavia.invest.events.bbs.GetSectionsFailureEvent;
import com.dortavia.invest.events.bbs.GetSectionsSuccessEvent;
import com.dortavia.invest.events.bbs.GetSendReplyFailureEvent;
import com.dortavia.invest.events.bbs.GetSendReplySuccessEvent;
import com.dortavia.invest.events.bbs.GetUserCommentPostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserCommentPostsSuccessEvent;
import com.dortavia.invest.events.bbs.GetUserFavoritePostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserFavoritePostsSuccessEvent;
import com.dortavia.invest.events.bbs.GetUserPostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserPostsSuccessEvent;
import com.dortavia.invest.events.bbs.IsBmFailureEvent;
import com.dortavia.invest.events.bbs.IsBmSuccessEvent;
import com.dortavia.invest.events.bbs.IsCheckInFailureEvent;
import com.dortavia.invest.events.bbs.IsCheckInSuccessEvent;
import com.dortavia.invest.events.bbs.RemoveDraftFailureEvent;
import com.dortavia.invest.events.bbs.RemoveDraftSuccessEvent;
import com.dortavia.invest.events.bbs.RemoveFavoritePostFailureEvent;
import com.dortavia.invest.events.bbs.RemoveFavoritePostSuccessEvent;
import com.dortavia.invest.events.bbs.SetMyReplaymsgreadFailureEvent;
import com.dortavia.invest.events.bbs.SetMyReplaymsgreadSuccessEvent;
import com.dortavia.invest.events.bbs.SetMymyReplaymsgAllreadFailureEvent;
import com.dortavia.invest.events.bbs.SetMymyReplaymsgAllreadSuccessEvent;
import com.dortavia.invest.events.bbs.ThumbSuccessEvent;
import com.dortavia.invest.events.bbs.ThumbUpCommentFailureEvent;
import com.dortavia.invest.events.bbs.ThumbUpCommentSuccessEvent;
import com.dortavia.invest.events.bbs.ViewPostFailureEvent;
import com.dortavia.invest.events.bbs.ViewPostSuccessEvent;
import com.dortavia.invest.events.safety.BindExternalLoginFailureEvent;
import com.dortavia.invest.events.safety.BindExternalLoginSuccessEvent;
import com.dortavia.invest.events.safety.BindMobileFailureEvent;
import com.dortavia.invest.events.safety.BindMobileSuccessEvent;
import com.dortavia.invest.events.safety.ExternalRegisterStateFailureEvent;
import com.dortavia.invest.events.safety.ExternalRegisterStateSuccessEvent;
import com.dortavia.invest.events.safety.FindFinancePasswordFailureEvent;
import com.dortavia.invest.events.safety.FindFinancePasswordSuccessEvent;
import com.dortavia.invest.events.safety.GetBindMobileUsersVer2FailureEvent;
import com.dortavia.invest.events.safety.GetBindMobileUsersVer2SuccessEvent;
import com.dortavia.invest.events.safety.IsExistPhoneFailureEvent;
import com.dortavia.invest.events.safety.IsExistPhoneSuccessEvent;
import com.dortavia.invest.events.safety.IsOpenCodeExitFailureEvent;
import com.dortavia.invest.events.safety.IsOpenCodeExitSuccessEvent;
import com.dortavia.invest.events.safety.LoginUserFailureEvent;
import com.dortavia.invest.events.safety.LoginUserSuccessEvent;
import com.dortavia.invest.events.safety.ModifyMobileFailureEvent;
import com.dortavia.invest.events.safety.ModifyMobileSuccessEvent;
import com.dortavia.invest.events.safety.ModifySendBindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.ModifySendBindMobileCodeSuccessEvent;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneFailureEvent;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneSuccessEvent;
import com.dortavia.invest.events.safety.RegisterExternalLoginCGVer2FailureEvent;
import com.dortavia.invest.events.safety.RegisterExternalLoginCGVer2SuccessEvent;
import com.dortavia.invest.events.safety.RegisterFailureEvent;
import com.dortavia.invest.events.safety.RegisterSuccessEvent;
import com.dortavia.invest.events.safety.SendBindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.SendBindMobileCodeSuccessEvent;
import com.dortavia.invest.events.safety.SendFindFinanceCodeFailureEvent;
import com.dortavia.invest.events.safety.SendFindFinanceCodeSuccessEvent;
import com.dortavia.invest.events.safety.SendUnbindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.SendUnbindMobileCodeSuccessEvent;
import com.dortavia.invest.events.safety.UpdateUserImgFailedEvent;
import com.dortavia.invest.events.safety.UpdateUserImgSuccessEvent;
import com.dortavia.invest.events.safety.ValidateFindFinanceCodeFailureEvent;
import com.dortavia.invest.events.safety.ValidateFindFinanceCodeSuccessEvent;
import com.dortavia.invest.events.safety.ValidateUnbindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.ValidateUnbindMobileCodeSuccessEvent;

/**
 * Each constant is a single instance for the whole process, so anything set on it through
 * setEnabled is seen by every part of the program that uses that constant. The order of the
 * constants fixes ordinal() and the order of values(); inserting one in the middle shifts the
 * ordinals of all later ones, which matters to any code that stores or compares ordinals.
 */
public enum ApiRequest {

    /**
     * Constant names and action names can differ: LOGIN sends "CGLogin", not a string built from
     * its name, so code that builds a request must use getActionName() and not name(). The same
     * holds for IS_OPEN_CODE_EXIT, whose action is "IsOpenCodeExistedCG", and GET_BF_TRADE_NO,
     * whose action is "CGInpour". LOGIN and LOGIN_OUT are the only constants bound to the member
     * service URL.
     */
    LOGIN(ServiceUrls.getMemberServiceUrl(), "CGLogin", LoginSuccessEvent.class, LoginFailureEvent.class),
    LOGIN_OUT(ServiceUrls.getMemberServiceUrl(), "Logout", LoginOutSuccessEvent.class, LoginOutFailureEvent.class),
    /**
     * Event classes are not always named after the constant: this constant uses the GetUserInfo
     * event pair, and VERIFY_IDENTITY uses the VerifyIdentify pair. To find a constant's events,
     * read its arguments rather than guessing from its name.
     */
    GET_CG_USER_INFO_BY_ID(ServiceUrls.getUserServiceUrl(), "GetCGUserInfoById", GetUserInfoSuccessEvent.class, GetUserInfoFailureEvent.class),
    /**
     * The two forget-password steps are separate constants. Nothing in this enum makes step one
     * come before step two; that order depends entirely on the code that sends them.
     */
    FORGET_PASSWORD_STEP_ONE_SEND_CODE(ServiceUrls.getUserServiceUrl(), "ForgetPasswordStepOneSendCode", ForgetPasswordStepOneSendCodeSuccessEvent.class, ForgetPasswordStepOneSendCodeFailureEvent.class),
    FORGET_PASSWORD_STEP_TWO_MODIFY(ServiceUrls.getUserServiceUrl(), "ForgetPasswordStepTwoModify", ForgetPasswordStepTwoModifySuccessEvent.class, ForgetPasswordStepTwoModifyFailureEvent.class),
    REGISTER_NEW(ServiceUrls.getUserServiceUrl(), "RegisterNew", RegisterSuccessEvent.class, RegisterFailureEvent.class),
    REGISTER_BY_PHONE_STRP_ONE(ServiceUrls.getUserServiceUrl(), "RegisterByPhoneStepOne", RegisterByPhoneStepOneSuccessEvent.class, RegisterByPhoneStepOneFailureEvent.class),
    EXTERNAL_REGISTER_STATE(ServiceUrls.getUserServiceUrl(),"ExternalRegisterState", ExternalRegisterStateSuccessEvent.class, ExternalRegisterStateFailureEvent.class),
    REGISTER_EXTERNAL_LOGIN_CG_VER2(ServiceUrls.getUserServiceUrl(), "RegisterExternalLoginCGVer2", RegisterExternalLoginCGVer2SuccessEvent.class,RegisterExternalLoginCGVer2FailureEvent.class),
    BIND_MOBILE(ServiceUrls.getUserServiceUrl(), "BindMobile", BindMobileSuccessEvent.class, BindMobileFailureEvent.class),
    ISEXIST_PHONE(ServiceUrls.getUserServiceUrl(), "IsExistPhone", IsExistPhoneSuccessEvent.class, IsExistPhoneFailureEvent.class),
    SEND_UNBIND_MOBILE_CODE(ServiceUrls.getUserServiceUrl(), "SendUnbindMobileCode", SendUnbindMobileCodeSuccessEvent.class, SendUnbindMobileCodeFailureEvent.class),
    VALIDATE_UNBIND_MOBILE_CODE(ServiceUrls.getUserServiceUrl(), "ValidateUnbindMobileCode", ValidateUnbindMobileCodeSuccessEvent.class, ValidateUnbindMobileCodeFailureEvent.class),
    SEND_BIND_MOBILE_CODE(ServiceUrls.getUserServiceUrl(), "SendBindMobileCode", SendBindMobileCodeSuccessEvent.class, SendBindMobileCodeFailureEvent.class),
    MODIFY_SEND_BIND_MOBILE_CODE(ServiceUrls.getUserServiceUrl(), "ModifySendBindMobileCode", ModifySendBindMobileCodeSuccessEvent.class, ModifySendBindMobileCodeFailureEvent.class),
    MODIFY_MOBILE(ServiceUrls.getUserServiceUrl(), "ModifyMobile", ModifyMobileSuccessEvent.class, ModifyMobileFailureEvent.class),
    VERIFY_IDENTITY(ServiceUrls.getUserServiceUrl(), "VerifyIdentity", VerifyIdentifySuccessEvent.class, VerifyIdentifyFailureEvent.class),
    /**
     * Only NEW_GET_USER_ACCOUNT_STAT, GET_USER_AVALIABLE_FUNDS and GET_USER_TOTAL_FUNDS use the
     * common service URL. The neighbouring per-user calls go to the user service, so moving a line
     * here does not change its target; the first argument alone decides the target.
     */
    NEW_GET_USER_ACCOUNT_STAT(ServiceUrls.getCommonServiceUrl(), "NewGetUserAccountStat", GetNewUserAccountStatSuccessEvent.class, GetNewUserAccountStatFailureEvent.class),
    GET_USER_AVALIABLE_FUNDS(ServiceUrls.getCommonServiceUrl(), "GetUserAvaliableFunds", GetUserAvaliableFundsSuccessEvent.class, GetUserAvaliableFundsFailureEvent.class),
    GET_USER_EXT_INFO_BY_USERID(ServiceUrls.getUserServiceUrl(), "GetUserExtInfoByUserid", GetUserExtInfoByUseridSuccessEvent.class, GetUserExtInfoByUseridFailureEvent.class),
    GET_USER_TOTAL_FUNDS(ServiceUrls.getCommonServiceUrl(), "GetUserTotalFunds", GetUserTotalFundsSuccessEvent.class, GetUserTotalFundsFailureEvent.class),
    GET_ASSETS_ANAYSIS_BY_USERID(ServiceUrls.getUserServiceUrl(), "GetAssetsAnalysisByUserid", AssetsAnalysisByUseridSuccessEvent.class, AssetsAnalysisByUseridFailureEvent.class),
    GET_ACCUMULATED_INCOME_BY_USERID(ServiceUrls.getUserServiceUrl(), "GetAccumulatedIncomeByUserid", AccumulatedIncomeByUseridSuccessEvent.class, AccumulatedIncomeByUseridFailureEvent.class),
    GET_FUND_STATISTICS_BY_USERID(ServiceUrls.getUserServiceUrl(), "GetFundStatisticsByUserid", FundStatisticsByUseridSuccessEvent.class, FundStatisticsByUseridFailureEvent.class),
    /**
     * SAVE_FEEDBACK, GET_MESSAGE_BY_TIME, GET_USER_PUSH_MESSAGE_LIST and
     * UPDATE_USER_PUSH_MESSAGE_STATUS are the four constants bound to the message service URL.
     */
    SAVE_FEEDBACK(ServiceUrls.getMessageServiceUrl(), "SaveFeedBack", SaveFeedBackSuccessEvent.class, SaveFeedBackFailureEvent.class),
    /**
     * GET_APP_EXTENSION is the only constant bound to the config service URL.
     */
    GET_APP_EXTENSION(ServiceUrls.getConfigServiceUrl(), "GetAppExtension", GetAppExtensionSuccessEvent.class, GetAppExtensionFailureEvent.class),
    SEND_FIND_FINANCE_CODE(ServiceUrls.getUserServiceUrl(), "SendFindFinanceCode", SendFindFinanceCodeSuccessEvent.class, SendFindFinanceCodeFailureEvent.class),
    VALIDATE_FINDFINANCE_CODE(ServiceUrls.getUserServiceUrl(), "ValidateFindFinanceCode", ValidateFindFinanceCodeSuccessEvent.class, ValidateFindFinanceCodeFailureEvent.class),
    FIND_FINANCE_PASSWORD(ServiceUrls.getUserServiceUrl(), "FindFinancePassword", FindFinancePasswordSuccessEvent.class, FindFinancePasswordFailureEvent.class),
    UPDATE_USER_IMG(ServiceUrls.getUserServiceUrl(), "UpdateUserImg", UpdateUserImgSuccessEvent.class, UpdateUserImgFailedEvent.class),
    /**
     * INSERT_INPOUR passes null for both event classes, so getSuccessEventClass() and
     * getFailureEventClass() return null for it. It is the only constant built this way, and any
     * code that uses those classes, for example to create an event from a response, has to handle
     * null for this constant.
     */
    INSERT_INPOUR(ServiceUrls.getInpourServiceUrl(), "InsertInpour", null, null),
    IS_OPEN_CODE_EXIT(ServiceUrls.getUserServiceUrl(), "IsOpenCodeExistedCG", IsOpenCodeExitSuccessEvent.class, IsOpenCodeExitFailureEvent.class),
    GET_MESSAGE_BY_TIME(ServiceUrls.getMessageServiceUrl(), "GetMessageByTime", GetMessageByTimeSuccessEvent.class, GetMessageByTimeFailureEvent.class),
    GET_BIND_MOBILE_USERS(ServiceUrls.getUserServiceUrl(), "GetBindMobileUsers", LoginUserSuccessEvent.class, LoginUserFailureEvent.class),
    GET_BIND_MOBILE_USERS_VER2(ServiceUrls.getUserServiceUrl(), "GetBindMobileUsersVer2", GetBindMobileUsersVer2SuccessEvent.class, GetBindMobileUsersVer2FailureEvent.class),
    BIND_EXTERNAL_LOGIN(ServiceUrls.getUserServiceUrl(), "BindExternalLoginCG", BindExternalLoginSuccessEvent.class, BindExternalLoginFailureEvent.class),
    GET_USER_PUSH_MESSAGE_LIST(ServiceUrls.getMessageServiceUrl(), "GetUserPushMessageList", GetUserPushMessageListSuccessEvent.class, GetUserPushMessageListFailureEvent.class),
    UPDATE_USER_PUSH_MESSAGE_STATUS(ServiceUrls.getMessageServiceUrl(), "UpdateUserPushMessageStatus", UpdateUserPushMessageStatusSuccessEvent.class, UpdateUserPushMessageStatusFailureEvent.class),
    /**
     * From here through IS_BM, every constant targets the forum service URL.
     */
    GET_SECTIONS(ServiceUrls.getForumServiceUrl(), "GetSections", GetSectionsSuccessEvent.class, GetSectionsFailureEvent.class),
    GET_POSTS_BY_SECTION(ServiceUrls.getForumServiceUrl(), "GetPostsBySection", GetPostsBySectionSuccessEvent.class, GetPostsBySectionFailureEvent.class),
    GET_POSTS_BY_KEYWORD(ServiceUrls.getForumServiceUrl(), "GetPostsByKeyword", GetPostsByKeywordSuccessEvent.class, GetPostsByKeywordFailureEvent.class),
    GET_USER_POSTS(ServiceUrls.getForumServiceUrl(), "GetUserPosts", GetUserPostsSuccessEvent.class, GetUserPostsFailureEvent.class),
    GET_USER_COMMENT_POSTS(ServiceUrls.getForumServiceUrl(), "GetUserCommentPosts", GetUserCommentPostsSuccessEvent.class, GetUserCommentPostsFailureEvent.class),
    GET_USER_FAVORITE_POSTS(ServiceUrls.getForumServiceUrl(), "GetUserFavoritePosts", GetUserFavoritePostsSuccessEvent.class, GetUserFavoritePostsFailureEvent.class),
    GET_COMMENTS(ServiceUrls.getForumServiceUrl(), "GetComments", GetCommentsSuccessEvent.class, GetCommentsFailureEvent.class),
    GET_MY_REPLAY_LIST(ServiceUrls.getForumServiceUrl(), "GetMyReplaylist", GetMyReplayListSuccessEvent.class, GetMyReplayListFailureEvent.class),
    SET_MY_REPLAY_MSGREAD(ServiceUrls.getForumServiceUrl(), "SetMyReplaymsgread", SetMyReplaymsgreadSuccessEvent.class, SetMyReplaymsgreadFailureEvent.class),
    SET_MY_MYREPLAY_MSG_LLREAD(ServiceUrls.getForumServiceUrl(), "SetMymyReplaymsgAllread", SetMymyReplaymsgAllreadSuccessEvent.class, SetMymyReplaymsgAllreadFailureEvent.class),
    GET_DRAFT(ServiceUrls.getForumServiceUrl(), "GetDraft", GetDraftSuccessEvent.class, GetDraftFailureEvent.class),
    VIEW_POST(ServiceUrls.getForumServiceUrl(), "ViewPost", ViewPostSuccessEvent.class, ViewPostFailureEvent.class),
    THUMB_UP_POST(ServiceUrls.getForumServiceUrl(), "ThumbUpPost", ThumbSuccessEvent.class, ViewPostFailureEvent.class),
    CANCEL_THUMB_UP_POST(ServiceUrls.getForumServiceUrl(), "CancelThumbUpPost", CancelThumbUpPostSuccessEvent.class, CancelThumbUpPostFailureEvent.class),
    ADD_FAVORITE_POST(ServiceUrls.getForumServiceUrl(), "AddFavoritePost", AddFavoriteSuccessEvent.class, AddFavoritePostFailureEvent.class),
    REMOVE_FAVORITE_POST(ServiceUrls.getForumServiceUrl(), "RemoveFavoritePost", RemoveFavoritePostSuccessEvent.class, RemoveFavoritePostFailureEvent.class),
    SEND_REPLY(ServiceUrls.getForumServiceUrl(), "SendReply", GetSendReplySuccessEvent.class, GetSendReplyFailureEvent.class),
    THUMB_UP_COMMENT(ServiceUrls.getForumServiceUrl(), "ThumbUpComment", ThumbUpCommentSuccessEvent.class, ThumbUpCommentFailureEvent.class),
    CANCEL_THUMB_UP_COMMENT(ServiceUrls.getForumServiceUrl(), "CancelThumbUpComment", CancelThumbUpCommentSuccessEvent.class, CancelThumbUpCommentFailureEvent.class),
    REMOVE_DRAFT(ServiceUrls.getForumServiceUrl(), "RemoveDraft", RemoveDraftSuccessEvent.class, RemoveDraftFailureEvent.class),
    IS_BM(ServiceUrls.getForumServiceUrl(), "IsBM", IsBmSuccessEvent.class, IsBmFailureEvent.class),
    /**
     * The inpour service URL serves INSERT_INPOUR and the two constants on this and the next line,
     * and no others.
     */
    GET_BF_TRADE_NO(ServiceUrls.getInpourServiceUrl(), "CGInpour", GetBFTradeNoSuccessEvent.class, GetBFTradeNoFailureEvent.class),
    GET_BF_INPOUR_BANKS_BY_USER_ID(ServiceUrls.getInpourServiceUrl(), "GetBFInpourBanksByUserid", GetBFInpourBanksSuccessEvent.class, GetBFInpourBanksFailureEvent.class),
    /**
     * The four check-in constants, from here through CHECK_IN, are the only ones that use the
     * check-in service URL.
     */
    IS_CHECKIN(ServiceUrls.getCheckInServiceUrl(), "IsCheckIn", IsCheckInSuccessEvent.class, IsCheckInFailureEvent.class),
    GET_CHECKIN_STATUS(ServiceUrls.getCheckInServiceUrl(), "GetCheckInStatus", GetCheckInStatusSuccessEvent.class, GetCheckInStatusFailureEvent.class),
    GET_CHECKIN_RECORDS(ServiceUrls.getCheckInServiceUrl(), "GetCheckInRecords", GetCheckInRecordsSuccessEvent.class, GetCheckInRecordsFailureEvent.class),
    CHECK_IN(ServiceUrls.getCheckInServiceUrl(), "CheckIn", CheckInSuccessEvent.class, CheckInFailureEvent.class),
    /**
     * The remaining constants, through VALIDATION_FIANCE_PWD, return to the user service URL.
     */
    GET_BF_PROTOCOL_NAME(ServiceUrls.getUserServiceUrl(), "GetBFProtocolName", GetBFProtocolNameSuccessEvent.class, GetBFProtocolNameFailureEvent.class),
    REGISTER_IN_BF(ServiceUrls.getUserServiceUrl(), "RegisterInBF", RegisterInBFSuccessEvent.class, RegisterInBFFailureEvent.class),
    ACTIVE_IN_BF(ServiceUrls.getUserServiceUrl(), "ActiveInBF", ActiveInBFSuccessEvent.class, ActiveInBFFailureEvent.class),
    SEND_ACTIVE_MOBILE_CODE(ServiceUrls.getUserServiceUrl(), "SendActiveMobileCode", SendActiveMobileCodeSuccessEvent.class, SendActiveMobileCodeFailureEvent.class),
    IS_EXIST_ACCOUNT(ServiceUrls.getUserServiceUrl(), "IsExistAccount", IsExistAccountSuccessEvent.class, IsExistAccountFailureEvent.class),
    /**
     * A new constant goes before this semicolon and needs all four constructor arguments. Java
     * accepts null for either event class, as INSERT_INPOUR shows, but each class you pass must be
     * imported above.
     */
    VALIDATION_FIANCE_PWD(ServiceUrls.getUserServiceUrl(), "ValidationFiancePwd", ValidationFiancePwdSuccessEvent.class, ValidationFiancePwdFailureEvent.class);

    /**
     * The category values run from 0 through 7, and current starts at CATEGORY_NONE. These fields
     * are public and not final, so code outside this enum can reassign them.
     */
    public static int CATEGORY_NONE = 0;
    /**
     * These are plain ints, not a type of their own. A category stored earlier from getCurrent()
     * is compared against whatever value a field holds at the time of the comparison, so
     * reassigning one of these fields can make a stored category stop matching it.
     */
    public static int CATEGORY_1 = 1;
    public static int CATEGORY_2 = 2;
    public static int CATEGORY_3 = 3;
    public static int CATEGORY_VERIFY_NOT_FROM_HOME = 4;
    public static int CATEGORY_VERIFY_FROM_HOME = 5;
    public static int CATEGORY_LOGIN_REQUESTED = 6;
    public static int CATEGORY_LOGIN_OTHER = 7;

    /**
     * The service URL for this constant. It is only assigned in the constructor and has no setter,
     * so it stays fixed for the life of the process even though the field is not final; the same
     * holds for the next three fields.
     */
    private String group;

    /**
     * The action string exactly as it was passed to the constructor. It can differ from the
     * constant's name.
     */
    private String actionName;

    /**
     * Typed Class<?>, so any class is accepted: nothing at compile time ties it to an event base
     * type or to the matching failure class. It is null only for INSERT_INPOUR.
     */
    private Class<?> successEventClass;

    /**
     * Paired with the success class in the same argument list. It is also null only for
     * INSERT_INPOUR.
     */
    private Class<?> failureEventClass;

    /**
     * Shared by all requests; set through any constant.
     */
    private static int current = CATEGORY_NONE;

    /**
     * The constructor never sets this, so every constant starts with enabled false until
     * setEnabled(true) is called on it. Unlike current, each constant keeps its own flag: enabling
     * LOGIN leaves LOGIN_OUT false.
     */
    private boolean enabled;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     * Java does not let this constructor read the non-final static fields declared below,
     * CATEGORY_* and current, because those are initialized only after every constant has been
     * built. A value needed per constant therefore has to come in as a constructor argument.
     */
    ApiRequest(String group, String actionName, Class<?> successEventClass, Class<?> failureEventClass) {
        this.group = group;
        this.actionName = actionName;
        this.successEventClass = successEventClass;
        this.failureEventClass = failureEventClass;
    }

    /**
     * Returns the string given at construction, which can differ from name():
     * LOGIN.getActionName() yields "CGLogin", while LOGIN.name() yields "LOGIN".
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Although this is called on a constant, it writes the static field, so LOGIN.setCurrent(6)
     * followed by VIEW_POST.getCurrent() yields 6. Any int is stored as given; no check here keeps
     * it within the 0 to 7 range of the CATEGORY_* values, so setCurrent(42) is stored as 42.
     */
    public void setCurrent(int current) {
        ApiRequest.current = current;
    }

    /**
     * Changes only this constant's flag. Because each constant is a single instance, the change is
     * seen everywhere that constant is used for the rest of the process, not just by the caller
     * that set it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the URL captured when the enum was initialized. If ServiceUrls later returns a
     * different value, this getter does not reflect it, because the field still holds the String
     * obtained at initialization.
     */
    public String getGroup() {
        return group;
    }

    /**
     * Returns the class passed to the constructor, or null for INSERT_INPOUR.
     */
    public Class<?> getSuccessEventClass() {
        return successEventClass;
    }

    /**
     * Returns the failure counterpart of getSuccessEventClass(), and is likewise null only for
     * INSERT_INPOUR.
     */
    public Class<?> getFailureEventClass() {
        return failureEventClass;
    }

    /**
     * Returns false for any constant on which setEnabled(true) has not been called. Calling
     * setEnabled(false) on one constant never changes another constant's value.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * This is the same static value whichever constant it is read through. It is CATEGORY_NONE
     * until some constant's setCurrent() is called.
     */
    public int getCurrent() {
        // The static initializer gave current the value CATEGORY_NONE held at that moment, 0.
        // Reassigning CATEGORY_NONE afterwards does not change current, so a caller who resets the
        // category should pass the intended value to setCurrent() explicitly.
        return current;
    }

}
