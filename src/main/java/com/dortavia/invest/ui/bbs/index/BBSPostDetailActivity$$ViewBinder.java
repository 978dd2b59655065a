/*
 * Connects BBSPostDetailActivity to its layout. bind finds five views in source and keeps the page
 * label, the author-filter button and the vertical pager in fields. It attaches click handlers to
 * the page label, the author button, the send-comment view and the back view, each forwarding to
 * the matching activity method. The send-comment and back views serve only their clicks and are
 * not stored, so unbind clears only the three stored fields.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BBSPostDetailActivity$$ViewBinder<T extends BBSPostDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.select_page, "field 'selectPage' and method 'selectPage'");
		target.selectPage = finder.castView(view, R.id.select_page, "field 'selectPage'");
		// DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches the
		// activity once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectPage(v);
			}
		});
		view = finder.findRequiredView(source, R.id.bbs_louzhu, "field 'bbs_louzhu' and method 'bbs_louzhuClick'");
		target.bbs_louzhu = finder.castView(view, R.id.bbs_louzhu, "field 'bbs_louzhu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.bbs_louzhuClick();
			}
		});
		view = finder.findRequiredView(source, R.id.verticalviewpager, "field 'verticalViewPager'");
		target.verticalViewPager = finder.castView(view, R.id.verticalviewpager, "field 'verticalViewPager'");
		view = finder.findRequiredView(source, R.id.send_comment, "method 'sendComment'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.sendComment(v);
			}
		});
		view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.left_resClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.selectPage = null;
		target.bbs_louzhu = null;
		target.verticalViewPager = null;
	}
}
