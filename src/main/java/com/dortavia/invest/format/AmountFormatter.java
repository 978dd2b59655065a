package com.dortavia.invest.format;

/**
 * 金额、数字与文本的格式化、解析与校验。
 */
public class AmountFormatter {

    /**
     * 解析为 double，空或非数字时为 0
     */
    public static double toDouble(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
