/*
 * Holds a Name, two image URLs and two style strings, one plain and one Selected-prefixed of each,
 * plus an int Sort; fields are declared after the accessors but behave like any instance fields.
 */
package com.dortavia.invest.beans;

public class MenuItem {

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public String getStyle() {
		return Style;
	}

	public void setStyle(String style) {
		this.Style = style;
	}

	/**
	 * Sort is a primitive int, so an entry never given a sort value reads as 0 rather than null.
	 */
	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		this.Sort = sort;
	}

	public String getSelectedStyle() {
		return SelectedStyle;
	}

	public void setSelectedStyle(String selectedStyle) {
		this.SelectedStyle = selectedStyle;
	}

	public String getSelectedImageUrl() {
		return SelectedImageUrl;
	}

	public void setSelectedImageUrl(String selectedImageUrl) {
		this.SelectedImageUrl = selectedImageUrl;
	}

	private String Name;
	
	private String ImageUrl;
	
	private String Style;
	
	private int Sort;
	
	private String SelectedStyle;
	
	private String SelectedImageUrl;
}
