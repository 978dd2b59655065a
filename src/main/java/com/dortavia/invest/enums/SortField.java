/*
 * Sort fields with int codes 0 to 7 in declaration order. The codes differ from ProductSortKey's:
 * for example, NIAN_LI_LV is 4 here but 2 there.
 */
package com.dortavia.invest.enums;

public enum SortField {

    DEFAULT(0),
    
    //原始金额
    YUAN_SHI_JIN_E(1),
    
  //转让金额
    ZHUAN_RANG_JIN_E(2),
    
    //转让奖励
    ZHUAN_RANG_JIANG_LI(3),

    //年利率
    NIAN_LI_LV(4),
    
    //剩余期限
    SHENG_YU_QI_XIAN(5),
    
    //收益率
    SHOU_YI_LV(6),
    
    //下次收款日期
    NEXT_SHOU_KUAN_DATE(7);

    private int value = 0;

    private SortField(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
