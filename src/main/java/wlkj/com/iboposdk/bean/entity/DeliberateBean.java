package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A deliberation (appraisal) round. IS_OPEN is "0" not started, "1" open, "2" finished.
 * BEGIN_TIME and END_TIME are dates (yyyy-MM-dd).
 */
public class DeliberateBean extends BaseBean {
    private String ID;
    private String NAME;
    private String CONTENT;
    private String BEGIN_TIME;
    private String END_TIME;
    private String IS_OPEN;

    public DeliberateBean() {
    }

    /** Column order, as the DAO reads a row. */
    public DeliberateBean(String ID, String NAME, String CONTENT, String BEGIN_TIME, String END_TIME, String IS_OPEN) {
        this.ID = ID;
        this.NAME = NAME;
        this.CONTENT = CONTENT;
        this.BEGIN_TIME = BEGIN_TIME;
        this.END_TIME = END_TIME;
        this.IS_OPEN = IS_OPEN;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getBEGIN_TIME() {
        return BEGIN_TIME;
    }

    public void setBEGIN_TIME(String BEGIN_TIME) {
        this.BEGIN_TIME = BEGIN_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }
}
