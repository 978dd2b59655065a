/*
 * Groups the lists that make up one home page payload: banners, IndexSubNavItem navigation
 * entries, LoanImageItem and LoanNewExpItem images, and notices. Each list is held and returned by
 * reference and is null until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 首页的所有信息
 */
public class HomePageInfos {

	/**
	 * BannerList, DataNavigationList and LoanNoticeList are shared with IndexPageData.
	 * IndexPageData has an InvestItem LoanList in place of the two image lists here.
	 */
	private List<BannerItem> BannerList;
	private List<IndexSubNavItem> DataNavigationList;
	private List<LoanImageItem> LoanImageList;
	private List<LoanNewExpItem> LoanNewExpImageList;
	private List<LoanNoticeItem> LoanNoticeList;

	public List<BannerItem> getBannerList() {
		return BannerList;
	}

	public List<IndexSubNavItem> getDataNavigationList() {
		return DataNavigationList;
	}

	public List<LoanImageItem> getLoanImageList() {
		return LoanImageList;
	}

	public List<LoanNewExpItem> getLoanNewExpImageList() {
		return LoanNewExpImageList;
	}

	public List<LoanNoticeItem> getLoanNoticeList() {
		return LoanNoticeList;
	}

	public void setBannerList(List<BannerItem> bannerList) {
		BannerList = bannerList;
	}

	public void setDataNavigationList(List<IndexSubNavItem> dataNavigationList) {
		DataNavigationList = dataNavigationList;
	}

	public void setLoanImageList(List<LoanImageItem> loanImageList) {
		LoanImageList = loanImageList;
	}

	public void setLoanNewExpImageList(List<LoanNewExpItem> loanNewExpImageList) {
		LoanNewExpImageList = loanNewExpImageList;
	}

	public void setLoanNoticeList(List<LoanNoticeItem> loanNoticeList) {
		LoanNoticeList = loanNoticeList;
	}

}
