// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

/**
 * One SOAP action: computes the answer from the request and the server state.
 */
public interface Handler {

    StubResult handle(SoapRequest request);
}
