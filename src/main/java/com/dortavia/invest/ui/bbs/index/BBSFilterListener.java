/*
 * Declares two callbacks: one receives a PostSortType, one takes no arguments.
 */
package com.dortavia.invest.ui.bbs.index;

import com.dortavia.invest.enums.PostSortType;

public abstract interface BBSFilterListener
{
  public abstract void onFilter(PostSortType sortType);

  public abstract void onRefresh();
}
