/*
 * Holds one topic-discussion record: subject, content, author, organisation, attachment id,
 * comment count, close time, timestamp and two separate status values. It is built either through
 * the fifteen-argument constructor or through setters after the empty constructor. Two fields have
 * initializers, so an empty-constructed bean starts with topicStatus false and DEL_FLAG "0", while
 * every other String is null and the numbers are 0. Accessors pass values through unchanged.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**专题讨论实体bean
 */
public class TopicDiscussionBean extends BaseBean {
    /**
     * The wrapper type Boolean allows null. The initializer runs before any constructor body, so
     * the full constructor overwrites it with whatever is passed. Passing null there makes
     * getTopicStatus return null, and unboxing that result in a condition throws
     * NullPointerException.
     */
    private Boolean topicStatus=false;//活动状态
    /**
     * Same as topicStatus: the full constructor replaces this default, so passing null there gives
     * null rather than "0".
     */
    private String DEL_FLAG ="0"; //删除标识
    private String ID;		//活动id
    private String MEMBER_ID;//成员id
    private String SUBJECT;//主题
    private String CONTENT;//内容
    private String ORG_ID;//组织机构id
    private String CREATE_TIME;//创建时间
    /**
     * Spelled without an underscore, unlike MEMBER_NAME in PartyLifeCommitteeBean. Code that
     * copies between the two beans must map the names by hand.
     */
    private String MEMBERNAME;//用户名称
    private String HEAD_URL;//头像名称
    private String RECORD_FILES_ID;//记录文件ID
    /**
     * A primitive, so it reads 0 after the empty constructor, and negative values are accepted.
     */
    private int COMMENT_NUM;//评论数量
    /**
     * Kept as text next to the long TIMESTAMP. The class never compares either one with
     * CREATE_TIME.
     */
    private String CLOSE_TIME;//截止时间
    private long TIMESTAMP;//时间戳
    /**
     * A separate field from topicStatus, and no code here keeps the two consistent.
     */
    private String STATUS;//状态

    public TopicDiscussionBean() {
    }

    /**
     * The argument order does not follow the field order: topicStatus and DEL_FLAG come last,
     * though they are declared first. Ten Strings appear before COMMENT_NUM, so swapping adjacent
     * ones still compiles.
     */
    public TopicDiscussionBean(String ID, String MEMBER_ID, String SUBJECT, String CONTENT, String ORG_ID, String CREATE_TIME, String MEMBERNAME, String HEAD_URL, String RECORD_FILES_ID, int COMMENT_NUM, String CLOSE_TIME, long TIMESTAMP, String STATUS, Boolean topicStatus, String DEL_FLAG) {
        this.ID = ID;
        this.MEMBER_ID = MEMBER_ID;
        this.SUBJECT = SUBJECT;
        this.CONTENT = CONTENT;
        this.ORG_ID = ORG_ID;
        this.CREATE_TIME = CREATE_TIME;
        this.MEMBERNAME = MEMBERNAME;
        this.HEAD_URL = HEAD_URL;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.COMMENT_NUM = COMMENT_NUM;
        this.CLOSE_TIME = CLOSE_TIME;
        this.TIMESTAMP = TIMESTAMP;
        this.STATUS = STATUS;
        this.topicStatus = topicStatus;
        this.DEL_FLAG = DEL_FLAG;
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

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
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

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public Boolean getTopicStatus() {
        return topicStatus;
    }

    /**
     * Stores null as well as true or false. Nothing here falls back to the false default.
     */
    public void setTopicStatus(Boolean topicStatus) {
        this.topicStatus = topicStatus;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    /**
     * Any string is accepted. The "0" set by the field initializer is only the starting value.
     */
    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }
}
