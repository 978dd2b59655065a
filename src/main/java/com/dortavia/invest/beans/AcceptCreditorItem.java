/*
 * Mutable holder for one record of forty fields, each with a plain getter and setter and nothing
 * else: no constructor logic, no validation and no value derived from another. The String fields
 * stay null and the double fields stay 0.0 until set, so a reader cannot tell an unset double from
 * a real zero. AfterCreditorItem declares the same fields with the same types, except BigType and
 * Ms.
 */
package com.dortavia.invest.beans;

public class AcceptCreditorItem {
    /**
     * Field names begin with a capital letter while accessor names follow bean style. A mapper
     * that works by field name would therefore look for AgentId, and one that works by property
     * name would look for agentId.
     */
    private String AgentId;
    private String ApplyOn;
    /**
     * One of the two fields this class has that AfterCreditorItem lacks; the other is Ms.
     */
    private String BigType;
    private String CreditorTransferID;
    private String Danbao;
    private String Dbztsz;
    private String Hkfs;
    /**
     * Stored as a double with no fixed scale: the class neither multiplies nor divides it, so a
     * rate that arrives as 8 and one that arrives as 0.08 are both left as set.
     */
    private double IncomeRate;
    private String JkNickname;
    private String JkUserid;
    /**
     * Amounts such as Jkje are binary doubles, so 0.1 is held as the nearest representable value,
     * and adding several of these fields can differ from decimal arithmetic in the last digits.
     */
    private double Jkje;
    private String Jkqxdw;
    private String LoanId;
    private String Memo;
    private String Mode;
    private String Ms;
    private String NextSksj;
    private double Nll;
    private String Nocode;
    private String OperatedOn;
    /**
     * OriginalTotal is stored, not computed. After setOriginalBj(100) and setOriginalLx(5) it
     * still reads 0.0 until setOriginalTotal is called, so nothing keeps it equal to the sum of
     * the other Original fields.
     */
    private double OriginalBj;
    private double OriginalLx;
    private double OriginalTotal;
    private double OriginalYqlx;
    private String Password;
    /**
     * Kept as text, so ordering is by characters: "10" sorts before "9", and a numeric comparison
     * needs parsing first. No check ties this field to TotalMonth.
     */
    private String RemainderMonth;
    private String Status;
    private String TbID;
    private String TotalMonth;
    /**
     * The Transfer amounts follow the same rule as the Original ones: TransferTotal, TransferFee
     * and TransferBj are each set on their own, and none is derived from the others.
     */
    private double TransferBj;
    private double TransferFee;
    private double TransferJl;
    private double TransferLx;
    private String TransferNickname;
    /**
     * Held as a double with no range check, so values above 1, negative values and NaN are all
     * kept as given.
     */
    private double TransferRatio;
    private double TransferTotal;
    private String TransferUserid;
    private double TransferYqlx;
    private String UndertakeNickname;
    private String UndertakeUserid;

    public String getAgentId() {
        return this.AgentId;
    }

    public String getApplyOn() {
        return this.ApplyOn;
    }

    public String getBigType() {
        return this.BigType;
    }

    public String getCreditorTransferID() {
        return this.CreditorTransferID;
    }

    public String getDanbao() {
        return this.Danbao;
    }

    public String getDbztsz() {
        return this.Dbztsz;
    }

    public String getHkfs() {
        return this.Hkfs;
    }

    /**
     * Returns 0.0 rather than null when the value never arrived, because the field is a primitive
     * double.
     */
    public double getIncomeRate() {
        return this.IncomeRate;
    }

    public String getJkNickname() {
        return this.JkNickname;
    }

    public String getJkUserid() {
        return this.JkUserid;
    }

    public double getJkje() {
        return this.Jkje;
    }

    public String getJkqxdw() {
        return this.Jkqxdw;
    }

    public String getLoanId() {
        return this.LoanId;
    }

    public String getMemo() {
        return this.Memo;
    }

    public String getMode() {
        return this.Mode;
    }

    public String getMs() {
        return this.Ms;
    }

    public String getNextSksj() {
        return this.NextSksj;
    }

    public double getNll() {
        return this.Nll;
    }

    public String getNocode() {
        return this.Nocode;
    }

    public String getOperatedOn() {
        return this.OperatedOn;
    }

    public double getOriginalBj() {
        return this.OriginalBj;
    }

    public double getOriginalLx() {
        return this.OriginalLx;
    }

    public double getOriginalTotal() {
        return this.OriginalTotal;
    }

    public double getOriginalYqlx() {
        return this.OriginalYqlx;
    }

    public String getPassword() {
        return this.Password;
    }

