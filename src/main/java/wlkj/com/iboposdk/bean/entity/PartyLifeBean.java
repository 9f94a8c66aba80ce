/*
 * Carries one post's data as a mutable record: who posted it, which branch it belongs to, its
 * text, picture reference, label, counters and flags. Values enter either all at once through the
 * 21-argument constructor or one by one through setters after the no-arg constructor, and leave
 * through matching getters; no method derives, checks or converts any value. The fields are
 * independent of one another, so keeping related ones in step, such as the two like markers or the
 * two avatar fields, is left to whoever fills the object.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * 党建风采实体Bean
 *
 */
public class PartyLifeBean extends BaseBean {

    private String ID;//id
    private String AVATOR;//发表人的头像
    private String CREATE_TIME;//发表时间
    private String ROWNUM_;//行号
    private String ACTY_TYPE_NAME;//活动类型名称
    private String CONTENT;//内容
    private String HEAD_URL;//发表人的头像url
    private String MEMBER_ID;//发表人id
    private String MEMBER_NAME;//发表人名称
    private String PARTY_NAME;//所属支部名称
    private String ORG_ID;//所属支部id
    private String ORG_NAME;//所属支部名称
    private String RECORD_FILES_ID;//图片id
    private String LABLE_NAME;//标签名称
    /**
     * Counters are plain ints; nothing here keeps them from going negative or ties them to any
     * list of comments or likes.
     */
    private int COMMENT_NUM;//评论数
    private int PRAISE_NUM;//点赞数
    private long TIMESTAMP;//时间戳
    /**
     * PROCESS_FLAG and DEL_FLAG are stored as opaque Strings; no code in this class reads or
     * interprets them.
     */
    private String PROCESS_FLAG;
    private String DEL_FLAG;
    private int STATUS;//是否点过赞的状态
    /**
     * Not linked to STATUS: setting one leaves the other unchanged, so a caller updating the like
     * state must set both if both are read.
     */
    private boolean IS_PRAISE;

    /**
     * Assigns each argument to the field of the same name in declaration order. Most parameters
     * are Strings, so swapping two of them, for example ORG_ID and ORG_NAME, still compiles and
     * silently stores values in the wrong fields; null is accepted for every String.
     */
    public PartyLifeBean(String ID, String AVATOR, String CREATE_TIME, String ROWNUM_, String ACTY_TYPE_NAME, String CONTENT,
                         String HEAD_URL, String MEMBER_ID, String MEMBER_NAME, String PARTY_NAME, String ORG_ID, String ORG_NAME,
                         String RECORD_FILES_ID, String LABLE_NAME, int COMMENT_NUM, int PRAISE_NUM, long TIMESTAMP, String PROCESS_FLAG,
                         String DEL_FLAG, int STATUS, boolean IS_PRAISE) {
        this.ID = ID;
        this.AVATOR = AVATOR;
        this.CREATE_TIME = CREATE_TIME;
        this.ROWNUM_ = ROWNUM_;
        this.ACTY_TYPE_NAME = ACTY_TYPE_NAME;
        this.CONTENT = CONTENT;
        this.HEAD_URL = HEAD_URL;
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.PARTY_NAME = PARTY_NAME;
        this.ORG_ID = ORG_ID;
        this.ORG_NAME = ORG_NAME;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.LABLE_NAME = LABLE_NAME;
        this.COMMENT_NUM = COMMENT_NUM;
        this.PRAISE_NUM = PRAISE_NUM;
        this.TIMESTAMP = TIMESTAMP;
        this.PROCESS_FLAG = PROCESS_FLAG;
        this.DEL_FLAG = DEL_FLAG;
        this.STATUS = STATUS;
        this.IS_PRAISE = IS_PRAISE;
    }

    /**
     * Leaves every String null, COMMENT_NUM, PRAISE_NUM, STATUS and TIMESTAMP at 0, and IS_PRAISE
     * false until setters run.
     */
    public PartyLifeBean() {
    }

    public String getLABLE_NAME() {
        return LABLE_NAME;
    }

    public void setLABLE_NAME(String LABLE_NAME) {
        this.LABLE_NAME = LABLE_NAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAVATOR() {
        return AVATOR;
    }

    public void setAVATOR(String AVATOR) {
        this.AVATOR = AVATOR;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getROWNUM_() {
        return ROWNUM_;
    }

    public void setROWNUM_(String ROWNUM_) {
        this.ROWNUM_ = ROWNUM_;
    }

    public String getACTY_TYPE_NAME() {
        return ACTY_TYPE_NAME;
    }

    public void setACTY_TYPE_NAME(String ACTY_TYPE_NAME) {
        this.ACTY_TYPE_NAME = ACTY_TYPE_NAME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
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

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String MEMBER_NAME) {
        this.MEMBER_NAME = MEMBER_NAME;
    }

    public String getPARTY_NAME() {
        return PARTY_NAME;
    }

    public void setPARTY_NAME(String PARTY_NAME) {
        this.PARTY_NAME = PARTY_NAME;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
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

    public int getPRAISE_NUM() {
        return PRAISE_NUM;
    }

    /**
     * Stores the count as given; a caller toggling a like must adjust this count and the like
     * markers itself.
     */
    public void setPRAISE_NUM(int PRAISE_NUM) {
        this.PRAISE_NUM = PRAISE_NUM;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getPROCESS_FLAG() {
        return PROCESS_FLAG;
    }

    public void setPROCESS_FLAG(String PROCESS_FLAG) {
        this.PROCESS_FLAG = PROCESS_FLAG;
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

    /**
     * Named with get rather than the usual is prefix for a boolean, so callers must use this exact
     * name.
     */
    public boolean getIS_PRAISE() {
        return IS_PRAISE;
    }

    public void setIS_PRAISE(boolean IS_PRAISE) {
        this.IS_PRAISE = IS_PRAISE;
    }
}
