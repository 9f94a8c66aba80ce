/*
 * Holds one organisation-life activity record: who posted it, the organisation, the text, the
 * attachment id, comment and like counts, and status flags. Values arrive either all at once
 * through the nineteen-argument constructor or one at a time through setters after the empty
 * constructor. Every getter returns its field unchanged, and every setter stores its argument with
 * no checks or conversion. Accessor names copy each field name exactly, including upper case and
 * underscores.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**党组织生活活动bean
 */
public class PartyLifeCommitteeBean extends BaseBean {
        private String ID;			//活动id
        private String AVATOR;		//用户头像地址
        private String CREATE_TIME;	//创建时间
        /**
         * Held as text, unlike the int counters below, so nothing here parses or checks it as a
         * number.
         */
        private String ROWNUM_;
        private String ACTY_TYPE_NAME;	//活动名称
        private String CONTENT;		//内容
        private String HEAD_URL;	//用户头像名称
        private String MEMBER_ID;	//用户id
        private String MEMBER_NAME;	//用户名称
        private String PARTY_NAME;	//党组织名称
        private String ORG_ID;		//组织
        private String ORG_NAME;	//机构名称
        private String LABLE_NAME;  //标签
        private String RECORD_FILES_ID; //图片或附件id
        /**
         * The primitive counters read 0 rather than null when the empty constructor is used, so a
         * missing count looks the same as a real zero.
         */
        private int COMMENT_NUM; 	//评论数量
        private int PRAISE_NUM;		//点赞数量
        /**
         * Kept apart from CREATE_TIME, and nothing in the class keeps the two in step, so setting
         * one leaves the other unchanged.
         */
        private long TIMESTAMP;		//时间戳
        /**
         * Both flags are plain strings with no allowed values enforced here.
         */
        private String PROCESS_FLAG;//进度标识
        /**
         * Unlike DEL_FLAG in TopicDiscussionBean, this field has no initializer, so it stays null
         * after the empty constructor.
         */
        private String DEL_FLAG;    //删除标识



        /**
         * Arguments follow the field order, and thirteen of the first fourteen are Strings.
         * Swapping two of them, for example MEMBER_NAME into the MEMBER_ID slot, still compiles
         * and silently stores the values in the wrong fields. LABLE_NAME sits between ORG_NAME and
         * RECORD_FILES_ID here, even though its accessors come first in the class.
         */
        public PartyLifeCommitteeBean(String ID, String AVATOR, String CREATE_TIME, String ROWNUM_, String ACTY_TYPE_NAME, String
            CONTENT, String HEAD_URL, String MEMBER_ID, String MEMBER_NAME, String PARTY_NAME, String ORG_ID, String ORG_NAME,String
            LABLE_NAME, String RECORD_FILES_ID, int COMMENT_NUM, int PRAISE_NUM, long TIMESTAMP, String PROCESS_FLAG,String DEL_FLAG) {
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
        this.LABLE_NAME = LABLE_NAME;
        this.RECORD_FILES_ID = RECORD_FILES_ID;
        this.COMMENT_NUM = COMMENT_NUM;
        this.PRAISE_NUM = PRAISE_NUM;
        this.TIMESTAMP = TIMESTAMP;
        this.PROCESS_FLAG = PROCESS_FLAG;
        this.DEL_FLAG = DEL_FLAG;
    }

    /**
     * Leaves every String field null, both ints at 0 and TIMESTAMP at 0, so callers must fill
     * fields through the setters.
     */
    public PartyLifeCommitteeBean() {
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

    /**
     * Accepts any int, negative included. Nothing ties this count to actual comment records.
     */
    public void setCOMMENT_NUM(int COMMENT_NUM) {
        this.COMMENT_NUM = COMMENT_NUM;
    }

    public int getPRAISE_NUM() {
        return PRAISE_NUM;
    }

    /**
     * Like the comment count, stored as given with no range check.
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
}
