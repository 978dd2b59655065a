/*
 * Wires BBSCommentDetailActivity's annotated views and click handlers through ButterKnife. bind()
 * looks up each required view by id in the source, casts it into bbsReplyList, sendComment and
 * bottomView, and attaches debouncing click listeners that forward to sendComment(View) and
 * left_resClick(). unbind() clears only the three view fields.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BBSCommentDetailActivity$$ViewBinder<T extends BBSCommentDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.bbsReplyList = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.bbs_reply_list, "field 'bbsReplyList'"), R.id.bbs_reply_list, "field 'bbsReplyList'"));
    View view = (View)finder.findRequiredView(source, R.id.send_comment, "field 'sendComment' and method 'sendComment'");
    target.sendComment = ((TextView)finder.castView(view, R.id.send_comment, "field 'sendComment'"));
    // The same view found for the sendComment field also gets its click handler, so one lookup
    // serves both.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
    	  target.sendComment(v);
      }
    });
    target.bottomView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bbs_post_detail_bottom, "field 'bottomView'"), R.id.bbs_post_detail_bottom, "field 'bottomView'"));
    ((View)finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
    	  target.left_resClick();
      }
    });
  }

  /**
   * The click listeners set in bind() stay attached; only the field references are cleared.
   */
  public void unbind(T target)
  {
    target.bbsReplyList = null;
    target.sendComment = null;
    target.bottomView = null;
  }
}
