/*
 * Accumulates a SOAP call's body properties, plus a header element name and header values, each in
 * insertion order. getProperties and getHeader return these live maps, so later additions show
 * through them.
 */
package com.dortavia.invest.soap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SOAP 请求参数：Body 中的属性（按加入顺序）与 Header 元素。
 */
public class RequestParams {
    private Header header = new Header();
    /**
     * Adding the same name twice keeps its first position but the last value.
     */
    private Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public void addProperty(String name, Object value) {
        properties.put(name, value);
    }

    /**
     * put and add are aliases for addProperty; add only narrows the value to a String.
     */
    public void put(String name, Object value) {
        addProperty(name, value);
    }

    public void add(String name, String value) {
        addProperty(name, value);
    }

    /**
     * Header 元素的名称（如 ServiceUrls.soapHeaderName）
     */
    public void setHeaderName(String name) {
        // The name is stored in Header's namespace field, which getNamespace returns.
        header.namespace = name;
    }

    public void addHeaderProperty(String name, Object value) {
        // Header values are kept apart from the body properties, in their own insertion-ordered
        // map.
        header.values.put(name, value);
    }

    public Header getHeader() {
        return header;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public static class Header {
        private String namespace;
        private Map<String, Object> values = new LinkedHashMap<String, Object>();

        /**
         * Header 元素的名称，未设置时为 null
         */
        public String getNamespace() {
            return namespace;
        }

        public Map<String, Object> getValues() {
            return values;
        }
    }
}
