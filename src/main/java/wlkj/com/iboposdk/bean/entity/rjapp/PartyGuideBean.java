package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An entry of the party work guide. STATUS is the text "true"/"false".
 */
public class PartyGuideBean extends BaseBean {
    private String ID;
    private String CONTENT;
    private String STATUS;

    public PartyGuideBean() {
    }

    /** Column order, as the DAO reads a row. */
    public PartyGuideBean(String ID, String CONTENT, String STATUS) {
        this.ID = ID;
        this.CONTENT = CONTENT;
        this.STATUS = STATUS;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
