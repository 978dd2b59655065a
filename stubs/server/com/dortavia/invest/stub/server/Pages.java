// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The web pages the app's web views open (/Mobile/Http/*.aspx and the like) and the images Glide
 * loads. A page says what it is; where the app waits for the page to call its JS bridge
 * ("Android"), the page offers that call as a button.
 */
public class Pages {

    /** page name (last path segment without extension) → what it is */
    private static final Map<String, String> TITLES = new HashMap<>();
    /** page name → {button text, JS call of the bridge} */
    private static final Map<String, String[][]> BRIDGE_CALLS = new HashMap<>();

    /** page name → the fields of the form it sends back to the stand-in (POST to the page) */
    private static final Map<String, String> FORMS = new HashMap<>();

    static {
        TITLES.put("RegisterAgreement", "注册协议");
        TITLES.put("InvestProtocol", "借款协议");
        TITLES.put("FinancingLeaseCreditor", "融资租赁债权转让合同");
        TITLES.put("CreditorAgreement", "债权转让协议");
        TITLES.put("E_Agreement2", "电子合同");
        TITLES.put("PromptBook", "风险提示书");
        TITLES.put("SecurityRating", "风险测评");
        TITLES.put("SitemailDetail", "站内信详情");
        TITLES.put("ForumComment", "帖子详情");
        TITLES.put("Accumulative", "累计收益");
        TITLES.put("Earnings", "资产分析");
        TITLES.put("MoneyCount", "资金统计");
        TITLES.put("ChargingStandard", "收费标准");
        TITLES.put("AutobidRule", "自动投标规则");
        TITLES.put("CouponRule", "优惠券使用规则");
        TITLES.put("Article", "新闻中心");
        TITLES.put("InvestorCostRule", "投资人费用规则");
        TITLES.put("AppExperience", "体验标说明");
        TITLES.put("AppExperiencerule", "体验金使用规则");
        // Loans: the custody confirmation page after a tender
        TITLES.put("TenderResult", "投标成功");
        BRIDGE_CALLS.put("TenderResult", new String[][]{
                {"继续投资", "Android.continueInvest(0, '')"},
                {"查看投资记录", "Android.investDetail(0, '')"}});

        // the custody bank's pages and the risk questionnaire send a form back
        TITLES.put("OpenAccount", "网贷资金存管账户开立");
        TITLES.put("Protocol", "存管协议");
        TITLES.put("DepositProtocol", "存管账户授权协议");
        FORMS.put("OpenAccount", "<p>交易密码 <input type=\"password\" name=\"tradePwd\"></p>");
        FORMS.put("SecurityRating", "<p>投资经验（年） <input name=\"years\"></p><p>可承受亏损（%） <input name=\"loss\"></p>"
                + "<input type=\"hidden\" name=\"uid\" id=\"uid\">"
                + "<script>if (window.Android) document.getElementById('uid').value = Android.getUserId()</script>");

        // the custody bank's trade-password page (CheckTransPwd's SetTranPwdURL)
        TITLES.put("SetTranPwd", "存管银行交易密码");
        BRIDGE_CALLS.put("SetTranPwd", new String[][]{
                {"完成", "Android.onJsCommonBack(0, '交易密码设置成功')"},
                {"取消", "Android.onJsCommonBack(1, '已取消')"}});

        // news pages opened from the home page (banners, notices, sub-navigation)
        BRIDGE_CALLS.put("Article", new String[][]{
                {"登录", "Android.login()"},
                {"分享", "Android.shareLink(document.title, document.title, '替身后端新闻', location.href)"}});

        // the custody page of a purchase
        TITLES.put("CreditorUndertake", "债权收购已确认");
        BRIDGE_CALLS.put("CreditorUndertake", new String[][]{
                {"继续收购", "Android.continueAcquire(0, '')"},
                {"查看债权", "Android.undertakeDetail(0, '')"}});
    }

    /** chart page → the function the app calls with the data */
    private static final Map<String, String> CHART_FUNCTIONS = new HashMap<>();

    static {
        CHART_FUNCTIONS.put("Earnings", "assetsAnalysisByUserid");
        CHART_FUNCTIONS.put("Accumulative", "accumulatedIncomeByUserid");
        CHART_FUNCTIONS.put("MoneyCount", "fundStatisticsByUserid");
    }

    static String page(String path, String rawQuery) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
        String title = TITLES.containsKey(name) ? TITLES.get(name) : name;
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(escape(title)).append("</title></head>")
                .append("<body onload=\"if (window.Android) Android.setTitle(document.title)\">")
                .append("<h3>").append(escape(title)).append("</h3>")
                .append("<p>替身后端提供的页面：").append(escape(path)).append("</p>");
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    html.append("<p>").append(escape(decode(kv[0]))).append("：")
                            .append(escape(kv.length > 1 ? decode(kv[1]) : "")).append("</p>");
                }
            }
        }
        if (FORMS.containsKey(name)) {
            html.append("<form method=\"post\">").append(FORMS.get(name))
                    .append("<p><button type=\"submit\">提交</button></p></form>");
        }
        // the chart pages: the app hands them the server's JSON through javascript:<function>('<json>')
        if (CHART_FUNCTIONS.containsKey(name)) {
            html.append("<pre id=\"data\"></pre><script>function ").append(CHART_FUNCTIONS.get(name))
                    .append("(json) { document.getElementById('data').textContent = JSON.stringify(JSON.parse(json), null, 1); }</script>");
        }
        if (BRIDGE_CALLS.containsKey(name)) {
            for (String[] call : BRIDGE_CALLS.get(name)) {
                html.append("<p><button id=\"").append(call[1].substring(8, call[1].indexOf('(')))
                        .append("\" onclick=\"").append(escape(call[1])).append("\">")
                        .append(escape(call[0])).append("</button></p>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** The page name: the last path segment without its extension. */
    static String name(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        return file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
    }

    /** The fields of a query or a form body (a=1&b=2), decoded. */
    static Map<String, String> fields(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    fields.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
        return fields;
    }

    /** The page a form answers with: it says the outcome and calls the app's bridge. */
    static String answer(String title, String bridgeCall) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + "<h3>" + escape(title) + "</h3><script>if (window.Android) " + bridgeCall + "</script></body></html>";
    }

    /** A small generated PNG; its size follows its use (banner, start image, icon). */
    static byte[] png(String name) throws IOException {
        int width = 96;
        int height = 96;
        if (name.startsWith("banner")) {
            width = 750;
            height = 300;
        } else if (name.startsWith("start")) {
            width = 720;
            height = 1280;
        } else if (name.startsWith("promo") || name.startsWith("loan")) {
            width = 345;
            height = 150;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int hash = name.hashCode();
        g.setColor(new Color(0x40 + (hash & 0x7f), 0x40 + (hash >> 8 & 0x7f), 0x40 + (hash >> 16 & 0x7f)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillOval(width / 2 - height / 4, height / 4, height / 2, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
