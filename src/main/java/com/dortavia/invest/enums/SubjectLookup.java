/*
 * Builds a reverse index from each ProductTag display name to its constant; loading this class
 * also initializes ProductTag and its resource lookups.
 */
package com.dortavia.invest.enums;

import java.util.HashMap;
import java.util.Map;

public class SubjectLookup {
    private static Map<String, ProductTag> subjectsByName = new HashMap<String, ProductTag>();

    static {
        subjectsByName.put(ProductTag.YOUQING.getName(), ProductTag.YOUQING);
        subjectsByName.put(ProductTag.XINYONG.getName(), ProductTag.XINYONG);
        subjectsByName.put(ProductTag.YINGJIBIAO.getName(),
                ProductTag.YINGJIBIAO);
        subjectsByName.put(ProductTag.MIMA.getName(), ProductTag.MIMA);
        subjectsByName.put(ProductTag.MIAOBIAO.getName(), ProductTag.MIAOBIAO);
        subjectsByName.put(ProductTag.XIANTOU.getName(), ProductTag.XIANTOU);
        subjectsByName.put(ProductTag.JINGZHI.getName(), ProductTag.JINGZHI);
        subjectsByName.put(ProductTag.CHEYA.getName(), ProductTag.CHEYA);
        subjectsByName.put(ProductTag.FANGYA.getName(), ProductTag.FANGYA);
        subjectsByName.put(ProductTag.RONGZU.getName(), ProductTag.RONGZU);
        subjectsByName.put(ProductTag.BAOZHANG.getName(), ProductTag.BAOZHANG);
        subjectsByName.put(ProductTag.TIYAN.getName(), ProductTag.TIYAN);
        subjectsByName.put(ProductTag.GONGYINGLIAN.getName(),
                ProductTag.GONGYINGLIAN);
        subjectsByName.put(ProductTag.WUQUAN.getName(), ProductTag.WUQUAN);
        subjectsByName.put(ProductTag.XIAOFEI.getName(), ProductTag.XIAOFEI);
    }

    /**
     * Matches the exact localized display name; any name not in the table, including null, gives
     * null.
     */
    public static ProductTag findByName(String name) {
        if (subjectsByName.containsKey(name)) {
            return subjectsByName.get(name);
        } else {
            return null;
        }
    }
}
