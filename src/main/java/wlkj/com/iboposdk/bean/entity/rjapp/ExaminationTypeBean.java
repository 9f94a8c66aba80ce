/*
 * Holds a category id and name, set through the two-argument constructor or the setters; the
 * no-argument constructor leaves both null.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An exam category.
 */
public class ExaminationTypeBean extends BaseBean {
    /**
     * Both are text and unchecked, so an empty or null id is stored as given.
     */
    private String ID;
    private String NAME;

    public ExaminationTypeBean() {
    }

    /** Column order, as the DAO reads a row. */
    public ExaminationTypeBean(String ID, String NAME) {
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
