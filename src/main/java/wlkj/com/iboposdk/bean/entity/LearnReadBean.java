/*
 * Holds one study item that has been read: an id, its content, a topic id, two time values kept as
 * text, a title and a numeric TIMESTAMP. The seven-argument constructor fills every field at once,
 * in field order. The no-argument constructor leaves the strings null and TIMESTAMP at 0 until the
 * setters run. No getter or setter checks or converts a value, so whatever is stored is returned
 * unchanged.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A study item the member has read.
 */
public class LearnReadBean extends BaseBean {
    private String ID;
    private String CONTENT;
    private String TOPIC_ID;
    private String CREATE_TIME;
    private String RELEASE_DATE;
    private String TITLE;
    /**
     * The only time value held as a number; CREATE_TIME and RELEASE_DATE stay text, and nothing
     * here keeps the three in step.
     */
    private long TIMESTAMP;

    public LearnReadBean() {
    }

    /** Column order, as the DAO reads a row. */
    public LearnReadBean(String ID, String CONTENT, String TOPIC_ID, String CREATE_TIME, String RELEASE_DATE, String TITLE, long TIMESTAMP) {
        this.ID = ID;
        this.CONTENT = CONTENT;
        this.TOPIC_ID = TOPIC_ID;
        this.CREATE_TIME = CREATE_TIME;
        this.RELEASE_DATE = RELEASE_DATE;
        this.TITLE = TITLE;
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTOPIC_ID() {
        return TOPIC_ID;
    }

    public void setTOPIC_ID(String TOPIC_ID) {
        this.TOPIC_ID = TOPIC_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getRELEASE_DATE() {
        return RELEASE_DATE;
    }

    public void setRELEASE_DATE(String RELEASE_DATE) {
        this.RELEASE_DATE = RELEASE_DATE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
