/*
 * Holds one activity record: scalar fields for its time, place, host, organisation, counters and
 * flags, plus a list of CommentBean entries under PARTAKE_MEMBERS. Data enters through the
 * twenty-five-argument constructor or the setters and leaves through getters that return each
 * field unchanged. No method computes, validates or cross-checks fields. The full constructor does
 * not set the list, so it needs a separate setPARTAKE_MEMBERS call after construction.
 */
package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

public class OrgLifeBean extends BaseBean {
    /**
     * Starts null with both constructors. setPARTAKE_MEMBERS stores the given list reference
     * itself, and the getter hands out that same reference, so later changes to the list show
     * through both.
     */
    private List<CommentBean> PARTAKE_MEMBERS;
    private String ID;//活动id
    private String CREATE_TIME;//时间
    private String ACTY_TYPE;//活动类型
    private String HEAD_URL;//头像
    private String MEMBER_ID;
    private String MEMBER_NAME;
    private String ORG_ID;//支部id
    private String ORG_NAME;//支部name
    private String RECORD_FILES_ID;
    private String RECORD_FILES_TYPE;
    /**
     * Held as a String rather than a boolean, so its allowed values are whatever callers agree on;
     * nothing here restricts them.
     */
    private String ISOPEN;
    /**
     * The counts are plain ints. COMMENT_NUM is not derived from any list size, and neither count
     * is kept from going below zero.
     */
    private int COMMENT_NUM;//评论数
    private int PRAISE_NUM;//点赞数
    /**
     * Kept apart from CREATE_TIME and ACTIVITY_TIME, which are Strings. Nothing keeps these three
     * in agreement.
     */
    private long TIMESTAMP;//时间戳
    private String TYPE_NAME;
    /**
     * Not tied to PARTAKE_NAMES or to the size of PARTAKE_MEMBERS. Each is set on its own, so they
     * can disagree.
     */
    private int PARTAKE_NUMBER;//实到人数
    private String PARTAKE_NAMES;
    private String ONLINE_JOIN;
    private String ACTIVITY_SITE;//活动地点
    private String ACTIVITY_TIME;//活动时间
    private String COMPERE_ID;//主持人id
    private String COMPERE_NAME;//主持人姓名
    private String DESCRIPTION;//活动描述
    private String SUBJECT;//活动主题
    /**
     * A String, like ISOPEN and ONLINE_JOIN, so whether a record counts as deleted depends on how
     * callers read this text.
     */
    private String DEL_FLAG;//删除

    /**
     * Twenty-five arguments are assigned one-to-one in the order shown. Many adjacent parameters
     * are Strings, so a swapped pair compiles and fills the wrong fields. PARTAKE_MEMBERS is not
     * among them and stays null.
     */
    public OrgLifeBean(String ID, String CREATE_TIME, String ACTY_TYPE, String HEAD_URL, String MEMBER_ID, String MEMBER_NAME, String ORG_ID, String ORG_NAME, String RECORD_FILES_ID, String RECORD_FILES_TYPE, String ISOPEN, int COMMENT_NUM, int PRAISE_NUM, long TIMESTAMP, String TYPE_NAME, int PARTAKE_NUMBER, String PARTAKE_NAMES, String ONLINE_JOIN, String ACTIVITY_SITE, String ACTIVITY_TIME, String COMPERE_ID, String COMPERE_NAME, String DESCRIPTION, String SUBJECT, String DEL_FLAG) {
        this.ID = ID;
        this.CREATE_TIME = CREATE_TIME;
        this.ACTY_TYPE = ACTY_TYPE;
        this.HEAD_URL = HEAD_URL;
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.ORG_ID = ORG_ID;
        this.ORG_NAME = ORG_NAME;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.RECORD_FILES_TYPE = RECORD_FILES_TYPE;
        this.ISOPEN = ISOPEN;
        this.COMMENT_NUM = COMMENT_NUM;
        this.PRAISE_NUM = PRAISE_NUM;
        this.TIMESTAMP = TIMESTAMP;
        this.TYPE_NAME = TYPE_NAME;
        this.PARTAKE_NUMBER = PARTAKE_NUMBER;
        this.PARTAKE_NAMES = PARTAKE_NAMES;
        this.ONLINE_JOIN = ONLINE_JOIN;
        this.ACTIVITY_SITE = ACTIVITY_SITE;
        this.ACTIVITY_TIME = ACTIVITY_TIME;
        this.COMPERE_ID = COMPERE_ID;
        this.COMPERE_NAME = COMPERE_NAME;
        this.DESCRIPTION = DESCRIPTION;
        this.SUBJECT = SUBJECT;
        this.DEL_FLAG = DEL_FLAG;
    }

