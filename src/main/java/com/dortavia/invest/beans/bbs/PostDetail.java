/*
 * Full detail of a single post: title, content, author, section, time and type. It also holds
 * counters for comments, favorites, views and thumbs, and the flags favorite, picture-included,
 * commentable, pinned and read. Each accessor just returns or stores its field. Unlike PostItem,
 * it does not implement Serializable, so Java serialization of a PostDetail fails with
 * NotSerializableException. It uses a BBSUser as author, which carries avatar and level, where
 * PostItem uses PostFromItem.
 */
package com.dortavia.invest.beans.bbs;

public class PostDetail {
	private SectionsItem BelongSection;
	/**
	 * Each int counter is 0 until set; no method here checks for negative values or increments
	 * them.
	 */
	private int CommentCount;
	private boolean Favorite;
	private int FavoriteCount;
	private boolean IncludePic;
	/**
	 * Read through isComment and written through setIsComment.
	 */
	private boolean IsComment;
	private boolean IsTop;
	private String PostContent;
	private BBSUser PostFrom;
	private String PostId;
	private String PostTime;
	private String PostTitle;
	private int PostType;
	/**
	 * Read through isRead and written through setRead.
	 */
	private boolean Read;
	private int ThumbDown;
	/**
	 * An int with no range check here; the same kind of field appears in PostItem and CommentItem.
	 */
	private int ThumbStatus;
	private int ThumbUp;
	private int ViewCount;

	public SectionsItem getBelongSection() {
		return BelongSection;
	}

	public int getCommentCount() {
		return CommentCount;
	}

	public int getFavoriteCount() {
		return FavoriteCount;
	}

	public String getPostContent() {
		return PostContent;
	}

	public BBSUser getPostFrom() {
		return PostFrom;
	}

	public String getPostId() {
		return PostId;
	}

	public String getPostTime() {
		return PostTime;
	}

	public String getPostTitle() {
		return PostTitle;
	}

	public int getPostType() {
		return PostType;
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

	public int getViewCount() {
		return ViewCount;
	}

	public boolean isComment() {
		return IsComment;
	}

	public boolean isFavorite() {
		return Favorite;
	}

	public boolean isIncludePic() {
		return IncludePic;
	}

	public boolean isRead() {
		return Read;
	}

	public boolean isTop() {
		return IsTop;
	}

	public void setBelongSection(SectionsItem belongSection) {
		BelongSection = belongSection;
	}

	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}

	public void setFavorite(boolean favorite) {
		Favorite = favorite;
	}

	public void setFavoriteCount(int favoriteCount) {
		FavoriteCount = favoriteCount;
	}

	public void setIncludePic(boolean includePic) {
		IncludePic = includePic;
	}

	public void setIsComment(boolean isComment) {
		IsComment = isComment;
	}

	public void setIsTop(boolean isTop) {
		IsTop = isTop;
	}

	public void setPostContent(String postContent) {
		PostContent = postContent;
	}

	public void setPostFrom(BBSUser postFrom) {
		PostFrom = postFrom;
	}

	public void setPostId(String postId) {
		PostId = postId;
	}

	public void setPostTime(String postTime) {
		PostTime = postTime;
	}

	public void setPostTitle(String postTitle) {
		PostTitle = postTitle;
	}

	public void setPostType(int postType) {
		PostType = postType;
	}

	public void setRead(boolean read) {
		Read = read;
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

	public void setViewCount(int viewCount) {
		ViewCount = viewCount;
	}

}
