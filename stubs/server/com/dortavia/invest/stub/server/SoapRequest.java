// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.dortavia.invest.format.AesCrypto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One SOAP request of either client path. Path A (Retrofit, SignUtil's envelope) puts the common
 * fields in Header/Eloan365SoapHeader, Path B (ksoap2) among the Body properties; both are read.
 * The action is the local name of the first element of Body.
 */
public class SoapRequest {

    static final String[] COMMON = {"RequestIp", "PhoneCode", "Userid", "Nickname", "PhoneNo", "ValidateCode", "Platform"};

    public final String action;
    /** true when the request came through Retrofit (it carries the client_service header) */
    public final boolean pathA;
    private final Map<String, String> properties = new LinkedHashMap<>();
    private final Map<String, String> common = new HashMap<>();
    /** the decrypted body of requestParam, null when there is none */
    private JsonObject body;
    /** set when requestParam could not be read */
    boolean badParam;

    private SoapRequest(String action, boolean pathA) {
        this.action = action;
        this.pathA = pathA;
    }

    static SoapRequest parse(byte[] xml, boolean pathA) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        Element envelope = doc.getDocumentElement();
        Element actionElement = firstElement(child(envelope, "Body"));
        SoapRequest request = new SoapRequest(actionElement.getLocalName(), pathA);
        for (Element e = firstElement(actionElement); e != null; e = nextElement(e)) {
            request.properties.put(e.getLocalName(), value(e));
        }
        Element header = child(envelope, "Header");
        if (header != null) {
            for (Element h = firstElement(header); h != null; h = nextElement(h)) {
                for (Element e = firstElement(h); e != null; e = nextElement(e)) {
                    request.common.put(e.getLocalName(), value(e));
                }
            }
        }
        for (String name : COMMON) {
            if (!request.common.containsKey(name) && request.properties.containsKey(name)) {
                request.common.put(name, request.properties.get(name));
            }
        }
        request.readRequestParam();
        return request;
    }

    /**
     * requestParam = {"body":"…","header":{"privateKey":"…"}}; body is clear JSON or AES text
     * decrypted with the app's own AesCrypto under privateKey.
     */
    private void readRequestParam() {
        String param = properties.get("requestParam");
        if (param == null || param.isEmpty()) {
            return;
        }
        try {
            JsonObject wrapper = JsonParser.parseString(param).getAsJsonObject();
            String text = wrapper.has("body") && !wrapper.get("body").isJsonNull() ? wrapper.get("body").getAsString() : "{}";
            if (!text.trim().startsWith("{")) {
                String key = null;
                if (wrapper.has("header") && wrapper.getAsJsonObject("header").has("privateKey")) {
                    key = wrapper.getAsJsonObject("header").get("privateKey").getAsString();
                }
                text = AesCrypto.decrypt(text, key);
            }
            body = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            badParam = true;
        }
    }

    /**
     * A request value: the Body property of that name, else the key of the requestParam body in
     * any case (the app's body classes spell userid, userId, nickName … variously). Empty is null.
     */
    public String get(String name) {
        String value = properties.get(name);
        if (value == null && body != null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                    value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                }
            }
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public int getInt(String name, int defaultValue) {
        String value = get(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The caller: an explicit userid/userId, else the Userid common field. */
    public String userId() {
        String id = get("userid");
        if (id == null) {
            id = get("userId");
        }
        return id != null ? id : common("Userid");
    }

    /** One of the common fields (RequestIp, PhoneCode, Userid, …), from the header or the Body. */
    public String common(String name) {
        String value = common.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    private static String value(Element e) {
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node a = attributes.item(i);
            String local = a.getLocalName() != null ? a.getLocalName() : a.getNodeName();
            if ((local.equals("nil") || local.equals("null")) && "true".equals(a.getNodeValue())) {
                return null;
            }
        }
        return e.getTextContent();
    }

    private static Element child(Element parent, String localName) {
        for (Element e = firstElement(parent); e != null; e = nextElement(e)) {
            if (localName.equals(e.getLocalName())) {
                return e;
            }
        }
        return null;
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }
}
