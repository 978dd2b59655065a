/*
 * Runs InvestApi's Retrofit calls against a JDK HttpServer in the same process, which records each
 * request body and replies with a status and body the test can set. setUp first resets the StandIn
 * backend, then points ServiceUrls at the local server; tearDown clears the cached user and calls
 * StandIn.start() again, which points ServiceUrls back at the StandIn server. InvestApi.release
 * follows every base URL change. Each test wraps a Result XML in a SOAP envelope, calls through an
 * ApiCallback and runs the main looper until a finish flag is set.
 */
package com.dortavia.invest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavia.invest.StandIn;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.VersionInfo;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.ServiceUrls;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The Retrofit path: SignUtil's envelope out, XmlResponseConverter and ApiCallback back. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitPathTest {

    private HttpServer http;
    /**
     * These three fields are volatile because the server's handler thread writes or reads them
     * while the test thread does the other.
     */
    private volatile String request;
    private volatile int status = 200;
    private volatile String answer = "";

    /**
     * These three fields are filled in by the shared callback; the test at 463 sets finished and
     * error back before it makes a second call.
     */
    private Object data;
    private ExceptionMapper.ApiException error;
    private boolean finished;

    /**
     * Shared by the version tests only; the invest-list test passes its own callback, because that
     * call returns a different bean type.
     */
    private final ApiCallback<VersionInfo> callback = new ApiCallback<VersionInfo>() {
        @Override public void onSuccess(VersionInfo d) {
            data = d;
        }

        @Override public void onError(ExceptionMapper.ApiException e) {
            error = e;
        }

        @Override public void onFinish() {
            finished = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 means no response body; a length of 0 would start a chunked reply
            // instead. So an empty answer sends a bare status line.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        http.start();
        // The server was bound to port 0, so the real port is read back from its address.
        ServiceUrls.setBaseUrl("http://127.0.0.1:" + http.getAddress().getPort());
        InvestApi.release();
    }

    @After
    public void tearDown() throws Exception {
        http.stop(0);
        AppPreferences.getInstance().setUser(null);
        StandIn.start();
    }

    /**
     * & is replaced first so the entities added for < and > are not escaped a second time; for
     * example, "a<b&c" becomes "a&lt;b&amp;c".
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Puts Code, Message and PKeyt in a Result element and escapes that whole element as text
     * inside <action>Result. The message is therefore escaped twice: "a&b" becomes a&amp;b, and
     * then a&amp;amp;b.
     */
    private static String envelope(String action, String code, String message, String key) {
        String result = "<Result><Code>" + code + "</Code><Message>" + escape(message)
                + "</Message><PKeyt>" + key + "</PKeyt></Result>";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
                + action + "Response xmlns=\"http://tempuri.org/\"><" + action + "Result>" + escape(result) + "</" + action
                + "Result></" + action + "Response></soap:Body></soap:Envelope>";
    }

    private void latestVersion() throws InterruptedException {
        InvestApi.getLatestAndroidVersion("1.0.0", callback);
        // StandIn.await stops after about five seconds (250 steps of 20 ms) even if finished has
        // not been set.
        StandIn.await(() -> finished);
    }

    @Test
    public void envelopeCarriesActionCommonHeaderAndEncryptedRequestParam() throws Exception {
        User user = new User();
        user.setId("1001");
        user.setNickname("testuser");
        user.setPhoneNo("13800000000");
        user.setReturnKey("k42");
        AppPreferences.getInstance().setUser(user);
        // The reply only has to let the call finish; the test checks what was sent.
        answer = envelope("GetInvestsWithNewRule", "0000", "{\"datas\":[]}", "");
        RequestParam<String> param = new RequestParam<String>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        param.setBody("{\"productName\":\"dct\"}");

        InvestApi.getInvestsWithNewRule(param, new ApiCallback<com.dortavia.invest.beans.InvestListMode>() {
            @Override public void onSuccess(com.dortavia.invest.beans.InvestListMode d) {
                finished = true;
            }

            @Override public void onError(ExceptionMapper.ApiException e) {
                finished = true;
            }
        });
        StandIn.await(() -> finished);

        assertTrue(request, request.contains("<GetInvestsWithNewRule xmlns=\"http://tempuri.org/\">"));
        assertTrue(request, request.contains("<Eloan365SoapHeader"));
        assertTrue(request, request.contains("<Userid>1001</Userid>"));
        // The ValidateCode is a hash of appId, id, nickname, phone, phone code, wifi IP and return
        // key joined in that order; here the user part is 1001testuser13800000000.
        String validate = HashUtil.hash(ServiceUrls.appId + "1001testuser13800000000" + AppUtils.getPhoneCode()
                + AppPreferences.getInstance().getWifiIp() + "k42");
        assertTrue(request, request.contains("<ValidateCode>" + validate + "</ValidateCode>"));
        // Adding 14 skips the 14 characters of "<requestParam>".
        String json = request.substring(request.indexOf("<requestParam>") + 14, request.indexOf("</requestParam>"));
        JSONObject sent = new JSONObject(json);
        String key = sent.getJSONObject("header").getString("privateKey");
        assertEquals(128, key.length());
        // The body is sent as AES ciphertext, and the key that decrypts it travels in plain text
        // in the JSON header.
        assertEquals("{\"productName\":\"dct\"}", AesCrypto.decrypt(sent.getString("body"), key));
    }

    @Test
    public void successDecodesTheMessageIntoTheCallbacksBean() throws Exception {
        // Code 0000 with an empty PKeyt means the message is plain JSON and goes straight into
        // VersionInfo.
        answer = envelope("GetLatestAndroidVersion", "0000", "{\"Version\":\"2.0.0\",\"IsForceUpdating\":\"1\"}", "");
        latestVersion();
        assertEquals("2.0.0", ((VersionInfo) data).getVersion());
        assertEquals(null, error);
    }

    @Test
    public void encryptedMessageIsDecryptedWithItsKey() throws Exception {
        String key = AesCrypto.randomString();
        // A non-empty PKeyt means the message is ciphertext, decrypted with that key before the
        // JSON is parsed.
        answer = envelope("GetLatestAndroidVersion", "0000", AesCrypto.encrypt("{\"Version\":\"3.1\"}", key), key);
        latestVersion();
        assertEquals("3.1", ((VersionInfo) data).getVersion());
    }

    @Test
    public void failureCodeReachesOnErrorWithTheServersMessage() throws Exception {
        answer = envelope("GetLatestAndroidVersion", "0005", "版本信息不存在", "");
        latestVersion();
        // The string code "0005" reaches ApiException as the int 5.
        assertEquals(5, error.code);
        assertEquals("版本信息不存在", error.message);
        assertEquals(null, data);
    }

    @Test
    public void httpErrorAndEmptyBodyTakeTheirErrorPaths() throws Exception {
        status = 500;
        answer = "oops";
        latestVersion();
        // HTTP 500 is mapped to code 500 with a fixed message, not to the reply body "oops".
        assertEquals(500, error.code);
        assertEquals("服务器内部错误，请联系示例平台官方客服", error.message);

        status = 200;
        answer = "";
        // StandIn.await checks finished, so it must be cleared, or the second call would not be
        // waited on.
        finished = false;
        error = null;
        latestVersion();
        // A 200 reply with an empty body is reported as code 1006, and onFinish still runs after
        // onError.
        assertEquals(1006, error.code);
        assertTrue(finished);
    }
}
