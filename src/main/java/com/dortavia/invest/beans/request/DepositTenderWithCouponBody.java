/*
 * Holds the five string values of a tender that uses a coupon: coupon id, jkid, password, tbje and
 * user id. Each field starts null, and each accessor reads or replaces one field with no
 * validation.
 */
package com.dortavia.invest.beans.request;

    public class DepositTenderWithCouponBody {

        private String couponId;
        private String jkid;
        /**
         * The password is stored and returned exactly as set; this class does no hashing or
         * masking.
         */
        private String password;
        /**
         * tbje, like every other field, is a String, so any numeric formatting is left to the
         * caller.
         */
        private String tbje;
        private String userid;

        public String getCouponId() {
            return couponId;
        }

        public String getJkid() {
            return jkid;
        }

        public String getPassword() {
            return password;
        }

        public String getTbje() {
            return tbje;
        }

        public String getUserid() {
            return userid;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setJkid(String jkid) {
            this.jkid = jkid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setTbje(String tbje) {
            this.tbje = tbje;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }


    }
