/*
 * Wraps a list of BFProtocolNameBody entries; the list starts null, and the getter returns the
 * stored reference itself.
 */
package com.dortavia.invest.beans.request;

import java.util.List;

public class BFProtocolNameBodyList
{
    private List<BFProtocolNameBody> datas;

    public List<BFProtocolNameBody> getDatas()
    {
        return this.datas;
    }

    public void setDatas(List<BFProtocolNameBody> datas)
    {
        this.datas = datas;
    }

}
