/*
 * A message entry: its own content, title and send time, plus the content, author nickname,
 * creation time and reply id of a related item, and a topic creation time. All eight fields are
 * strings, and every time value is stored unparsed. MessageReplyItem and MycommenttopicItem extend
 * this class without adding fields.
 */
package com.dortavia.invest.beans.bbs;

public class MyMessageItem {
	private String Content;
	/**
	 * The Rel fields describe the related item, not this message itself.
	 */
	private String RelContent;
	private String RelCreatedOn;
	private String RelNickName;
	private String RelReplayId;
	private String SendOn;
	private String Title;
	private String TopicCreatedOn;

	public String getContent() {
		return Content;
	}

	public String getRelContent() {
		return RelContent;
	}

	public String getRelCreatedOn() {
		return RelCreatedOn;
	}

	public String getRelNickName() {
		return RelNickName;
	}

	public String getRelReplayId() {
		return RelReplayId;
	}

	public String getSendOn() {
		return SendOn;
	}

	public String getTitle() {
		return Title;
	}

	public String getTopicCreatedOn() {
		return TopicCreatedOn;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setRelContent(String relContent) {
		RelContent = relContent;
	}

	public void setRelCreatedOn(String relCreatedOn) {
		RelCreatedOn = relCreatedOn;
	}

	public void setRelNickName(String relNickName) {
		RelNickName = relNickName;
	}

	public void setRelReplayId(String relReplayId) {
		RelReplayId = relReplayId;
	}

	public void setSendOn(String sendOn) {
		SendOn = sendOn;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTopicCreatedOn(String topicCreatedOn) {
		TopicCreatedOn = topicCreatedOn;
	}

}
