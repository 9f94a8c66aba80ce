/*
 * Holds one article record as plain fields, with a full constructor, a no-argument constructor and
 * a getter and setter for each field. No method validates or converts anything, so what is stored
 * is exactly what was passed in.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party education article. EDUCATION_TYPE_ID is the column it belongs to, RICH_CONTENT its HTML
 * body and TIMESTAMP the paging cursor.
 */
public class PartyNewBean extends BaseBean {

    private String ID;
    private String CAPTION;
    private String CREATE_TIME;
    private String IMG_URL;
    private String EDUCATION_TYPE_ID;
    private String RICH_CONTENT;
    /**
     * A primitive long, so a bean built with the no-argument constructor reads 0 here rather than
     * null, while every other field starts null.
     */
    private long TIMESTAMP;

    /**
     * Arguments are assigned in declaration order, and callers that build beans positionally must
     * keep that order. Six adjacent String parameters mean a reordered call still compiles and
     * silently stores a value in the wrong field.
     */
    public PartyNewBean(String ID, String CAPTION, String CREATE_TIME, String IMG_URL, String EDUCATION_TYPE_ID, String RICH_CONTENT, long TIMESTAMP) {
        this.ID = ID;
        this.CAPTION = CAPTION;
        this.CREATE_TIME = CREATE_TIME;
        this.IMG_URL = IMG_URL;
        this.EDUCATION_TYPE_ID = EDUCATION_TYPE_ID;
        this.RICH_CONTENT = RICH_CONTENT;
        this.TIMESTAMP = TIMESTAMP;
    }

    public PartyNewBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    public String getEDUCATION_TYPE_ID() {
        return EDUCATION_TYPE_ID;
    }

    public void setEDUCATION_TYPE_ID(String EDUCATION_TYPE_ID) {
        this.EDUCATION_TYPE_ID = EDUCATION_TYPE_ID;
    }

    public String getRICH_CONTENT() {
        return RICH_CONTENT;
    }

    public void setRICH_CONTENT(String RICH_CONTENT) {
        this.RICH_CONTENT = RICH_CONTENT;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