    /**
     * Leaves the Strings and the list null and the int and long counters at 0.
     */
    public OrgLifeBean() {
    }

    public List<CommentBean> getPARTAKE_MEMBERS() {
        return PARTAKE_MEMBERS;
    }

    public void setPARTAKE_MEMBERS(List<CommentBean> PARTAKE_MEMBERS) {
        this.PARTAKE_MEMBERS = PARTAKE_MEMBERS;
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

    public String getACTY_TYPE() {
        return ACTY_TYPE;
    }

    public void setACTY_TYPE(String ACTY_TYPE) {
        this.ACTY_TYPE = ACTY_TYPE;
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

    public String getRECORD_FILES_TYPE() {
        return RECORD_FILES_TYPE;
    }

    public void setRECORD_FILES_TYPE(String RECORD_FILES_TYPE) {
        this.RECORD_FILES_TYPE = RECORD_FILES_TYPE;
    }

    public String getISOPEN() {
        return ISOPEN;
    }

    public void setISOPEN(String ISOPEN) {
        this.ISOPEN = ISOPEN;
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

    public void setPRAISE_NUM(int PRAISE_NUM) {
        this.PRAISE_NUM = PRAISE_NUM;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    /**
     * Returns only what was last stored. It does not count PARTAKE_MEMBERS or split PARTAKE_NAMES.
     */
    public int getPARTAKE_NUMBER() {
        return PARTAKE_NUMBER;
    }

    public void setPARTAKE_NUMBER(int PARTAKE_NUMBER) {
        this.PARTAKE_NUMBER = PARTAKE_NUMBER;
    }

    public String getPARTAKE_NAMES() {
        return PARTAKE_NAMES;
    }

    public void setPARTAKE_NAMES(String PARTAKE_NAMES) {
        this.PARTAKE_NAMES = PARTAKE_NAMES;
    }

    public String getACTIVITY_SITE() {
        return ACTIVITY_SITE;
    }

    public void setACTIVITY_SITE(String ACTIVITY_SITE) {
        this.ACTIVITY_SITE = ACTIVITY_SITE;
    }

    public String getACTIVITY_TIME() {
        return ACTIVITY_TIME;
    }

    public void setACTIVITY_TIME(String ACTIVITY_TIME) {
        this.ACTIVITY_TIME = ACTIVITY_TIME;
    }

    public String getCOMPERE_ID() {
        return COMPERE_ID;
    }

    public void setCOMPERE_ID(String COMPERE_ID) {
        this.COMPERE_ID = COMPERE_ID;
    }

    public String getCOMPERE_NAME() {
        return COMPERE_NAME;
    }

    public void setCOMPERE_NAME(String COMPERE_NAME) {
        this.COMPERE_NAME = COMPERE_NAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    /**
     * The ONLINE_JOIN accessors sit after DEL_FLAG's rather than in field order. They work the
     * same way, storing and returning the text unchanged.
     */
    public String getONLINE_JOIN() {
        return ONLINE_JOIN;
    }

    public void setONLINE_JOIN(String ONLINE_JOIN) {
        this.ONLINE_JOIN = ONLINE_JOIN;
    }
}
