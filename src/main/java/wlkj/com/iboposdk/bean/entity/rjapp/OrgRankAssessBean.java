/*
 * Holds one ranked organisation: id, total score, short name, avatar link and row position, set
 * through the five-argument constructor or the setters, with no checks.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An organisation's place in the score ranking.
 */
public class OrgRankAssessBean extends BaseBean {
    private String ORG_ID;
    /**
     * The total is text, so comparing two totals directly compares characters, and "9" sorts after
     * "10"; the class does not parse it.
     */
    private String ORG_TOTAL;
    private String ORG_SHORTNAME;
    private String HEAD_URL;
    /**
     * A primitive int that is 0 when the no-argument constructor is used; nothing ties it to
     * ORG_TOTAL.
     */
    private int ROW_NUM;

    public OrgRankAssessBean() {
    }

    /** Column order, as the DAO reads a row. */
    public OrgRankAssessBean(String ORG_ID, String ORG_TOTAL, String ORG_SHORTNAME, String HEAD_URL, int ROW_NUM) {
        this.ORG_ID = ORG_ID;
        this.ORG_TOTAL = ORG_TOTAL;
        this.ORG_SHORTNAME = ORG_SHORTNAME;
        this.HEAD_URL = HEAD_URL;
        this.ROW_NUM = ROW_NUM;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_TOTAL() {
        return ORG_TOTAL;
    }

    public void setORG_TOTAL(String ORG_TOTAL) {
        this.ORG_TOTAL = ORG_TOTAL;
    }

    public String getORG_SHORTNAME() {
        return ORG_SHORTNAME;
    }

    public void setORG_SHORTNAME(String ORG_SHORTNAME) {
        this.ORG_SHORTNAME = ORG_SHORTNAME;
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
