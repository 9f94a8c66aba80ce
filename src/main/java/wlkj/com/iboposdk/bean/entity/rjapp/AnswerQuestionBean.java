/*
 * Carries one posted question with its poster, organisation, attached files reference, answer
 * text, closing time, comment count and a status value. It starts with DEL_FLAG set to "0" while
 * every other field starts at its Java default, and the full constructor replaces all fifteen
 * values, including that default. Getters return exactly what was last stored, and the instance
 * fields are declared after the methods, which Java allows without changing initialisation.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

public class AnswerQuestionBean extends BaseBean {
    /**
     * This initial value survives only when the no-arg constructor is used; the full constructor
     * assigns its DEL_FLAG argument over it, so passing null there leaves the field null.
     */
    private String DEL_FLAG = "0";

    /**
     * Assigns fields in parameter order; the String parameters sit side by side, so swapping
     * CREATE_TIME and CLOSE_TIME or MEMBERNAME and ORG_NAME compiles and stores the values in the
     * wrong fields.
     */
    public AnswerQuestionBean(String ID, String MEMBER_ID, String CONTENT, String ORG_ID, String CREATE_TIME, String MEMBERNAME, String HEAD_URL, String RECORD_FILES_ID, int COMMENT_NUM, String ORG_NAME, String ANSWER_CONTENT, String CLOSE_TIME, long TIMESTAMP, String DEL_FLAG, int STATUS) {
        this.ID = ID;
        this.MEMBER_ID = MEMBER_ID;
        this.CONTENT = CONTENT;
        this.ORG_ID = ORG_ID;
        this.CREATE_TIME = CREATE_TIME;
        this.MEMBERNAME = MEMBERNAME;
        this.HEAD_URL = HEAD_URL;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.COMMENT_NUM = COMMENT_NUM;
        this.ORG_NAME = ORG_NAME;
        this.ANSWER_CONTENT = ANSWER_CONTENT;
        this.CLOSE_TIME = CLOSE_TIME;
        this.TIMESTAMP = TIMESTAMP;
        this.DEL_FLAG = DEL_FLAG;
        this.STATUS = STATUS;
    }

    /**
     * Gives null Strings, 0 for COMMENT_NUM, STATUS and TIMESTAMP, and "0" for DEL_FLAG.
     */
    public AnswerQuestionBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * Uses MEMBERNAME without an underscore, unlike MEMBER_ID, so code reading this bean must use
     * this exact accessor name.
     */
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

    public String getRECORD_FILES_ID() {
        return RECORD_FILES_ID;
    }

    public void setRECORD_FILES_ID(String RECORD_FILES_ID) {
        this.RECORD_FILES_ID = RECORD_FILES_ID;
    }

    public int getCOMMENT_NUM() {
        return COMMENT_NUM;
    }

    public void setCOMMENT_NUM(int COMMENT_NUM) {
        this.COMMENT_NUM = COMMENT_NUM;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getANSWER_CONTENT() {
        return ANSWER_CONTENT;
    }

    public void setANSWER_CONTENT(String ANSWER_CONTENT) {
        this.ANSWER_CONTENT = ANSWER_CONTENT;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    private String ID;
    private String MEMBER_ID;
    private String CONTENT;
    private String ORG_ID;
    private String CREATE_TIME;
    private String MEMBERNAME;
    private String HEAD_URL;
    private String RECORD_FILES_ID;
    private int COMMENT_NUM;
    private String ORG_NAME;
    private String ANSWER_CONTENT;
    private String CLOSE_TIME;
    private long TIMESTAMP;
    /**
     * STATUS is an int with no range check; any value passed in is kept.
     */
    private int STATUS;
}
