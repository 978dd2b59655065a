// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.util.PasswordEncoder;

/**
 * The custody (存管) account: its protocols, opening through the bank's page,
 * activation by SMS code, and the risk questionnaire page that sets the user's risk level.
 */
public class CustodyHandlers {

    /** RegisterInBF: an SMS code has been sent, enter it and submit again */
    public static final String NEED_CODE = "0003";
    /** 验证码错误 */
    public static final String BAD_CODE = "0006";
    /** the account is not in the state the action needs */
    public static final String BAD_STATE = "0007";

    private final StubState state;

    public CustodyHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetBFProtocolName", this::protocolNames);
        handlers.put("RegisterInBF", this::registerInBF);
        handlers.put("SendActiveMobileCode", this::sendActiveCode);
        handlers.put("ActiveInBF", this::activeInBF);
    }

    /** The forms the bank's opening page and the risk questionnaire send back. */
    public void forms(Map<String, Function<Map<String, String>, String>> forms) {
        forms.put("OpenAccount", this::openAccountPage);
        forms.put("SecurityRating", this::ratingPage);
    }

    /** → BFProtocolNameBodyList {datas:[{ProtocolName, ProtocolUrl}]} */
    private StubResult protocolNames(SoapRequest request) {
        List<Map<String, Object>> datas = new ArrayList<>();
        for (String[] p : state.bfProtocols) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ProtocolName", p[0]);
            item.put("ProtocolUrl", p[1]);
            datas.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", datas);
        return StubResult.json(list);
    }

    /**
     * requestParam{userid, trueName, phoneNo, cardNo[, verifyCode]}: without a code one is sent
     * to the phone (0003); with the right code → the bank's opening page: {Url} (Retrofit) or the
     * bare URL (ksoap2). The account opens when that page's form comes back.
     */
    private StubResult registerInBF(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (user.custodyStatus != 0) {
            return StubResult.error(BAD_STATE, "您已开通存管账户");
        }
        String name = request.get("trueName");
        String cardNo = request.get("cardNo");
        if (name == null || cardNo == null || (cardNo.length() != 15 && cardNo.length() != 18)) {
            return StubResult.error(StubResult.BAD_PARAM, "请填写正确的姓名和身份证号码");
        }
        if (user.phone == null) {
            return StubResult.error(BAD_STATE, "请先绑定手机号");
        }
        String code = request.get("verifyCode");
        if (code == null) {
            state.sendCode("custody-open", user.phone);
            return StubResult.error(NEED_CODE, "验证码已发送");
        }
        if (!state.checkCode("custody-open", user.phone, code)) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.custodyOpenings.put(token, new String[]{user.id, name, cardNo});
        String url = state.baseUrl + "/Mobile/Http/BF/OpenAccount.aspx?token=" + token;
        if (!request.pathA) {
            return StubResult.ok(url);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Url", url);
        return StubResult.json(item);
    }

    /** The bank's opening page sent back: the account is opened, not yet authorised (WJH). */
    private String openAccountPage(Map<String, String> fields) {
        String[] opening = state.custodyOpenings.remove(fields.get("token"));
        StubState.UserRec user = opening == null ? null : state.findUser(opening[0]);
        if (user == null) {
            return Pages.answer("开户失败", "Android.onJsCommonBack(1, '开户信息已失效，请重新提交')");
        }
        user.truename = opening[1];
        user.idCardNo = opening[2];
        user.custodyStatus = 1;
        return Pages.answer("开户成功", "Android.onJsCommonBack(0, '')");
    }

    /** requestParam{phoneNo}: an activation code to that phone. */
    private StubResult sendActiveCode(SoapRequest request) {
        StubState.UserRec user = state.findByPhone(request.get("phoneNo"));
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        state.sendCode("custody-active", user.phone);
        return StubResult.ok("验证码已发送");
    }

    /** requestParam{userid, verifyCode}: an opened account becomes authorised (YKTYSQ). */
    private StubResult activeInBF(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (user.custodyStatus != 1) {
            return StubResult.error(BAD_STATE, user.custodyStatus == 0 ? "请先开通存管账户" : "您已授权");
        }
        if (!state.checkCode("custody-active", user.phone, request.get("verifyCode"))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        user.custodyStatus = 2;
        return StubResult.ok("授权成功");
    }

    /**
     * The risk questionnaire sent back: uid (the bridge's getUserId()), years of experience and
     * the loss one can bear in per cent → the user's risk level.
     */
    private String ratingPage(Map<String, String> fields) {
        StubState.UserRec user = null;
        for (StubState.UserRec u : state.users.values()) {
            if (HashUtil.hash(PasswordEncoder.encode(u.id)).equals(fields.get("uid"))) {
                user = u;
            }
        }
        int years;
        int loss;
        try {
            years = Integer.parseInt(fields.get("years").trim());
            loss = Integer.parseInt(fields.get("loss").trim());
        } catch (RuntimeException e) {
            // the page stays, saying what is missing
            return Pages.answer("请完成全部题目", "");
        }
        if (user == null) {
            return Pages.answer("风险测评", "Android.onJsCommonBack(1, '请先登录')");
        }
        int score = Math.min(years, 10) * 2 + Math.min(loss, 50);
        user.reviewLevel = score <= 10 ? "保守型" : score <= 30 ? "稳健型" : "积极型";
        return Pages.answer("测评完成：" + user.reviewLevel, "Android.onJsCommonBack(0, '')");
    }
}
