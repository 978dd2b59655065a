/*
 * Holds one share's title, description, link and thumbnail resource, all set once by the
 * constructor and never changed by a setter. The type is fixed at 3. WebViewInterface builds one
 * for each chat or friends share.
 */
package com.dortavia.invest.weixin;

public class WxShareContent extends ShareContent {

	
	private int thumbResId;
	private String description;
	private String title;
	private String url;
	
	public WxShareContent(String title,String description,String url,int thumbResId){
		this.title=title;
		this.description=description;
		this.url=url;
		this.thumbResId=thumbResId;
	}
	
	@Override
	protected int getType() {
		return 3;
	}

	@Override
	protected String getDescription() {
		return description;
	}

	@Override
	protected String getTitle() {
		return title;
	}

	@Override
	protected int getThumbResId() {
		return thumbResId;
	}

	@Override
	protected String getUrl() {
		return url;
	}

	

}
