package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * The daily study item. STATUS is true once the member has studied it; it is kept locally when
 * the server copy is refreshed.
 */
public class LearnBean extends BaseBean {
    private String ID;
    private String TITLE;
    private String CONTENT;
    private String KNOWN_ID;
    private String RELEASE_DATE;
    private boolean STATUS;

    public LearnBean() {
    }

    /** Column order, as the DAO reads a row. */
    public LearnBean(String ID, String TITLE, String CONTENT, String KNOWN_ID, String RELEASE_DATE, boolean STATUS) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.CONTENT = CONTENT;
        this.KNOWN_ID = KNOWN_ID;
        this.RELEASE_DATE = RELEASE_DATE;
        this.STATUS = STATUS;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getKNOWN_ID() {
        return KNOWN_ID;
    }

    public void setKNOWN_ID(String KNOWN_ID) {
        this.KNOWN_ID = KNOWN_ID;
    }

    public String getRELEASE_DATE() {
        return RELEASE_DATE;
    }

    public void setRELEASE_DATE(String RELEASE_DATE) {
        this.RELEASE_DATE = RELEASE_DATE;
    }

    public boolean getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }
}
