/*
 * Lets an integral list page be told to append its next page or reload from the first page.
 */
package com.dortavia.invest.ui.my.integral;

public interface IntegralContent {
    void loadMoreData();//加载更多
    void refreshData();//刷新数据
}
