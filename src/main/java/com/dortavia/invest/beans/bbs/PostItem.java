/*
 * Summary of one post in a list: ids, title, time, type, audit state and section, with counters
 * for comments, favorites, views and thumbs and several boolean flags. It is Serializable, and its
 * non-primitive fields are Strings, SectionsItem and PostFromItem, which all implement
 * Serializable, so a fully populated item can be written with Java serialization.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;

public class PostItem implements Serializable {
	/**
	 * A raw string; no states are defined or checked here.
	 */
	private String AuditState;
	private SectionsItem BelongSection;
	private int CommentCount;
	/**
	 * The spelling Fvorite carries into isFvorite and setFvorite, so callers must use those exact
	 * names.
	 */
	private boolean Fvorite;
	private int FvoriteCount;
	private boolean IncludePic;
	private boolean IsComment;
	private boolean IsTop;
	private PostFromItem PostFrom;
	private String PostId;
	private String PostTime;
	private String PostTitle;
	private int PostType;
	private boolean Read;
	/**
	 * Section id and name are stored here as well as inside BelongSection; nothing keeps the two
	 * copies in step.
	 */
	private String SectionId;
	private String SectionName;
	private int ThumbDown;
	private int ThumbUp;
	/**
	 * The only lowercase field in this class; renaming it changes the name seen by Java
	 * serialization and any field-name-based mapping.
	 */
	private int thumbStatus;

	/**
	 * Author id and name also appear in PostFrom; they are separate fields, set independently.
	 */
	private String UserId;
	private String UserName;
	/**
	 * Like the other int counters, 0 until set.
	 */
	private int ViewCount;

	public String getAuditState() {
		return AuditState;
	}

	public SectionsItem getBelongSection() {
		return BelongSection;
	}

	public int getCommentCount() {
		return CommentCount;
	}

	public int getFvoriteCount() {
		return FvoriteCount;
	}

	public PostFromItem getPostFrom() {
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

	public String getSectionId() {
		return SectionId;
	}

	public String getSectionName() {
		return SectionName;
	}

	public int getThumbDown() {
		return ThumbDown;
	}

	public int getThumbStatus() {
		return thumbStatus;
	}

	public int getThumbUp() {
		return ThumbUp;
	}

	public String getUserId() {
		return UserId;
	}

	public String getUserName() {
		return UserName;
	}

	public int getViewCount() {
		return ViewCount;
	}

	public boolean isComment() {
		return IsComment;
	}

	public boolean isFvorite() {
		return Fvorite;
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

	public void setAuditState(String auditState) {
		// Stored as given, null included.
		AuditState = auditState;
	}

	public void setBelongSection(SectionsItem belongSection) {
		BelongSection = belongSection;
	}

	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}

	public void setFvorite(boolean fvorite) {
		Fvorite = fvorite;
	}

	public void setFvoriteCount(int fvoriteCount) {
		FvoriteCount = fvoriteCount;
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

	public void setPostFrom(PostFromItem postFrom) {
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

	public void setSectionId(String sectionId) {
		SectionId = sectionId;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}

	public void setThumbDown(int thumbDown) {
		ThumbDown = thumbDown;
	}

	public void setThumbStatus(int thumbStatus) {
		this.thumbStatus = thumbStatus;
	}

	public void setThumbUp(int thumbUp) {
		ThumbUp = thumbUp;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setViewCount(int viewCount) {
		ViewCount = viewCount;
	}

}
