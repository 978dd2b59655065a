/*
 * Checks LoanCalculator's interest and repayment on 10,000 at 12% for 12 periods, for each repay
 * type and an unknown one.
 */
package com.dortavia.invest.util;

import static org.junit.Assert.assertEquals;

import com.dortavia.invest.enums.RepayType;

import org.junit.Test;

public class LoanCalculatorTest {

    @Test
    public void interestOfTenThousandAtTwelvePercentForEachRepayType() {
        // 12 × 888.49 − 10,000 = 661.88, the monthly payment rounded to cents.
        assertEquals(661.88, LoanCalculator.calculateInterest(RepayType.DEBX.getLabel(), 12, 12, 10000), 0.001);
        assertEquals(1200.00, LoanCalculator.calculateInterest(RepayType.XXHB.getLabel(), 12, 12, 10000), 0.001);
        // 按天到期: the term counts days
        assertEquals(39.45, LoanCalculator.calculateInterest(RepayType.ATDQ.getLabel(), 12, 12, 10000), 0.001);
        // 按季分期: 3 x 100 + 3 x 75 + 3 x 50 + 3 x 25
        assertEquals(750.00, LoanCalculator.calculateInterest(RepayType.AJFQ.getLabel(), 12, 12, 10000), 0.001);
        assertEquals(0.0, LoanCalculator.calculateInterest("未知", 12, 12, 10000), 0.001);
    }

    @Test
    public void repaymentAddsServiceFeeAndExtraFee() {
        // 661.88 interest plus the 0.02 service fee on 10,000 (200).
        assertEquals("861.88", LoanCalculator.calculateRepayment(RepayType.DEBX.getLabel(), 12, 12, 0.02, 10000));
        // 1,200 + 200 + 0.5 = 1,400.50, formatted with a thousands separator.
        assertEquals("1,400.50", LoanCalculator.calculateRepaymentWithFee(RepayType.XXHB.getLabel(), 12, 12, 0.02, 10000, 0.5));
    }
}
