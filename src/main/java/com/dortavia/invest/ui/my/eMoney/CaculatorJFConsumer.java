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
     * Returns null when the new points the shortfall needs exceed InvestJFber. Otherwise
     * remainIntegral holds the points taken from currJFber.
     */
    public static ConsumeIntegralObj consumeIntegral(double currJFber,double dateLengthJFber,double InvestJFber,double user_investing_debt_sB_b,double user_investing_invest_s_b) {
        ConsumeIntegralObj consumeIntegralObj = new ConsumeIntegralObj();
        // The points the whole amount needs, at dateLengthJFber points per unit.
        double userJFND = Arithmetic.multiply(user_investing_invest_s_b,dateLengthJFber);
        if(userJFND <= currJFber){//表示够用计算的福分

            // newIntegral stays 0 when current points cover everything.
            consumeIntegralObj.setRemainIntegral(userJFND);
        }else {
            //不够用
            double tempx = Arithmetic.divide(currJFber, dateLengthJFber, 2);
            double tempx3 = Arithmetic.divide(currJFber, dateLengthJFber, 3);
            if(tempx3 > tempx){
                tempx = Arithmetic.add(tempx, 0.01);
            }
            // z is the part of the amount that current points cannot cover.
            double z =Arithmetic.subtract(user_investing_invest_s_b, tempx);

            // Points needed for the uncovered part, at rate user_investing_debt_sB_b.
            double newJFber = Arithmetic.multiply(z,user_investing_debt_sB_b);


            if(newJFber > InvestJFber){
                return null;
            }else {
                consumeIntegralObj.setRemainIntegral(currJFber);
                consumeIntegralObj.setNewIntegral(newJFber);

            }
        }
        return consumeIntegralObj;
    }
}
