/*
 * Wraps a single member id and holds no other state. It is set through the one-argument
 * constructor or setMEMBER_ID, and the no-argument constructor leaves it null.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Quarterly assessment detail of a member, cached by MEMBER_ID.
 */
public class PartyQuarterAssessDetailBean extends BaseBean {

    private String MEMBER_ID;

    public PartyQuarterAssessDetailBean(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public PartyQuarterAssessDetailBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }
}
