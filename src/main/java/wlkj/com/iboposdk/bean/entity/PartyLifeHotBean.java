package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Hot party life record. Only registered in DaoSession; ID is the one stored column.
 */
public class PartyLifeHotBean extends BaseBean {

    private String ID;

    public PartyLifeHotBean(String ID) {
        this.ID = ID;
    }

    public PartyLifeHotBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
