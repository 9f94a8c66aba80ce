/*
 * Holds the member's profile, organisation and privilege values as fourteen String fields, plus
 * two lists of OrgIdBean. The fourteen Strings can be set through the constructor or their
 * setters. The two lists have getters only, and nothing in this class assigns them, so they stay
 * null on any bean built by either constructor.
 */
package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;
import wlkj.com.iboposdk.bean.OrgIdBean;

/**
 * Logged-in user. managerOrgIds (organisations the user manages) and orgIds (organisations the
 * user belongs to) come from the server only; they are not stored in the table.
 */
public class UserBean extends BaseBean {

    private String MEMBER_ID;
    private String MEMBER_NAME;
    private String TEL;
    private String SEX;
    private String BIRTHDAY;
    private String JOIN_PARTY_TIME;
    private String WORK_NICK_NAME;
    private String URL_HEAD;
    private String AREA_NAME;
    private String ORG_ID;
    private String ORG_NAME;
    private String ORG_PROPERTY;
    /**
     * Privilege values are plain text that the class does not interpret, so any permission
     * decision depends on how callers compare these strings.
     */
    private String PARTYLIFE_CHECK_PRI;
    private String SUPERVISION_PRI;
    /**
     * The getter returns this list by reference with no copy, so a caller that changes the
     * returned list changes the bean's own list.
     */
    private List<OrgIdBean> managerOrgIds;
    /**
     * Also has no setter and is absent from the constructor, so a bean made by either constructor
     * holds null here; callers must check for null before iterating.
     */
    private List<OrgIdBean> orgIds;

    /**
     * Takes the fourteen String fields in declaration order, member id first and SUPERVISION_PRI
     * last, and leaves the two lists null. With fourteen same-typed parameters, a shifted argument
     * compiles and silently stores, say, ORG_NAME in ORG_ID.
     */
    public UserBean(String MEMBER_ID, String MEMBER_NAME, String TEL, String SEX, String BIRTHDAY, String JOIN_PARTY_TIME, String WORK_NICK_NAME, String URL_HEAD, String AREA_NAME, String ORG_ID, String ORG_NAME, String ORG_PROPERTY, String PARTYLIFE_CHECK_PRI, String SUPERVISION_PRI) {
        this.MEMBER_ID = MEMBER_ID;
        this.MEMBER_NAME = MEMBER_NAME;
        this.TEL = TEL;
        this.SEX = SEX;
        this.BIRTHDAY = BIRTHDAY;
        this.JOIN_PARTY_TIME = JOIN_PARTY_TIME;
        this.WORK_NICK_NAME = WORK_NICK_NAME;
        this.URL_HEAD = URL_HEAD;
        this.AREA_NAME = AREA_NAME;
        this.ORG_ID = ORG_ID;
        this.ORG_NAME = ORG_NAME;
        this.ORG_PROPERTY = ORG_PROPERTY;
        this.PARTYLIFE_CHECK_PRI = PARTYLIFE_CHECK_PRI;
        this.SUPERVISION_PRI = SUPERVISION_PRI;
    }

    public UserBean() {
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

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public String getJOIN_PARTY_TIME() {
        return JOIN_PARTY_TIME;
    }

    public void setJOIN_PARTY_TIME(String JOIN_PARTY_TIME) {
        this.JOIN_PARTY_TIME = JOIN_PARTY_TIME;
    }

    public String getWORK_NICK_NAME() {
        return WORK_NICK_NAME;
    }

    public void setWORK_NICK_NAME(String WORK_NICK_NAME) {
        this.WORK_NICK_NAME = WORK_NICK_NAME;
    }

    public String getURL_HEAD() {
        return URL_HEAD;
    }

    public void setURL_HEAD(String URL_HEAD) {
        this.URL_HEAD = URL_HEAD;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getORG_PROPERTY() {
        return ORG_PROPERTY;
    }

    public void setORG_PROPERTY(String ORG_PROPERTY) {
        this.ORG_PROPERTY = ORG_PROPERTY;
    }

    public String getPARTYLIFE_CHECK_PRI() {
        return PARTYLIFE_CHECK_PRI;
    }

    public void setPARTYLIFE_CHECK_PRI(String PARTYLIFE_CHECK_PRI) {
        this.PARTYLIFE_CHECK_PRI = PARTYLIFE_CHECK_PRI;
    }

    public String getSUPERVISION_PRI() {
        return SUPERVISION_PRI;
    }

    public void setSUPERVISION_PRI(String SUPERVISION_PRI) {
        this.SUPERVISION_PRI = SUPERVISION_PRI;
    }

    /**
     * There is no matching setter, so the result is null unless the field was assigned outside
     * these methods.
     */
    public List<OrgIdBean> getManagerOrgIds() {
        return managerOrgIds;
    }

    public List<OrgIdBean> getOrgIds() {
        return orgIds;
    }
}
