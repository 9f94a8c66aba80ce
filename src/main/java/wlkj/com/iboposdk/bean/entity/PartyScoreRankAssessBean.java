/*
 * Holds one ranking row, all as Strings set by constructor or setters: the member's id, display
 * name, avatar link and total.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A member's total score in the organisation ranking.
 */
public class PartyScoreRankAssessBean extends BaseBean {

    private String MEMBER_ID;
    /**
     * Text, not a number, so comparing two totals directly compares characters; "9" sorts after
     * "10" unless the caller parses it first.
     */
    private String PARTY_TOTAL;
    private String NAME;
    private String HEAD_URL;

    /**
     * Argument order: id, total, name, avatar.
     */
    public PartyScoreRankAssessBean(String MEMBER_ID, String PARTY_TOTAL, String NAME, String HEAD_URL) {
        this.MEMBER_ID = MEMBER_ID;
        this.PARTY_TOTAL = PARTY_TOTAL;
        this.NAME = NAME;
        this.HEAD_URL = HEAD_URL;
    }

    public PartyScoreRankAssessBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getPARTY_TOTAL() {
        return PARTY_TOTAL;
    }

    public void setPARTY_TOTAL(String PARTY_TOTAL) {
        this.PARTY_TOTAL = PARTY_TOTAL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }
}
