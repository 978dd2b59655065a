/*
 * Base comment data: text, author as a BBSUser, id and time string. CommentItem extends it with
 * replies and thumb counts, and the same class serves as the reply type inside CommentItem.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;

public class SubCommentItem implements Serializable {
	private String CommentContent;

	/**
	 * The author object is stored by reference, so changes to it show through this comment.
	 */
	private BBSUser CommentFrom;

	private String CommentId;

	/**
	 * Kept as a raw string with no date parsing here.
	 */
	private String CommentTime;

	public String getCommentContent() {
		return CommentContent;
	}

	public BBSUser getCommentFrom() {
		return CommentFrom;
	}

	public String getCommentId() {
		return CommentId;
	}

	public String getCommentTime() {
		return CommentTime;
	}

	public void setCommentContent(String commentContent) {
		CommentContent = commentContent;
	}

	public void setCommentFrom(BBSUser commentFrom) {
		CommentFrom = commentFrom;
	}

	public void setCommentId(String commentId) {
		CommentId = commentId;
	}

	public void setCommentTime(String commentTime) {
		CommentTime = commentTime;
	}

}
