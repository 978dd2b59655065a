/*
 * Stand-in for the ksoap2 SoapEnvelope (the library is served by no registry here).
 * Holds the SOAP 1.1 header and body of one call: bodyOut/headerOut are written,
 * bodyIn/headerIn are what the answer brought back.
 */
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {

    /** SOAP 1.1 */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** 应答Body里的第一个元素 */
    public Object bodyIn;
    /** 要发送的Body内容 */
    public Object bodyOut;
    public Element[] headerIn;
    public Element[] headerOut;

    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
