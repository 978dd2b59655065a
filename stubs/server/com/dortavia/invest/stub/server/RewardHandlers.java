// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.util.PasswordEncoder;

/**
 * Coupons, points and e-coins, and the exchanges between them, computed from StubState.
 */
public class RewardHandlers {

    /** points each level starts at: V1 0, V2 500, V3 1000, … */
    static final double[] LEVELS = {0, 500, 1000, 3000, 6000, 10000, 20000, 50000};
    static final String[] TITLES = {"普通会员", "白银会员", "黄金会员", "铂金会员", "钻石会员", "皇冠会员", "至尊会员", "至尊会员"};
    /** points per e-coin: reserved points, new points */
    static final double OLD_PROPORTION = 100;
    static final double NEW_PROPORTION = 50;
    /** 交易密码错误 */
    static final String BAD_PASSWORD = "0006";
    /** 积分或易币不足 */
    static final String NOT_ENOUGH = "0007";

    private final StubState state;

    public RewardHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetUserCoupon", this::coupons);
        handlers.put("GetUserIntegralInfos", this::integralInfo);
        handlers.put("GetUserIntegralIncome", r -> pointsMoves(r, true));
        handlers.put("GetUserIntegralOutcome", r -> pointsMoves(r, false));
        handlers.put("GetEGold", this::eGold);
        handlers.put("GetUserKyEGold", this::usableEGold);
        handlers.put("OpenOrCloseExchange", this::openOrClose);
        handlers.put("GetEGoldFunds", this::eGoldFunds);
        handlers.put("IntegralExchangeEGold", this::pointsToEGold);
        handlers.put("GetExchangeCouponDenomination", this::offers);
        handlers.put("EGoldExchangeCoupon2", this::eGoldToCoupon);
    }

    /** userid, filter (未使用 / 已使用 / 已失效) → CouponList; an unused coupon past its end date is 已失效. */
    private StubResult coupons(SoapRequest request) {
        String filter = request.get("filter");
        String today = LocalDate.now().toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.Coupon c : state.coupons) {
            String status = "未使用".equals(c.status) && c.endDate.compareTo(today) < 0 ? "已失效" : c.status;
            if (!c.userId.equals(request.userId()) || (filter != null && !filter.equals(status))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ID", c.id);
            row.put("UserID", c.userId);
            row.put("Amount", c.amount);
            row.put("Floor", c.floor);
            row.put("MinJkqx", c.minJkqx);
            // dates travel as the server's DateTime text, 2016-05-20T23:59:59
            row.put("BeginDate", c.beginDate + "T00:00:00");
            row.put("EndDate", c.endDate + "T23:59:59");
            row.put("CreateDt", c.beginDate + "T00:00:00");
            row.put("Note", c.note);
            row.put("BgColor", c.bgColor);
            row.put("SourceType", c.source);
            row.put("CouponType", "返金券");
            row.put("LoanType", "");
            row.put("Status", status);
            row.put("UsedDt", c.usedDt == null ? null : c.usedDt.replace(' ', 'T'));
            rows.add(row);
        }
        return StubResult.json(datas(rows));
    }

    /** the user's coupons still usable (the my tab's count) */
    int couponCount(String userId) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (StubState.Coupon c : state.coupons) {
            if (c.userId.equals(userId) && "未使用".equals(c.status) && c.endDate.compareTo(today) >= 0) {
                n++;
            }
        }
        return n;
    }

    /** rp{userid} → UserIntegralInfo: level from the earned points, reserved and new points, the exchange ratios. */
    private StubResult integralInfo(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        StubState.Points p = u == null ? null : state.points.get(u.id);
        if (p == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        int lv = 1;
        while (lv < LEVELS.length && u.totalIntegral >= LEVELS[lv]) {
            lv++;
        }
        double newPoints = state.newPoints(u);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("totalIntegral", fmt(u.totalIntegral));
        info.put("lv", String.valueOf(lv));
        info.put("lvAppellation", TITLES[lv - 1]);
        info.put("LevelIntegral", fmt(LEVELS[lv - 1]));
        info.put("NextLevelIntegral", lv < LEVELS.length ? fmt(LEVELS[lv]) : null);
        info.put("LvStandard", fmt((lv + 1) * 10000));
        info.put("AverageDailyDueIn", new RecordHandlers(state).assets(u).get("DueInPrincipal"));
        info.put("oldRemainIntegral", fmt(p.reservedLeft));
        info.put("newRemainIntegral", fmt(newPoints));
        info.put("oldProportion", fmt(OLD_PROPORTION));
        info.put("newProportion", fmt(NEW_PROPORTION));
        info.put("maxEGold", String.valueOf(maxEGold(p.reservedLeft, newPoints)));
        return StubResult.json(info);
    }

    /** the whole e-coins the points buy: reserved points first, new points for the rest */
    static long maxEGold(double reserved, double newPoints) {
        return (long) Math.floor(reserved / OLD_PROPORTION + newPoints / NEW_PROPORTION + 1e-9);
    }

    /** userid, pageSize, pageIndex → IntegralInList / IntegralOutList, newest first. */
    private StubResult pointsMoves(SoapRequest request, boolean income) {
        StubState.Points p = state.points.get(request.userId());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.PointsMove m : p == null ? new ArrayList<StubState.PointsMove>() : p.moves) {
            if (m.income != income) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("type", m.type);
            row.put("memo", m.memo);
            row.put(income ? "incomeIntegral" : "outcomeIntegral", m.amount);
            row.put(income ? "operatedOn" : "applyOn", m.time);
            rows.add(row);
        }
        return StubResult.json(datas(StubState.page(rows, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))));
    }

    /** userid → EGoldItem{usableGold, freezingGold, surplusGold (both), isAutoExchange "1"/"0"}. */
    private StubResult eGold(SoapRequest request) {
        StubState.EGold e = state.eGold.get(request.userId());
        if (e == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("usableGold", fmt(e.usable));
        item.put("freezingGold", fmt(e.frozen));
        item.put("surplusGold", fmt(e.usable + e.frozen));
        item.put("isAutoExchange", e.autoExchange ? "1" : "0");
        return StubResult.json(item);
    }

    /** userid → the usable e-coins, a bare number. */
    private StubResult usableEGold(SoapRequest request) {
        StubState.EGold e = state.eGold.get(request.userId());
        return StubResult.ok(fmt(e == null ? 0 : e.usable));
    }

    /** userid, isOpen "1"/"0" → the auto-exchange switch is stored. */
    private StubResult openOrClose(SoapRequest request) {
        StubState.EGold e = state.eGold.get(request.userId());
        String isOpen = request.get("isOpen");
        if (e == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (!"1".equals(isOpen) && !"0".equals(isOpen)) {
            return StubResult.error(StubResult.BAD_PARAM, "参数错误");
        }
        e.autoExchange = "1".equals(isOpen);
        return StubResult.ok(e.autoExchange ? "已开启自动兑换" : "已关闭自动兑换");
    }

    /**
     * userid, demand ("" all, 3d, 7d, 1m, 3m, 6m, 1y: the period back from today), pageSize,
     * pageIndex → EGoldFundsList with the period's totals in and out.
     */
    private StubResult eGoldFunds(SoapRequest request) {
        StubState.EGold e = state.eGold.get(request.userId());
        String demand = request.get("demand");
        LocalDate from = null;
        if (demand != null && demand.matches("\\d+[dmy]")) {
            int n = Integer.parseInt(demand.substring(0, demand.length() - 1));
            char unit = demand.charAt(demand.length() - 1);
            from = unit == 'd' ? LocalDate.now().minusDays(n) : unit == 'm' ? LocalDate.now().minusMonths(n) : LocalDate.now().minusYears(n);
        }
        double in = 0;
        double out = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubState.PointsMove m : e == null ? new ArrayList<StubState.PointsMove>() : e.moves) {
            if (from != null && LocalDate.parse(m.time.substring(0, 10)).isBefore(from)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("type", m.type);
            row.put("descs", m.memo);
            row.put("isIncome", m.income);
            row.put("eGoldAmount", m.amount);
            row.put("operatedOn", m.time);
            rows.add(0, row);
            if (m.income) {
                in += m.amount;
            } else {
                out += m.amount;
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("accumulateIn", fmt(in));
        list.put("accumulateOut", fmt(out));
        list.put("fundsInfo", StubState.page(rows, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(list);
    }

    /**
     * userid, exchangeEGoldAmount, financePwd → points become e-coins: reserved points are spent
     * first (100 a coin), new points pay what they do not cover (50 a coin), as the app's
     * CaculatorJFConsumer shows it.
     */
    private StubResult pointsToEGold(SoapRequest request) {
        StubState.UserRec u = state.findUser(request.userId());
        StubState.Points p = u == null ? null : state.points.get(u.id);
        StubState.EGold e = u == null ? null : state.eGold.get(u.id);
        if (p == null || e == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        int amount = request.getInt("exchangeEGoldAmount", 0);
        if (amount <= 0) {
            return StubResult.error(StubResult.BAD_PARAM, "请输入正确的兑换数量");
        }
        // kept as the security settings send it (encoded); the exchange sends it as typed
        if (request.get("financePwd") == null
                || !PasswordEncoder.encode(request.get("financePwd")).equals(state.financePwds.get(u.id))) {
            return StubResult.error(BAD_PASSWORD, "交易密码错误");
        }
        double newPoints = state.newPoints(u);
        double reservedUse;
        double newUse;
        if (amount * OLD_PROPORTION <= p.reservedLeft) {
            reservedUse = amount * OLD_PROPORTION;
            newUse = 0;
        } else {
            // the coins the reserved points cover, rounded up to the cent as the app does
            double covered = Math.ceil(p.reservedLeft / OLD_PROPORTION * 100 - 1e-9) / 100;
            reservedUse = p.reservedLeft;
            newUse = Math.round((amount - covered) * NEW_PROPORTION * 100) / 100.0;
        }
        if (newUse > newPoints) {
            return StubResult.error(NOT_ENOUGH, "输入的易币大于最大可兑换易币数！");
        }
        p.reservedLeft -= reservedUse;
        p.newSpent += newUse;
        String now = StubState.time(0);
        state.addPointsMove(p.moves, false, reservedUse + newUse, "兑换易币", "兑换" + amount + "个易币", now);
        p.moves.add(0, p.moves.remove(p.moves.size() - 1));
        e.usable += amount;
        state.addPointsMove(e.moves, true, amount, "积分兑换", "积分兑换易币", now);
        return StubResult.ok("积分兑换易币成功");
    }

    /** userid → ExchangeCouponDenominationList: the coupons e-coins buy. */
    private StubResult offers(SoapRequest request) {
        if (state.findUser(request.userId()) == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        return StubResult.json(datas(state.couponOffers));
    }

    /** userid, couponId, number → the coupons are granted and their price in e-coins spent. */
    private StubResult eGoldToCoupon(SoapRequest request) {
        StubState.EGold e = state.eGold.get(request.userId());
        if (e == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, String> offer = null;
        for (Map<String, String> o : state.couponOffers) {
            if (o.get("CouponId").equals(request.get("couponId"))) {
                offer = o;
            }
        }
        int number = request.getInt("number", 0);
        if (offer == null || number <= 0) {
            return StubResult.error(StubResult.BAD_PARAM, "参数错误");
        }
        double price = Double.parseDouble(offer.get("denomination"));
        if (price * number > e.usable) {
            return StubResult.error(NOT_ENOUGH, "可用易币不足");
        }
        e.usable -= price * number;
        state.addPointsMove(e.moves, false, price * number, "兑换返金券", "兑换" + number + "张" + offer.get("denomination") + "元返金券", StubState.time(0));
        double proportion = Double.parseDouble(offer.get("proportion"));
        for (int i = 0; i < number; i++) {
            state.addCoupon(request.userId(), price, price * 100 / proportion, offer.get("MinJkqx"),
                    Integer.parseInt(offer.get("ValidMonths")), "投资满" + fmt(price * 100 / proportion) + "元可用", "易币兑换");
        }
        return StubResult.ok("兑换成功");
    }

    private static Map<String, Object> datas(List<?> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("datas", rows);
        return m;
    }

    /** whole numbers without decimals, others with two */
    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
