/*
 * Keys a cached monthly assessment detail by MEMBER_ID, its only field, stored unchanged and null
 * after the no-argument constructor.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Monthly assessment detail of a member, cached by MEMBER_ID.
 */
public class PartyMonthAssessDetailBean extends BaseBean {

    private String MEMBER_ID;

    public PartyMonthAssessDetailBean(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public PartyMonthAssessDetailBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }
}
