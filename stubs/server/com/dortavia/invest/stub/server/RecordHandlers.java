// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.InvestItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The my tab's records: investment records, receivables, the funds flow and the asset
 * statistics, all computed from the tenders, their schedules and the funds ledger in StubState.
 */
public class RecordHandlers {

    private final StubState state;

    public RecordHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetTenderIng", r -> tenders(r, "投标中"));
        handlers.put("GetTenderSuccess", r -> tenders(r, "投标成功"));
        handlers.put("GetTenderFail", r -> tenders(r, "投标失败"));
        handlers.put("GetWaitReceiveDetailNotYinhe", r -> receivables(r, "ds"));
        handlers.put("GetYinheWaitReceiveDetail", r -> receivables(r, "yhds"));
        handlers.put("GetXiaofeiWaitReceiveDetail", r -> receivables(r, "person"));
        handlers.put("GetAlreadyReceiveDetail", r -> receivables(r, "ys"));
        handlers.put("GetFundsType", this::fundsTypes);
        handlers.put("GetFundsDetailedSupportDate", this::fundsDetailed);
        handlers.put("GetFundsStatisticsSupportDate", this::fundsStatistics);
        handlers.put("GetAssetsAnalysisByUserid", this::assetsAnalysis);
        handlers.put("GetAccumulatedIncomeByUserid", this::accumulatedIncome);
        handlers.put("GetFundStatisticsByUserid", this::fundStatistics);
        handlers.put("NewGetUserAccountStat", this::accountStat);
    }

    /** userid, pageSize, pageIndex, biaotypecondition (CollateralType bits) → TenderIngList, newest first. */
    private StubResult tenders(SoapRequest request, String status) {
        if (state.findUser(request.userId()) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        int types = request.getInt("biaotypecondition", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.Tender t : mine(request.userId())) {
            InvestItem loan = state.findLoan(t.jkid).item;
            if (!status.equals(t.status) || !LoanHandlers.matches(types, loan.getMs(), 0)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", Integer.parseInt(t.id));
            row.put("Jkid", Integer.parseInt(t.jkid));
            row.put("Jkbt", loan.getJkbt());
            row.put("Nocode", loan.getNocode());
            row.put("Ms", loan.getMs());
            row.put("Mode", loan.getMs());
            row.put("Tbdt", t.time);
            row.put("Yxje", money(t.amount));
            row.put("Jkje", String.valueOf(loan.getJkje()));
            row.put("Wcl", loan.getJd() / loan.getJkje());
            row.put("Nickname", loan.getNickname());
            row.put("Jkuserid", loan.getUserid());
            row.put("Nll", loan.getNll());
            row.put("Jkqx", loan.getJkqx());
            row.put("Jkqxdw", loan.getJkqxdw());
            row.put("Hkfs", loan.getHkfs());
            row.put("Zt", t.status);
            rows.add(row);
        }
        return StubResult.json(datas(StubState.page(rows, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))));
    }

    /**
     * requesParam = JSON {userId, startOn, endOn, isYq ("" / 是 / 否), dir}, pageSize, pageIndex,
     * biaotypecondition → WaitReceiveList: the matching periods (pending, or received for "ys")
     * and their totals. Tabs: ds = pending outside custody and consumer loans, yhds = pending of
     * custody loans, person = pending of consumer loans (个人担保), ys = received.
     */
    private StubResult receivables(SoapRequest request, String tab) {
        JsonObject p;
        try {
            p = JsonParser.parseString(request.get("requesParam")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StubResult.error(StubResult.BAD_PARAM, "参数错误");
        }
        String userId = text(p, "userId");
        if (state.findUser(userId) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        LocalDate from = date(text(p, "startOn"));
        LocalDate to = date(text(p, "endOn"));
        String isYq = text(p, "isYq");
        int types = request.getInt("biaotypecondition", 0);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal bj = BigDecimal.ZERO;
        BigDecimal lx = BigDecimal.ZERO;
        BigDecimal yqlx = BigDecimal.ZERO;
        for (StubState.Tender t : mine(userId)) {
            InvestItem loan = state.findLoan(t.jkid).item;
            boolean custody = state.custodyLoans.contains(t.jkid);
            boolean consumer = "消费".equals(loan.getMs());
            boolean inTab = "ys".equals(tab) || ("yhds".equals(tab) ? custody : "person".equals(tab) ? consumer && !custody : !custody && !consumer);
            if (!inTab || !LoanHandlers.matches(types, loan.getMs(), 0)) {
                continue;
            }
            for (StubState.Repayment r : t.schedule) {
                if ("ys".equals(tab) != (r.receivedOn != null)) {
                    continue;
                }
                LocalDate day = LocalDate.parse("ys".equals(tab) ? r.receivedOn : r.dueDate);
                long overdue = r.receivedOn == null ? Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(r.dueDate), today)) : 0;
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))
                        || ("是".equals(isYq) && overdue == 0) || ("否".equals(isYq) && overdue > 0)) {
                    continue;
                }
                // 罚息: 0.05% of the period's amount a day
                BigDecimal late = r.principal.add(r.interest).multiply(new BigDecimal("0.0005"))
                        .multiply(new BigDecimal(overdue)).setScale(2, RoundingMode.HALF_UP);
                BigDecimal amount = r.principal.add(r.interest).add(late);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", t.id + "-" + r.period);
                row.put("Tbid", t.id);
                row.put("Jkid", t.jkid);
                row.put("Nocode", loan.getNocode());
                row.put("Ms", loan.getMs());
                row.put("Mode", loan.getMs());
                row.put("Jkuserid", loan.getUserid());
                row.put("Jkusername", loan.getNickname());
                row.put("Bj", money(r.principal));
                row.put("Lx", money(r.interest));
                row.put("Yqlx", money(late));
                row.put("Yqts", String.valueOf(overdue));
                row.put("Ysje", money(amount));
                row.put("Sksj", day.toString());
                row.put("CurrentPeriod", String.valueOf(r.period));
                row.put("TotalPeriod", String.valueOf(t.schedule.size()));
                row.put("Zt", r.receivedOn != null ? "已收" : overdue > 0 ? "逾期" : "待收");
                rows.add(row);
                total = total.add(amount);
                bj = bj.add(r.principal);
                lx = lx.add(r.interest);
                yqlx = yqlx.add(late);
            }
        }
        Comparator<Map<String, Object>> bySksj = Comparator.comparing(m -> (String) m.get("Sksj"));
        rows.sort("ASC".equalsIgnoreCase(text(p, "dir")) ? bySksj : bySksj.reversed());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("dectotal", money(total));
        list.put("decBj", money(bj));
        list.put("decLx", money(lx));
        list.put("decYqlx", money(yqlx));
        list.put("decPrivilegeReward", "0.00");
        list.put("decFloatAmount", "0.00");
        list.put("lstMReceive", StubState.page(rows, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(list);
    }

    /** userid → FundsTypeList: the types of the user's ledger lines. */
    private StubResult fundsTypes(SoapRequest request) {
        Set<String> types = new LinkedHashSet<>();
        for (StubState.FundsMove m : moves(request)) {
            types.add(m.type);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String type : types) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Type", type);
            rows.add(row);
        }
        return StubResult.json(datas(rows));
    }

    /** userid, pageSize, pageIndex, type ("" all), startOn, endOn → FundsDetailedList, newest first. */
    private StubResult fundsDetailed(SoapRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.FundsMove m : moves(request)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", m.id);
            row.put("Ftype", m.type);
            row.put("Crje", m.in.doubleValue());
            row.put("Zcje", m.out.doubleValue());
            row.put("Ye", money(m.balance));
            row.put("Cztime", m.time);
            row.put("Descs", m.descs);
            rows.add(0, row);
        }
        return StubResult.json(datas(StubState.page(rows, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))));
    }

    /** userid, type, startOn, endOn → FundsStatistics{Crje, Zcje}: totals in and out of the same lines. */
    private StubResult fundsStatistics(SoapRequest request) {
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (StubState.FundsMove m : moves(request)) {
            in = in.add(m.in);
            out = out.add(m.out);
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("Crje", money(in));
        stat.put("Zcje", money(out));
        return StubResult.json(stat);
    }

    /** The user's ledger lines matching type and the date range (inclusive days), oldest first. */
    private List<StubState.FundsMove> moves(SoapRequest request) {
        String type = request.get("type");
        LocalDate from = date(request.get("startOn"));
        LocalDate to = date(request.get("endOn"));
        List<StubState.FundsMove> list = new ArrayList<>();
        for (StubState.FundsMove m : state.fundsMoves) {
            LocalDate day = LocalDate.parse(m.time.substring(0, 10));
            if (m.userId.equals(request.userId()) && (type == null || type.equals(m.type))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                list.add(m);
            }
        }
        return list;
    }

    /** rp{userid} → the asset breakdown (JSON text the chart page draws). */
    private StubResult assetsAnalysis(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        if (u == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Object> a = assets(u);
        return StubResult.ok(new com.google.gson.Gson().toJson(a));
    }

    /** rp{userid} → accumulated income: received interest in total and by month (JSON text). */
    private StubResult accumulatedIncome(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        if (u == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, BigDecimal> byMonth = new java.util.TreeMap<>();
        for (StubState.Tender t : mine(u.id)) {
            for (StubState.Repayment r : t.schedule) {
                if (r.receivedOn != null) {
                    byMonth.merge(r.receivedOn.substring(0, 7), r.interest, BigDecimal::add);
                }
            }
        }
        List<Map<String, Object>> months = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byMonth.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Month", e.getKey());
            m.put("Income", money(e.getValue()));
            months.add(m);
        }
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("TotalProfit", assets(u).get("TotalProfit"));
        income.put("Months", months);
        return StubResult.ok(new com.google.gson.Gson().toJson(income));
    }

    /** rp{userid} → the ledger's totals in and out by type (JSON text). */
    private StubResult fundStatistics(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        if (u == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        for (StubState.FundsMove m : state.fundsMoves) {
            if (m.userId.equals(u.id)) {
                Map<String, Object> row = byType.computeIfAbsent(m.type, k -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("Type", k);
                    r.put("In", BigDecimal.ZERO);
                    r.put("Out", BigDecimal.ZERO);
                    return r;
                });
                row.put("In", ((BigDecimal) row.get("In")).add(m.in));
                row.put("Out", ((BigDecimal) row.get("Out")).add(m.out));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(byType.values());
        for (Map<String, Object> row : rows) {
            row.put("In", money((BigDecimal) row.get("In")));
            row.put("Out", money((BigDecimal) row.get("Out")));
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("Balance", money(u.balance));
        stat.put("Types", rows);
        return StubResult.ok(new com.google.gson.Gson().toJson(stat));
    }

    /** userid → NewUserAccountStatList: the asset blocks (total, available, frozen in tenders, due in). */
    private StubResult accountStat(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        if (u == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Object> a = assets(u);
        List<Map<String, Object>> blocks = new ArrayList<>();
        blocks.add(block("资产总额", (String) a.get("TotalAssets"),
                detail("可用余额", (String) a.get("Balance")), detail("冻结金额", (String) a.get("Tendering")),
                detail("待收本金", (String) a.get("DueInPrincipal")), detail("待收利息", (String) a.get("DueInInterest"))));
        blocks.add(block("累计收益", (String) a.get("TotalProfit"), detail("已收利息", (String) a.get("TotalProfit"))));
        return StubResult.json(datas(blocks));
    }

    private static Map<String, Object> block(String title, String value, Map<String, Object>... details) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("blockTitle", title);
        b.put("blockValue", value);
        b.put("blockImage", "");
        b.put("detail", java.util.Arrays.asList(details));
        return b;
    }

    private static Map<String, Object> detail(String title, String amount) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("amount", amount);
        d.put("detail", new ArrayList<>());
        return d;
    }

    /**
     * The user's assets from the same ledger: Balance, Tendering (frozen in tenders still
     * raising), DueInPrincipal / DueInInterest (periods not yet received), TotalAssets, TotalProfit
     * (interest received). A creditor bought counts what is still due on it for its owner, not
     * for its seller.
     */
    Map<String, Object> assets(StubState.UserRec u) {
        BigDecimal tendering = BigDecimal.ZERO;
        BigDecimal duePrincipal = BigDecimal.ZERO;
        BigDecimal dueInterest = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        for (StubState.Tender t : mine(u.id)) {
            if ("投标中".equals(t.status)) {
                tendering = tendering.add(t.amount);
            }
            for (StubState.Repayment r : t.schedule) {
                if (r.receivedOn == null) {
                    duePrincipal = duePrincipal.add(r.principal);
                    dueInterest = dueInterest.add(r.interest);
                } else {
                    profit = profit.add(r.interest);
                }
            }
        }
        for (StubState.Holding h : state.holdings) {
            // the holding's first sale: the seller's own tender on the loan holds it until then
            CreditorDao first = null;
            for (CreditorDao c : state.creditors) {
                if (first == null && h.tbid.equals(c.getTbID()) && "已转让".equals(c.getStatus())) {
                    first = c;
                }
            }
            int sign = first == null ? 0 : (u.id.equals(h.userId) ? 1 : 0)
                    - (u.id.equals(first.getTransferUserid()) && tendered(u.id, h.loan.item.getJkid()) ? 1 : 0);
            if (sign != 0) {
                CreditorHandlers.Remaining rest = new CreditorHandlers.Remaining(h);
                duePrincipal = duePrincipal.add(BigDecimal.valueOf(rest.bj * sign));
                dueInterest = dueInterest.add(BigDecimal.valueOf(rest.lx * sign));
            }
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("Balance", money(u.balance));
        a.put("Tendering", money(tendering));
        a.put("DueInPrincipal", money(duePrincipal));
        a.put("DueInInterest", money(dueInterest));
        a.put("TotalAssets", money(u.balance.add(tendering).add(duePrincipal).add(dueInterest)));
        a.put("TotalProfit", money(profit));
        return a;
    }

    /** Whether the user holds a succeeded tender of his own on the loan. */
    private boolean tendered(String userId, String jkid) {
        for (StubState.Tender t : state.tenders) {
            if (t.userId.equals(userId) && t.jkid.equals(jkid) && "投标成功".equals(t.status)) {
                return true;
            }
        }
        return false;
    }

    private List<StubState.Tender> mine(String userId) {
        List<StubState.Tender> list = new ArrayList<>();
        for (StubState.Tender t : state.tenders) {
            if (t.userId.equals(userId)) {
                list.add(0, t);
            }
        }
        return list;
    }

    private static Map<String, Object> datas(List<?> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("datas", rows);
        return m;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** "2016-5-20" (no padding, as the date pickers send it) → the day; empty or unreadable → no bound */
    static LocalDate date(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(s.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
