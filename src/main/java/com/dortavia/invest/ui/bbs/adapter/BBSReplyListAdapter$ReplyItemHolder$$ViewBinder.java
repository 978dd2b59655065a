/*
 * Finds and casts the five views of a reply row and stores them on a ReplyItemHolder, and nulls
 * them again on unbind. ReplyItemHolder's constructor reaches bind through ButterKnife.bind, once
 * per inflated reply layout.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.CircleImageView;

public class BBSReplyListAdapter$ReplyItemHolder$$ViewBinder<T extends BBSReplyListAdapter.ReplyItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID or a view of the wrong class fails on the spot, with the quoted field name.
    view = finder.findRequiredView(source, R.id.bbs_reply_user_icon, "field 'bbsReplyUserIcon'");
    target.bbsReplyUserIcon = finder.<CircleImageView>castView(view, R.id.bbs_reply_user_icon, "field 'bbsReplyUserIcon'");
    view = finder.findRequiredView(source, R.id.bbs_reply_user_level, "field 'bbsReplyUserLevel'");
    target.bbsReplyUserLevel = finder.<ImageView>castView(view, R.id.bbs_reply_user_level, "field 'bbsReplyUserLevel'");
    view = finder.findRequiredView(source, R.id.bbs_reply_from_user_name, "field 'bbsReplyFromUserName'");
    target.bbsReplyFromUserName = finder.<TextView>castView(view, R.id.bbs_reply_from_user_name, "field 'bbsReplyFromUserName'");
    view = finder.findRequiredView(source, R.id.bbs_reply_time, "field 'bbsReplyTime'");
    target.bbsReplyTime = finder.<TextView>castView(view, R.id.bbs_reply_time, "field 'bbsReplyTime'");
    view = finder.findRequiredView(source, R.id.bbs_reply_text, "field 'bbsReplyText'");
    target.bbsReplyText = finder.<TextView>castView(view, R.id.bbs_reply_text, "field 'bbsReplyText'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields bind set, in the same order.
    target.bbsReplyUserIcon = null;
    target.bbsReplyUserLevel = null;
    target.bbsReplyFromUserName = null;
    target.bbsReplyTime = null;
    target.bbsReplyText = null;
  }
}