    public String getRemainderMonth() {
        return this.RemainderMonth;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getTbID() {
        return this.TbID;
    }

    public String getTotalMonth() {
        return this.TotalMonth;
    }

    public double getTransferBj() {
        return this.TransferBj;
    }

    public double getTransferFee() {
        return this.TransferFee;
    }

    public double getTransferJl() {
        return this.TransferJl;
    }

    public double getTransferLx() {
        return this.TransferLx;
    }

    public String getTransferNickname() {
        return this.TransferNickname;
    }

    public double getTransferRatio() {
        return this.TransferRatio;
    }

    public double getTransferTotal() {
        return this.TransferTotal;
    }

    public String getTransferUserid() {
        return this.TransferUserid;
    }

    public double getTransferYqlx() {
        return this.TransferYqlx;
    }

    public String getUndertakeNickname() {
        return this.UndertakeNickname;
    }

    public String getUndertakeUserid() {
        return this.UndertakeUserid;
    }

    /**
     * Each setter only assigns; none rejects null, empty text or a value that conflicts with other
     * fields, so the object reflects exactly what its filler supplied.
     */
    public void setAgentId(String agentId) {
        this.AgentId = agentId;
    }

    public void setApplyOn(String applyOn) {
        this.ApplyOn = applyOn;
    }

    public void setBigType(String bigType) {
        this.BigType = bigType;
    }

    public void setCreditorTransferID(String creditorTransferID) {
        this.CreditorTransferID = creditorTransferID;
    }

    public void setDanbao(String danbao) {
        this.Danbao = danbao;
    }

    public void setDbztsz(String dbztsz) {
        this.Dbztsz = dbztsz;
    }

    public void setHkfs(String hkfs) {
        this.Hkfs = hkfs;
    }

    /**
     * Accepts any double, including negative, infinite and NaN values.
     */
    public void setIncomeRate(double incomeRate) {
        this.IncomeRate = incomeRate;
    }

    public void setJkNickname(String jkNickname) {
        this.JkNickname = jkNickname;
    }

    public void setJkUserid(String jkUserid) {
        this.JkUserid = jkUserid;
    }

    public void setJkje(double jkje) {
        this.Jkje = jkje;
    }

    public void setJkqxdw(String jkqxdw) {
        this.Jkqxdw = jkqxdw;
    }

    public void setLoanId(String loanId) {
        this.LoanId = loanId;
    }

    public void setMemo(String memo) {
        this.Memo = memo;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public void setMs(String ms) {
        this.Ms = ms;
    }

    public void setNextSksj(String nextSksj) {
        this.NextSksj = nextSksj;
    }

    public void setNll(double nll) {
        this.Nll = nll;
    }

    public void setNocode(String nocode) {
        this.Nocode = nocode;
    }

    public void setOperatedOn(String operatedOn) {
        this.OperatedOn = operatedOn;
    }

    public void setOriginalBj(double originalBj) {
        this.OriginalBj = originalBj;
    }

    public void setOriginalLx(double originalLx) {
        this.OriginalLx = originalLx;
    }

    public void setOriginalTotal(double originalTotal) {
        this.OriginalTotal = originalTotal;
    }

    public void setOriginalYqlx(double originalYqlx) {
        this.OriginalYqlx = originalYqlx;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public void setRemainderMonth(String remainderMonth) {
        this.RemainderMonth = remainderMonth;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public void setTbID(String tbID) {
        this.TbID = tbID;
    }

    public void setTotalMonth(String totalMonth) {
        this.TotalMonth = totalMonth;
    }

    public void setTransferBj(double transferBj) {
        this.TransferBj = transferBj;
    }

    public void setTransferFee(double transferFee) {
        this.TransferFee = transferFee;
    }

    public void setTransferJl(double transferJl) {
        this.TransferJl = transferJl;
    }

    public void setTransferLx(double transferLx) {
        this.TransferLx = transferLx;
    }

    public void setTransferNickname(String transferNickname) {
        this.TransferNickname = transferNickname;
    }

    public void setTransferRatio(double transferRatio) {
        this.TransferRatio = transferRatio;
    }

    public void setTransferTotal(double transferTotal) {
        this.TransferTotal = transferTotal;
    }

    public void setTransferUserid(String transferUserid) {
        this.TransferUserid = transferUserid;
    }

    public void setTransferYqlx(double transferYqlx) {
        this.TransferYqlx = transferYqlx;
    }

    public void setUndertakeNickname(String undertakeNickname) {
        this.UndertakeNickname = undertakeNickname;
    }

    public void setUndertakeUserid(String undertakeUserid) {
        this.UndertakeUserid = undertakeUserid;
    }
}
