/*
 * The middle level of the content tree under ProcessContentBean. Each node holds its own ID,
 * FATHER_ID, CONTENT and STATUS, plus a list of ChildListBean leaves. Nothing here checks that a
 * child's FATHER_ID matches its parent's ID; the links exist only in whatever values are set.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

public class ProcessContentTopBean {
    private String ID;
    private String FATHER_ID;
    private String CONTENT;
    /**
     * A free-form string. No allowed values are enforced here or in ChildListBean.
     */
    private String STATUS;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Declared after the STATUS accessors, but still an ordinary instance field. It is null until
     * set, and the setter keeps the caller's list reference as is.
     */
    private List<ChildListBean> childList;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFATHER_ID() {
        return FATHER_ID;
    }

    public void setFATHER_ID(String FATHER_ID) {
        this.FATHER_ID = FATHER_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    /**
     * Static, so it can be created without an outer instance. It has no child list, so the tree
     * ends at this level.
     */
    public static class ChildListBean {
        private String ID;
        private String FATHER_ID;
        private String CONTENT;
        private String STATUS;


        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFATHER_ID() {
            return FATHER_ID;
        }

        public void setFATHER_ID(String FATHER_ID) {
            this.FATHER_ID = FATHER_ID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }
    }
}
