/*
 * Holds one candidate's id, name and avatar link as Strings, set through the three-argument
 * constructor or the setters, with no checks on values.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Vote option: a candidate member.
 */
public class VoteInfoBean extends BaseBean {

    private String MEMBER_ID;
    private String MEMBER_NAME;
    private String HEAD_URL;

    /**
     * Order: id, name, avatar. All three are Strings, so a swap compiles, and the no-argument
     * constructor leaves every field null.
     */
    public VoteInfoBean(String MEMBER_ID, String MEMBER_NAME, String HEAD_URL) {
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.HEAD_URL = HEAD_URL;
    }

    public VoteInfoBean() {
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

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }
}
