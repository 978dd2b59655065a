/*
 * Pairs a name with an int value. Both are set together through the only constructor and can be
 * replaced later by the setters.
 */
package com.dortavia.invest.beans;

public class CheckItem {
	private String name;
	private int imageview;

	public CheckItem(String name, int imageview) {
		this.name = name;
		this.imageview = imageview;

	}

	public int getImageview() {
		return imageview;
	}

	public String getName() {
		return name;
	}

	public void setImageview(int imageview) {
		this.imageview = imageview;
	}

	public void setName(String name) {
		this.name = name;
	}
}
