/*
 * Holds one supervision report row as thirteen String fields with plain getters and setters, and
 * no logic beyond storing what it is given. A row is built in one of two ways: through the
 * all-fields constructor, whose parameter order must follow the columns, or field by field through
 * the setters after the empty constructor. Values are neither checked nor converted, so times,
 * flags and ids stay as text, and any parsing is left to whoever reads them.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A supervision report (complaint). STATUS "0" is not yet handled, "1" handled.
 */
public class SupervisionReportBean extends BaseBean {
    /**
     * Every field is a String and may be null; no setter or constructor rejects null or empty
     * text.
     */
    private String ID;
    private String PROBLEM_CAPTION;
    private String PROBLEM_CONTENT;
    private String APPELLEE;
    private String MEMBERNAME;
    private String HEAD_URL;
    private String ORG_NAME;
    private String CARD_ID;
    private String MOBILE_TEL;
    private String ISREAL;
    private String RECORD_FILES_ID;
    /**
     * CREATE_TIME is stored as the text it arrived as; nothing here parses it, so comparing
     * reports by time needs the caller to parse it first.
     */
    private String CREATE_TIME;
    private String STATUS;

    /**
     * Leaves every field null until the setters run.
     */
    public SupervisionReportBean() {
    }

    /** Column order, as the DAO reads a row. */
    public SupervisionReportBean(String ID, String PROBLEM_CAPTION, String PROBLEM_CONTENT, String APPELLEE, String MEMBERNAME, String HEAD_URL, String ORG_NAME, String CARD_ID, String MOBILE_TEL, String ISREAL, String RECORD_FILES_ID, String CREATE_TIME, String STATUS) {
        // All thirteen parameters are Strings, so passing two in swapped order compiles and
        // silently stores each value in the other's field; keep the call's argument order in step
        // with this list.
        this.ID = ID;
        this.PROBLEM_CAPTION = PROBLEM_CAPTION;
        this.PROBLEM_CONTENT = PROBLEM_CONTENT;
        this.APPELLEE = APPELLEE;
        this.MEMBERNAME = MEMBERNAME;
        this.HEAD_URL = HEAD_URL;
        this.ORG_NAME = ORG_NAME;
        this.CARD_ID = CARD_ID;
        this.MOBILE_TEL = MOBILE_TEL;
        this.ISREAL = ISREAL;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.CREATE_TIME = CREATE_TIME;
        this.STATUS = STATUS;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPROBLEM_CAPTION() {
        return PROBLEM_CAPTION;
    }

    public void setPROBLEM_CAPTION(String PROBLEM_CAPTION) {
        this.PROBLEM_CAPTION = PROBLEM_CAPTION;
    }

    public String getPROBLEM_CONTENT() {
        return PROBLEM_CONTENT;
    }

    public void setPROBLEM_CONTENT(String PROBLEM_CONTENT) {
        this.PROBLEM_CONTENT = PROBLEM_CONTENT;
    }

    public String getAPPELLEE() {
        return APPELLEE;
    }

    public void setAPPELLEE(String APPELLEE) {
        this.APPELLEE = APPELLEE;
    }

    public String getMEMBERNAME() {
        return MEMBERNAME;
    }

    public void setMEMBERNAME(String MEMBERNAME) {
        this.MEMBERNAME = MEMBERNAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getMOBILE_TEL() {
        return MOBILE_TEL;
    }

    public void setMOBILE_TEL(String MOBILE_TEL) {
        this.MOBILE_TEL = MOBILE_TEL;
    }

    public String getISREAL() {
        return ISREAL;
    }

    public void setISREAL(String ISREAL) {
        this.ISREAL = ISREAL;
    }

    public String getRECORD_FILES_ID() {
        return RECORD_FILES_ID;
    }

    public void setRECORD_FILES_ID(String RECORD_FILES_ID) {
        this.RECORD_FILES_ID = RECORD_FILES_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * Returns the text as stored; compare it with equals against the status values, not ==, since
     * the String may be a different instance.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
