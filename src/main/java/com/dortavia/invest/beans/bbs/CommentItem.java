/*
 * A top-level comment: it inherits the content, author, id and time fields of SubCommentItem and
 * adds a reply list, thumb-up and thumb-down counts, a thumb status and an IsComment flag. The
 * replies are SubCommentItem objects, so replies carry no counts or nested replies of their own.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;
import java.util.List;

public class CommentItem extends SubCommentItem implements Serializable {
	private boolean IsComment;
	/**
	 * Null until setReplys is called; the getter returns this same list object, so changes made
	 * through it change the comment.
	 */
	private List<SubCommentItem> Replys;
	private int ThumbDown;
	/**
	 * A plain int with no range check here; its meaning comes from whoever sets it.
	 */
	private int ThumbStatus;
	private int ThumbUp;

	public List<SubCommentItem> getReplys() {
		return Replys;
	}

	public int getThumbDown() {
		return ThumbDown;
	}

	public int getThumbStatus() {
		return ThumbStatus;
	}

	public int getThumbUp() {
		return ThumbUp;
	}

	public boolean isComment() {
		return IsComment;
	}

	public void setIsComment(boolean isComment) {
		IsComment = isComment;
	}

	public void setReplys(List<SubCommentItem> replys) {
		Replys = replys;
	}

	public void setThumbDown(int thumbDown) {
		ThumbDown = thumbDown;
	}

	public void setThumbStatus(int thumbStatus) {
		ThumbStatus = thumbStatus;
	}

	public void setThumbUp(int thumbUp) {
		ThumbUp = thumbUp;
	}

}
