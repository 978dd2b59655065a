/*
 * Declares a single callback, adapterRefresh, that receives a CommentItem.
 */
package com.dortavia.invest.ui.bbs.index;

import com.dortavia.invest.beans.bbs.CommentItem;

public abstract interface BBSCommentDetailListener
{
  public abstract void adapterRefresh(CommentItem comment);
}
