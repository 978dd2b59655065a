// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import com.google.gson.Gson;

/**
 * The answer to one action: Code and Message of the inner Result document. PKeyt is always sent
 * empty, so Message travels in clear.
 */
public class StubResult {

    public static final String OK = "0000";
    /** 参数错误或缺失 */
    public static final String BAD_PARAM = "0001";
    /** 用户不存在 */
    public static final String NO_USER = "0004";
    /** 用户名或密码错误 */
    public static final String BAD_LOGIN = "0005";
    /** 未实现的操作 */
    public static final String UNKNOWN_ACTION = "0009";
    /** 服务器内部错误 */
    public static final String SERVER_ERROR = "0099";

    private static final Gson GSON = new Gson();

    public final String code;
    public final String message;

    public StubResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static StubResult ok(String message) {
        return new StubResult(OK, message);
    }

    /** Success whose Message is the Gson JSON of a bean or map (field names = JSON keys). */
    public static StubResult json(Object bean) {
        return ok(GSON.toJson(bean));
    }

    public static StubResult error(String code, String message) {
        return new StubResult(code, message);
    }

    /**
     * The SOAP 1.1 envelope: <Action>Response/<Action>Result holding the escaped inner document
     * <Result><Code/><Message/><PKeyt/></Result>.
     */
    public String toEnvelope(String action) {
        String inner = "<Result><Code>" + code + "</Code><Message>" + escape(message == null ? "" : message)
                + "</Message><PKeyt></PKeyt></Result>";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + action + "Response xmlns=\"http://tempuri.org/\"><" + action + "Result>"
                + escape(inner)
                + "</" + action + "Result></" + action + "Response></soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
