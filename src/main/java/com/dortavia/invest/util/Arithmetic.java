package com.dortavia.invest.util;

import com.dortavia.invest.format.AmountFormatter;

import java.math.BigDecimal;

/**
 * 精确的算术运算包含加、减、乘、除。
 */
public class Arithmetic {
    // 默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 提供（相对）精确的加法运算。
     * @param v1
     * @param v2
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString keeps the short decimal form, so add(0.1, 0.2) computes 0.1 + 0.2 = 0.3
        // instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return AmountFormatter.toDouble(b1.add(b2).toPlainString());
    }

    /**
     * 提供（相对）精确的除法运算，精度为DEF_DIV_SCALE
     * @param v1
     * @param v2
     * @return 两个参数的商
     */
    public static double divideDefaultScale(double v1, double v2) {
        // Fixed at 10 places, for example divideDefaultScale(1, 3) is 0.3333333333.
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当需要指定精度时使用此函数。
     * @param v1被除数
     * @param v2除数
     * @param scale 指定精度
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2, int scale) {
    	// 分母不能小于等于0
    	if(v2 <= 0){
    		// A zero or negative divisor yields 0 instead of throwing. divide(5, -2, 2) is 0, not
    		// -2.5.
    		return 0;
    	}
        // Checked after the divisor test, so divide(1, 0, -1) returns 0 rather than throwing.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_EVEN rounds a tie to the even digit: divide(2.345, 1, 2) gives 2.34 and
        // divide(2.355, 1, 2) gives 2.36.
        return AmountFormatter.toDouble(b1.divide(b2, scale, BigDecimal.ROUND_HALF_EVEN).toPlainString());
    }

    public static double roundHalfEven(double v1, int scale) {
         if (scale < 0) {
             throw new IllegalArgumentException(
                     "The scale must be a positive integer or zero");
         }
         BigDecimal b1 = new BigDecimal(Double.toString(v1));
         // Dividing by 1 only sets the scale, so this rounds v1 to scale places, e.g.
         // roundHalfEven(2.345, 2) is 2.34.
         BigDecimal b2 = new BigDecimal("1");
         return AmountFormatter.toDouble(b1.divide(b2, scale, BigDecimal.ROUND_HALF_EVEN).toPlainString());
    }
    /**
     * 提供（相对）精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return AmountFormatter.toDouble(b1.subtract(b2).toPlainString());
    }

    public static double roundHalfUp(double v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal("1");
        // Same rescaling as roundHalfEven, but ties go up: roundHalfUp(2.345, 2) is 2.35.
        return AmountFormatter.toDouble(b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toPlainString());
    }
    /**
     * 提供（相对）精确的乘法运算。
     * @param v1
     * @param v2
     * @return 两个参数的积
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // multiply(1.1, 3) is 3.3, since the product is formed from the decimal strings "1.1" and
        // "3.0".
        return AmountFormatter.toDouble(b1.multiply(b2).toPlainString());
    }
}
