/*
 * A saved post draft: an id, title, target section, last-operated time and an ordered list of
 * content blocks, each holding text and images. It implements Serializable, and SectionsItem and
 * DraftContentItem do too. Whether a whole draft can be written still depends on the image types
 * inside the content blocks.
 */
package com.dortavia.invest.beans.bbs;

import java.io.Serializable;
import java.util.LinkedList;

public class DraftItem implements Serializable {
	/**
	 * Starts as an empty list, so a new draft has zero blocks rather than null; list order is the
	 * order of the blocks.
	 */
	private LinkedList<DraftContentItem> Content = new LinkedList<DraftContentItem>();
	private String DraftId;
	/**
	 * Kept as a raw string; no date parsing or format check happens here.
	 */
	private String OperatedOn;
	private SectionsItem Section;
	private String Title;

	public LinkedList<DraftContentItem> getContent() {
		return Content;
	}

	public String getDraftId() {
		return DraftId;
	}

	public String getOperatedOn() {
		return OperatedOn;
	}

	public SectionsItem getSection() {
		return Section;
	}

	public String getTitle() {
		return Title;
	}

	public void setContent(LinkedList<DraftContentItem> content) {
		Content = content;
	}

	public void setDraftId(String draftId) {
		DraftId = draftId;
	}

	public void setOperatedOn(String operatedOn) {
		OperatedOn = operatedOn;
	}

	public void setSection(SectionsItem section) {
		Section = section;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
