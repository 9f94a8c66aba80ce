/*
 * Read-only result row: it has only getters and declares no constructor, so each field stays null
 * unless set outside these methods.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Vote result of one candidate.
 */
public class VoteDetailBean extends BaseBean {

    private String MEMBER_NAME;
    private String HEAD_URL;
    private String VOTE_TOTAL_NUM;

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public String getVOTE_TOTAL_NUM() {
        return VOTE_TOTAL_NUM;
    }
}
