/*
 * Parses a SOAP reply string with Android's pull parser into one ResponseObj per Result element,
 * copying the text of the Code, Message and PKeyt elements into the current object.
 */
package com.dortavia.invest.request.handlers.core;

import android.util.Xml;

import com.dortavia.invest.request.handlers.core.mode.ResponseObj;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResponseParser {
    /**
     * The string becomes bytes in the platform default charset but is read as UTF-8, so non-ASCII
     * text relies on the two matching. The list is created at START_DOCUMENT, the first event, so
     * a reply without Result elements yields an empty list. Other elements are ignored at any
     * depth.
     */
    public static List<ResponseObj> parseResponse(String xmlResp) throws IOException, XmlPullParserException {
        List<ResponseObj> list = null;
        ResponseObj response = null;
        ByteArrayInputStream xmlStream = new ByteArrayInputStream(
                xmlResp.getBytes());
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(xmlStream, "UTF-8");
        int eventType = pullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<ResponseObj>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("Result".equals(pullParser.getName())) {
                        response = new ResponseObj();
                    } else if ("Code".equals(pullParser.getName())) {
                        // Code, Message and PKeyt write into the object created by the enclosing
                        // Result start tag.
                        response.setCode(pullParser.nextText());
                    } else if ("Message".equals(pullParser.getName())) {
                        response.setMessage(pullParser.nextText());
                    } else if ("PKeyt".equals(pullParser.getName())) {
                        response.setPKeyt(pullParser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The object joins the list only at its closing tag and is then cleared.
                    if ("Result".equals(pullParser.getName())) {
                        list.add(response);
                        response = null;
                    }
                    break;
            }
            eventType = pullParser.next();
        }
        return list;
    }
}
