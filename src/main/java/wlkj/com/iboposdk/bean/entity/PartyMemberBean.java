/*
 * Holds one party member of an organisation as four strings: id, name, avatar URL and organisation
 * id. Two constructors fill all four fields or the first three, and the no-argument one leaves all
 * four null. toString returns only the name, so any code that prints or sorts members as strings
 * sees just that value.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party member of an organisation: id, name, avatar URL and organisation id.
 */
public class PartyMemberBean extends BaseBean {

    private String MEMBER_ID;
    private String MEMBER_NAME;
    private String URL_HEAD;
    private String ORG_ID;

    public PartyMemberBean(String MEMBER_ID, String MEMBER_NAME, String URL_HEAD, String ORG_ID) {
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.URL_HEAD = URL_HEAD;
        this.ORG_ID = ORG_ID;
    }

    /**
     * Leaves ORG_ID null; use the four-argument form or setORG_ID when the organisation is needed.
     */
    public PartyMemberBean(String MEMBER_ID, String MEMBER_NAME, String URL_HEAD) {
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.URL_HEAD = URL_HEAD;
    }

    public PartyMemberBean() {
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String MEMBER_NAME) {
        this.MEMBER_NAME = MEMBER_NAME;
    }

    public String getURL_HEAD() {
        return URL_HEAD;
    }

    public void setURL_HEAD(String URL_HEAD) {
        this.URL_HEAD = URL_HEAD;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    /** The name, by whose first letter the contact list groups members. */
    @Override
    public String toString() {
        // Returns null when the name was never set, for example after the no-argument constructor.
        return MEMBER_NAME;
    }
}
