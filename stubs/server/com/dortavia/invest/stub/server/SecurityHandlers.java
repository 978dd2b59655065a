// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import com.dortavia.invest.util.PasswordEncoder;

/**
 * Security settings and passwords: the login-password check that turns the app lock off,
 * changing the login password, the trade-password page, the finance password (change, and
 * recovery by SMS code) and the bank cards the trade-password gate looks at. Passwords are kept
 * as the app sends them (PasswordEncoder, percent-encoding undone).
 */
public class SecurityHandlers {

    /** 密码错误 */
    static final String BAD_PASSWORD = "0005";
    /** 验证码错误 */
    static final String BAD_CODE = "0006";

    private final StubState state;
    private final Random random = new Random();

    public SecurityHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("ValidationFiancePwd", this::validatePwd);
        handlers.put("ModifyLoginPassword", this::modifyLoginPassword);
        handlers.put("CheckTransPwd", this::checkTransPwd);
        handlers.put("ModifyFinancePassword", this::modifyFinancePassword);
        handlers.put("SendFindFinanceCode", this::sendFindFinanceCode);
        handlers.put("ValidateFindFinanceCode", this::validateFindFinanceCode);
        handlers.put("FindFinancePassword", this::findFinancePassword);
    }

    /** requestParam{userid, pwd (the login password in clear)} → {Exactness}. */
    private StubResult validatePwd(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String pwd = request.get("pwd");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Exactness", pwd != null && PasswordEncoder.encode(pwd).equals(user.loginPwd));
        return StubResult.json(answer);
    }

    /** userid, oldPassword, newPassword, newConfirmPassowrd (encoded, percent-encoded). */
    private StubResult modifyLoginPassword(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String newPwd = decode(request.get("newPassword"));
        if (newPwd == null || !newPwd.equals(decode(request.get("newConfirmPassowrd")))) {
            return StubResult.error(StubResult.BAD_PARAM, "两次输入的新密码不一致");
        }
        if (!String.valueOf(user.loginPwd).equals(decode(request.get("oldPassword")))) {
            return StubResult.error(BAD_PASSWORD, "原登录密码错误");
        }
        user.loginPwd = newPwd;
        return StubResult.ok("");
    }

    /** requestParam{userid} → {TranPwd, SetTranPwdURL}: the custody bank's trade-password page. */
    private StubResult checkTransPwd(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("TranPwd", user.tradePwdSet);
        answer.put("SetTranPwdURL", state.baseUrl + "/Mobile/Http/SetTranPwd.aspx?userid=" + user.id
                + "&type=" + (user.tradePwdSet ? "modify" : "set"));
        return StubResult.json(answer);
    }

    /**
     * userid, oldPassword, newPassword, newConfirmPassowrd: the old one is the finance password,
     * or the login password while none is set (ModifyManageCaiwuPass sets the first one that way).
     */
    private StubResult modifyFinancePassword(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String newPwd = decode(request.get("newPassword"));
        if (newPwd == null || !newPwd.equals(decode(request.get("newConfirmPassowrd")))) {
            return StubResult.error(StubResult.BAD_PARAM, "两次输入的新密码不一致");
        }
        String current = state.financePwds.containsKey(user.id) ? state.financePwds.get(user.id) : user.loginPwd;
        if (!String.valueOf(current).equals(decode(request.get("oldPassword")))) {
            return StubResult.error(BAD_PASSWORD, "原财务密码错误");
        }
        state.financePwds.put(user.id, newPwd);
        return StubResult.ok("");
    }

    /** userid → an SMS code to the user's phone, "finance:" in StubState.smsCodes. */
    private StubResult sendFindFinanceCode(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null || user.phone == null) {
            return StubResult.error(StubResult.NO_USER, "请先绑定手机");
        }
        String code = System.getProperty("stub.sms.code", String.format("%06d", random.nextInt(1000000)));
        state.smsCodes.put("finance:" + user.phone, code);
        System.out.println("[stub] SMS to " + user.phone + ": " + code);
        return StubResult.ok("");
    }

    /** userid, validateCode → the code is used up and a reset is allowed. */
    private StubResult validateFindFinanceCode(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        String code = request.get("validateCode");
        if (user == null || code == null || !code.trim().equals(state.smsCodes.get("finance:" + user.phone))) {
            return StubResult.error(BAD_CODE, "验证码错误");
        }
        state.smsCodes.remove("finance:" + user.phone);
        state.smsCodes.put("financereset:" + user.id, "verified");
        return StubResult.ok("");
    }

    /** userid, newPassword, newConfirmPassowrd → the finance password, after ValidateFindFinanceCode. */
    private StubResult findFinancePassword(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String newPwd = decode(request.get("newPassword"));
        if (newPwd == null || !newPwd.equals(decode(request.get("newConfirmPassowrd")))) {
            return StubResult.error(StubResult.BAD_PARAM, "两次输入的新密码不一致");
        }
        if (state.smsCodes.remove("financereset:" + user.id) == null) {
            return StubResult.error(BAD_CODE, "请先验证手机验证码");
        }
        state.financePwds.put(user.id, newPwd);
        return StubResult.ok("");
    }

    /** the percent-encoding the app adds (Uri.encode) undone */
    private static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
