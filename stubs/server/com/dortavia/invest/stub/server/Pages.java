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

        // [Lock] the custody bank's trade-password page (CheckTransPwd's SetTranPwdURL)
        TITLES.put("SetTranPwd", "存管银行交易密码");
        BRIDGE_CALLS.put("SetTranPwd", new String[][]{
                {"完成", "Android.onJsCommonBack(0, '交易密码设置成功')"},
                {"取消", "Android.onJsCommonBack(1, '已取消')"}});

        // news pages opened from the home page (banners, notices, sub-navigation)
        BRIDGE_CALLS.put("Article", new String[][]{
                {"登录", "Android.login()"},
                {"分享", "Android.shareLink(document.title, document.title, '替身后端新闻', location.href)"}});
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
        if (BRIDGE_CALLS.containsKey(name)) {
            for (String[] call : BRIDGE_CALLS.get(name)) {
                html.append("<p><button id=\"").append(call[1].substring(8, call[1].indexOf('(')))
                        .append("\" onclick=\"").append(escape(call[1])).append("\">")
                        .append(escape(call[0])).append("</button></p>");
            }
        }
        return html.append("</body></html>").toString();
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
