/*
 * Builds one SOAP request as a single XML string in a fixed order: declaration, envelope, optional
 * header, then a body element named after action. Header and body children both come from
 * appendElements, which writes map entries in the map's iteration order.
 */
package com.dortavia.invest.api.sign;

import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.soap.RequestParams;

import java.util.Map;

/**
 * 生成请求正文：SOAP 1.1 信封，Header 放公共参数，Body 为以 action 命名的元素。
 */
public class SignUtil {

    public static String sign(RequestParams params, String action) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        // 与 SoapClient 相同：有名称且有值时才写 Header 元素
        RequestParams.Header header = params.getHeader();
        // The header is left out when its name is null or it holds no values, so sign never writes
        // an empty Header element.
        if (header.getNamespace() != null && !header.getValues().isEmpty()) {
            sb.append("<soap:Header>");
            sb.append("<").append(header.getNamespace()).append(" xmlns=\"").append(ServiceUrls.soapNamespace).append("\">");
            appendElements(sb, header.getValues());
            sb.append("</").append(header.getNamespace()).append(">");
            sb.append("</soap:Header>");
        }
        sb.append("<soap:Body>");
        // ServiceUrls.soapNamespace is the default namespace here, so every unprefixed child
        // property falls into it; action "Login" with userid 5 gives <Login
        // xmlns="..."><userid>5</userid></Login>.
        sb.append("<").append(action).append(" xmlns=\"").append(ServiceUrls.soapNamespace).append("\">");
        appendElements(sb, params.getProperties());
        sb.append("</").append(action).append(">");
        sb.append("</soap:Body>");
        sb.append("</soap:Envelope>");
        return sb.toString();
    }

    private static void appendElements(StringBuilder sb, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() == null) {
                // Null values become empty nil elements, which rely on the xsi prefix declared on
                // the envelope, e.g. a null pwd gives <pwd xsi:nil="true" />.
                sb.append("<").append(entry.getKey()).append(" xsi:nil=\"true\" />");
            } else {
                sb.append("<").append(entry.getKey()).append(">")
                        .append(escape(entry.getValue().toString()))
                        .append("</").append(entry.getKey()).append(">");
            }
        }
    }

    private static String escape(String text) {
        // & is replaced first, so the ampersands added by later replacements are not escaped
        // twice: "a<b&c" becomes "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
