/*
 * Represents an organisation tree node whose CHILDPOLIST holds nodes of the same type, so a whole
 * tree hangs off one root; code walking it must expect a null child list, since nothing here
 * creates one or guards against cycles.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * 组织机构树
 */
public class OrgTreeBean extends BaseBean {

    private String PO_CODE;
    private String PO_NAME;
    private String FCODE;
    private String VR_ADDRESS;
    private List<OrgTreeBean> CHILDPOLIST;

    public String getPO_CODE() {
        return PO_CODE;
    }

    public void setPO_CODE(String PO_CODE) {
        this.PO_CODE = PO_CODE;
    }

    public String getPO_NAME() {
        return PO_NAME;
    }

    public void setPO_NAME(String PO_NAME) {
        this.PO_NAME = PO_NAME;
    }

    public String getFCODE() {
        return FCODE;
    }

    public void setFCODE(String FCODE) {
        this.FCODE = FCODE;
    }

    public String getVR_ADDRESS() {
        return VR_ADDRESS;
    }

    public void setVR_ADDRESS(String VR_ADDRESS) {
        this.VR_ADDRESS = VR_ADDRESS;
    }

    /**
     * Returns the stored list itself, so edits to it change this node's children.
     */
    public List<OrgTreeBean> getChildPoList() {
        return CHILDPOLIST;
    }

    public void setChildPoList(List<OrgTreeBean> CHILDPOLIST) {
        this.CHILDPOLIST = CHILDPOLIST;
    }
}
