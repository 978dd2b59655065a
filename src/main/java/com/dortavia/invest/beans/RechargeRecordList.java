/*
 * Wraps the recharge records under datas; getDatas returns the stored list without copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 充值记录集合；datas 未返回时为 null
 */
public class RechargeRecordList {
    private List<RechargeRecordItem> datas;

    public List<RechargeRecordItem> getDatas() {
        return datas;
    }
}
