package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Own party life record. Only registered in DaoSession; ID is the one stored column.
 */
public class PartyLifeMyBean extends BaseBean {

    private String ID;

    public PartyLifeMyBean(String ID) {
        this.ID = ID;
    }

    public PartyLifeMyBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
