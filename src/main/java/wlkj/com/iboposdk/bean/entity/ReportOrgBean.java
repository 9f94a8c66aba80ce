package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Organisation report process item. No field is read by the code; ID is the one stored column.
 */
public class ReportOrgBean extends BaseBean {

    private String ID;

    public ReportOrgBean(String ID) {
        this.ID = ID;
    }

    public ReportOrgBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
