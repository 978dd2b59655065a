// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Daily check-in: once per user and day; day n of an unbroken run earns min(n, 7) × 5 points.
 * (IsCheckIn is in UserHandlers.)
 */
public class CheckInHandlers {

    /** 今日已签到 */
    public static final String ALREADY = "0002";

    static final String RULES = "1. 每天可签到一次，签到获得积分。\n"
            + "2. 连续签到第N天获得N×5积分，连续7天及以上每天35积分。\n"
            + "3. 中断一天后从第1天重新计算。";

    private final StubState state;

    public CheckInHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("CheckInEncrypted", this::checkIn);
        handlers.put("GetCheckInStatus", this::getStatus);
        handlers.put("GetCheckInRecords", this::getRecords);
        handlers.put("GetCheckInRules", this::getRules);
    }

    static int points(int day) {
        return Math.min(day, 7) * 5;
    }

    private List<StubState.CheckInRec> days(String userId) {
        return state.checkIns.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The unbroken run of days that ends today or yesterday (0 when none). */
    int continueDays(String userId) {
        LocalDate expected = LocalDate.now();
        List<StubState.CheckInRec> days = days(userId);
        if (!days.isEmpty() && !days.get(0).day.equals(expected.toString())) {
            expected = expected.minusDays(1);
        }
        int n = 0;
        for (StubState.CheckInRec r : days) {
            if (!r.day.equals(expected.toString())) {
                break;
            }
            n++;
            expected = expected.minusDays(1);
        }
        return n;
    }

    /** requestParam{userid, signway} → CheckInItem{RewardIntegral, FutureRewardIntegral}; a second time today 0002. */
    private StubResult checkIn(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String today = LocalDate.now().toString();
        if (today.equals(user.checkInDay)) {
            return StubResult.error(ALREADY, "今日已签到");
        }
        int day = continueDays(user.id) + 1;
        StubState.CheckInRec r = new StubState.CheckInRec();
        r.time = StubState.time(0);
        r.day = today;
        r.points = points(day);
        days(user.id).add(0, r);
        user.checkInDay = today;
        user.totalIntegral += r.points;
        // a points income row, newest first as the rewards keep them
        StubState.Points p = state.points.get(user.id);
        if (p != null) {
            state.addPointsMove(p.moves, true, r.points, "签到", "每日签到", r.time);
            p.moves.add(0, p.moves.remove(p.moves.size() - 1));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("RewardIntegral", String.valueOf(r.points));
        item.put("FutureRewardIntegral", String.valueOf(points(day + 1)));
        return StubResult.json(item);
    }

    /** userId → CheckInStatusItem: today's state, the run, the next reward and the check-in points in all. */
    private StubResult getStatus(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        boolean today = LocalDate.now().toString().equals(user.checkInDay);
        int run = continueDays(user.id);
        int total = 0;
        for (StubState.CheckInRec r : days(user.id)) {
            total += r.points;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("IsCheckIn", today);
        item.put("ContinueDays", run);
        item.put("FutureRewardIntegral", String.valueOf(points(run + 1)));
        item.put("TotalIntegral", String.valueOf(total));
        return StubResult.json(item);
    }

    /** userId, pageSize, pageIndex → CheckInRecordsList{datas:[{Date, GainIntegral}]}, newest first. */
    private StubResult getRecords(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        for (StubState.CheckInRec r : StubState.page(days(user.id), request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Date", r.time);
            item.put("GainIntegral", String.valueOf(r.points));
            datas.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", datas);
        return StubResult.json(list);
    }

    /** The rules text. */
    private StubResult getRules(SoapRequest request) {
        return StubResult.ok(RULES);
    }
}
