/*
 * Product list sort keys with int codes; the codes run 0 to 5 and then jump to 7, so no key uses
 * 6.
 */
package com.dortavia.invest.enums;

public enum ProductSortKey {

    DEFAULT(0), 
    JIN_DU(1), 
    NIAN_LI_LV(2),
    JIE_KUAN_QI_XIAN(3), 
    JIE_KUAN_JIN_E(4), 
    FA_BIAO_SHI_JIAN(5),
    SHOU_YI_LV(7);

    private int value = 0;

    private ProductSortKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
