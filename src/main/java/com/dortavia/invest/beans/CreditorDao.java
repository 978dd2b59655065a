/*
 * Carries one record of 44 values and does nothing else: each private field has a plain getter and
 * setter, with no validation, derived value or cross-check between fields. Most amounts, rates,
 * times and counts are Strings, while four values are doubles, so readers must parse the text
 * fields but can use the doubles directly. A new instance has null in every String field and 0.0
 * in every double until its setters run, and the setters may be called in any order. Lists of
 * these records are held by CreditorListMode.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * Serializable needs nothing more here because every field is a String or a double, and Java
 * serialization handles both directly.
 */
public class CreditorDao implements Serializable {
	private String AgentId; //中介人用户ID
	/**
	 * Times such as this one, NextSksj and OperatedOn are plain Strings, so no format is checked
	 * and callers must parse them before sorting or comparing.
	 */
	private String ApplyOn; //申请时间
	private String BigType; //大区类型 
	/**
	 * Ends in capital ID, as TbID does, so the accessors are getCreditorTransferID and getTbID,
	 * unlike the Id spelling used by AgentId and LoanId.
	 */
	private String CreditorTransferID;
	private String Danbao; //担保方名
	private String Dbztsz; //担保状态
	private String Hkfs; //还款方式
	private String IncomeRate; //收益率
	private String IsHuanAn; //是否换安标
	private String JkNickname;
	private String JkUserid;
	private String Jkbt; //借款标题
	private String Jkje; //借款金额
	private String Jkqxdw; //还款期限
	private String LoanId; //原始借款Id
	private String Memo; //代金券信息
	private String Mode;
	private String Ms;
	private String NextSksj; //下一次收款时间
	private String Nll; //年利率
	private String Nocode;
	private String OperatedOn; //结束时间
	/**
	 * The original principal, interest and overdue interest are Strings that read back as null
	 * when unset, so callers must parse them before any arithmetic.
	 */
	private String OriginalBj; //原始本金
	private String OriginalLx; //原始利息
	/**
	 * One of the four doubles in this class; unlike the String amounts beside it, it starts at 0.0
	 * instead of null and needs no parsing.
	 */
	private double OriginalTotal; //原始总额
	private String OriginalYqlx; //原始逾期利息
	private String Password;
	/**
	 * Month counts here and in TotalMonth are text, so comparing them as strings puts "10" before
	 * "9"; convert them to integers before ordering or subtracting.
	 */
	private String RemainderMonth; //剩余月数
	private String Status;
	private String TbID;
	private String TotalMonth; //转让的月分期
	/**
	 * Transfer principal, fee, interest and overdue interest are Strings like their original
	 * counterparts, while the transfer total and ratio below are doubles.
	 */
	private String TransferBj; //转让本金
	private String TransferFee; //转让费用
	/**
	 * A double like TransferRatio and TransferTotal, so an unset value cannot be told apart from a
	 * real 0.0.
	 */
	private double TransferJl;
	private String TransferLx; //转让利息
	private String TransferNickname; //转让人
	private double TransferRatio; //转让系数
	/**
	 * Nothing ties this total to TransferBj, TransferLx or TransferRatio; the getter returns
	 * whatever the setter received, even if it disagrees with them.
	 */
	private double TransferTotal; //转让金额
	private String TransferUserid; //转让人Id
	private String TransferYqlx; //转让逾期利息
	private String UndertakeNickname; //债权承接人
	private String UndertakeUserid; //债权承接人Id
	private String YzMsg;  //代金券详细描述
	private String Zhekou; //折扣
	
