/*
 * The payload for sending a post: user id, section id, title, optional draft id and an ordered
 * list of content blocks. Each block carries text and SendPostImgDescItem images.
 */
package com.dortavia.invest.beans.bbs;

import java.util.LinkedList;

public class SendPostObj {
	/**
	 * Starts as an empty list; block order in this list is the order the content is kept.
	 */
	private LinkedList<SendPostContentItem> content = new LinkedList<SendPostContentItem>();
	/**
	 * Null unless set, which leaves the post without a draft reference.
	 */
	private String draftId;
	private String sectionId;
	private String title;
	private String userId;

	public LinkedList<SendPostContentItem> getContent() {
		return content;
	}

	public String getDraftId() {
		return draftId;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getTitle() {
		return title;
	}

	public String getUserId() {
		return userId;
	}

	public void setContent(LinkedList<SendPostContentItem> content) {
		this.content = content;
	}

	public void setDraftId(String draftId) {
		this.draftId = draftId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
