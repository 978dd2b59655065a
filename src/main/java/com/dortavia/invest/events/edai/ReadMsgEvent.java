/*
 * Plain event naming one message by emailId, with an unread flag that can be set afterwards.
 */
package com.dortavia.invest.events.edai;

public class ReadMsgEvent {
	private String emailId;
	/**
	 * Starts false because the constructor sets only emailId; call setUnread to change it.
	 */
	private boolean unread;

	public ReadMsgEvent(String emailId) {
		this.emailId = emailId;
	}

	public String getEmailId() {
		return emailId;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}
}
