/*
 * Receives SoapClient's async lifecycle: onStart, then onSuccess or onError, then onFinish.
 */
package com.dortavia.invest.soap;

public interface RequestCallback {
	public void onStart();
	public void onSuccess(String result);
	public void onError(Throwable e, String result);
	public void onFinish();
}
