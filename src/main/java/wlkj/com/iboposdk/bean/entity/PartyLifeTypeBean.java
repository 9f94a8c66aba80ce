package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;
import wlkj.com.iboposdk.bean.PartyLifeTypeItemBean;

/**
 * Party/organisation life activity type. SORT is the type family the list was requested for ("0"
 * or "1"). child holds the sub-types; it is not stored in the table.
 */
public class PartyLifeTypeBean extends BaseBean {

    private String TYPE_ID;
    private String TYPE_NAME;
    private String SORT;
    private List<PartyLifeTypeItemBean> child;

    public PartyLifeTypeBean(String TYPE_ID, String TYPE_NAME, String SORT) {
        this.TYPE_ID = TYPE_ID;
        this.TYPE_NAME = TYPE_NAME;
        this.SORT = SORT;
    }

    public PartyLifeTypeBean() {
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public List<PartyLifeTypeItemBean> getChild() {
        return child;
    }
}
