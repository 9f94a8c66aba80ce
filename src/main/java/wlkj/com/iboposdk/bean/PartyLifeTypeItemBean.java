package wlkj.com.iboposdk.bean;

/**
 * A child entry of a party life type.
 */
public class PartyLifeTypeItemBean extends BaseBean {
    private String TYPE_ID;
    private String NAME;

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
