/*
 * Holds one like as four Strings and a long, set through the five-argument constructor or the
 * setters, with no checks on any value.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A like on a record: who liked (MEMBER_ID, NAME, HEAD_URL) which record (SUBJECT_RECORD_ID).
 */
public class PraiseBean extends BaseBean {

    private String MEMBER_ID;
    private String SUBJECT_RECORD_ID;
    private String NAME;
    private String HEAD_URL;
    /**
     * A long that defaults to 0 when the bean is built with the no-argument constructor; the other
     * fields default to null.
     */
    private long TIMESTAMP;

    /**
     * Order: liker id, liked record id, liker name, avatar link, timestamp. The first four are all
     * Strings, so swapping MEMBER_ID and SUBJECT_RECORD_ID compiles and goes unnoticed.
     */
    public PraiseBean(String MEMBER_ID, String SUBJECT_RECORD_ID, String NAME, String HEAD_URL, long TIMESTAMP) {
        this.MEMBER_ID = MEMBER_ID;
        this.SUBJECT_RECORD_ID = SUBJECT_RECORD_ID;
        this.NAME = NAME;
        this.HEAD_URL = HEAD_URL;
        this.TIMESTAMP = TIMESTAMP;
    }

    public PraiseBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getSUBJECT_RECORD_ID() {
        return SUBJECT_RECORD_ID;
    }

    public void setSUBJECT_RECORD_ID(String SUBJECT_RECORD_ID) {
        this.SUBJECT_RECORD_ID = SUBJECT_RECORD_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
