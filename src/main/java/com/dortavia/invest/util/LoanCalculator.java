/*
 * Estimates loan interest for four repayment types, chosen by comparing repayTypeStr with
 * RepayType labels, using Arithmetic for decimal steps. exRatePercent is an annual percentage.
 * calculateRepaymentWithFee adds a platform charge and a fixed fee to that interest and formats
 * the total as a grouped two-decimal string.
 */
package com.dortavia.invest.util;

import com.dortavia.invest.enums.RepayType;

import java.text.DecimalFormat;

public class LoanCalculator {

    /**
     * Argument order is swapped for Arithmetic, which does not change the product.
     */
    public static double multiply(double originVal, double rate) {
        return Arithmetic.multiply(rate, originVal);
    }

    /**
     *
     * @param repayTypeStr
     * @param exRatePercent 如  10 表示 10%
     * @param month
     * @param money
     * @return
     */
    public static double calculateInterest(String repayTypeStr,double exRatePercent,int month,double money){
        double included_interests_i = 0;
        double interest = 0;

        //月利率
        included_interests_i = Arithmetic.roundHalfUp(Arithmetic.multiply(Arithmetic.divideDefaultScale(exRatePercent, 12), 0.01), 8);

        //等额本息
        if(RepayType.DEBX.getLabel().equals(repayTypeStr)) {
            //月利率
            included_interests_i = Arithmetic.roundHalfUp(Arithmetic.multiply(Arithmetic.divideDefaultScale(exRatePercent, 12), 0.01), 6);

            //利息
            interest = Arithmetic.subtract(Arithmetic.multiply(Arithmetic.roundHalfEven(Arithmetic.divideDefaultScale(Arithmetic.multiply(Arithmetic.roundHalfEven(Arithmetic.multiply(money, included_interests_i), 6), Math.pow(Arithmetic.add(1, included_interests_i), month)), Arithmetic.subtract(Math.pow(Arithmetic.add(1, included_interests_i), month), 1)),2), month), money);
        }

        //每月付息到期还本
        if(RepayType.XXHB.getLabel().equals(repayTypeStr)) {
            //月利率
            included_interests_i = Arithmetic.roundHalfUp(Arithmetic.multiply(Arithmetic.divideDefaultScale(exRatePercent, 12), 0.01), 8);
            //利息
            interest = Arithmetic.multiply(Arithmetic.roundHalfEven(Arithmetic.multiply(money, included_interests_i),2), month);
        }

        //到期还本还息
        if(RepayType.ATDQ.getLabel().equals(repayTypeStr)) {
            //利息
            interest = Arithmetic.multiply(Arithmetic.divideDefaultScale(Arithmetic.multiply(Arithmetic.multiply(money, exRatePercent), month), 365),0.01);
        }

        //按季分期还款
        if(RepayType.AJFQ.getLabel().equals(repayTypeStr)) {
            //利息
            for(int i=1;i<=month;i++){
                // Principal falls by round2(money/(month/3)) after every third month, and each
                // month adds round2(outstanding*rate). For 1200 at 12% over 6 months: months 1-3
                // add 12 each and months 4-6 add 6 each, for 54. floor((i-1)/3) counts completed
                // quarters.
                interest =  Arithmetic.add(
                        interest,
                        Arithmetic.roundHalfEven(
                                Arithmetic.multiply(
                                        Arithmetic.subtract(
                                                money,
                                                Arithmetic.multiply(
                                                        Arithmetic.roundHalfEven(
                                                                Arithmetic.divideDefaultScale(money,
                                                                        Arithmetic.divideDefaultScale(month,3)
                                                                ),2
                                                        ),
                                                        Math.floor(
                                                                Arithmetic.divideDefaultScale(
                                                                        Arithmetic.subtract(i,1),
                                                                        3
                                                                )
                                                        )
                                                )
                                        ),
                                        included_interests_i
                                )
                        ,2)
                );
            }
        }
        // A repayTypeStr matching no label leaves interest at 0.
        return Arithmetic.roundHalfEven(interest,2);

    }

    /**
     *
     * @param repayTypeStr
     * @param exRatePercent 利率
     * @param month
     * @param exServePercent 平台服务费率
     * @param money
     * @return
     */
    public static String calculateRepayment(String repayTypeStr,double exRatePercent,int month,double exServePercent,double money){
        // Same as the fee variant with a zero fee.
        return calculateRepaymentWithFee(repayTypeStr,exRatePercent,month,exServePercent,money,0.0);
    }

    /**
     *
     * @param repayTypeStr
     * @param exRatePercent 利率
     * @param month
     * @param exServePercent 平台服务费率
     * @param money
     * @param fee 附加费用
     * @return
     */
    public static String calculateRepaymentWithFee(String repayTypeStr,double exRatePercent,int month,double exServePercent,double money,
                                                   double fee){
        double interest = calculateInterest(repayTypeStr, exRatePercent, month, money);
        // exServePercent is applied to money as given, without the /100 used for exRatePercent.
        double includedPlatformInterests = multiply(money, exServePercent);
        // Interest and platform charge are rounded together to cents before the fee is added; the
        // fee itself is not rounded here.
        double res = Arithmetic.add(  Arithmetic.roundHalfEven(
                Arithmetic.add(interest, includedPlatformInterests)
                ,2),fee);

        // Grouped with two decimals, e.g. 1234.5 becomes "1,234.50".
        return new DecimalFormat("#,##0.00").format(res);
    }
}
