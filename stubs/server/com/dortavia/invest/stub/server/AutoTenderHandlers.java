// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Auto-tender: the signing (authorisation) made on a custody page and revoked, and
 * up to three rules per user; the terms and loan types a rule picks from come from the loans.
 */
public class AutoTenderHandlers {

    /** The auto-bid authorisation: total, single-bid maximum, contract dates (yyyy-MM-dd). */
    public static class Signing {
        public BigDecimal amount;
        public BigDecimal unit;
        public String start;
        public String end;
    }

    /** One rule, its fields as the app sends them ("是"/"否" flags, terms like "3月"/"15天"). */
    public static class Rule {
        public String id;
        public String enabled;
        public String minTenderJe;
        public String maxTenderJe;
        public String incomeRate;
        public String startMon;
        public String endMon;
        public String loanType;
        public String repaymentType;
        public String limitRemainAmount;
        public String startOn;
        public String endOn;
        public String repayAhead;
        public String repayNormal;
        public String repayBehindDays;
        public String loanRate;
        public String loanReward;
        public String isUseCoupon;
        public String operatedOn;
    }

    static final int MAX_RULES = 3;
    static final BigDecimal MIN_UNIT = new BigDecimal("50");

    private final StubState state;

    public AutoTenderHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetDepositAutoBid", this::getAutoBids);
        handlers.put("GetDepositAutoBidDetailedById", this::getRule);
        handlers.put("InsertDepositAutoTenderWithCoupon", this::insertRule);
        handlers.put("UpdateDepositAutoTenderWithCoupon", this::updateRule);
        handlers.put("DelDepositAutoTenderRule", this::deleteRule);
        handlers.put("SignAutoBidApp", this::sign);
        handlers.put("RevokeAutoBidApp", this::revoke);
        handlers.put("GetLoanJkqx", this::getTerms);
        handlers.put("GetLoanType", this::getLoanTypes);
    }

    private static StubResult refuse(String message) {
        return StubResult.error(StubResult.BAD_PARAM, message);
    }

    /** The loans' terms ("3天", "1月" …), days first, each by length. */
    List<String> terms() {
        List<String> days = new ArrayList<>();
        List<String> months = new ArrayList<>();
        for (StubState.Loan loan : state.loans) {
            String term = loan.item.getJkqx() + loan.item.getJkqxdw();
            List<String> list = "天".equals(loan.item.getJkqxdw()) ? days : months;
            if (!list.contains(term)) {
                list.add(term);
            }
        }
        days.sort((a, b) -> Integer.parseInt(a.replaceAll("\\D", "")) - Integer.parseInt(b.replaceAll("\\D", "")));
        months.sort((a, b) -> Integer.parseInt(a.replaceAll("\\D", "")) - Integer.parseInt(b.replaceAll("\\D", "")));
        days.addAll(months);
        return days;
    }

    /** → the terms, comma-separated. */
    private StubResult getTerms(SoapRequest request) {
        return StubResult.ok(String.join(",", terms()));
    }

    /** → the loan types (Ms) of the loans, comma-separated; experience loans are not auto-tendered. */
    private StubResult getLoanTypes(SoapRequest request) {
        Set<String> types = new LinkedHashSet<>();
        for (StubState.Loan loan : state.loans) {
            if (!"体验".equals(loan.item.getTbsz())) {
                types.add(loan.item.getMs());
            }
        }
        return StubResult.ok(String.join(",", types));
    }

    /** yyyy-M-d as the app sends it → yyyy-MM-dd, null when it is no date. */
    static String date(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(text.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    /** rp{userid, txtTenderAmount, txtUnitAmount, txtStartOn, txtEndOn} → the signing page's URL. */
    private StubResult sign(SoapRequest request) {
        final StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        final BigDecimal amount = MoneyHandlers.amount(String.valueOf(request.get("txtTenderAmount")));
        final BigDecimal unit = MoneyHandlers.amount(String.valueOf(request.get("txtUnitAmount")));
        final String start = date(request.get("txtStartOn"));
        final String end = date(request.get("txtEndOn"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (user.autoSigning != null) {
            return refuse("已签约，请先解约");
        } else if (amount == null || unit == null) {
            return refuse("签约金额格式不正确");
        } else if (unit.compareTo(MIN_UNIT) < 0) {
            return refuse("单笔签约最高金额不小于50！");
        } else if (amount.compareTo(unit) < 0) {
            return refuse("签约金额不小于单笔签约最高金额");
        } else if (start == null || end == null) {
            return refuse("签约日期格式不正确");
        } else if (start.compareTo(today) < 0) {
            return refuse("起始日期不得小于当前日期！");
        } else if (end.compareTo(start) <= 0) {
            return refuse("截止日期须晚于起始日期！");
        }
        String path = state.gateway.open("自动投标签约", "签约金额 " + MoneyHandlers.money(amount) + " 元，单笔最高 "
                + MoneyHandlers.money(unit) + " 元，" + start + " 至 " + end, null, form -> {
            Signing s = new Signing();
            s.amount = amount;
            s.unit = unit;
            s.start = start;
            s.end = end;
            user.autoSigning = s;
            return null;
        });
        return StubResult.ok(state.baseUrl + path);
    }

    /** rp{userid} → revokes the signing. */
    private StubResult revoke(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (user.autoSigning == null) {
            return refuse("尚未签约");
        }
        user.autoSigning = null;
        return StubResult.ok("解约成功");
    }

    /** The user's place among users with an enabled rule, by when that rule was set. */
    private int rank(StubState.UserRec user) {
        String mine = firstEnabled(user);
        if (mine == null) {
            return 0;
        }
        int rank = 1;
        for (StubState.UserRec other : state.users.values()) {
            String theirs = firstEnabled(other);
            if (other != user && theirs != null && theirs.compareTo(mine) < 0) {
                rank++;
            }
        }
        return rank;
    }

    private static String firstEnabled(StubState.UserRec user) {
        String first = null;
        for (Rule r : user.autoRules) {
            if ("是".equals(r.enabled) && (first == null || r.operatedOn.compareTo(first) < 0)) {
                first = r.operatedOn;
            }
        }
        return user.autoSigning == null ? null : first;
    }

    /** rp{userid} → AutoBidList: the signing and the rules. */
    private StubResult getAutoBids(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Signing s = user.autoSigning;
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("QYstatus", s != null ? "已签约" : "未签约");
        list.put("IsOpenQYInBf", String.valueOf(s != null));
        list.put("IsCanOperator", String.valueOf(s != null && user.autoRules.size() < MAX_RULES));
        if (s != null) {
            // nothing is auto-tendered here, so the whole signed amount remains
            list.put("QYAmount", MoneyHandlers.money(s.amount));
            list.put("QYUnitAmount", MoneyHandlers.money(s.unit));
            list.put("QYSurplusAmount", MoneyHandlers.money(s.amount));
            list.put("GreatThan50", s.amount.divide(MIN_UNIT, 0, RoundingMode.DOWN).toPlainString());
            list.put("ContractStartTime", s.start);
            list.put("ContractExpirationTime", s.end);
            int rank = rank(user);
            list.put("Rank", rank == 0 ? "-" : String.valueOf(rank));
        }
        List<Object> rules = new ArrayList<>();
        for (Rule r : user.autoRules) {
            rules.add(bean(user, r, false));
        }
        list.put("lstMAutoBid", rules);
        return StubResult.json(list);
    }

    /** AutoBidItem, or AutoBidDetailed with the more fields. */
    private Map<String, Object> bean(StubState.UserRec user, Rule r, boolean detailed) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("AutoTenderRuleId", r.id);
        b.put("Userid", user.id);
        b.put("Enabled", r.enabled);
        b.put("TenderLowest", r.minTenderJe);
        b.put("TenderAmount", r.maxTenderJe);
        b.put("IncomeRate", r.incomeRate);
        b.put("LimitRemainAmount", r.limitRemainAmount);
        b.put("LoanType", r.loanType);
        b.put("RepaymentType", r.repaymentType);
        b.put("IsUseCoupon", r.isUseCoupon);
        b.put("StartOn", r.startOn);
        b.put("EndOn", r.endOn);
        b.put("OperatedOn", r.operatedOn);
        List<String> picked = range(r.startMon, r.endMon);
        List<String> days = new ArrayList<>();
        List<String> months = new ArrayList<>();
        for (String term : picked) {
            (term.endsWith("天") ? days : months).add(term.substring(0, term.length() - 1));
        }
        b.put("LoanDayLimit", String.join(",", days));
        b.put("LoanTimeLimit", String.join(",", months));
        if (detailed) {
            b.put("RepayAhead", r.repayAhead);
            b.put("RepayNormal", r.repayNormal);
            b.put("RepayBehindDays", r.repayBehindDays);
            b.put("LoanRate", r.loanRate);
            b.put("LoanReward", r.loanReward);
            b.put("IsInMyBlackList", "否");
            b.put("IsTarget", "否");
            int rank = rank(user);
            b.put("Rank", rank == 0 ? "-" : String.valueOf(rank));
        }
        return b;
    }

    /** The terms from start to end in the terms' order (empty ends = first / last); null when end precedes start. */
    List<String> range(String startMon, String endMon) {
        List<String> all = terms();
        int from = startMon == null || startMon.isEmpty() ? 0 : all.indexOf(startMon);
        int to = endMon == null || endMon.isEmpty() ? all.size() - 1 : all.indexOf(endMon);
        if (from < 0 || to < 0 || to < from) {
            return null;
        }
        return all.subList(from, to + 1);
    }

    private Rule find(StubState.UserRec user, String id) {
        for (Rule r : user.autoRules) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** rp{userid, autoTenderRuleId} → AutoBidDetailed. */
    private StubResult getRule(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        Rule r = user == null ? null : find(user, request.get("autoTenderRuleId"));
        if (r == null) {
            return refuse("自动投标规则不存在");
        }
        return StubResult.json(bean(user, r, true));
    }

    /** Reads and checks the fields both add and edit send; null when they hold, else the refusal. */
    private String fill(Rule r, SoapRequest request) {
        String[] amounts = {"minTenderJe", "maxTenderJe", "limitRemainAmount"};
        String[] rates = {"incomeRate", "repayAhead", "repayNormal", "loanRate", "loanReward"};
        for (String name : amounts) {
            String v = request.get(name);
            if (v != null && MoneyHandlers.amount(v) == null && !v.matches("0+(\\.0+)?")) {
                return "金额格式输入不正确!";
            }
        }
        for (String name : rates) {
            String v = request.get(name);
            if (v != null && (!v.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(v).compareTo(new BigDecimal(100)) >= 0)) {
                return "利率必须小于100%";
            }
        }
        String min = request.get("minTenderJe");
        String max = request.get("maxTenderJe");
        if (min != null && max != null && new BigDecimal(max).signum() > 0 && new BigDecimal(min).compareTo(new BigDecimal(max)) > 0) {
            return "最小投标金额不能大于最大投标金额";
        }
        if (range(request.get("startMon"), request.get("endMon")) == null) {
            return "借款期限范围不正确";
        }
        r.enabled = "是".equals(request.get("enabled")) ? "是" : "否";
        r.minTenderJe = min == null ? "" : min;
        r.maxTenderJe = max == null ? "" : max;
        r.incomeRate = orEmpty(request.get("incomeRate"));
        r.startMon = orEmpty(request.get("startMon"));
        r.endMon = orEmpty(request.get("endMon"));
        r.loanType = orEmpty(request.get("loanType"));
        r.repaymentType = orEmpty(request.get("repaymentType"));
        r.limitRemainAmount = orEmpty(request.get("limitRemainAmount"));
        r.startOn = orEmpty(request.get("startOn"));
        r.endOn = orEmpty(request.get("endOn"));
        r.repayAhead = orEmpty(request.get("repayAhead"));
        r.repayNormal = orEmpty(request.get("repayNormal"));
        r.repayBehindDays = orEmpty(request.get("repayBehindDays"));
        r.loanRate = orEmpty(request.get("loanRate"));
        r.loanReward = orEmpty(request.get("loanReward"));
        r.isUseCoupon = "否".equals(request.get("isUseCoupon")) ? "否" : "是";
        r.operatedOn = StubState.time(0);
        return null;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** rp{userid, enabled, minTenderJe, maxTenderJe, incomeRate, startMon, endMon, loanType, repaymentType, limitRemainAmount, isUseCoupon}. */
    private StubResult insertRule(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (user.autoSigning == null) {
            return refuse("请完成自动投标签约!");
        }
        if (user.autoRules.size() >= MAX_RULES) {
            return refuse("自动投标规则最多" + MAX_RULES + "条");
        }
        Rule r = new Rule();
        String refusal = fill(r, request);
        if (refusal != null) {
            return refuse(refusal);
        }
        int next = 1;
        for (StubState.UserRec u : state.users.values()) {
            for (Rule other : u.autoRules) {
                next = Math.max(next, Integer.parseInt(other.id) + 1);
            }
        }
        r.id = String.valueOf(next);
        user.autoRules.add(r);
        return StubResult.ok(r.id);
    }

    /** rp{autoTenderRuleId, the rule's fields} (no userid): the rule's owner is found by its id. */
    private StubResult updateRule(SoapRequest request) {
        String id = request.get("autoTenderRuleId");
        for (StubState.UserRec user : state.users.values()) {
            Rule r = find(user, id);
            if (r != null) {
                if (user.autoSigning == null) {
                    return refuse("请完成自动投标签约!");
                }
                Rule changed = new Rule();
                String refusal = fill(changed, request);
                if (refusal != null) {
                    return refuse(refusal);
                }
                changed.id = r.id;
                user.autoRules.set(user.autoRules.indexOf(r), changed);
                return StubResult.ok(r.id);
            }
        }
        return refuse("自动投标规则不存在");
    }

    /** rp{userid, autoTenderRuleId}. */
    private StubResult deleteRule(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        Rule r = user == null ? null : find(user, request.get("autoTenderRuleId"));
        if (r == null) {
            return refuse("自动投标规则不存在");
        }
        user.autoRules.remove(r);
        return StubResult.ok("删除成功");
    }
}
