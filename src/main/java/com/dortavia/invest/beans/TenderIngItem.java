/*
 * Holds one in-progress tender record as private fields, each with a getter and a setter, and no
 * logic. Unlike TenderCreditorItem, it keeps ids, rates, periods and most amounts as text. Only
 * Id, Jkid and Wcl are numeric, and it adds Hkfs and Tbdt. Each getter returns what its setter
 * last stored. TenderIngList holds a list of these records in datas.
 */
package com.dortavia.invest.beans;

public class TenderIngItem {
    private String BigType;//品种
    private String Dbztsz;//担保状态说明
    /**
     * Hkfs has no counterpart in TenderCreditorItem, so code that handles both beans cannot read
     * it from a creditor record.
     */
    private String Hkfs;//还款方式
    /**
     * Id and Jkid are stored separately and are never kept in step. Either one reads 0 when unset.
     */
    private int Id;//借款id
    private String Jkbt;//借款标题
    private int Jkid;//借款id
    private String Jkje;//借款金额
    private String Jkqx;//借款年限
    private String Jkqxdw;//借款年限单位
    /**
     * Jkuserid and Nowtbuserid are text here but int in TenderCreditorItem. Comparing ids across
     * the two beans needs a conversion, and an unset id reads null here rather than 0.
     */
    private String Jkuserid;//借款人
    private String Mode;//自动/手动投标
    private String Ms;//描述
    private String Nickname;//姓名
    /**
     * Nll, Tbnll and the amount fields below are Strings. Any arithmetic on them needs parsing
     * first and must allow for null or non-numeric text.
     */
    private String Nll;//年利率
    private String Nocode;//投资券金额
    private String Nowtbuserid;//当前购买id
    private String Shdt;//审核时间
    private String Shzt;//审核状态
    private String Sksj;//过期时间
    private String Sumyxje;//累计有效金额
    /**
     * Syqs is a String here, while in TenderCreditorItem it is an int.
     */
    private String Syqs;//剩余期数
    /**
     * Tbdt exists only in this bean and is kept as text, so sorting by it depends on the text
     * format the setter received.
     */
    private String Tbdt;//投标时间
    private String Tbnll;//投标年利率
    /**
     * Wcl is the only double field here. It reads 0.0 when never set, which looks the same as a
     * stored zero.
     */
    private double Wcl;//完成度
    private String Wsbj;//待收本金
    private String Wsje;//待收金额
    private String Wslx;//待收利息
    private String Wsyqlx;//待收逾期利息
    private String Ysje;//已收金额
    private String Yxje;//投标金额
    /**
     * Zt is unchecked free text.
     */
    private String Zt;//投标状态

    /**
     * Getters return the stored values as they are, and none converts the text fields to numbers.
     */
    public String getBigType() {
        return BigType;
    }

    public String getDbztsz() {
        return Dbztsz;
    }

    public String getHkfs() {
        return Hkfs;
    }

    public int getId() {
        return Id;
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

    public String getJkqx() {
        return Jkqx;
    }

    public String getJkqxdw() {
        return Jkqxdw;
    }

    public String getJkuserid() {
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

    public String getNll() {
        return Nll;
    }

    public String getNocode() {
        return Nocode;
    }

    public String getNowtbuserid() {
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

    public String getSyqs() {
        return Syqs;
    }

    public String getTbdt() {
        return Tbdt;
    }

    public String getTbnll() {
        return Tbnll;
    }

    public double getWcl() {
        return Wcl;
    }

    public String getWsbj() {
        return Wsbj;
    }

    public String getWsje() {
        return Wsje;
    }

    public String getWslx() {
        return Wslx;
    }

    public String getWsyqlx() {
        return Wsyqlx;
    }

    public String getYsje() {
        return Ysje;
    }

    public String getYxje() {
        return Yxje;
    }

    public String getZt() {
        return Zt;
    }

    /**
     * Setters assign through this with no checks, so null or malformed text is stored unchanged.
     */
    public void setBigType(String value) {
        this.BigType = value;
    }

    public void setDbztsz(String value) {
        this.Dbztsz = value;
    }

    public void setHkfs(String value) {
        this.Hkfs = value;
    }

    public void setId(int value) {
        this.Id = value;
    }

    public void setJkbt(String value) {
        this.Jkbt = value;
    }

    public void setJkid(int value) {
        this.Jkid = value;
    }

    public void setJkje(String value) {
        this.Jkje = value;
    }

    public void setJkqx(String value) {
        this.Jkqx = value;
    }

    public void setJkqxdw(String value) {
        this.Jkqxdw = value;
    }

    public void setJkuserid(String value) {
        this.Jkuserid = value;
    }

    public void setMode(String value) {
        this.Mode = value;
    }

    public void setMs(String value) {
        this.Ms = value;
    }

    public void setNickname(String value) {
        this.Nickname = value;
    }

    public void setNll(String value) {
        this.Nll = value;
    }

    public void setNocode(String value) {
        this.Nocode = value;
    }

    public void setNowtbuserid(String value) {
        this.Nowtbuserid = value;
    }

    public void setShdt(String value) {
        this.Shdt = value;
    }

    public void setShzt(String value) {
        this.Shzt = value;
    }

    public void setSksj(String value) {
        this.Sksj = value;
    }

    public void setSumyxje(String value) {
        this.Sumyxje = value;
    }

    public void setSyqs(String value) {
        this.Syqs = value;
    }

    public void setTbdt(String value) {
        this.Tbdt = value;
    }

    public void setTbnll(String value) {
        this.Tbnll = value;
    }

    public void setWcl(double value) {
        this.Wcl = value;
    }

    public void setWsbj(String value) {
        this.Wsbj = value;
    }

    public void setWsje(String value) {
        this.Wsje = value;
    }

    public void setWslx(String value) {
        this.Wslx = value;
    }

    public void setWsyqlx(String value) {
        this.Wsyqlx = value;
    }

    public void setYsje(String value) {
        this.Ysje = value;
    }

    public void setYxje(String value) {
        this.Yxje = value;
    }

    public void setZt(String value) {
        this.Zt = value;
    }
}
