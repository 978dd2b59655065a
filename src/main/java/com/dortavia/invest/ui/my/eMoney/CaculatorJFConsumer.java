/*
 * Works out how an amount is paid for with points. The current balance is used first, at
 * dateLengthJFber points per unit, and any remainder is charged at newProportion points per unit
 * against a second balance, InvestJFber.
 */
package com.dortavia.invest.ui.my.eMoney;

import com.dortavia.invest.util.Arithmetic;

/**
 * 计算积分的消耗
 */
public class CaculatorJFConsumer {
    public static class ConsumeIntegralObj {
        private double remainIntegral;
        private double newIntegral;

        public void setRemainIntegral(double remainIntegral) {
            this.remainIntegral = remainIntegral;
        }

        public void setNewIntegral(double newIntegral) {
            this.newIntegral = newIntegral;
        }

        public double getRemainIntegral() {
            return remainIntegral;
        }

        public double getNewIntegral() {
            return newIntegral;
        }
    }

    /**
     * The returned object holds the points taken from the current balance and the points taken
     * from the second balance. If the second balance cannot cover the remainder, null is returned
     * instead, so callers must check for it.
     */
    public static ConsumeIntegralObj consumeIntegral(double currJFber,double dateLengthJFber,double InvestJFber,double newProportion,double quantity) {
        ConsumeIntegralObj consumeIntegralObj = new ConsumeIntegralObj();
        double userJFND = Arithmetic.multiply(quantity,dateLengthJFber);
        // When quantity times the per-unit cost fits in currJFber, only that product is taken from
        // the current balance. The new-points value then keeps its default of 0.
        if(userJFND <= currJFber){//表示够用计算的福分

            consumeIntegralObj.setRemainIntegral(userJFND);
        }else {
            //不够用
            double coveredQuantity = Arithmetic.divide(currJFber, dateLengthJFber, 2);
            // The three-place quotient is compared with the two-place one so the covered quantity
            // can be rounded up by 0.01. For example, with 10 points at 3 per unit, 3.333 exceeds
            // 3.33, so 3.34 units count as covered.
            double coveredQuantity3 = Arithmetic.divide(currJFber, dateLengthJFber, 3);
            if(coveredQuantity3 > coveredQuantity){
                coveredQuantity = Arithmetic.add(coveredQuantity, 0.01);
            }
            double uncoveredQuantity =Arithmetic.subtract(quantity, coveredQuantity);

            // Points needed for the uncovered part, at rate newProportion.
            double newJFber = Arithmetic.multiply(uncoveredQuantity,newProportion);


            if(newJFber > InvestJFber){
                return null;
            }else {
                // In the shortfall case the whole current balance is used, and newJFber is charged
                // to the second balance.
                consumeIntegralObj.setRemainIntegral(currJFber);
                consumeIntegralObj.setNewIntegral(newJFber);

            }
        }
        return consumeIntegralObj;
    }
}
