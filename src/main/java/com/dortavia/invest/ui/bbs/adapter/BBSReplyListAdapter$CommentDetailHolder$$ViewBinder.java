/*
 * Finds and casts the twelve views of a comment-detail row and stores them on the holder's fields,
 * and later clears those fields. bind and unbind cover the same twelve fields, so a field added to
 * one must also be added to the other. The holder's constructor calls ButterKnife.bind, which
 * reaches bind here. That happens once per inflated comment layout, before the adapter touches any
 * field.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.webview.MyWebView;

public class BBSReplyListAdapter$CommentDetailHolder$$ViewBinder<T extends BBSReplyListAdapter.CommentDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines works the same way. findRequiredView fails with the quoted field
    // description if the layout has no view with that ID. castView fails the same way if the found
    // view is not of the field's type. A layout that no longer matches the holder therefore fails
    // here, rather than showing up later as a null field.
    View view;
    view = finder.findRequiredView(source, R.id.bbs_comment_user_icon, "field 'bbsCommentUserIcon'");
    target.bbsCommentUserIcon = finder.<CircleImageView>castView(view, R.id.bbs_comment_user_icon, "field 'bbsCommentUserIcon'");
    view = finder.findRequiredView(source, R.id.bbs_comment_user_level, "field 'bbsCommentUserLevel'");
    target.bbsCommentUserLevel = finder.<ImageView>castView(view, R.id.bbs_comment_user_level, "field 'bbsCommentUserLevel'");
    view = finder.findRequiredView(source, R.id.bbs_comment_name, "field 'bbsCommentName'");
    target.bbsCommentName = finder.<TextView>castView(view, R.id.bbs_comment_name, "field 'bbsCommentName'");
    view = finder.findRequiredView(source, R.id.bbs_comment_content, "field 'bbsCommentContent'");
    // The comment body must be a MyWebView, because the adapter calls loadUrl and setWebViewClient
    // on this field.
    target.bbsCommentContent = finder.<MyWebView>castView(view, R.id.bbs_comment_content, "field 'bbsCommentContent'");
    view = finder.findRequiredView(source, R.id.bbs_comment_time, "field 'bbsCommentTime'");
    target.bbsCommentTime = finder.<TextView>castView(view, R.id.bbs_comment_time, "field 'bbsCommentTime'");
    view = finder.findRequiredView(source, R.id.bbs_comment_replyed, "field 'bbsCommentReplyed'");
    target.bbsCommentReplyed = finder.<ImageView>castView(view, R.id.bbs_comment_replyed, "field 'bbsCommentReplyed'");
    view = finder.findRequiredView(source, R.id.bbs_comment_replycount, "field 'bbsCommentReplycount'");
    target.bbsCommentReplycount = finder.<TextView>castView(view, R.id.bbs_comment_replycount, "field 'bbsCommentReplycount'");
    view = finder.findRequiredView(source, R.id.bbs_comment_thumbed, "field 'bbsCommentThumbed'");
    target.bbsCommentThumbed = finder.<ImageView>castView(view, R.id.bbs_comment_thumbed, "field 'bbsCommentThumbed'");
    view = finder.findRequiredView(source, R.id.bbs_comment_thumb_count, "field 'bbsCommentThumbCount'");
    target.bbsCommentThumbCount = finder.<TextView>castView(view, R.id.bbs_comment_thumb_count, "field 'bbsCommentThumbCount'");
    // These two LinearLayouts are the click targets the adapter gives its thumb-up and reply
    // listeners to.
    view = finder.findRequiredView(source, R.id.bbs_favorite_group, "field 'bbs_favorite_group'");
    target.bbs_favorite_group = finder.<LinearLayout>castView(view, R.id.bbs_favorite_group, "field 'bbs_favorite_group'");
    view = finder.findRequiredView(source, R.id.bbs_reply_group, "field 'bbs_reply_group'");
    target.bbs_reply_group = finder.<LinearLayout>castView(view, R.id.bbs_reply_group, "field 'bbs_reply_group'");
    view = finder.findRequiredView(source, R.id.bbs_comment_replys_allHf, "field 'bbs_comment_replys_allHf'");
    target.bbs_comment_replys_allHf = finder.<TextView>castView(view, R.id.bbs_comment_replys_allHf, "field 'bbs_comment_replys_allHf'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field stops the holder from keeping the row's views reachable once the holder
    // is unbound.
    target.bbsCommentUserIcon = null;
    target.bbsCommentUserLevel = null;
    target.bbsCommentName = null;
    target.bbsCommentContent = null;
    target.bbsCommentTime = null;
    target.bbsCommentReplyed = null;
    target.bbsCommentReplycount = null;
    target.bbsCommentThumbed = null;
    target.bbsCommentThumbCount = null;
    target.bbs_favorite_group = null;
    target.bbs_reply_group = null;
    target.bbs_comment_replys_allHf = null;
  }
}
