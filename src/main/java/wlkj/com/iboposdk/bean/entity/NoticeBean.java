/*
 * Carries one notice as eight fields, filled either by the eight-argument constructor in
 * declaration order or by setters after the no-argument one. Nothing is parsed or validated: the
 * org type code, the HTML body and CREATE_TIME are stored as text exactly as given, and TIMESTAMP
 * as a number.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Notice. ORG_TYPE_ID is the org type ("01".."04"), DATA the HTML body, TIMESTAMP the paging
 * cursor. ISREAD is set locally once the notice has been opened.
 */
public class NoticeBean extends BaseBean {

    private String ID;
    private String ORG_TYPE_ID;
    private String ORG_NAME;
    private String SUBJECT;
    private String DATA;
    private String CREATE_TIME;
    /**
     * A primitive long, so a notice built without it reads 0 here instead of null.
     */
    private long TIMESTAMP;
    /**
     * A primitive boolean, so after the no-argument constructor it is false and the notice counts
     * as unopened until setISREAD(true) is called.
     */
    private boolean ISREAD;

    /**
     * ISREAD is taken as an argument, so rebuilding a notice this way uses whatever read flag the
     * caller passes, not a default.
     */
    public NoticeBean(String ID, String ORG_TYPE_ID, String ORG_NAME, String SUBJECT, String DATA, String CREATE_TIME, long TIMESTAMP, boolean ISREAD) {
        this.ID = ID;
        this.ORG_TYPE_ID = ORG_TYPE_ID;
        this.ORG_NAME = ORG_NAME;
        this.SUBJECT = SUBJECT;
        this.DATA = DATA;
        this.CREATE_TIME = CREATE_TIME;
        this.TIMESTAMP = TIMESTAMP;
        this.ISREAD = ISREAD;
    }

    public NoticeBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getORG_TYPE_ID() {
        return ORG_TYPE_ID;
    }

    public void setORG_TYPE_ID(String ORG_TYPE_ID) {
        this.ORG_TYPE_ID = ORG_TYPE_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public boolean getISREAD() {
        return ISREAD;
    }

    public void setISREAD(boolean ISREAD) {
        this.ISREAD = ISREAD;
    }
}
