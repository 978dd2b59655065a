/*
 * Returns floor(total/rate*100) as an int, with both inputs parsed from strings by
 * AmountFormatter.
 */
package com.dortavia.invest.util;

import com.dortavia.invest.format.AmountFormatter;

/**
 * 百分比计算
 */
public class PercentCalculator {
    public static int calculatePercent(String totalValue, String rateValue) {
        // "25" and "200" give 0.125*100 = 12.5, floored to 12. A rate at or below zero makes the
        // division return 0.
        long res = (long) Math.floor(
                Arithmetic.multiply(
                        Arithmetic.divideDefaultScale(
                                AmountFormatter.toDouble(totalValue),
                                AmountFormatter.toDouble(rateValue)
                        ),
                        100.0
                )
        );
        return AmountFormatter.toInt((Object) (res + ""));
    }
}
