/*
 * An Image extended with a free-text description, used as the image type inside draft content
 * blocks.
 */
package com.dortavia.invest.beans.bbs;

import com.dortavia.invest.beans.Image;

import java.io.Serializable;

public class DraftImage extends Image implements Serializable {
	private String Description;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

}
