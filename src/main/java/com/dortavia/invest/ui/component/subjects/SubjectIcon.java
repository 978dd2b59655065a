/*
 * Text badge for a product tag: declared in a layout, it reads one string attribute, resolves it
 * to a tag through the lookup, and shows the tag's short name over the tag's corner icon. Built
 * from code with only a context, it stays blank until setSubjectType is called.
 */
package com.dortavia.invest.ui.component.subjects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.ProductTag;
import com.dortavia.invest.enums.SubjectLookup;

public class SubjectIcon extends TextView
{

	public SubjectIcon(Context context)
	{
		super(context);
	}

	public SubjectIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getAttrs(context, attrs);
	}

	public SubjectIcon(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		getAttrs(context, attrs);
	}

	
	/**
	 * Only the first attribute of the SubjectIcon styleable is read; when it is absent nothing is
	 * applied. The TypedArray is recycled afterwards, as the platform requires.
	 */
	private void getAttrs(Context context, AttributeSet attrs)
	{
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SubjectIcon);
		if(array.getString(0) != null)
		{
			setSubjectType(SubjectLookup.findByName(array.getString(0)));
		}
		array.recycle();
	}
	
	/**
	 * A null tag leaves text and background as they were.
	 */
	public void setSubjectType(ProductTag tag)
	{
		if (tag != null)
		{
			this.setText(tag.getShortName());
			this.setBackgroundResource(tag.getCornerIconRes());
		}
	}

}
