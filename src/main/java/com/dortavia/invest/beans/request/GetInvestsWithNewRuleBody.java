/*
 * Query parameters for a paged product list: filter rule, page index, page size, product name,
 * sort key and sort direction. The four int fields default to 0 and the two strings to null.
 */
package com.dortavia.invest.beans.request;

public class GetInvestsWithNewRuleBody {
    /**
     * Because these are primitive ints, a value that was never set reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int filterRule;
    private int pageIndex;
    private int pageSize;
    private String productName;
    private int sortBy;
    /**
     * sortDirection is a free string and sortBy a bare int; neither is checked here against any
     * set of allowed values.
     */
    private String sortDirection;

    public int getFilterRule() {
        return this.filterRule;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getSortBy() {
        return this.sortBy;
    }

    public String getSortDirection() {
        return this.sortDirection;
    }

    public void setFilterRule(int filterRule) {
        this.filterRule = filterRule;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }
}
