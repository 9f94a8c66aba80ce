package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Whether the member has signed in (reported to the party).
 */
public class PartyReportStatusBean extends BaseBean {

    private Boolean SIGNED;

    public PartyReportStatusBean(Boolean SIGNED) {
        this.SIGNED = SIGNED;
    }

    public PartyReportStatusBean() {
    }

    public Boolean getSIGNED() {
        return SIGNED;
    }

    public void setSIGNED(Boolean SIGNED) {
        this.SIGNED = SIGNED;
    }
}
