/*
 * Holds a user profile as private fields with accessors, and merges another profile into itself
 * through updateUser. Some fields start at marker values rather than Java defaults: Roles and
 * IsOpenedAuthorised begin at -1, and IsHasTranPwd begins at true. updateUser treats -1, and 0 for
 * Level and TotalIntegral, as meaning no value when it decides what to copy. It copies object
 * fields only when they are non-null and always overwrites all four boolean flags. Id and
 * strAuthorizeTransUrl are never touched by the merge. AuthoriseInfo is a non-static inner class,
 * so creating one with new needs an enclosing User.
 */
package com.dortavia.invest.beans;

public class User {
    /**
     * 用户id
     */
    private String Id;
    /**
     * 真实姓名
     */
    private String Truename;
    /**
     * 身份证号
     */
    private String Sfzhm;
    /**
     * 手机号
     */
    private String PhoneNo;
    /**
     * 昵称
     */
    private String Nickname;
    /**
     * 出生日期
     */
    private String Birthday;
    /**
     * 用户类型
     */
    private int Roles = -1;
    /**
     * 头像Url
     */
    private String HeadPicUrl;
    /**
     * 会员等级
     */
    private int Level;
    /**
     * 积分
     */
    private double TotalIntegral;
    /**
     * 详情页面Url
     */
    private String ContentUrl;
    /**
     * 注册时间
     */
    private String RegisterOn;
    /**
     * 注册Ip
     */
    private String RegisterIp;
    /**
     * 是否已开通第三方账户
     */
    private int IsOpenedAuthorised = -1;
    /**
     * 是否已设置交易密码
     */
    private boolean IsHasTranPwd = true;
    /**
     * 是否已实名认证
     */
    private boolean IsAuthorized;
    /**
     * 是否需要授权免密交易
     */
    private boolean IsNeedAuthorizeTrans;
    /**
     * 第三方信息
     */
    private String FDAccount;
    /**
     * 第三方信息
     */
    private AuthoriseInfo AuthoriseInfo;
    /**
     * 返回key
     */
    private String ReturnKey;
    /**
     * 评级
     */
    private String ReviewLevel;
    /**
     * IsFailCredit starts false and updateUser overwrites it unconditionally, so merging from a
     * User that never set it clears a true value.
     */
    private boolean IsFailCredit;
    /**
     * updateUser copies FailCreditContent only when it is non-null, so old text can remain after
     * the IsFailCredit flag has been cleared.
     */
    private String FailCreditContent;
    /**
     * 授权免密交易Url
     */
    private String strAuthorizeTransUrl;

