/*
 * The top level of a three-level content tree. Each node here carries an ID, FATHER_ID and
 * CONTENT, plus a list of ProcessContentTopBean nodes, and those in turn hold ChildListBean
 * leaves. Unlike the other beans in this package, it does not extend BaseBean.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

public class ProcessContentBean {
    private String ID;
    private String FATHER_ID;
    private String CONTENT;
    /**
     * Null until setChildList is called, so readers must handle a missing list.
     */
    private List<ProcessContentTopBean> childList;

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

    public List<ProcessContentTopBean> getChildList() {
        return childList;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show through this bean.
     */
    public void setChildList(List<ProcessContentTopBean> childList) {
        this.childList = childList;
    }
}
