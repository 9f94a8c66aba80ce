/*
 * Records one day's sign-in entry for a member: the day as text, the member id and an int flag.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Sign-in state of a member on one day.
 */
public class PartySignDetailBean extends BaseBean {

    private String SOMEDAY;
    private String MEMBER_ID;
    /**
     * A primitive int, so it reads 0 when the no-argument constructor is used; the class gives no
     * meaning to particular values.
     */
    private int FLAG;

    public PartySignDetailBean(String SOMEDAY, String MEMBER_ID, int FLAG) {
        this.SOMEDAY = SOMEDAY;
        this.MEMBER_ID = MEMBER_ID;
        this.FLAG = FLAG;
    }

    public PartySignDetailBean() {
    }

    public String getSOMEDAY() {
        return SOMEDAY;
    }

    public void setSOMEDAY(String SOMEDAY) {
        this.SOMEDAY = SOMEDAY;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
}
