/*
 * Stand-in for the ksoap2 SoapObject: one XML element of a SOAP call, with its namespace,
 * name and ordered properties. Outgoing it is the method element with its arguments;
 * in an answer it is the response element, whose properties are its child elements
 * (text as String, nested elements as SoapObject).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private String namespace;
    private String name;
    private List<String> propertyNames = new ArrayList<String>();
    private List<Object> propertyValues = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    public int getPropertyCount() {
        return propertyValues.size();
    }

    public Object getProperty(int index) {
        return propertyValues.get(index);
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }
}
