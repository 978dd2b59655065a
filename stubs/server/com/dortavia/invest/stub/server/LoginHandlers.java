// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Log out, registration by phone, the forgotten login password and QQ sign-in. An SMS code
 * the stand-in "sends" is kept in StubState.smsCodes under its purpose and phone and printed to
 * the log (standing in for the SMS); verification compares with it. The property stub.sms.code
 * makes every code that one.
 */
public class LoginHandlers {

    /** 手机号已注册 / 已有账户 (the app's own 0002 cases) */
    static final String PHONE_TAKEN = "0002";
    /** 验证码错误 */
    static final String BAD_CODE = "0006";
    /** 用户名已存在 */
    static final String NAME_TAKEN = "0007";

    private final StubState state;

    public LoginHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("Logout", this::logout);
        handlers.put("RegisterByPhoneStepOne", this::registerStepOne);
        handlers.put("RegisterNew", this::registerNew);
        handlers.put("ForgetPasswordStepOneSendCode", this::forgetSendCode);
        handlers.put("ForgetPasswordStepTwoModify", this::forgetModify);
        handlers.put("IsOpenCodeExistedCG", this::isOpenCodeExisted);
        handlers.put("ExternalRegisterState", this::externalRegisterState);
        handlers.put("RegisterExternalLoginCGVer2", this::registerExternal);
        handlers.put("GetBindMobileUsersVer2", this::getBindMobileUsers);
        handlers.put("BindExternalLoginCG", this::bindExternal);
    }

    /** [userid] → the session key is dropped. */
    private StubResult logout(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user != null) {
            user.returnKey = null;
        }
        return StubResult.ok("");
    }

    /** requestParam{phoneNo} → {UserName, PhoneNo}, code "register:"; 0002 when the phone has an account. */
    private StubResult registerStepOne(SoapRequest request) {
        String phone = request.get("phoneNo");
        if (!isPhone(phone)) {
            return StubResult.error(StubResult.BAD_PARAM, "请输入正确的手机号码");
        }
        if (!usersOfPhone(phone).isEmpty()) {
            return StubResult.error(PHONE_TAKEN, "该手机号已注册");
        }
        sendCode("register", phone);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("UserName", "");
        item.put("PhoneNo", phone);
        return StubResult.json(item);
    }

    /**
     * requestParam{securityCode, nickName, pwd (encoded), phoneNo, inviteToUser (encoded),
     * channelAddress} → the new User, logged in.
     */
    private StubResult registerNew(SoapRequest request) {
        String phone = request.get("phoneNo");
        String name = request.get("nickName");
        String pwd = request.get("pwd");
        if (!isPhone(phone) || name == null || pwd == null) {
            return StubResult.error(StubResult.BAD_PARAM, "注册信息不完整");
        }
        if (!usersOfPhone(phone).isEmpty()) {
            return StubResult.error(PHONE_TAKEN, "该手机号已注册");
        }
        if (!checkCode("register", phone, request.get("securityCode"))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        if (state.findByLogin(name) != null) {
            return StubResult.error(NAME_TAKEN, "用户名已存在");
        }
        String referrer = decode(request.get("inviteToUser"));
        if (!referrer.isEmpty() && state.findByLogin(referrer) == null) {
            return StubResult.error(StubResult.NO_USER, "推荐人不存在");
        }
        state.smsCodes.remove("register:" + phone);
        StubState.UserRec user = newUser(name, phone);
        user.loginPwd = pwd;
        user.returnKey = newKey();
        return StubResult.json(UserHandlers.toBean(user));
    }

    /** requestParam{phoneNo} → {Userid}, code "forget:"; an unknown phone is refused. */
    private StubResult forgetSendCode(SoapRequest request) {
        String phone = request.get("phoneNo");
        List<StubState.UserRec> users = usersOfPhone(phone);
        if (users.isEmpty()) {
            return StubResult.error(StubResult.NO_USER, "该手机号未注册");
        }
        sendCode("forget", phone);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Userid", users.get(0).id);
        return StubResult.json(item);
    }

    /** requestParam{newPassword (encoded), verificationCode, userId} → the login password is replaced. */
    private StubResult forgetModify(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        String pwd = request.get("newPassword");
        if (user == null || pwd == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (!checkCode("forget", user.phone, request.get("verificationCode"))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        state.smsCodes.remove("forget:" + user.phone);
        user.loginPwd = pwd;
        return StubResult.ok("");
    }

    /** requestParam{openCode, type} → the linked User, logged in; empty when the openid is not linked. */
    private StubResult isOpenCodeExisted(SoapRequest request) {
        StubState.UserRec user = state.findUser(state.qqUsers.get(request.get("openCode")));
        if (user == null) {
            return StubResult.ok("");
        }
        user.returnKey = newKey();
        return StubResult.json(UserHandlers.toBean(user));
    }

    /**
     * requestParam{phoneNo} → {NickName} (a suggested user name), code "qq:"; 0002 when the phone
     * already has accounts (the code is sent all the same).
     */
    private StubResult externalRegisterState(SoapRequest request) {
        String phone = request.get("phoneNo");
        if (!isPhone(phone)) {
            return StubResult.error(StubResult.BAD_PARAM, "请输入正确的手机号码");
        }
        sendCode("qq", phone);
        if (!usersOfPhone(phone).isEmpty()) {
            return StubResult.error(PHONE_TAKEN, "该手机号已有账户，请选择要绑定的账户");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        String suggestion = "qq" + phone.substring(phone.length() - 6);
        item.put("NickName", state.findByLogin(suggestion) == null ? suggestion : "");
        return StubResult.json(item);
    }

    /** requestParam{phoneNo, nickName, openCode, securityCode, type} → the new User linked to the openid. */
    private StubResult registerExternal(SoapRequest request) {
        String phone = request.get("phoneNo");
        String name = request.get("nickName");
        String openCode = request.get("openCode");
        if (!isPhone(phone) || name == null || openCode == null) {
            return StubResult.error(StubResult.BAD_PARAM, "注册信息不完整");
        }
        if (!checkCode("qq", phone, request.get("securityCode"))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        if (state.findByLogin(name) != null) {
            return StubResult.error(NAME_TAKEN, "用户名已存在");
        }
        state.smsCodes.remove("qq:" + phone);
        StubState.UserRec user = newUser(name, phone);
        user.returnKey = newKey();
        state.qqUsers.put(openCode, user.id);
        return StubResult.json(UserHandlers.toBean(user));
    }

    /** requestParam{phoneNo, securityCode} → {datas:[{Id, Name}]}: the accounts of that phone. */
    private StubResult getBindMobileUsers(SoapRequest request) {
        String phone = request.get("phoneNo");
        if (!checkCode("qq", phone, request.get("securityCode"))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        state.smsCodes.remove("qq:" + phone);
        state.smsCodes.put("qqbind:" + phone, "verified");
        List<Map<String, Object>> datas = new ArrayList<>();
        for (StubState.UserRec u : usersOfPhone(phone)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", u.id);
            item.put("Name", u.nickname);
            datas.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", datas);
        return StubResult.json(list);
    }

    /** requestParam{openCode, userid, type} → that User, now linked to the openid and logged in. */
    private StubResult bindExternal(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        String openCode = request.get("openCode");
        if (user == null || openCode == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        // only an account whose phone was just verified by GetBindMobileUsersVer2
        if (state.smsCodes.remove("qqbind:" + user.phone) == null) {
            return StubResult.error(BAD_CODE, "请先验证手机");
        }
        state.qqUsers.put(openCode, user.id);
        user.returnKey = newKey();
        return StubResult.json(UserHandlers.toBean(user));
    }

    /** a new random code, or the one the property stub.sms.code names (for scripts) */
    private void sendCode(String purpose, String phone) {
        state.sendCode(purpose, phone);
    }

    private boolean checkCode(String purpose, String phone, String code) {
        return code != null && code.trim().equals(state.smsCodes.get(purpose + ":" + phone));
    }

    private List<StubState.UserRec> usersOfPhone(String phone) {
        List<StubState.UserRec> found = new ArrayList<>();
        for (StubState.UserRec u : state.users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                found.add(u);
            }
        }
        return found;
    }

    private StubState.UserRec newUser(String name, String phone) {
        StubState.UserRec u = new StubState.UserRec();
        int id = 1000;
        for (String key : state.users.keySet()) {
            id = Math.max(id, Integer.parseInt(key));
        }
        u.id = String.valueOf(id + 1);
        u.nickname = name;
        u.phone = phone;
        u.level = 1;
        u.reviewLevel = "";
        u.registerOn = StubState.time(0);
        u.headPicUrl = state.image("headpic");
        state.users.put(u.id, u);
        return u;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** the referrer as PasswordEncoder.encode sent it (Base64 of UTF-8) */
    private static String decode(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
