/*
 * Declares the values a share needs (type, title, description, thumbnail resource id and link) as
 * protected getters for subclasses.
 */
package com.dortavia.invest.weixin;

public abstract class ShareContent {
	
	/**
	 * 获取分享内容类型
	 */
	protected abstract int getType();
	
	/**
	 * 获取描述（内容）
	 */
	protected abstract String getDescription();
	
	/**
	 * 获取分享标题
	 */
	protected abstract String getTitle();
	
	/**
	 * 获取图标id
	 */
	protected abstract int getThumbResId();
	
	/**
	 * 获取分享链接
	 */
	protected abstract String getUrl();

}
