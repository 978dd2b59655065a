/*
 * Holds one creditor-side tender record as private fields, each with a getter and a setter, and no
 * logic of its own. Each getter returns what the matching setter last stored. A field that was
 * never set keeps Java's default: 0 for int, 0.0 for double and null for String. The fields and
 * their accessors keep a leading capital letter. A mapper that matches JSON keys to field names
 * would therefore expect keys spelled exactly so, and renaming a field would change which key
 * fills it. TenderCreditorList carries a list of these records in its datas field.
 */
package com.dortavia.invest.beans;

/**
 * Gson bean
 */
public class TenderCreditorItem {
    private String BigType;//标种
    private String Dbztsz;//担保方状态说明
    /**
     * Id and Jkid are separate int fields with no link between them in code. Setting one never
     * changes the other, and either reads 0 if it is never set.
     */
    private int Id;//借款id
    private String IsSubmitRepayment;//是否供关系人还款
    private String Jkbt;//借款名称
    private int Jkid;//借款id
    /**
     * Jkje is text, not a number, unlike Nll and the amounts below. Callers must parse it before
     * any arithmetic and allow for null or non-numeric text.
     */
    private String Jkje;//借款金额
    /**
     * Jkqx is an int here but a String in TenderIngItem, so moving a value between the two beans
     * needs a conversion.
     */
    private int Jkqx;//期限
    private String Jkqxdw;//期限单位
    private int Jkuserid;//借款人id
    private String Mode;//投标方式(自动,手动)
    private String Ms;//描述
    private String Nickname;//借款姓名
    /**
     * Nll and Tbnll are doubles. A rate that was never set reads 0.0, which looks the same as a
     * stored zero rate.
     */
    private double Nll;//年利率
    /**
     * Nocode is an int, so it cannot hold a fractional amount. In TenderIngItem the field of the
     * same name is a String.
     */
    private int Nocode;//投资券金额
    private int Nowtbuserid;//当前购买id
    private String Shdt;//审核时间
    private String Shzt;//审核状态
    private String Sksj;//过期时间
    /**
     * Sumyxje is text while Yxje below is a double, so comparing the two means parsing Sumyxje
     * first.
     */
    private String Sumyxje;//累计有效金额
    private int Syqs;//剩余期数
    private double Tbnll;//投标年利率
    /**
     * Wcl is a String here but a double in TenderIngItem, and any formatting in the stored text is
     * returned unchanged.
     */
    private String Wcl;//完成度
    /**
     * Wsbj, Wsje, Wslx and Wsyqlx are independent doubles. No relation among them is enforced, and
     * each setter writes only its own field.
     */
    private double Wsbj;//待收本金
    private double Wsje;//待收金额
    private double Wslx;//待收利息
    private double Wsyqlx;//待收逾期利息
    private double Ysje;//已收金额
    private double Yxje;//投资金额
    /**
     * Zt is free text, and this class neither defines nor checks a set of allowed states.
     */
    private String Zt;//投资状态

    /**
     * Each getter returns the stored field directly with no default substituted, so a String
     * getter returns null for a value that was never set.
     */
    public String getBigType() {
        return BigType;
    }

    public String getDbztsz() {
        return Dbztsz;
    }

    public int getId() {
        return Id;
    }

    public String getIsSubmitRepayment() {
        return IsSubmitRepayment;
    }

    public String getJkbt() {
        return Jkbt;
    }

    public int getJkid() {
        return Jkid;
    }

    public String getJkje() {
        return Jkje;
    }

    public int getJkqx() {
        return Jkqx;
    }

    public String getJkqxdw() {
        return Jkqxdw;
    }

    public int getJkuserid() {
        return Jkuserid;
    }

    public String getMode() {
        return Mode;
    }

    public String getMs() {
        return Ms;
    }

    public String getNickname() {
        return Nickname;
    }

    public double getNll() {
        return Nll;
    }

    public int getNocode() {
        return Nocode;
    }

    public int getNowtbuserid() {
        return Nowtbuserid;
    }

    public String getShdt() {
        return Shdt;
    }

    public String getShzt() {
        return Shzt;
    }

    public String getSksj() {
        return Sksj;
    }

    public String getSumyxje() {
        return Sumyxje;
    }

    public int getSyqs() {
        return Syqs;
    }

    public double getTbnll() {
        return Tbnll;
    }

    public String getWcl() {
        return Wcl;
    }

    public double getWsbj() {
        return Wsbj;
    }

    public double getWsje() {
        return Wsje;
    }

    public double getWslx() {
        return Wslx;
    }

    public double getWsyqlx() {
        return Wsyqlx;
    }

    public double getYsje() {
        return Ysje;
    }

    public double getYxje() {
        return Yxje;
    }

    public String getZt() {
        return Zt;
    }

    /**
     * Each setter stores its argument as given and accepts null, empty or negative values without
     * any check.
     */
    public void setBigType(String value) {
        BigType = value;
    }

    public void setDbztsz(String value) {
        Dbztsz = value;
    }

    public void setId(int value) {
        Id = value;
    }

    public void setIsSubmitRepayment(String value) {
        IsSubmitRepayment = value;
    }

    public void setJkbt(String value) {
        Jkbt = value;
    }

    public void setJkid(int value) {
        Jkid = value;
    }

    public void setJkje(String value) {
        Jkje = value;
    }

    public void setJkqx(int value) {
        Jkqx = value;
    }

    public void setJkqxdw(String value) {
        Jkqxdw = value;
    }

    public void setJkuserid(int value) {
        Jkuserid = value;
    }

    public void setMode(String value) {
        Mode = value;
    }

    public void setMs(String value) {
        Ms = value;
    }

    public void setNickname(String value) {
        Nickname = value;
    }

    public void setNll(double value) {
        Nll = value;
    }

    public void setNocode(int value) {
        Nocode = value;
    }

    public void setNowtbuserid(int value) {
        Nowtbuserid = value;
    }

    public void setShdt(String value) {
        Shdt = value;
    }

    public void setShzt(String value) {
        Shzt = value;
    }

    public void setSksj(String value) {
        Sksj = value;
    }

    public void setSumyxje(String value) {
        Sumyxje = value;
    }

    public void setSyqs(int value) {
        Syqs = value;
    }

    public void setTbnll(double value) {
        Tbnll = value;
    }

    public void setWcl(String value) {
        Wcl = value;
    }

    public void setWsbj(double value) {
        Wsbj = value;
    }

    public void setWsje(double value) {
        Wsje = value;
    }

    public void setWslx(double value) {
        Wslx = value;
    }

    public void setWsyqlx(double value) {
        Wsyqlx = value;
    }

    public void setYsje(double value) {
        Ysje = value;
    }

    public void setYxje(double value) {
        Yxje = value;
    }

    public void setZt(String value) {
        Zt = value;
    }
}
