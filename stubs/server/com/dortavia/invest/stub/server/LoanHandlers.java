// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.CreditorListMode;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.InvestListMode;
import com.dortavia.invest.format.AmountFormatter;

/**
 * The invest tab: loan lists (定存通 / 月月盈) and the creditor transfers on sale (债权转让); a
 * loan's detail and tender records, and the tender with or without a coupon.
 */
public class LoanHandlers {

    private final StubState state;

    public LoanHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetInvestsWithNewRule", this::getInvests);
        handlers.put("GetCreditorsWithNewRule", this::getCreditors);
        handlers.put("GetInvestByJkid", this::getInvestByJkid);
        handlers.put("GetUserLoanDetailByJkid", this::getUserLoanDetail);
        handlers.put("GetTenderListByJkid", this::getTenderList);
        handlers.put("IsCanTenderNewLoan", this::isCanTenderNewLoan);
        handlers.put("IsInMyBlackUser", this::isInMyBlackUser);
        handlers.put("GetDepositYe", this::getDepositYe);
        handlers.put("GetMaxTenderJe", this::getMaxTenderJe);
        handlers.put("HasCurrValidXiaoYaoReward", this::hasCurrValidReward);
        handlers.put("DepositTenderWithCoupon", this::depositTender);
        handlers.put("GetLoanUserInfoByUserid", this::getLoanUserInfo);
    }

    /** userid (no header) → UserInfo: the borrower's profile on a 净值 loan. */
    private StubResult getLoanUserInfo(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.get("userid"));
        if (u == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String id = u.idCardNo == null ? "" : u.idCardNo;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", u.id);
        r.put("Nickname", u.nickname);
        r.put("Truename", u.truename);
        r.put("Sfzhm", id);
        r.put("Sex", id.length() == 18 ? ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女") : null);
        r.put("Nl", id.length() == 18 ? String.valueOf(java.time.LocalDate.now().getYear() - Integer.parseInt(id.substring(6, 10))) : null);
        r.put("Province", u.province);
        r.put("City", u.city);
        r.put("Hyzk", u.marriage);
        r.put("MailConfirmed", true);
        r.put("LEVEL", String.valueOf(u.level));
        r.put("Addtime", u.registerOn);
        r.put("OverdueNum", String.valueOf(u.overdueNum));
        r.put("OverdueMoney", "0.00");
        return StubResult.json(r);
    }

    /** 未开通存管 */
    static final String NO_CUSTODY = "0007";
    /** 未设置交易密码 (the app opens the trade-password flow) */
    static final String NO_TRADE_PWD = "0002";
    /** 未做风险测评 (the app offers the assessment) */
    static final String NO_REVIEW = "0008";
    /** 金额超出可投 (balance, remaining, limit) or below the minimum */
    static final String BAD_AMOUNT = "0011";
    /** 标不可投: not open, password wrong, new-user loan for an old hand */
    static final String NOT_OPEN = "0012";
    /** 优惠券不可用 */
    static final String BAD_COUPON = "0013";

    /** jkid (no header) → InvestItem. */
    private StubResult getInvestByJkid(SoapRequest request) {
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (loan == null) {
            return StubResult.error(StubResult.BAD_PARAM, "借款标不存在");
        }
        return StubResult.json(loan.item);
    }

    /** rp{jkid} → UserLoanDetail: the project detail tab, from the loan and its borrower. */
    private StubResult getUserLoanDetail(SoapRequest request) {
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (loan == null) {
            return StubResult.error(StubResult.BAD_PARAM, "借款标不存在");
        }
        InvestItem i = loan.item;
        StubState.UserRec borrower = state.findUser(i.getUserid());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Ms", i.getMs());
        d.put("Hkzt", i.getHkzt());
        d.put("LoanState", i.getZt());
        d.put("LoanPurpose", i.getJkyt());
        d.put("LoanOutline", i.getJkms());
        d.put("RepaymentInfo", i.getHkfs() + "，到期按约定还款");
        d.put("StartLoanDate", i.getFbsj());
        d.put("RiskWarning", "市场有风险，出借需谨慎");
        d.put("GuaranteeMeasures", i.getMs() + "担保");
        d.put("GuarantyAgency", "");
        d.put("OverdueCount", "0");
        d.put("OverdueMoney", "0.00");
        d.put("RelatedFee", "详见收费标准");
        d.put("RelatedFeeUrl", state.baseUrl + "/Mobile/Http/ChargingStandard.aspx");
        d.put("IsCompanyBid", "false");
        d.put("HsCard", "6212" + String.format("%012d", Long.parseLong(i.getUserid())));
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("ID", borrower == null ? "" : borrower.idCardNo);
        person.put("Name", borrower == null ? i.getNickname() : borrower.truename);
        person.put("Industry", "制造业");
        person.put("IncomeAndLia", "月收入稳定，无其他负债");
        person.put("CreditInfo", "征信良好");
        person.put("AssetsInfo", i.getMs());
        person.put("OtherLendInfo", "无");
        person.put("ExpectedNum", "0");
        person.put("OtherDisclosure", "无");
        d.put("PersonalInfo", person);
        List<Map<String, String>> files = new ArrayList<>();
        for (String name : new String[]{"contract", "idcard"}) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("FileUrl", state.image("loan_" + i.getJkid() + "_" + name));
            files.add(f);
        }
        d.put("LstUploadFiles", files);
        return StubResult.json(d);
    }

    /** jkid (no header) → InvestRecordList: the tenders on the loan, newest first. */
    private StubResult getTenderList(SoapRequest request) {
        String jkid = String.valueOf(request.get("jkid"));
        List<Map<String, String>> list = new ArrayList<>();
        for (StubState.Tender t : state.tenders) {
            if (t.jkid.equals(jkid)) {
                list.add(0, record(t));
            }
        }
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("datas", list);
        return StubResult.json(mode);
    }

    /** A tender as InvestRecordItem / ExperienceTenderRecordItem. */
    Map<String, String> record(StubState.Tender t) {
        StubState.UserRec u = state.findUser(t.userId);
        Map<String, String> r = new LinkedHashMap<>();
        r.put("Tbdt", t.time);
        r.put("Nickname", u == null ? t.userId : u.nickname);
        r.put("Yxje", t.amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("TbUserid", t.userId);
        r.put("Tbzt", "成功");
        r.put("TbMethod", t.method);
        return r;
    }

    /** rp{userid} → IsNewerCanTender: only a user without tenders may bid on a new-user loan. */
    private StubResult isCanTenderNewLoan(SoapRequest request) {
        boolean can = tenderCount(request.userId()) == 0;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("IsCan", can);
        r.put("ErrContent", can ? "" : "新手专享标仅限首次投资的用户投标");
        return StubResult.json(r);
    }

    private int tenderCount(String userId) {
        int n = 0;
        for (StubState.Tender t : state.tenders) {
            if (t.userId.equals(userId) && !"体验金".equals(t.method)) {
                n++;
            }
        }
        return n;
    }

    /** userid, blacklistUserid → "true"/"false": whether the borrower is on the user's blacklist. */
    private StubResult isInMyBlackUser(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        return StubResult.ok(String.valueOf(user != null && user.blacklist.contains(request.get("blacklistUserid"))));
    }

    /** rp{userid} → the available balance as text. */
    private StubResult getDepositYe(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        return StubResult.ok(user.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** userid, jkid → what the user may still bid on the loan: the remaining amount, within the loan's limit less their tenders. */
    private StubResult getMaxTenderJe(SoapRequest request) {
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (loan == null) {
            return StubResult.error(StubResult.BAD_PARAM, "借款标不存在");
        }
        return StubResult.ok(maxTender(loan, request.userId()).toPlainString());
    }

    private BigDecimal maxTender(StubState.Loan loan, String userId) {
        InvestItem i = loan.item;
        BigDecimal max = BigDecimal.valueOf(i.getJkje()).subtract(BigDecimal.valueOf(i.getJd()));
        if (i.getXtjine() != null && !i.getXtjine().isEmpty()) {
            BigDecimal limit = new BigDecimal(i.getXtjine());
            for (StubState.Tender t : state.tenders) {
                // a failed tender was refunded
                if (t.jkid.equals(i.getJkid()) && t.userId.equals(userId) && !"投标失败".equals(t.status)) {
                    limit = limit.subtract(t.amount);
                }
            }
            max = max.min(limit);
        }
        return max.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    /** rp{userid, jkid} → CurrValidReward: the loan's reward rate (per cent a year), if it has one. */
    private StubResult hasCurrValidReward(SoapRequest request) {
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        double percent = loan == null ? 0 : loan.rewardPercent;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("HasXYReward", percent > 0);
        r.put("RewardPercent", percent);
        return StubResult.json(r);
    }

    /**
     * rp{jkid, userid, tbje, password, couponId} → {"WebViewUrl"}: records the tender, takes the
     * amount from the balance, uses the coupon and raises the loan's progress; filling the loan
     * makes its tenders succeed.
     */
    private StubResult depositTender(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (loan == null) {
            return StubResult.error(StubResult.BAD_PARAM, "借款标不存在");
        }
        if (user.custodyStatus != 2) {
            return StubResult.error(NO_CUSTODY, "请先开通存管账户");
        }
        if (!user.tradePwdSet) {
            return StubResult.error(NO_TRADE_PWD, "请先设置交易密码");
        }
        if (user.reviewLevel == null || user.reviewLevel.isEmpty()) {
            return StubResult.error(NO_REVIEW, "投标前请先完成风险测评");
        }
        InvestItem i = loan.item;
        if (!"投标中".equals(i.getZt()) || i.isyyb() || "体验".equals(i.getTbsz())) {
            return StubResult.error(NOT_OPEN, "该标当前不可投标");
        }
        if ("新手".equals(i.getTbsz()) && tenderCount(user.id) > 0) {
            return StubResult.error(NOT_OPEN, "新手专享标仅限首次投资的用户投标");
        }
        if (i.getPassword() != null && !i.getPassword().isEmpty() && !i.getPassword().equals(request.get("password"))) {
            return StubResult.error(NOT_OPEN, "投标密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(request.get("tbje")).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return StubResult.error(BAD_AMOUNT, "投标金额格式不正确");
        }
        BigDecimal remaining = BigDecimal.valueOf(i.getJkje()).subtract(BigDecimal.valueOf(i.getJd()));
        if (amount.signum() <= 0 || (amount.compareTo(new BigDecimal("50")) < 0 && amount.compareTo(remaining) != 0)) {
            return StubResult.error(BAD_AMOUNT, "投标金额不能少于50元");
        }
        if (amount.compareTo(user.balance) > 0) {
            return StubResult.error(BAD_AMOUNT, "可用余额不足");
        }
        if (amount.compareTo(maxTender(loan, user.id)) > 0) {
            return StubResult.error(BAD_AMOUNT, "投标金额超过该标可投金额");
        }
        StubState.Coupon coupon = null;
        String couponId = request.get("couponId");
        if (couponId != null) {
            for (StubState.Coupon c : state.coupons) {
                if (c.id.equals(couponId) && c.userId.equals(user.id)) {
                    coupon = c;
                }
            }
            if (coupon == null || !"未使用".equals(coupon.status) || amount.doubleValue() < coupon.floor
                    || !"月".equals(i.getJkqxdw()) || months(i.getJkqx(), i.getJkqxdw()) < AmountFormatter.toDouble(coupon.minJkqx)) {
                return StubResult.error(BAD_COUPON, "该优惠券不可用于本次投标");
            }
            coupon.status = "已使用";
            coupon.usedDt = StubState.time(0);
        }
        // the amount leaves the balance as a line of the funds ledger
        StubState.Tender t = state.addTender(user, i.getJkid(), amount, "投标中");
        t.method = "手动";
        t.couponId = couponId;
        state.sitemail(user.id, "投资成功", "您已成功投资" + i.getJkbt() + " " + amount.toPlainString() + "元。");
        i.setJd(BigDecimal.valueOf(i.getJd()).add(amount).doubleValue());
        if (i.getJd() >= i.getJkje()) {
            i.setZt("投标成功");
            i.setHkzt("还款中");
            // the filled loan's tenders succeed and are repaid from today
            for (StubState.Tender other : state.tenders) {
                if (other.jkid.equals(i.getJkid()) && !"投标失败".equals(other.status) && !"投标成功".equals(other.status)) {
                    other.status = "投标成功";
                    state.schedule(other, t.time);
                }
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("WebViewUrl", state.baseUrl + "/Mobile/Http/TenderResult.aspx?jkid=" + i.getJkid() + "&tbje=" + amount.toPlainString());
        return StubResult.json(r);
    }

    /**
     * rp{filterRule, sortBy, sortDirection, productName ("dct"/"yyy", empty = all), pageIndex, pageSize}
     * → InvestListMode.
     */
    private StubResult getInvests(SoapRequest request) {
        String product = request.get("productName");
        int filterRule = request.getInt("filterRule", 0);
        List<InvestItem> list = new ArrayList<>();
        for (StubState.Loan loan : state.loans) {
            InvestItem i = loan.item;
            if ((product == null || product.equals(loan.product))
                    && matches(filterRule, i.getMs(), months(i.getJkqx(), i.getJkqxdw()))) {
                list.add(i);
            }
        }
        Comparator<InvestItem> order = null;
        switch (request.getInt("sortBy", 0)) {
            case 1: // 进度
                order = Comparator.comparingDouble(i -> i.getJd() / i.getJkje());
                break;
            case 2: // 年利率
            case 7: // 收益率
                order = Comparator.comparingDouble(i -> AmountFormatter.toDouble(i.getNll()));
                break;
            case 3: // 期限
                order = Comparator.comparingDouble(i -> months(i.getJkqx(), i.getJkqxdw()));
                break;
            case 4: // 金额
                order = Comparator.comparingDouble(InvestItem::getJkje);
                break;
            case 5: // 发标时间
                order = Comparator.comparing(InvestItem::getFbsj);
                break;
        }
        sort(list, order, request.get("sortDirection"));
        InvestListMode mode = new InvestListMode();
        mode.setDatas(StubState.page(list, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(mode);
    }

    /** rp{filterRule, sortBy (SortField), sortDirection, pageIndex, pageSize} → CreditorListMode of transfers on sale. */
    private StubResult getCreditors(SoapRequest request) {
        int filterRule = request.getInt("filterRule", 0);
        List<CreditorDao> list = new ArrayList<>();
        for (CreditorDao c : state.creditors) {
            if ("转让中".equals(c.getStatus()) && matches(filterRule, c.getMs(), AmountFormatter.toDouble(c.getRemainderMonth()))) {
                list.add(c);
            }
        }
        Comparator<CreditorDao> order = null;
        switch (request.getInt("sortBy", 0)) {
            case 1: // 原始金额
                order = Comparator.comparingDouble(CreditorDao::getOriginalTotal);
                break;
            case 2: // 转让金额
                order = Comparator.comparingDouble(CreditorDao::getTransferTotal);
                break;
            case 3: // 转让奖励
                order = Comparator.comparingDouble(CreditorDao::getTransferJl);
                break;
            case 4: // 年利率
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getNll()));
                break;
            case 5: // 剩余期限
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getRemainderMonth()));
                break;
            case 6: // 收益率
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getIncomeRate()));
                break;
            case 7: // 下次收款日期
                order = Comparator.comparing(CreditorDao::getNextSksj);
                break;
        }
        sort(list, order, request.get("sortDirection"));
        CreditorListMode mode = new CreditorListMode();
        mode.setDatas(StubState.page(list, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(mode);
    }

    /** Default order (no key) keeps the stored order; "asc" ascending, anything else descending. */
    private static <T> void sort(List<T> list, Comparator<T> order, String direction) {
        if (order != null) {
            list.sort("asc".equals(direction) ? order : order.reversed());
        }
    }

    /**
     * filterRule = collateral bits (CollateralType 1..32) | term bits (LoanTermFlag 256..4096);
     * within each group any chosen bit matches, an empty group matches all.
     */
    static boolean matches(int filterRule, String ms, double months) {
        int types = filterRule & 0xff;
        int terms = filterRule & 0xff00;
        return (types == 0 || (typeBit(ms) & types) != 0) && (terms == 0 || (termBit(months) & terms) != 0);
    }

    static int typeBit(String ms) {
        if (ms == null) {
            return 0;
        }
        switch (ms) {
            case "供应链":
                return 1;
            case "房押":
                return 2;
            case "车押":
                return 4;
            case "保障":
                return 8;
            case "消费":
            case "净值":
                return 16;
            case "租赁":
                return 32;
            default:
                return 0;
        }
    }

    static int termBit(double months) {
        if (months <= 1) {
            return 256;
        } else if (months <= 3) {
            return 512;
        } else if (months <= 6) {
            return 1024;
        } else if (months <= 12) {
            return 2048;
        }
        return 4096;
    }

    /** A loan term in months; a term in days counts as its share of a 30-day month. */
    static double months(String term, String unit) {
        double n = AmountFormatter.toDouble(term);
        return "天".equals(unit) ? n / 30 : n;
    }
}
