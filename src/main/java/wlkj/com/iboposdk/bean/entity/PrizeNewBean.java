package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Lottery prize (new rules). No field is read by the code; ID is the one stored column.
 */
public class PrizeNewBean extends BaseBean {

    private String ID;

    public PrizeNewBean(String ID) {
        this.ID = ID;
    }

    public PrizeNewBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
