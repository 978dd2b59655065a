/*
 * Holds an auto tender rule id and a user id for one request; both are strings that start null,
 * and the accessors neither check nor convert them.
 */
package com.dortavia.invest.beans.request;

    public class AutoBidDetailedByidBody{
        private String autoTenderRuleid;
        private String userid;
        public String getAutoTenderRuleid() {
            return autoTenderRuleid;
        }
        public String getUserid() {
            return userid;
        }
        public void setAutoTenderRuleid(String autoTenderRuleid) {
            this.autoTenderRuleid = autoTenderRuleid;
        }
        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
