/*
 * Base for dialog callbacks: every hook is a no-op, so subclasses override only the events they
 * handle.
 */
package com.dortavia.invest.ui.viewHelper;

import android.view.View;

public abstract class ViewInjectCallBack {

	public void firstEvent() {
	};

	public void secondEvent() {
	}

	public void secondEventSendCode(String code) {
	}

	public void sendCode() {
	};

	public void eventWithView(View view) {
	}
}
