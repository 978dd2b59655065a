// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.util.PasswordEncoder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Creditor transfers: a user's transferable tenders, putting one on the market, undoing it, buying
 * one (the tender and the money move between the two users), the lists of transferred and bought
 * creditors, the repayment schedules, and the transfer-fee signing.
 */
public class CreditorHandlers {

    /** 未设置交易密码 (CreditorUndertake) */
    static final String NO_TRADE_PWD = "0002";
    /** 需先进行风险测评 */
    static final String NEED_REVIEW = "0008";
    /** 需先进行转让手续费签约 (ApplyCreditorWithPWD) */
    static final String NEED_SIGN = "0010";
    /** 业务校验未通过 */
    static final String REFUSED = "0006";
    /** the transfer fee, as the seeded transfers have it */
    static final double FEE_RATE = 0.001;
    static final double MIN_SIGN_AMOUNT = 200000;

    private static final Gson GSON = new Gson();
    private final StubState state;
    private int nextTransferId = 30100;
    private int nextOrderId = 1;

    public CreditorHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetTenderCreditor", this::getTenderCreditors);
        handlers.put("GetAfterCreditor", this::getAfterCreditors);
        handlers.put("GetAcceptCreditor", this::getAcceptCreditors);
        handlers.put("GetCreditorByCreditorId", this::getCreditorById);
        handlers.put("GetDsReceiveCreditorByTbid", this::getDsReceive);
        handlers.put("GetCreditorDetailedByTbid", this::getCreditorDetailed);
        handlers.put("ApplyCreditorWithPWD", this::applyCreditor);
        handlers.put("CreditorUndo", this::undo);
        handlers.put("CreditorUndertake", this::undertake);
        handlers.put("GetTranferSignList", this::getTradeSign);
        handlers.put("SetTradeSign", this::setTradeSign);
        handlers.put("ReleaseTradeSign", this::releaseTradeSign);
    }

    /** One period of a holding's repayment schedule. */
    static class Period {
        int no;
        String date;
        double bj;
        double lx;
    }

    /**
     * The schedule of a holding: one period a month (one in all for a loan in days); 等额本息 pays
     * equal instalments, the others the interest monthly and the principal at the end. The next
     * unpaid period falls due in 20 days.
     */
    static List<Period> schedule(StubState.Holding h) {
        InvestItem loan = h.loan.item;
        boolean days = "天".equals(loan.getJkqxdw());
        int n = days ? 1 : Integer.parseInt(loan.getJkqx());
        double yearRate = AmountFormatter.toDouble(loan.getNll()) / 100;
        double r = yearRate / 12;
        double pmt = r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1) * h.principal;
        double left = h.principal;
        LocalDate next = LocalDate.now().plusDays(20);
        List<Period> periods = new ArrayList<>();
        for (int k = 1; k <= n; k++) {
            Period p = new Period();
            p.no = k;
            p.date = next.plusMonths(k - h.paidPeriods - 1) + " 00:00:00";
            if (days) {
                p.lx = round(h.principal * yearRate / 360 * Integer.parseInt(loan.getJkqx()));
                p.bj = h.principal;
            } else if ("等额本息".equals(loan.getHkfs())) {
                p.lx = round(left * r);
                p.bj = k == n ? round(left) : round(pmt - p.lx);
            } else {
                p.lx = round(h.principal * r);
                p.bj = k == n ? h.principal : 0;
            }
            left -= p.bj;
            periods.add(p);
        }
        return periods;
    }

    /** What is still to be received on a holding: principal, interest, periods, next date. */
    static class Remaining {
        double bj;
        double lx;
        int periods;
        int total;
        String nextDate = "";

        Remaining(StubState.Holding h) {
            for (Period p : schedule(h)) {
                total++;
                if (p.no > h.paidPeriods) {
                    bj += p.bj;
                    lx += p.lx;
                    if (periods++ == 0) {
                        nextDate = p.date;
                    }
                }
            }
            bj = round(bj);
            lx = round(lx);
        }
    }

    static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private StubState.Holding findHolding(String tbid) {
        for (StubState.Holding h : state.holdings) {
            if (h.tbid.equals(tbid)) {
                return h;
            }
        }
        return null;
    }

    private CreditorDao findTransfer(String id) {
        for (CreditorDao c : state.creditors) {
            if (c.getCreditorTransferID().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** A transfer of the holding waiting for a buyer (转让中), or null. */
    private CreditorDao onSale(String tbid) {
        for (CreditorDao c : state.creditors) {
            if (c.getTbID().equals(tbid) && "转让中".equals(c.getStatus())) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> page(List<?> all, SoapRequest request) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", StubState.page(all, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return list;
    }

    private static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** userid, pageSize, pageIndex, biaotypecondition → TenderCreditorList: tenders the user may transfer. */
    private StubResult getTenderCreditors(SoapRequest request) {
        String userId = request.userId();
        int filter = request.getInt("biaotypecondition", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubState.Holding h : state.holdings) {
            InvestItem loan = h.loan.item;
            Remaining rest = new Remaining(h);
            if (h.userId.equals(userId) && rest.periods > 0 && onSale(h.tbid) == null
                    && LoanHandlers.matches(filter, loan.getMs(), rest.periods)) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("Id", Integer.parseInt(h.tbid));
                i.put("Jkid", Integer.parseInt(loan.getJkid()));
                i.put("Nocode", Integer.parseInt(loan.getNocode()));
                i.put("Jkbt", loan.getJkbt());
                i.put("Ms", loan.getMs());
                i.put("Nickname", loan.getNickname());
                i.put("Jkuserid", Integer.parseInt(loan.getUserid()));
                i.put("Jkje", String.valueOf(loan.getJkje()));
                i.put("Jkqx", Integer.parseInt(loan.getJkqx()));
                i.put("Jkqxdw", loan.getJkqxdw());
                i.put("Nll", AmountFormatter.toDouble(loan.getNll()));
                i.put("Tbnll", AmountFormatter.toDouble(loan.getNll()));
                i.put("Yxje", h.principal);
                i.put("Wsbj", rest.bj);
                i.put("Wslx", rest.lx);
                i.put("Wsyqlx", 0d);
                i.put("Wsje", round(rest.bj + rest.lx));
                i.put("Syqs", rest.periods);
                i.put("Sksj", rest.nextDate);
                i.put("IsSubmitRepayment", h.submittingRepayment);
                i.put("Mode", "手动");
                i.put("Zt", "还款中");
                list.add(i);
            }
        }
        return StubResult.json(page(list, request));
    }

    /** userid, tbid → CreditorDetailed: the figures of a transfer of that tender. */
    private StubResult getCreditorDetailed(SoapRequest request) {
        StubState.Holding h = findHolding(request.get("tbid"));
        if (h == null || !h.userId.equals(request.userId())) {
            return StubResult.error(REFUSED, "债权不存在");
        }
        InvestItem loan = h.loan.item;
        Remaining rest = new Remaining(h);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Id", Integer.parseInt(h.tbid));
        d.put("Jkid", Integer.parseInt(loan.getJkid()));
        d.put("Jkbt", loan.getJkbt());
        d.put("Nocode", loan.getNocode());
        d.put("Nickname", loan.getNickname());
        d.put("Jkuserid", loan.getUserid());
        d.put("Ms", loan.getMs());
        d.put("Jkje", String.valueOf(loan.getJkje()));
        d.put("Jkqx", Integer.parseInt(loan.getJkqx()));
        d.put("Jkqxdw", loan.getJkqxdw());
        d.put("Nll", AmountFormatter.toDouble(loan.getNll()));
        d.put("Tbnll", AmountFormatter.toDouble(loan.getNll()));
        d.put("Tbdt", h.tenderTime);
        d.put("Yxje", h.principal);
        d.put("Syqs", rest.periods);
        d.put("Sksj", rest.nextDate);
        d.put("Wsbj", rest.bj);
        d.put("Wslx", rest.lx);
        d.put("Wsyqlx", 0d);
        d.put("Wsje", round(rest.bj + rest.lx));
        d.put("Ysje", round(h.principal - rest.bj));
        // the buyer pays the principal still owed; the interest still to come is his gain
        d.put("Zrbj", money(rest.bj));
        d.put("Zrlx", money(0));
        d.put("Zryqlx", money(0));
        d.put("Zrje", rest.bj);
        d.put("Fee", round(rest.bj * FEE_RATE));
        d.put("Zt", "还款中");
        return StubResult.json(d);
    }

    /**
     * userid, tbid, zrjl (reward in per cent, may be empty), tbpwd (the transfer password as
     * PasswordEncoder.encode gave it, percent-encoded; may be empty), financialpwd (the login
     * password, percent-encoded) → puts the tender on the market.
     */
    private StubResult applyCreditor(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String pwd = decode(request.get("financialpwd"));
        if (pwd == null || !PasswordEncoder.encode(pwd).equals(user.loginPwd)) {
            return StubResult.error(StubResult.BAD_LOGIN, "登录密码错误");
        }
        StubState.Holding h = findHolding(request.get("tbid"));
        if (h == null || !h.userId.equals(user.id)) {
            return StubResult.error(REFUSED, "债权不存在");
        }
        if ("1".equals(h.submittingRepayment)) {
            return StubResult.error(REFUSED, "该债权正在还款，暂不能转让");
        }
        if (onSale(h.tbid) != null) {
            return StubResult.error(REFUSED, "该债权已在转让中");
        }
        StubState.TradeSign sign = state.tradeSigns.get(user.id);
        if (sign == null || LocalDate.parse(sign.endOn).isBefore(LocalDate.now())) {
            return StubResult.error(NEED_SIGN, "您尚未进行转让手续费签约或签约已过期，请先签约");
        }
        double percent;
        try {
            percent = request.get("zrjl") == null ? 0 : Double.parseDouble(request.get("zrjl"));
        } catch (NumberFormatException e) {
            percent = -1;
        }
        if (percent < 0 || percent >= 100) {
            return StubResult.error(REFUSED, "投标奖励输入格式不正确");
        }
        InvestItem loan = h.loan.item;
        Remaining rest = new Remaining(h);
        double total = rest.bj;
        double reward = round(rest.bj * percent / 100);
        CreditorDao c = new CreditorDao();
        c.setCreditorTransferID(String.valueOf(nextTransferId++));
        c.setTbID(h.tbid);
        c.setLoanId(loan.getJkid());
        c.setJkbt(loan.getJkbt());
        c.setNocode(loan.getNocode());
        c.setMs(loan.getMs());
        c.setNll(loan.getNll());
        c.setHkfs(loan.getHkfs());
        c.setJkqxdw("月");
        c.setTotalMonth(String.valueOf(rest.total));
        c.setRemainderMonth(String.valueOf(rest.periods));
        c.setOriginalBj(money(rest.bj));
        c.setOriginalLx(money(rest.lx));
        c.setOriginalYqlx(money(0));
        c.setOriginalTotal(round(rest.bj + rest.lx));
        c.setTransferBj(money(rest.bj));
        c.setTransferLx(money(0));
        c.setTransferYqlx(money(0));
        c.setTransferTotal(total);
        c.setTransferJl(reward);
        c.setTransferFee(money(round(total * FEE_RATE)));
        c.setTransferRatio(percent / 100);
        // what the buyer pays after the reward, in tenths of the transfer amount: 9.8折
        c.setZhekou(String.format("%.1f", (total - reward) / total * 10));
        c.setIncomeRate(String.format("%.2f", (rest.lx + reward) / (total - reward) / rest.periods * 12 * 100));
        c.setStatus("转让中");
        c.setApplyOn(StubState.time(0));
        c.setNextSksj(rest.nextDate);
        c.setTransferUserid(user.id);
        c.setTransferNickname(user.nickname);
        c.setJkUserid(loan.getUserid());
        c.setJkNickname(loan.getNickname());
        String tbpwd = decode(request.get("tbpwd"));
        c.setPassword(tbpwd == null ? "" : tbpwd);
        c.setIsHuanAn("false");
        c.setYzMsg("");
        state.creditors.add(c);
        return StubResult.ok("债权转让申请已提交");
    }

    /** userid, creditorTransferID → undoes a transfer still waiting for a buyer. */
    private StubResult undo(SoapRequest request) {
        CreditorDao c = findTransfer(String.valueOf(request.get("creditorTransferID")));
        if (c == null || !c.getTransferUserid().equals(request.userId())) {
            return StubResult.error(REFUSED, "债权转让不存在");
        }
        if (!"转让中".equals(c.getStatus())) {
            return StubResult.error(REFUSED, "只有待认购的债权转让可以撤销");
        }
        c.setStatus("撤销中");
        c.setOperatedOn(StubState.time(0));
        return StubResult.ok("撤销申请已提交");
    }

    /**
     * rp{userid, creditorID, password (typed as is)} → buys a transfer: the buyer pays the transfer
     * amount and receives the reward, the seller gets the amount less reward and fee, the tender
     * becomes the buyer's → {"WebViewUrl"} of the custody confirmation page.
     */
    private StubResult undertake(SoapRequest request) {
        StubState.UserRec buyer = state.findUser(request.userId());
        if (buyer == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        CreditorDao c = findTransfer(String.valueOf(request.get("creditorID")));
        if (c == null) {
            return StubResult.error(REFUSED, "债权转让不存在");
        }
        if (buyer.custodyStatus != 2) {
            return StubResult.error(REFUSED, "请先开通资金存管账户");
        }
        if (!buyer.tradePwdSet) {
            return StubResult.error(NO_TRADE_PWD, "您尚未设置交易密码");
        }
        if (buyer.reviewLevel == null || buyer.reviewLevel.isEmpty()) {
            return StubResult.error(NEED_REVIEW, "收购债权前请先完成风险承受能力测评");
        }
        if (!"转让中".equals(c.getStatus())) {
            return StubResult.error(REFUSED, "该债权已被收购或已撤销转让");
        }
        if (buyer.id.equals(c.getTransferUserid())) {
            return StubResult.error(REFUSED, "不能收购自己转让的债权");
        }
        String pwd = request.get("password");
        if (c.getPassword() != null && !c.getPassword().trim().isEmpty()
                && (pwd == null || !PasswordEncoder.encode(pwd).equals(c.getPassword()))) {
            return StubResult.error(REFUSED, "收购密码错误");
        }
        BigDecimal total = BigDecimal.valueOf(c.getTransferTotal());
        BigDecimal reward = BigDecimal.valueOf(c.getTransferJl());
        if (buyer.balance.compareTo(total) < 0) {
            return StubResult.error(REFUSED, "可用余额不足");
        }
        buyer.balance = buyer.balance.subtract(total).add(reward);
        StubState.UserRec seller = state.findUser(c.getTransferUserid());
        if (seller != null) {
            seller.balance = seller.balance.add(total).subtract(reward)
                    .subtract(new BigDecimal(c.getTransferFee()));
        }
        StubState.Holding h = findHolding(c.getTbID());
        if (h != null) {
            h.userId = buyer.id;
        }
        c.setStatus("已转让");
        c.setUndertakeUserid(buyer.id);
        c.setUndertakeNickname(buyer.nickname);
        c.setOperatedOn(StubState.time(0));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("WebViewUrl", state.baseUrl + "/Mobile/Http/CreditorUndertake.aspx?CreditorTransferID=" + c.getCreditorTransferID());
        return StubResult.json(answer);
    }

    /** creditorId → CreditorDao. */
    private StubResult getCreditorById(SoapRequest request) {
        CreditorDao c = findTransfer(String.valueOf(request.get("creditorId")));
        return c == null ? StubResult.error(REFUSED, "债权转让不存在") : StubResult.json(c);
    }

    /**
     * userid, pageSize, pageIndex, biaotypecondition → AfterCreditorList: the user's transfers,
     * newest first; one on the market shows to him as 待认购.
     */
    private StubResult getAfterCreditors(SoapRequest request) {
        return creditorList(request, true);
    }

    /** userid, pageSize, pageIndex, biaotypecondition → AcceptCreditorList: the transfers he bought. */
    private StubResult getAcceptCreditors(SoapRequest request) {
        return creditorList(request, false);
    }

    private StubResult creditorList(SoapRequest request, boolean sold) {
        String userId = request.userId();
        int filter = request.getInt("biaotypecondition", 0);
        List<JsonObject> list = new ArrayList<>();
        for (CreditorDao c : state.creditors) {
            String who = sold ? c.getTransferUserid() : c.getUndertakeUserid();
            if (userId != null && userId.equals(who) && LoanHandlers.matches(filter, c.getMs(), 0)) {
                JsonObject item = GSON.toJsonTree(c).getAsJsonObject();
                if ("转让中".equals(c.getStatus())) {
                    item.addProperty("Status", "待认购");
                }
                list.add(item);
            }
        }
        Collections.reverse(list);
        JsonArray datas = new JsonArray();
        for (JsonObject item : StubState.page(list, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            datas.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return StubResult.ok(answer.toString());
    }

    /** userid, tbid → DsReceiveCreditorList: the periods of the tender still to be received. */
    private StubResult getDsReceive(SoapRequest request) {
        StubState.Holding h = findHolding(request.get("tbid"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (h != null) {
            List<Period> periods = schedule(h);
            for (Period p : periods) {
                if (p.no > h.paidPeriods) {
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("Id", Integer.parseInt(h.tbid) * 100 + p.no);
                    i.put("Tbid", h.tbid);
                    i.put("Jkid", h.loan.item.getJkid());
                    i.put("Nocode", h.loan.item.getNocode());
                    i.put("CurrentPeriod", p.no);
                    i.put("TotalPeriod", periods.size());
                    i.put("Sksj", p.date);
                    i.put("Bj", p.bj);
                    i.put("Lx", p.lx);
                    i.put("Yqlx", 0d);
                    i.put("Yqts", 0);
                    i.put("Ysje", round(p.bj + p.lx));
                    i.put("Zt", "待收");
                    list.add(i);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("datas", list);
        return StubResult.json(answer);
    }

    /** rp{userid} → TradeSignItem{TranSign, datas:[Datas]}. */
    private StubResult getTradeSign(SoapRequest request) {
        StubState.TradeSign sign = state.tradeSigns.get(request.userId());
        List<Map<String, Object>> datas = new ArrayList<>();
        if (sign != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Amount", sign.amount);
            d.put("StartTime", sign.startOn);
            d.put("EndTime", sign.endOn);
            d.put("SignType", "转让手续费");
            d.put("State", "已签约");
            d.put("OutSerialNo", sign.orderId);
            datas.add(d);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("TranSign", sign != null);
        answer.put("datas", datas);
        return StubResult.json(answer);
    }

    /**
     * rp{userid, Amount, EndOn (yyyy-M-d)} → signs or changes the signing: amount at least
     * 200,000, end after today → AddModifyTradeSignItem{OrderId, WebViewUrl} of the custody page
     * (GatewayPages) whose confirming records it.
     */
    private StubResult setTradeSign(SoapRequest request) {
        final StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        double amount = AmountFormatter.toDouble(request.get("Amount"));
        if (amount < MIN_SIGN_AMOUNT) {
            return StubResult.error(REFUSED, "签约金额不小于200,000");
        }
        LocalDate end;
        try {
            end = LocalDate.parse(String.valueOf(request.get("EndOn")), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return StubResult.error(StubResult.BAD_PARAM, "请选择截止日期！");
        }
        if (!end.isAfter(LocalDate.now())) {
            return StubResult.error(REFUSED, "截止日期须晚于今天");
        }
        final StubState.TradeSign sign = new StubState.TradeSign();
        sign.orderId = "TS" + LocalDate.now().toString().replace("-", "") + String.format("%04d", nextOrderId++);
        sign.amount = money(amount);
        sign.endOn = end.toString();
        String path = state.gateway.open("转让手续费签约", "签约金额 " + sign.amount + " 元，截止日期 " + sign.endOn
                + "，订单号 " + sign.orderId, null, form -> {
            sign.startOn = LocalDate.now().toString();
            state.tradeSigns.put(user.id, sign);
            return null;
        });
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("OrderId", sign.orderId);
        answer.put("WebViewUrl", state.baseUrl + path);
        return StubResult.json(answer);
    }

    /** rp{userid} → releases the signing. */
    private StubResult releaseTradeSign(SoapRequest request) {
        if (state.tradeSigns.remove(request.userId()) == null) {
            return StubResult.error(REFUSED, "您尚未签约");
        }
        return StubResult.ok("解约成功");
    }
}
