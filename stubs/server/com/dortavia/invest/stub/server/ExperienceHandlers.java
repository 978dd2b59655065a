// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.enums.RepayType;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.util.LoanCalculator;

/**
 * Experience money (体验金): the user's experience coupons, the experience loans (Tbsz 体验) and
 * the experience tender, which uses the user's unused experience money once.
 */
public class ExperienceHandlers {

    /** 暂无可用体验金 */
    static final String NO_EXPERIENCE = "0014";

    private final StubState state;
    private final LoanHandlers loans;

    public ExperienceHandlers(StubState state) {
        this.state = state;
        this.loans = new LoanHandlers(state);
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetExperienceInfo", this::getExperienceInfo);
        handlers.put("GetExperienceLoans", this::getExperienceLoans);
        handlers.put("ExperienceInvest", this::experienceInvest);
    }

    /** The user's experience money not yet used. */
    BigDecimal unused(String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (StubState.ExperienceCoupon e : state.experienceCoupons) {
            if (e.userId.equals(userId) && "未使用".equals(e.status)) {
                sum = sum.add(e.value);
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** The interest an experience amount earns on the loan, as the loan screen computes it. */
    static double interest(InvestItem loan, BigDecimal amount) {
        return AmountFormatter.toDouble(LoanCalculator.calculateRepayment(RepayType.ATDQ.getLabel(),
                AmountFormatter.toDouble(loan.getNll()), AmountFormatter.parseNumber(loan.getJkqx()),
                AmountFormatter.toDouble(loan.getBili()), amount.doubleValue()));
    }

    /** An experience loan as ExperienceLoansInfo; Tybje is what the user may invest in it. */
    private Map<String, Object> info(InvestItem i, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Jkid", i.getJkid());
        m.put("Nocode", i.getNocode());
        m.put("Jkbt", i.getJkbt());
        m.put("Jkyt", i.getJkyt());
        m.put("Jkms", i.getJkms());
        m.put("Ms", i.getMs());
        m.put("Tbsz", i.getTbsz());
        m.put("Jkje", String.valueOf(i.getJkje()));
        m.put("Jd", i.getJd());
        m.put("Nll", i.getNll());
        m.put("Jkqx", i.getJkqx());
        m.put("Jkqxdw", i.getJkqxdw());
        m.put("Hkfs", i.getHkfs());
        m.put("Zt", i.getZt());
        m.put("Hkzt", i.getHkzt());
        m.put("Fbsj", i.getFbsj());
        m.put("Jzrq", i.getJzrq());
        m.put("Bili", i.getBili());
        m.put("Userid", i.getUserid());
        m.put("Nickname", i.getNickname());
        m.put("SecurityLevel", i.getSecurityLevel());
        m.put("Tybje", userId == null ? "0" : unused(userId).toPlainString());
        List<Map<String, String>> records = new ArrayList<>();
        for (StubState.Tender t : state.tenders) {
            if (t.jkid.equals(i.getJkid())) {
                records.add(0, loans.record(t));
            }
        }
        m.put("LstExperienceTenderInfo", records);
        return m;
    }

    private List<InvestItem> experienceLoans() {
        List<InvestItem> list = new ArrayList<>();
        for (StubState.Loan l : state.loans) {
            if ("体验".equals(l.item.getTbsz())) {
                list.add(l.item);
            }
        }
        return list;
    }

    /** rp{userid} → ExperienceInfoList: unused amount, profit of used experience money, coupons, experience loans. */
    private StubResult getExperienceInfo(SoapRequest request) {
        String userId = request.userId();
        if (state.findUser(userId) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        List<Map<String, String>> coupons = new ArrayList<>();
        for (StubState.ExperienceCoupon e : state.experienceCoupons) {
            if (e.userId.equals(userId)) {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("id", e.id);
                c.put("CouponValue", e.value.toPlainString());
                c.put("GetTime", e.getTime);
                c.put("ExpendTime", e.expendTime);
                c.put("Status", e.status);
                coupons.add(c);
            }
        }
        double profit = 0;
        for (StubState.Tender t : state.tenders) {
            StubState.Loan loan = state.findLoan(t.jkid);
            if (t.userId.equals(userId) && "体验金".equals(t.method) && loan != null) {
                profit += interest(loan.item, t.amount);
            }
        }
        List<Map<String, Object>> loanList = new ArrayList<>();
        for (InvestItem i : experienceLoans()) {
            loanList.add(info(i, userId));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Amount", unused(userId).toPlainString());
        r.put("Profit", String.format("%.2f", profit));
        r.put("IsActive", profit > 0 ? "收益中" : "");
        r.put("LstExprienceCoupon", coupons);
        r.put("LstMLoan", loanList);
        return StubResult.json(r);
    }

    /** rp{jkid} (the caller from the header) → ExperienceLoansInfo. */
    private StubResult getExperienceLoans(SoapRequest request) {
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (loan == null || !"体验".equals(loan.item.getTbsz())) {
            return StubResult.error(StubResult.BAD_PARAM, "体验标不存在");
        }
        return StubResult.json(info(loan.item, request.userId()));
    }

    /** rp{userid, jkid, couponID} → uses all the user's unused experience money on the loan once. */
    private StubResult experienceInvest(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        StubState.Loan loan = state.findLoan(String.valueOf(request.get("jkid")));
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (loan == null || !"体验".equals(loan.item.getTbsz())) {
            return StubResult.error(StubResult.BAD_PARAM, "体验标不存在");
        }
        if (user.custodyStatus != 2) {
            return StubResult.error(LoanHandlers.NO_CUSTODY, "请先开通存管账户");
        }
        if (!"投标中".equals(loan.item.getZt())) {
            return StubResult.error(LoanHandlers.NOT_OPEN, "该标当前不可投标");
        }
        BigDecimal amount = unused(user.id);
        if (amount.signum() <= 0) {
            return StubResult.error(NO_EXPERIENCE, "暂无可用体验金");
        }
        for (StubState.ExperienceCoupon e : state.experienceCoupons) {
            if (e.userId.equals(user.id) && "未使用".equals(e.status)) {
                e.status = "已使用";
            }
        }
        StubState.Tender t = new StubState.Tender();
        t.id = String.valueOf(80001 + state.tenders.size());
        t.jkid = loan.item.getJkid();
        t.userId = user.id;
        t.amount = amount;
        t.time = StubState.time(0);
        t.method = "体验金";
        state.tenders.add(t);
        loan.item.setJd(BigDecimal.valueOf(loan.item.getJd()).add(amount).doubleValue());
        return StubResult.ok("投标成功");
    }
}
