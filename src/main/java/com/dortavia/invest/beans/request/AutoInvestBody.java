/*
 * Holds an auto tender rule id and a user id; the field here is spelled autoTenderRuleId with a
 * capital I, unlike autoTenderRuleid in AutoBidDetailedByidBody.
 */
package com.dortavia.invest.beans.request;

public class AutoInvestBody {


        private String autoTenderRuleId;
        private String userid;

        public String getAutoTenderRuleId() {
            return autoTenderRuleId;
        }

        public String getUserid() {
            return userid;
        }

        public void setAutoTenderRuleId(String autoTenderRuleId) {
            this.autoTenderRuleId = autoTenderRuleId;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }



}
