/*
 * Holds an organisation's id, type and name together with its parent's id and name, all as text.
 * The five-argument constructor stores them in declaration order, and the no-argument one leaves
 * all five null for the setters to fill. The type value is not checked against any list of allowed
 * codes.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Organisation info: type, name and parent organisation.
 */
public class OrgInfoBean extends BaseBean {

    private String ORG_ID;
    private String ORG_TYPE;
    private String NAME;
    /**
     * Parent id and parent name are independent fields: setting one through its setter does not
     * update the other.
     */
    private String PARENT_ORG_ID;
    private String PARENT_ORG_NAME;

    /**
     * All five parameters are Strings, so a caller can swap any two, such as ORG_ID and
     * PARENT_ORG_ID, without a compiler error.
     */
    public OrgInfoBean(String ORG_ID, String ORG_TYPE, String NAME, String PARENT_ORG_ID, String PARENT_ORG_NAME) {
        this.ORG_ID = ORG_ID;
        this.ORG_TYPE = ORG_TYPE;
        this.NAME = NAME;
        this.PARENT_ORG_ID = PARENT_ORG_ID;
        this.PARENT_ORG_NAME = PARENT_ORG_NAME;
    }

    public OrgInfoBean() {
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_TYPE() {
        return ORG_TYPE;
    }

    public void setORG_TYPE(String ORG_TYPE) {
        this.ORG_TYPE = ORG_TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPARENT_ORG_ID() {
        return PARENT_ORG_ID;
    }

    public void setPARENT_ORG_ID(String PARENT_ORG_ID) {
        this.PARENT_ORG_ID = PARENT_ORG_ID;
    }

    public String getPARENT_ORG_NAME() {
        return PARENT_ORG_NAME;
    }

    public void setPARENT_ORG_NAME(String PARENT_ORG_NAME) {
        this.PARENT_ORG_NAME = PARENT_ORG_NAME;
    }
}
