package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A past daily study item. readStatus is local: true for items of the read list. Items with
 * STATUS "0" or "2" are not cached.
 */
public class LearnBygoneBean extends BaseBean {
    private String ID;
    private String TITLE;
    private String CONTENT;
    private String CREATE_TIME;
    private String RELEASE_DATE;
    private String STATUS;
    private long TIMESTAMP;
    private boolean readStatus;

    public LearnBygoneBean() {
    }

    /** Column order, as the DAO reads a row. */
    public LearnBygoneBean(String ID, String TITLE, String CONTENT, String CREATE_TIME, String RELEASE_DATE, String STATUS, long TIMESTAMP, boolean readStatus) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.CONTENT = CONTENT;
        this.CREATE_TIME = CREATE_TIME;
        this.RELEASE_DATE = RELEASE_DATE;
        this.STATUS = STATUS;
        this.TIMESTAMP = TIMESTAMP;
        this.readStatus = readStatus;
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

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public boolean getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
