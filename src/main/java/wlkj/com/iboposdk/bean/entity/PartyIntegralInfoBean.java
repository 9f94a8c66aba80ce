package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party member integral info. No field is read by the code; ID is the one stored column.
 */
public class PartyIntegralInfoBean extends BaseBean {

    private String ID;

    public PartyIntegralInfoBean(String ID) {
        this.ID = ID;
    }

    public PartyIntegralInfoBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
