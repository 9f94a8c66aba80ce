package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A pool prize the member has received.
 */
public class MyReceivePrizeNewBean extends BaseBean {
    private String ID;

    public MyReceivePrizeNewBean() {
    }

    /** Column order, as the DAO reads a row. */
    public MyReceivePrizeNewBean(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
