/*
 * Holds one member's dues record for a year and month, with id, name, year, month and payStatus
 * all as text. The five-argument constructor stores them in declaration order; the no-argument one
 * leaves them null. Year and month are not parsed or range-checked, and payStatus is kept as
 * whatever string the caller supplies.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * One member's party dues collection state for a month.
 */
public class PartyMemberHistoryBean extends BaseBean {

    private String member_id;
    private String member_name;
    private String year;
    private String month;
    private String payStatus;

    /**
     * All five parameters are Strings, so a misordered call, such as year and month swapped,
     * compiles without error and fills the wrong fields.
     */
    public PartyMemberHistoryBean(String member_id, String member_name, String year, String month, String payStatus) {
        this.member_id = member_id;
        this.member_name = member_name;
        this.year = year;
        this.month = month;
        this.payStatus = payStatus;
    }

    public PartyMemberHistoryBean() {
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
