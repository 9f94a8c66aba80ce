/*
 * Holds the member's own organisation as nine fields: four text values for id, name, address and
 * secretary, four integer counts and a text description. Values arrive either all at once through
 * the nine-argument constructor or one by one through setters after the no-argument constructor.
 * Nothing is derived, checked or trimmed, so nulls and empty strings pass straight through.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * The member's organisation with its counts.
 */
public class MyOrgBean extends BaseBean {
    private String org_id;
    private String org_name;
    private String address;
    private String secretary;
    /**
     * Both counts are primitive ints: they cannot be null, start at 0 when not set, and accept any
     * value, negative included.
     */
    private int party_count;
    private int org_count;
    /**
     * The month and year figures are stored side by side with no rule linking them; updating one
     * leaves the other as it was.
     */
    private int orgLifeMonthNum;
    private int orgLifeYearNum;
    private String description;

    public MyOrgBean() {
    }

    /** Column order, as the DAO reads a row. */
    public MyOrgBean(String org_id, String org_name, String address, String secretary, int party_count, int org_count, int orgLifeMonthNum, int orgLifeYearNum, String description) {
        this.org_id = org_id;
        this.org_name = org_name;
        this.address = address;
        this.secretary = secretary;
        this.party_count = party_count;
        this.org_count = org_count;
        this.orgLifeMonthNum = orgLifeMonthNum;
        this.orgLifeYearNum = orgLifeYearNum;
        this.description = description;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSecretary() {
        return secretary;
    }

    public void setSecretary(String secretary) {
        this.secretary = secretary;
    }

    public int getParty_count() {
        return party_count;
    }

    public void setParty_count(int party_count) {
        this.party_count = party_count;
    }

    public int getOrg_count() {
        return org_count;
    }

    public void setOrg_count(int org_count) {
        this.org_count = org_count;
    }

    public int getOrgLifeMonthNum() {
        return orgLifeMonthNum;
    }

    public void setOrgLifeMonthNum(int orgLifeMonthNum) {
        this.orgLifeMonthNum = orgLifeMonthNum;
    }

    public int getOrgLifeYearNum() {
        return orgLifeYearNum;
    }

    public void setOrgLifeYearNum(int orgLifeYearNum) {
        this.orgLifeYearNum = orgLifeYearNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
