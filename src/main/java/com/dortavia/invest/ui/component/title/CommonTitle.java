/*
 * Title bar that inflates a shared layout with a centre text, left and right texts and left and
 * right images, then applies whichever of eight styled attributes the XML sets. Only the
 * constructors that get an attribute set inflate the layout. Built with the context-only
 * constructor, the child views and the root stay null, and every public setter checks for null and
 * then does nothing. After inflation the setters change the right text and its visibility, the
 * centre title and the bar background.
 */
package com.dortavia.invest.ui.component.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavia.invest.R;

public class CommonTitle extends RelativeLayout {

	private LayoutInflater inflater;
	private TextView centertxt;
	private TextView righttxt;
	private TextView lefttxt;
	private View view;

	public CommonTitle(Context context) {
		super(context);
		init(context, null);
	}

	public CommonTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		inflater = LayoutInflater.from(context);

		if (attrs != null) {
			// Inflating with attach set to true returns this layout itself, so view is the title
			// bar and setTitleBg later paints the whole bar.
			view = inflater.inflate(R.layout.frame_title, this, true);
			ImageView rightbut = (ImageView) view.findViewById(R.id.right_res);
			ImageView leftbut = (ImageView) view
					.findViewById(R.id.left_res);
			// These are looked up on this layout rather than on view, which is the same object
			// after the attached inflate.
			centertxt = (TextView) findViewById(R.id.center_txt);
			righttxt = (TextView) findViewById(R.id.right_txt);
			lefttxt = (TextView) findViewById(R.id.left_txt);

			TypedArray typedArray = context.obtainStyledAttributes
					(attrs, R.styleable.MyCustomWidget);
			// Only attributes actually present in the XML are visited, so unset ones keep the
			// values from the inflated layout.
			int count = typedArray.getIndexCount();

			for (int i = 0; i < count; i++) {
				int attr = typedArray.getIndex(i);
				switch (attr) {
				case R.styleable.MyCustomWidget_ct_a_leftImage:
					// Image attributes are applied as the drawable's bitmap; a missing drawable
					// leaves the layout's own image.
					Drawable drawableLeft = typedArray.getDrawable(attr);

					if (drawableLeft != null) {
						leftbut.setImageBitmap(((BitmapDrawable) drawableLeft)
								.getBitmap());
					}
					break;
				case R.styleable.MyCustomWidget_ct_b_centerText:
					String str = typedArray.getString(attr);
					// Null or empty strings are skipped here and in the other text cases, so the
					// layout's own text stays.
					if (!TextUtils.isEmpty(str)) {
						centertxt.setText(str);
					}
					break;
				case R.styleable.MyCustomWidget_ct_c_rightImage:
					Drawable drawableright = typedArray.getDrawable(attr);
					if (drawableright != null) {
						rightbut.setImageBitmap(((BitmapDrawable) drawableright)
								.getBitmap());
					}
					break;
				case R.styleable.MyCustomWidget_ct_d_centerTextColor:
					ColorStateList stateListTxtpress = typedArray
							.getColorStateList(attr);
					// A null colour list leaves the layout's text colour; the same holds for the
					// right and left text colours.
					if (stateListTxtpress != null) {
						centertxt.setTextColor(stateListTxtpress);
					}

					break;
				case R.styleable.MyCustomWidget_ct_e_rightText:
					String righttext = typedArray.getString(attr);
					if (!TextUtils.isEmpty(righttext)) {
						righttxt.setText(righttext);
					}
					break;
				case R.styleable.MyCustomWidget_ct_f_rightTextColor:
					ColorStateList stateListrighttext = typedArray
							.getColorStateList(attr);
					if (stateListrighttext != null) {
						righttxt.setTextColor(stateListrighttext);
					}
					break;
				case R.styleable.MyCustomWidget_ct_g_leftText:
					String lefttext = typedArray.getString(attr);
					if (!TextUtils.isEmpty(lefttext)) {
						lefttxt.setText(lefttext);
					}
					break;
				case R.styleable.MyCustomWidget_ct_h_leftTextColor:
					ColorStateList stateListlefttext = typedArray
							.getColorStateList(attr);
					if (stateListlefttext != null) {
						lefttxt.setTextColor(stateListlefttext);
					}
					break;
				}
			}
			typedArray.recycle();
		}
	}

	public void setRightText(String str) {
		// Empty or null text is ignored, so this cannot clear the right text; setRightTextVisible
		// hides it instead.
		if (righttxt != null && !TextUtils.isEmpty(str)) {
			righttxt.setText(str);
		}
	}

	/**
	 * set right text visible or gone
	 */
	public void setRightTextVisible(int flag) {
		if (righttxt != null) {
			// Only GONE and VISIBLE are acted on; INVISIBLE or any other value leaves the
			// visibility unchanged.
			switch (flag) {
			case View.GONE:
				righttxt.setVisibility(View.GONE);
				break;
			case View.VISIBLE:
				righttxt.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * set title name
	 */
	public void setTitle(String title) {
		// Unlike setRightText, this passes empty strings through, so it can clear the title.
		if (centertxt != null) {
			centertxt.setText(title);
		}
	}
	
	public void setTitleBg(Drawable bd) {
		// view is null when the bar was built without attributes, and the call is then skipped.
		if (view != null) {
			view.setBackgroundDrawable(bd);
		}
	}
}
