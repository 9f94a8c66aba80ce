/*
 * Holds one entry of an in-party assessment ranking: a member id, name, branch name, avatar
 * address, total score and a row number. It is filled either through the six-argument constructor
 * or through setters after the empty constructor. Accessors pass values through unchanged.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * 党内考评bean
 */

public class PartyRankAssessBean extends BaseBean {
    private String MEMBER_ID;//成员id
    /**
     * Stored as text, so any ordering by score must parse it first. As strings, "100" sorts before
     * "95".
     */
    private String PARTY_TOTAL;//总分
    private String NAME;//姓名
    private String ORG_NAME;//所在党支部
    private String HEAD_URL;//头像地址
    /**
     * The only numeric field. It reads 0 after the empty constructor, which callers cannot tell
     * apart from a real value of 0.
     */
    private int ROW_NUM;

    /**
     * Arguments follow the field order. The four leading Strings can be swapped without a compile
     * error.
     */
    public PartyRankAssessBean(String MEMBER_ID, String PARTY_TOTAL, String NAME, String ORG_NAME, String HEAD_URL, int ROW_NUM) {
        this.MEMBER_ID = MEMBER_ID;
        this.PARTY_TOTAL = PARTY_TOTAL;
        this.NAME = NAME;
        this.ORG_NAME = ORG_NAME;
        this.HEAD_URL = HEAD_URL;
        this.ROW_NUM = ROW_NUM;
    }

    public PartyRankAssessBean() {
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

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }

    public int getROW_NUM() {
        return ROW_NUM;
    }

    public void setROW_NUM(int ROW_NUM) {
        this.ROW_NUM = ROW_NUM;
    }
}
