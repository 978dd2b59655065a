/*
 * One entry in a user's reply list. It links forum, topic and reply ids to the user's own reply
 * (MyReply), the topic commented on (Mycommenttopic) and the replying user (ReplayFrom). A read
 * flag and a page index string sit alongside these. Both nested message objects share the
 * MyMessageItem field set.
 */
package com.dortavia.invest.beans.bbs;

public class MyReplayItem {
	private String CommentFrom;
	private String ForumId;
	private String Id;
	/**
	 * Read through isRead and written through setRead; false until set.
	 */
	private boolean IsRead;
	private MessageReplyItem MyReply;
	private MycommenttopicItem Mycommenttopic;
	/**
	 * Stored as a String, not a number, so any paging arithmetic must parse it first.
	 */
	private String Pageindex;
	/**
	 * Unlike BBSUser, this user type holds its avatar as an AvatarItem (id plus URL).
	 */
	private ReplayFromItem ReplayFrom;
	private String ReplayId;
	private String Title;
	private String TopicId;

	public String getCommentFrom() {
		return CommentFrom;
	}

	public String getForumId() {
		return ForumId;
	}

	public String getId() {
		return Id;
	}

	public MessageReplyItem getMyReply() {
		return MyReply;
	}

	public MycommenttopicItem getMycommenttopic() {
		return Mycommenttopic;
	}

	public String getPageindex() {
		return Pageindex;
	}

	public ReplayFromItem getReplayFrom() {
		return ReplayFrom;
	}

	public String getReplayId() {
		return ReplayId;
	}

	public String getTitle() {
		return Title;
	}

	public String getTopicId() {
		return TopicId;
	}

	public boolean isRead() {
		return IsRead;
	}

	public void setCommentFrom(String commentFrom) {
		CommentFrom = commentFrom;
	}

	public void setForumId(String forumId) {
		ForumId = forumId;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setMyReply(MessageReplyItem myReply) {
		MyReply = myReply;
	}

	public void setMycommenttopic(MycommenttopicItem mycommenttopic) {
		Mycommenttopic = mycommenttopic;
	}

	public void setPageindex(String pageindex) {
		Pageindex = pageindex;
	}

	public void setRead(boolean read) {
		IsRead = read;
	}

	public void setReplayFrom(ReplayFromItem replayFrom) {
		ReplayFrom = replayFrom;
	}

	public void setReplayId(String replayId) {
		ReplayId = replayId;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTopicId(String topicId) {
		TopicId = topicId;
	}

}