	/**
	 * Every getter returns its field as stored, with no copying, defaulting or formatting.
	 */
	public String getAgentId() {
		return AgentId;
	}
	public String getApplyOn() {
		return ApplyOn;
	}
	public String getBigType() {
		return BigType;
	}
	public String getCreditorTransferID() {
		return CreditorTransferID;
	}
	public String getDanbao() {
		return Danbao;
	}
	public String getDbztsz() {
		return Dbztsz;
	}
	public String getHkfs() {
		return Hkfs;
	}
	public String getIncomeRate() {
		return IncomeRate;
	}
	public String getIsHuanAn() {
		return IsHuanAn;
	}
	public String getJkNickname() {
		return JkNickname;
	}
	public String getJkUserid() {
		return JkUserid;
	}
	public String getJkbt() {
		return Jkbt;
	}
	public String getJkje() {
		return Jkje;
	}
	public String getJkqxdw() {
		return Jkqxdw;
	}
	public String getLoanId() {
		return LoanId;
	}
	public String getMemo() {
		return Memo;
	}
	public String getMode() {
		return Mode;
	}
	public String getMs() {
		return Ms;
	}
	public String getNextSksj() {
		return NextSksj;
	}
	public String getNll() {
		return Nll;
	}
	public String getNocode() {
		return Nocode;
	}
	public String getOperatedOn() {
		return OperatedOn;
	}
	public String getOriginalBj() {
		return OriginalBj;
	}
	public String getOriginalLx() {
		return OriginalLx;
	}
	public double getOriginalTotal() {
		return OriginalTotal;
	}
	public String getOriginalYqlx() {
		return OriginalYqlx;
	}
	public String getPassword() {
		return Password;
	}
	public String getRemainderMonth() {
		return RemainderMonth;
	}
	public String getStatus() {
		return Status;
	}
	public String getTbID() {
		return TbID;
	}
	public String getTotalMonth() {
		return TotalMonth;
	}
	public String getTransferBj() {
		return TransferBj;
	}
	public String getTransferFee() {
		return TransferFee;
	}
	public double getTransferJl() {
		return TransferJl;
	}
	public String getTransferLx() {
		return TransferLx;
	}
	public String getTransferNickname() {
		return TransferNickname;
	}
	public double getTransferRatio() {
		return TransferRatio;
	}
	public double getTransferTotal() {
		return TransferTotal;
	}
	public String getTransferUserid() {
		return TransferUserid;
	}
	public String getTransferYqlx() {
		return TransferYqlx;
	}
	public String getUndertakeNickname() {
		return UndertakeNickname;
	}
	public String getUndertakeUserid() {
		return UndertakeUserid;
	}
	public String getYzMsg() {
		return YzMsg;
	}
	public String getZhekou() {
		return Zhekou;
	}
	/**
	 * Every setter assigns its argument directly, so null, empty or unparseable strings and
	 * negative or NaN doubles are kept as given.
	 */
	public void setAgentId(String agentId) {
		AgentId = agentId;
	}
	public void setApplyOn(String applyOn) {
		ApplyOn = applyOn;
	}

	public void setBigType(String bigType) {
		BigType = bigType;
	}

	public void setCreditorTransferID(String creditorTransferID) {
		CreditorTransferID = creditorTransferID;
	}

	public void setDanbao(String danbao) {
		Danbao = danbao;
	}

	public void setDbztsz(String dbztsz) {
		Dbztsz = dbztsz;
	}

	public void setHkfs(String hkfs) {
		Hkfs = hkfs;
	}

	public void setIncomeRate(String incomeRate) {
		IncomeRate = incomeRate;
	}

	public void setIsHuanAn(String isHuanAn) {
		IsHuanAn = isHuanAn;
	}

	public void setJkNickname(String jkNickname) {
		JkNickname = jkNickname;
	}

	public void setJkUserid(String jkUserid) {
		JkUserid = jkUserid;
	}

	public void setJkbt(String jkbt) {
		Jkbt = jkbt;
	}

	public void setJkje(String jkje) {
		Jkje = jkje;
	}

	public void setJkqxdw(String jkqxdw) {
		Jkqxdw = jkqxdw;
	}

	public void setLoanId(String loanId) {
		LoanId = loanId;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public void setMode(String mode) {
		Mode = mode;
	}

	public void setMs(String ms) {
		Ms = ms;
	}

	public void setNextSksj(String nextSksj) {
		NextSksj = nextSksj;
	}

	public void setNll(String nll) {
		Nll = nll;
	}

	public void setNocode(String nocode) {
		Nocode = nocode;
	}

	public void setOperatedOn(String operatedOn) {
		OperatedOn = operatedOn;
	}

	public void setOriginalBj(String originalBj) {
		OriginalBj = originalBj;
	}

	public void setOriginalLx(String originalLx) {
		OriginalLx = originalLx;
	}

	public void setOriginalTotal(double originalTotal) {
		OriginalTotal = originalTotal;
	}

	public void setOriginalYqlx(String originalYqlx) {
		OriginalYqlx = originalYqlx;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setRemainderMonth(String remainderMonth) {
		RemainderMonth = remainderMonth;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setTbID(String tbID) {
		TbID = tbID;
	}

	public void setTotalMonth(String totalMonth) {
		TotalMonth = totalMonth;
	}

	public void setTransferBj(String transferBj) {
		TransferBj = transferBj;
	}

	public void setTransferFee(String transferFee) {
		TransferFee = transferFee;
	}

	public void setTransferJl(double transferJl) {
		TransferJl = transferJl;
	}

	public void setTransferLx(String transferLx) {
		TransferLx = transferLx;
	}

	public void setTransferNickname(String transferNickname) {
		TransferNickname = transferNickname;
	}

	public void setTransferRatio(double transferRatio) {
		TransferRatio = transferRatio;
	}

	public void setTransferTotal(double transferTotal) {
		TransferTotal = transferTotal;
	}

	public void setTransferUserid(String transferUserid) {
		TransferUserid = transferUserid;
	}

	public void setTransferYqlx(String transferYqlx) {
		TransferYqlx = transferYqlx;
	}

	public void setUndertakeNickname(String undertakeNickname) {
		UndertakeNickname = undertakeNickname;
	}

	public void setUndertakeUserid(String undertakeUserid) {
		UndertakeUserid = undertakeUserid;
	}

	public void setYzMsg(String yzMsg) {
		YzMsg = yzMsg;
	}

	public void setZhekou(String zhekou) {
		Zhekou = zhekou;
	}
	
	
}
