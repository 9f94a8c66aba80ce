package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party dues setting of a member. No field is read by the code; ID is the one stored column.
 */
public class PartyMemberPaySetBean extends BaseBean {

    private String ID;

    public PartyMemberPaySetBean(String ID) {
        this.ID = ID;
    }

    public PartyMemberPaySetBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
