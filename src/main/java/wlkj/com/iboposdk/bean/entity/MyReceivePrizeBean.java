package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A prize the member has received.
 */
public class MyReceivePrizeBean extends BaseBean {
    private String ID;

    public MyReceivePrizeBean() {
    }

    /** Column order, as the DAO reads a row. */
    public MyReceivePrizeBean(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
