/*
 * Holds Contents, TopicUrl and Topicid as plain strings; each starts null and the setters store
 * the given value with no trimming or validation.
 */
package com.dortavia.invest.beans;

public class LoanNoticeItem {
	private String Contents;
	private String TopicUrl;
	private String Topicid;
	
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		this.Contents = contents;
	}
	public String getTopicUrl() {
		return TopicUrl;
	}
	public void setTopicUrl(String topicUrl) {
		this.TopicUrl = topicUrl;
	}
	public String getTopicid() {
		return Topicid;
	}
	public void setTopicid(String topicid) {
		this.Topicid = topicid;
	}
}
