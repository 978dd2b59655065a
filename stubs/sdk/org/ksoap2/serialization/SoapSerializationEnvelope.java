/*
 * Stand-in for the ksoap2 SoapSerializationEnvelope: writes bodyOut (a SoapObject) and
 * headerOut (kdom elements) as a SOAP 1.1 envelope with xsi types, and reads an answer
 * envelope back into headerIn and bodyIn (the first element of Body as a SoapObject).
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET服务：参数元素用方法的命名空间 */
    public boolean dotNet;
    /** true时不写xsi:type */
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** 写出整个信封 */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("d", XSD);
        writer.setPrefix("c", ENC);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element element : headerOut) {
                element.write(writer);
            }
        }
        writer.endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        if (bodyOut instanceof SoapObject) {
            SoapObject method = (SoapObject) bodyOut;
            if (dotNet) {
                writer.setPrefix("", method.getNamespace());
            }
            writer.startTag(method.getNamespace(), method.getName());
            writer.attribute("", "id", "o0");
            writer.attribute(ENC, "root", "1");
            writeProperties(writer, method);
            writer.endTag(method.getNamespace(), method.getName());
        }
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.flush();
    }

    private void writeProperties(XmlSerializer writer, SoapObject obj) throws IOException {
        String namespace = dotNet ? obj.getNamespace() : "";
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            String name = obj.getPropertyName(i);
            Object value = obj.getProperty(i);
            writer.startTag(namespace, name);
            if (value == null) {
                writer.attribute(XSI, "null", "true");
            } else if (value instanceof SoapObject) {
                writeProperties(writer, (SoapObject) value);
            } else {
                if (!implicitTypes) {
                    writer.attribute(XSI, "type", "d:" + xsdType(value));
                }
                writer.text(value.toString());
            }
            writer.endTag(namespace, name);
        }
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Double) return "double";
        if (value instanceof Float) return "float";
        return "string";
    }

    /** 读入应答信封，parser停在文档开头 */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && ENV.equals(parser.getNamespace())
                && "Header".equals(parser.getName())) {
            List<Element> headers = new ArrayList<Element>();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                Element header = new Element();
                header.parse(parser);
                headers.add(header);
            }
            headerIn = headers.toArray(new Element[headers.size()]);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        bodyIn = null;
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                throw new IOException("SOAP Fault: " + readFaultString(parser));
            }
            bodyIn = readObject(parser);
        }
    }

    /** parser在开始标签上；读到对应的结束标签 */
    private SoapObject readObject(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject obj = new SoapObject(parser.getNamespace(), parser.getName());
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            obj.addProperty(parser.getName(), readProperty(parser));
        }
        return obj;
    }

    /** 子元素：只有文本的给String（xsi:nil/xsi:null给null），有子元素的给SoapObject */
    private Object readProperty(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"))
                || "true".equals(parser.getAttributeValue(XSI, "null"));
        SoapObject obj = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                if (obj == null) obj = new SoapObject(parser.getNamespace(), parser.getName());
                obj.addProperty(parser.getName(), readProperty(parser));
            }
        }
        if (obj != null) return obj;
        // A text-only element comes back as a plain String here, while ksoap2 wraps such a value
        // in a SoapPrimitive that also keeps its namespace and type name.
        return nil ? null : text.toString();
    }

    private String readFaultString(XmlPullParser parser) throws IOException, XmlPullParserException {
        String faultString = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("faultstring".equals(parser.getName())) {
                faultString = parser.nextText();
            } else {
                new Element().parse(parser);
            }
        }
        return faultString;
    }
}
