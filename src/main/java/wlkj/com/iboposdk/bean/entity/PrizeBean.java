package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Lottery prize. No field is read by the code; ID is the one stored column.
 */
public class PrizeBean extends BaseBean {

    private String ID;

    public PrizeBean(String ID) {
        this.ID = ID;
    }

    public PrizeBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
