/*
 * Serializable wrapper around a list of GetBankCardItem; the list starts null.
 */
package com.dortavia.invest.beans.request;

import com.dortavia.invest.beans.GetBankCardItem;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization this object serializes only if the list implementation and every
 * GetBankCardItem it holds are serializable.
 */
public class GetBankCardItemList implements Serializable {
    private List<GetBankCardItem> datas;

    public List<GetBankCardItem> getDatas() {
        return this.datas;
    }

    public void setDatas(List<GetBankCardItem> datas) {
        this.datas = datas;
    }

}
