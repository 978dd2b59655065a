/*
 * Write-only reply payload: setters fill post, comment, user and content, and nothing in this
 * class reads them back.
 */
package com.dortavia.invest.beans.bbs;

import java.util.LinkedList;

/**
 * 回复帖子的内容（与 SendPostObj 同样的结构），由 ForumPostHandler.replyPost 转成 JSON 上传。
 * commentId 为空时回复的是帖子本身。
 */
public class ReplyPostObj {
    /**
     * Starts as an empty list, so content is null only if setContent is given null.
     */
    private LinkedList<SendPostContentItem> content = new LinkedList<SendPostContentItem>();
    private String postId;
    private String commentId;
    private String userId;

    public void setContent(LinkedList<SendPostContentItem> content) {
        this.content = content;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
