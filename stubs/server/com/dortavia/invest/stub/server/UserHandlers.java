// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.dortavia.invest.beans.User;

/**
 * Login and the user's own data.
 */
public class UserHandlers {

    private final StubState state;

    public UserHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("CGLogin", this::login);
        handlers.put("GetCGUserInfoById", this::getUserInfo);
        handlers.put("GetUserExtInfoByUserid", this::getUserExtInfo);
        handlers.put("IsCheckIn", this::isCheckIn);
    }

    /** requestParam{userid} → UserExtInfo: the user's balances and counts, as the my tab shows them. */
    private StubResult getUserExtInfo(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("Userid", user.id);
        ext.put("Nickname", user.nickname);
        ext.put("Level", String.valueOf(user.level));
        ext.put("Balance", user.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        ext.put("ElecAccountBalance", user.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // assets and income from the tenders; points, e-coins and coupons
        Map<String, Object> assets = new RecordHandlers(state).assets(user);
        ext.put("TotalAssets", assets.get("TotalAssets"));
        ext.put("TotalProfit", assets.get("TotalProfit"));
        ext.put("InterestExpense", "0.00");
        StubState.Points points = state.points.get(user.id);
        StubState.EGold eGold = state.eGold.get(user.id);
        ext.put("TotalIntegral", points == null ? String.valueOf((long) user.totalIntegral)
                : RewardHandlers.fmt(points.reservedLeft + state.newPoints(user)));
        ext.put("TotalE", eGold == null ? "0" : RewardHandlers.fmt(eGold.usable));
        ext.put("CouponCount", String.valueOf(new RewardHandlers(state).couponCount(user.id)));
        ext.put("ExprienceCnt", new ExperienceHandlers(state).unused(user.id).toPlainString());
        ext.put("UnReadMsg", String.valueOf(state.unreadCount(user.id)));
        return StubResult.json(ext);
    }

    /** userId → IsCheckInItem{CheckIn}: whether the user has checked in today. */
    private StubResult isCheckIn(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        boolean today = user != null && LocalDate.now().toString().equals(user.checkInDay);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("CheckIn", String.valueOf(today));
        return StubResult.json(item);
    }

    /**
     * requestParam{nickName (user name or phone), pwd (as PasswordEncoder.encode sent it)} → User
     * with a new ReturnKey.
     */
    private StubResult login(SoapRequest request) {
        String name = request.get("nickName");
        String pwd = request.get("pwd");
        if (name == null || pwd == null) {
            return StubResult.error(StubResult.BAD_PARAM, "用户名和密码不能为空");
        }
        StubState.UserRec user = state.findByLogin(name);
        if (user == null || !pwd.equals(user.loginPwd)) {
            return StubResult.error(StubResult.BAD_LOGIN, "用户名或密码错误");
        }
        user.returnKey = UUID.randomUUID().toString().replace("-", "");
        return StubResult.json(toBean(user));
    }

    /** requestParam{userid} → User (ReturnKey of the current login, if any). */
    private StubResult getUserInfo(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        return StubResult.json(toBean(user));
    }

    public static User toBean(StubState.UserRec u) {
        User b = new User();
        b.setId(u.id);
        b.setNickname(u.nickname);
        b.setPhoneNo(u.phone);
        b.setTruename(u.truename);
        b.setSfzhm(u.idCardNo);
        b.setHeadPicUrl(u.headPicUrl);
        b.setLevel(u.level);
        b.setTotalIntegral(u.totalIntegral);
        b.setRoles(1);
        b.setRegisterOn(u.registerOn);
        b.setIsOpenedAuthorised(u.custodyStatus);
        b.setHasTranPwd(u.tradePwdSet);
        b.setIsAuthorized(u.authorized);
        b.setReviewLevel(u.reviewLevel);
        b.setReturnKey(u.returnKey);
        // the birthday (MMdd) as the ID number holds it
        if (u.idCardNo != null && (u.idCardNo.length() == 18 || u.idCardNo.length() == 15)) {
            b.setBirthday(u.idCardNo.length() == 18 ? u.idCardNo.substring(10, 14) : u.idCardNo.substring(8, 12));
        }
        return b;
    }
}