    /**
     * Getters return stored references directly, so getAuthoriseInfo hands back the same
     * AuthoriseInfo object this User holds.
     */
    public AuthoriseInfo getAuthoriseInfo() {
        return AuthoriseInfo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public String getFDAccount() {
        return FDAccount;
    }

    public String getFailCreditContent() {
        return FailCreditContent;
    }

    public String getHeadPicUrl() {
        return HeadPicUrl;
    }

    public String getId() {
        return Id;
    }

    public int getIsOpenedAuthorised() {
        return IsOpenedAuthorised;
    }

    public int getLevel() {
        return Level;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getRegisterIp() {
        return RegisterIp;
    }

    public String getRegisterOn() {
        return RegisterOn;
    }

    public String getReturnKey() {
        return ReturnKey;
    }

    public String getReviewLevel() {
        return ReviewLevel;
    }

    public int getRoles() {
        return Roles;
    }

    public String getSfzhm() {
        return Sfzhm;
    }

    public String getStrAuthorizeTransUrl() {
        return strAuthorizeTransUrl;
    }

    public double getTotalIntegral() {
        return TotalIntegral;
    }

    public String getTruename() {
        return Truename;
    }

    /**
     * The boolean accessors drop the Is prefix of their fields, except isIsAuthorized and
     * setIsAuthorized. Code that relies on accessor naming must use these exact names.
     */
    public boolean isFailCredit() {
        return IsFailCredit;
    }

    public boolean isHasTranPwd() {
        return IsHasTranPwd;
    }

    public boolean isIsAuthorized() {
        return IsAuthorized;
    }

    public boolean isNeedAuthorizeTrans() {
        return IsNeedAuthorizeTrans;
    }

    public void setAuthoriseInfo(AuthoriseInfo value) {
        this.AuthoriseInfo = value;
    }

    public void setBirthday(String value) {
        this.Birthday = value;
    }

    public void setContentUrl(String value) {
        this.ContentUrl = value;
    }

    public void setFDAccount(String value) {
        this.FDAccount = value;
    }

    public void setFailCredit(boolean value) {
        this.IsFailCredit = value;
    }

    public void setFailCreditContent(String value) {
        this.FailCreditContent = value;
    }

    public void setHasTranPwd(boolean value) {
        this.IsHasTranPwd = value;
    }

    public void setHeadPicUrl(String value) {
        this.HeadPicUrl = value;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public void setIsAuthorized(boolean value) {
        this.IsAuthorized = value;
    }

    /**
     * A value of -1 here is read by updateUser as absent, following the same rule as Roles.
     */
    public void setIsOpenedAuthorised(int value) {
        this.IsOpenedAuthorised = value;
    }

    public void setLevel(int value) {
        this.Level = value;
    }

    public void setNeedAuthorizeTrans(boolean value) {
        this.IsNeedAuthorizeTrans = value;
    }

    public void setNickname(String value) {
        this.Nickname = value;
    }

    public void setPhoneNo(String value) {
        this.PhoneNo = value;
    }

    public void setRegisterIp(String value) {
        this.RegisterIp = value;
    }

    public void setRegisterOn(String value) {
        this.RegisterOn = value;
    }

    public void setReturnKey(String value) {
        this.ReturnKey = value;
    }

    public void setReviewLevel(String value) {
        this.ReviewLevel = value;
    }

    /**
     * A Roles value of -1 is the unset marker. When this User is passed to updateUser, the -1 is
     * skipped and the target keeps its own Roles.
     */
    public void setRoles(int value) {
        this.Roles = value;
    }

    public void setSfzhm(String value) {
        this.Sfzhm = value;
    }

    public void setStrAuthorizeTransUrl(String strAuthorizeTransUrl) {
        this.strAuthorizeTransUrl = strAuthorizeTransUrl;
    }

    public void setTotalIntegral(double value) {
        this.TotalIntegral = value;
    }

    public void setTruename(String value) {
        this.Truename = value;
    }

    /**
     * 非空则转移
     */
    public User updateUser(User user) {
        // A null argument leaves this object unchanged and still returns it, so the call can be
        // chained either way.
        if (user == null) {
            return this;
        }
        // IsAuthorized is copied with no check, so a source that never set it resets this flag to
        // false.
        setIsAuthorized(user.isIsAuthorized());
        if (user.getTruename() != null) {
            setTruename(user.getTruename());
        }
        if (user.getNickname() != null) {
            setNickname(user.getNickname());
        }
        if (user.getRoles() != -1) {
            setRoles(user.getRoles());
        }
        if (user.getHeadPicUrl() != null) {
            setHeadPicUrl(user.getHeadPicUrl());
        }
        if (user.getPhoneNo() != null) {
            setPhoneNo(user.getPhoneNo());
        }
        // Level and TotalIntegral treat 0 as absent, so a real 0 in the source cannot replace a
        // nonzero value here. For example, a target with Level 3 keeps 3 when merged with a source
        // whose Level is 0.
        if (user.getLevel() != 0) {
            setLevel(user.getLevel());
        }
        // The double is compared exactly with 0, so any nonzero value, even 0.001, is copied.
        if (user.getTotalIntegral() != 0) {
            setTotalIntegral(user.getTotalIntegral());
        }
        if (user.getRegisterOn() != null) {
            setRegisterOn(user.getRegisterOn());
        }
        if (user.getRegisterIp() != null) {
            setRegisterIp(user.getRegisterIp());
        }
        if (user.getSfzhm() != null) {
            setSfzhm(user.getSfzhm());
        }
        if (user.getReturnKey() != null) {
            setReturnKey(user.getReturnKey());
        }
        if (user.getBirthday() != null) {
            setBirthday(user.getBirthday());
        }
        if (user.getIsOpenedAuthorised() != -1) {
            setIsOpenedAuthorised(user.getIsOpenedAuthorised());
        }
        if (user.getFDAccount() != null) {
            setFDAccount(user.getFDAccount());
        }
        // AuthoriseInfo is copied by reference. Afterwards both Users hold the same object, and
        // edits through either one are seen by both.
        if (user.getAuthoriseInfo() != null) {
            setAuthoriseInfo(user.getAuthoriseInfo());
        }
        if (user.getReviewLevel() != null) {
            setReviewLevel(user.getReviewLevel());
        }
        if (user.getReviewLevel() != null) {
            setReviewLevel(user.getReviewLevel());
        }
        if (user.getFailCreditContent() != null) {
            setFailCreditContent(user.getFailCreditContent());
        }
        if (user.getContentUrl() != null) {
            setContentUrl(user.getContentUrl());
        }
        // These three flags are copied unconditionally, like IsAuthorized. IsHasTranPwd starts
        // true, so a target holding false becomes true when merged with a freshly built source
        // that never set it.
        setFailCredit(user.isFailCredit());
        setHasTranPwd(user.isHasTranPwd());
        setNeedAuthorizeTrans(user.isNeedAuthorizeTrans());
        // Returns the receiver, not the argument, so the merged result is this object itself.
        return this;
    }

    /**
     * 第三方实名参数
     */
    public class AuthoriseInfo {
        /**
         * Plain text fields with no checks, and an unset one reads null.
         */
        private String MerchantId;
        private String ServiceUrl;
        private String TerminalId;
        private String UserId;

        public String getMerchantId() {
            return MerchantId;
        }

        public String getServiceUrl() {
            return ServiceUrl;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setMerchantId(String value) {
            this.MerchantId = value;
        }

        public void setServiceUrl(String value) {
            this.ServiceUrl = value;
        }

        public void setTerminalId(String value) {
            this.TerminalId = value;
        }

        public void setUserId(String value) {
            this.UserId = value;
        }
    }
}
