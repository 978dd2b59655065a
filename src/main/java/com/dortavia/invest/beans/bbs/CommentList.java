/*
 * One page or batch of comments together with a separate total count.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable {

	/**
	 * Set independently of Comments, so nothing keeps it equal to Comments.size(); it may count
	 * comments that are not in the list.
	 */
	private int CommentCount;

	private List<CommentItem> Comments;

	public int getCommentCount() {
		return CommentCount;
	}

	public List<CommentItem> getComments() {
		return Comments;
	}

	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}

	public void setComments(List<CommentItem> comments) {
		Comments = comments;
	}
}
