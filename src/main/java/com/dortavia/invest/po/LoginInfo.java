/*
 * Plain data holder for one stored login: account ids, avatar, gesture password, a timestamp and
 * four String flags, filled either by the all-fields constructor or by the no-argument constructor
 * plus setters. Nothing is checked or derived, and every getter returns exactly what was last
 * stored.
 */
package com.dortavia.invest.po;

/**
 * 登录信息
 */
public class LoginInfo {
    /**
     * Boxed Long, so it stays null when the no-argument constructor is used, unlike timestamp
     * below.
     */
    private Long id;
    /**
     * Kept as a String and separate from the numeric id above; this class never links the two.
     */
    private String userId;
    private String loginName;
    private String headPic;
    private String gesturePassword;
    /**
     * Primitive long, so it reads 0 until a value is passed in; no unit or clock is imposed here.
     */
    private long timestamp;
    /**
     * This flag and the next three are Strings rather than booleans, so any value, null included,
     * is stored unchanged and callers must agree on how it is written.
     */
    private String isDeposit;
    private String isActive;
    private String isGesture;
    private String isFingerPrint;

    /**
     * 无参构造函数
     */
    public LoginInfo() {
    }

    /**
     * 构造函数
     * */
    public LoginInfo(Long id, String userId, String loginName, String headPic, String gesturePassword, long timestamp,
                     String isDeposit, String isActive, String isGesture, String isFingerPrint) {
        // Explicit call to Object's constructor, adding nothing beyond what Java would insert; the
        // ten assignments that follow copy each argument in order.
        super();
        this.id = id;
        this.userId = userId;
        this.loginName = loginName;
        this.headPic = headPic;
        this.gesturePassword = gesturePassword;
        this.timestamp = timestamp;
        this.isDeposit = isDeposit;
        this.isActive = isActive;
        this.isGesture = isGesture;
        this.isFingerPrint = isFingerPrint;
    }

    /**
     * 获取手势密码
     * @return
     */
    public String getGesturePassword() {
        return gesturePassword;
    }

    /**
     * 获取头像
     * */
    public String getHeadPic() {
        return headPic;
    }

    /**
     * 获取ID
     * */
    public Long getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    public String getIsFingerPrint() {
        return isFingerPrint;
    }

    public String getIsGesture() {
        return isGesture;
    }

    /**
     * 获取登录名
     * */
    public String getLoginName() {
        return loginName;
    }

    /**
     * 获取登录信息所创建的时间戳
     * */
    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 设置手势密码
     * @param gesturePassword
     */
    public void setGesturePassword(String gesturePassword) {
        this.gesturePassword = gesturePassword;
    }

    /**
     * 设置头像
     * @param headPic
     */
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * 设置ID
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }


    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public void setIsFingerPrint(String isFingerPrint) {
        this.isFingerPrint = isFingerPrint;
    }

    public void setIsGesture(String isGesture) {
        this.isGesture = isGesture;
    }

    /**
     * 设置登录名
     * @param loginName
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * 设置登录时间
     * @param timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 设置用户ID
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
