/*
 * Groups the lists for one index page: banners, IndexSubNavItem navigation entries, InvestItem
 * loans and notices. Each setter stores the given list and each getter returns it as is. Every
 * list is null until set, so callers should check before iterating.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class IndexPageData {

	private List<BannerItem> BannerList;
	private List<IndexSubNavItem> DataNavigationList;
	private List<InvestItem> LoanList;
	private List<LoanNoticeItem> LoanNoticeList;

	public List<BannerItem> getBannerList() {
		return BannerList;
	}

	public List<IndexSubNavItem> getDataNavigationList() {
		return DataNavigationList;
	}

	public List<InvestItem> getLoanList() {
		return LoanList;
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

	public void setLoanList(List<InvestItem> loanList) {
		LoanList = loanList;
	}

	public void setLoanNoticeList(List<LoanNoticeItem> loanNoticeList) {
		LoanNoticeList = loanNoticeList;
	}
}
