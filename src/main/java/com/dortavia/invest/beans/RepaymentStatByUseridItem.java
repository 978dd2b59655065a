package com.dortavia.invest.beans;

/**
 * 还款统计条目；调用方只声明了它的列表，不读取任何字段
 */
public class RepaymentStatByUseridItem {
}
