/*
 * Pairs a post's detail with its comment list so both travel as one object; either may be null
 * until set.
 */
package com.dortavia.invest.beans.bbs;

public class PostDetailAndComments {
	private CommentList commentList;
	private PostDetail postDetail;

	public CommentList getCommentList() {
		return commentList;
	}

	public PostDetail getPostDetail() {
		return postDetail;
	}

	public void setCommentList(CommentList commentList) {
		this.commentList = commentList;
	}

	public void setPostDetail(PostDetail postDetail) {
		this.postDetail = postDetail;
	}

}
