package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party life record by organisation. Only registered in DaoSession; ID is the one stored column.
 */
public class PartyLifeByOrgBean extends BaseBean {

    private String ID;

    public PartyLifeByOrgBean(String ID) {
        this.ID = ID;
    }

    public PartyLifeByOrgBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
