/*
 * Holds one comment record in nine mutable fields. They are filled all at once by the full
 * constructor, or one by one through the setters after the empty constructor. Every getter returns
 * its field unchanged, and no method checks or converts a value, so CREATE_TIME stays text and
 * TIMESTAMP stays a long.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

public class CommentBean extends BaseBean {
    private String ID;//评论id
    /**
     * Stored as text exactly as passed in. Nothing here parses it, and nothing checks that it
     * agrees with TIMESTAMP.
     */
    private String CREATE_TIME;
    private String COMMENT_CONTENT;
    private String HEAD_URL;
    private String MEMBER_ID;
    private String NAME;
    private String SUBJECT_RECORD_ID;
    private long TIMESTAMP;
    private String DEL_FLAG;

    /**
     * Arguments are assigned in declaration order. Swapping two String arguments at a call site
     * compiles without error and silently fills the wrong fields.
     */
    public CommentBean(String ID, String CREATE_TIME, String COMMENT_CONTENT, String HEAD_URL, String MEMBER_ID, String NAME, String SUBJECT_RECORD_ID, long TIMESTAMP, String DEL_FLAG) {
        this.ID = ID;
        this.CREATE_TIME = CREATE_TIME;
        this.COMMENT_CONTENT = COMMENT_CONTENT;
        this.HEAD_URL = HEAD_URL;
        this.MEMBER_ID = MEMBER_ID;
        this.NAME = NAME;
        this.SUBJECT_RECORD_ID = SUBJECT_RECORD_ID;
        this.TIMESTAMP = TIMESTAMP;
        this.DEL_FLAG = DEL_FLAG;
    }

    /**
     * Leaves each String field null and TIMESTAMP at 0 until the matching setter is called.
     */
    public CommentBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCOMMENT_CONTENT() {
        return COMMENT_CONTENT;
    }

    public void setCOMMENT_CONTENT(String COMMENT_CONTENT) {
        this.COMMENT_CONTENT = COMMENT_CONTENT;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSUBJECT_RECORD_ID() {
        return SUBJECT_RECORD_ID;
    }

    public void setSUBJECT_RECORD_ID(String SUBJECT_RECORD_ID) {
        this.SUBJECT_RECORD_ID = SUBJECT_RECORD_ID;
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
}
