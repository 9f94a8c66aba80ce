/*
 * Holds one member's monthly assessment under the newer scoring scheme, pairing each of five
 * category scores and the total with a maximum for that category. All fifteen fields are Strings,
 * numbers included, and the class stores and returns them untouched: it does not check that a
 * score stays within its maximum or that the total matches the parts. Values go in through the
 * 15-argument constructor or setters and come back out through getters.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * 党员月考核分数(新规则) MEMBER_ID成员ID，YEAR 年度，MONTH月份，PARTY_XXL学习力，
 * MAX_XXL最大学习力，PARTY_CXL从学力，MAX_CXL最大从学力，PARTY_YXL影学力，MAX_YXL最大影学力，
 * PARTY_ZXL智学力，MAX_ZXL最大智学力，PARTY_FWL服务力，MAX_FWL最大服务力，PARTY_TOTAL总分，MAX_TOTAL最大总分；
 */
public class PartyMonthAssessNewRuleBean extends BaseBean {

    private String member_id;

    private String year;

    private String month;

    /**
     * Score fields are text, so comparing a score with its max, for example a party_xxl of "8"
     * against a max_xxl of "10", needs both parsed to numbers first, because String comparison
     * orders "8" after "10".
     */
    private String party_xxl;

    private String max_xxl;

    private String party_cxl;

    private String max_cxl;

    private String party_yxl;

    private String max_yxl;

    private String party_zxl;

    private String max_zxl;

    private String party_fwl;

    private String max_fwl;

    private String party_total;

    private String max_total;

    /**
     * Takes each score directly before its maximum, in the same order as the fields; since every
     * parameter is a String, putting a max where a score belongs still compiles.
     */
    public PartyMonthAssessNewRuleBean(String member_id, String year, String month, String party_xxl, String max_xxl, String party_cxl, String max_cxl,
                                       String party_yxl, String max_yxl, String party_zxl, String max_zxl, String party_fwl, String max_fwl, String party_total,
                                       String max_total) {
        this.member_id = member_id;
        this.year = year;
        this.month = month;
        this.party_xxl = party_xxl;
        this.max_xxl = max_xxl;
        this.party_cxl = party_cxl;
        this.max_cxl = max_cxl;
        this.party_yxl = party_yxl;
        this.max_yxl = max_yxl;
        this.party_zxl = party_zxl;
        this.max_zxl = max_zxl;
        this.party_fwl = party_fwl;
        this.max_fwl = max_fwl;
        this.party_total = party_total;
        this.max_total = max_total;
    }

    /**
     * Leaves all fifteen fields null until setters run.
     */
    public PartyMonthAssessNewRuleBean() {

    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getParty_xxl() {
        return party_xxl;
    }

    public void setParty_xxl(String party_xxl) {
        this.party_xxl = party_xxl;
    }

    public String getParty_cxl() {
        return party_cxl;
    }

    public void setParty_cxl(String party_cxl) {
        this.party_cxl = party_cxl;
    }

    public String getParty_yxl() {
        return party_yxl;
    }

    public void setParty_yxl(String party_yxl) {
        this.party_yxl = party_yxl;
    }

    public String getParty_zxl() {
        return party_zxl;
    }

    public void setParty_zxl(String party_zxl) {
        this.party_zxl = party_zxl;
    }

    public String getParty_fwl() {
        return party_fwl;
    }

    public void setParty_fwl(String party_fwl) {
        this.party_fwl = party_fwl;
    }

    /**
     * The total is stored as given, not summed from the five scores.
     */
    public String getParty_total() {
        return party_total;
    }

    public void setParty_total(String party_total) {
        this.party_total = party_total;
    }

    /**
     * The max_ getters and setters come after the party_ ones, unlike the paired order of fields
     * and constructor; the grouping has no effect on behaviour.
     */
    public String getMax_xxl() {
        return max_xxl;
    }

    public void setMax_xxl(String max_xxl) {
        this.max_xxl = max_xxl;
    }

    public String getMax_cxl() {
        return max_cxl;
    }

    public void setMax_cxl(String max_cxl) {
        this.max_cxl = max_cxl;
    }

    public String getMax_yxl() {
        return max_yxl;
    }

    public void setMax_yxl(String max_yxl) {
        this.max_yxl = max_yxl;
    }

    public String getMax_zxl() {
        return max_zxl;
    }

    public void setMax_zxl(String max_zxl) {
        this.max_zxl = max_zxl;
    }

    public String getMax_fwl() {
        return max_fwl;
    }

    public void setMax_fwl(String max_fwl) {
        this.max_fwl = max_fwl;
    }

    public String getMax_total() {
        return max_total;
    }

    public void setMax_total(String max_total) {
        this.max_total = max_total;
    }
}
