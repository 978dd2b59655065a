/*
 * Reads an XML response, finds the element whose name contains "Result", and parses that element's
 * text as a second XML document holding Code, Message and PKeyt. The inner parse fills a
 * ResponseBean, and when a key is present the message is decrypted with AesCrypto. The response
 * body is closed in every case, and XML parse errors surface as IOException.
 */
package com.dortavia.invest.network.converter;

import android.text.TextUtils;
import android.util.Xml;

import com.dortavia.invest.api.ResponseBean;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AppLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Converter;

/**
 * 描述：自定义适用于Xml格式的响应解析器，返回自定义的包含解密数据的数据结构
 */
public class XmlResponseConverter implements Converter {
    /**
     * Returns null when no matching element is found, because the bean is created only inside the
     * inner parse.
     */
    public ResponseBean parseResponse(final ResponseBody response) throws IOException {

        XmlPullParser pullParser = Xml.newPullParser();

        ResponseBean<String> jsonBean = null;

        try {
            pullParser.setInput(response.byteStream(), "UTF-8");
            //触发第一个事件
            int eventType = pullParser.getEventType();
            String tagName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = pullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // 如果获取到的节点为Result则提取节点文本数据
                        if (tagName.contains("Result")) {
                            // nextText returns the element's escaped inner XML as plain text,
                            // which is then fed to a fresh parser.
                            String json = pullParser.nextText();

                            ByteArrayInputStream jsonStream = new ByteArrayInputStream(json.getBytes());

                            XmlPullParser jsonPullParser = Xml.newPullParser();

                            jsonPullParser.setInput(jsonStream, "UTF-8");

                            eventType = jsonPullParser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                tagName = jsonPullParser.getName();
                                switch (eventType) {
                                    case XmlPullParser.START_DOCUMENT:

                                        // The bean is created at the start of the inner document
                                        // so the following tags have an object to fill.
                                        jsonBean = new ResponseBean();

                                        break;
                                    case XmlPullParser.START_TAG:
                                        if (tagName.equals("Code")) {
                                            String code = jsonPullParser.nextText();
                                            // A non-numeric Code throws NumberFormatException,
                                            // which is not wrapped in IOException here.
                                            jsonBean.code = Integer.parseInt(code);

                                            AppLog.logTagged("-SOAP-[Response Code]", code);
                                        } else if (tagName.equals("Message")) {
                                            jsonBean.message = jsonPullParser.nextText();
                                        } else if (tagName.equals("PKeyt")) {
                                            jsonBean.pKey = jsonPullParser.nextText();
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        // Decryption waits for the Result end tag, so Message and
                                        // PKeyt have both been read whatever their order.
                                        if (tagName.equals("Result")) {

                                            // 没有PKeyt时不执行解密
                                            if (!TextUtils.isEmpty(jsonBean.pKey)) {
                                                jsonBean.message = AesCrypto.decrypt(jsonBean.message, jsonBean.pKey);
                                            }

                                            AppLog.logTagged("-SOAP-[Response Message]", jsonBean.message);
                                        }
                                        break;
                                }
                                //触发下一个事件
                                eventType = jsonPullParser.next();
                            }
                        }
                        break;
                }
                // The outer loop keeps going after an inner parse, so a later matching element
                // would replace the bean with a new one.
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            // Closing in finally releases the response body both on success and on a parse
            // failure.
            response.close();
        }
        return jsonBean;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseResponse((ResponseBody) value);
    }
}
