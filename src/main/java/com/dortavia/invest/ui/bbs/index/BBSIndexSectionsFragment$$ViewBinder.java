/*
 * Wires BBSIndexSectionsFragment to its layout. bind finds the list, the empty-state image and the
 * refresh layout in source, stores each in the fragment's field, and sends list item taps to
 * getInDetail with the tapped position. unbind clears the same three fields, so the fragment no
 * longer holds those views.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class BBSIndexSectionsFragment$$ViewBinder<T extends BBSIndexSectionsFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent, so each of
		// these ids must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.bbs_index_lv, "field 'lv' and method 'getInDetail'");
		target.lv = finder.castView(view, R.id.bbs_index_lv, "field 'lv'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				target.getInDetail(position);
			}
		});
		view = finder.findRequiredView(source, R.id.bbs_index_nodata, "field 'bbs_index_nodata'");
		target.bbs_index_nodata = finder.castView(view, R.id.bbs_index_nodata, "field 'bbs_index_nodata'");
		view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
		target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
	}

	@Override
	public void unbind(T target) {
		target.lv = null;
		target.bbs_index_nodata = null;
		target.myRefreshListView = null;
	}
}
