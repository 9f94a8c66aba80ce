/*
 * Keys a cached party member overview by MEMBER_ID, its only field, stored as given and null when
 * the no-argument constructor is used.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party member overview, cached by MEMBER_ID.
 */
public class PartyBean extends BaseBean {

    private String MEMBER_ID;

    public PartyBean(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public PartyBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }
}
