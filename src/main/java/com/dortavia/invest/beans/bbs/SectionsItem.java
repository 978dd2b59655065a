/*
 * A forum section identified by id and name.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;

public class SectionsItem implements Serializable {
	private String SectionId;
	private String SectionName;
	/**
	 * Leaves both fields null.
	 */
	public SectionsItem() {

	}
	/**
	 * Takes the name first and then the id, so new SectionsItem("A", "7") yields name "A" and id
	 * "7"; swapping the arguments silently swaps the fields.
	 */
	public SectionsItem(String sectionName, String sectionId) {
		this.SectionName = sectionName;
		this.SectionId = sectionId;
	}

	public String getSectionId() {
		return SectionId;
	}

	public String getSectionName() {
		return SectionName;
	}

	public void setSectionId(String sectionId) {
		SectionId = sectionId;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}

}
