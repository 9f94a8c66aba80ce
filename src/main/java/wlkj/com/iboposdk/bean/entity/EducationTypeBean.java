package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An education category.
 */
public class EducationTypeBean extends BaseBean {
    private String ID;
    private String NAME;

    public EducationTypeBean() {
    }

    /** Column order, as the DAO reads a row. */
    public EducationTypeBean(String ID, String NAME) {
        this.ID = ID;
        this.NAME = NAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
