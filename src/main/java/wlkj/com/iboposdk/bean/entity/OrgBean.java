/*
 * Pairs an organisation id with its display name, stored as given, with no lookup or check that
 * the two belong together.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Organisation id and name, as listed for pickers and org searches.
 */
public class OrgBean extends BaseBean {

    private String ORG_ID;
    private String ORG_NAME;

    /**
     * Both values are stored unchanged; null is accepted for either.
     */
    public OrgBean(String ORG_ID, String ORG_NAME) {
        this.ORG_ID = ORG_ID;
        this.ORG_NAME = ORG_NAME;
    }

    public OrgBean() {
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }
}
