package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * One step of a relationship transfer: status 1 pending, 2 refused, 3 agreed, and the organisation
 * of the step.
 */
public class RelationshipDetailBean extends BaseBean {

    private int status;
    private String org_name;

    public RelationshipDetailBean(int status, String org_name) {
        this.status = status;
        this.org_name = org_name;
    }

    public RelationshipDetailBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
}
