/*
 * Keeps an activity's content view sized to the visible window area so a soft keyboard does not
 * cover it. A global layout listener compares the visible frame on each pass and resizes the
 * content only when the frame changes. The listener holds the instance, so attach keeps no
 * reference.
 */
package com.dortavia.invest.format;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer { 
	private int lastVisibleHeight; 
	private View contentView; 
	private FrameLayout.LayoutParams contentParams; 
 
	public static void attach(Activity activity) { 
		new SoftKeyboardResizer(activity); 
	} 
 
	private SoftKeyboardResizer(Activity activity) { 
		contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0); 
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
			public void onGlobalLayout() { 
				adjustContentHeight(); 
			} 
		}); 
 
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams(); 
	} 
 
	/**
	 * A hidden part above a quarter of the root height counts as a keyboard. With root 1920 and
	 * visible 1000, 920 > 480, so the height becomes 1000. With visible 1800, only 120 is hidden,
	 * so the height goes back to the full 1920.
	 */
	private void adjustContentHeight() { 
		int vh = getVisibleHeight(); 
		if (vh != lastVisibleHeight) { 
			int rootViewHeight = contentView.getRootView().getHeight(); 
			int keyboardHeight = rootViewHeight - vh; 
			if (keyboardHeight > (rootViewHeight / 4)) { 
				contentParams.height = rootViewHeight - keyboardHeight; 
			} else { 
				contentParams.height = rootViewHeight; 
			} 
			contentView.requestLayout(); 
			// lastVisibleHeight starts at 0, so the first pass always adjusts. Later passes with
			// an unchanged frame skip requestLayout, which would otherwise set off another layout
			// callback.
			lastVisibleHeight = vh; 
		} 
	} 
 
	private int getVisibleHeight() { 
		Rect r = new Rect(); 
		contentView.getWindowVisibleDisplayFrame(r); 
		return (r.bottom - r.top); 
	} 
}
