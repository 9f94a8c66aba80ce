/*
 * Holds one member's dues for a month: the amount due, the amount paid, the year and the time of
 * payment, all as text. The six-argument constructor stores values in declaration order; the
 * no-argument one leaves all six null. Amounts are strings, so sums or comparisons need parsing
 * first, and nothing here checks that the paid amount relates to the amount due.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Party dues of a member for a month: amount due, amount paid and payment time.
 */
public class PartyMonthPayBean extends BaseBean {

    private String member_id;
    private String month;
    /**
     * Money is held as text, not as a number, so formatting such as decimal places is kept exactly
     * as supplied.
     */
    private String needPayMoney;
    private String payedMoney;
    private String year;
    private String create_time;

    /**
     * The order is member_id, month, two amounts, then year, not year before month; since every
     * parameter is a String, a swapped call still compiles.
     */
    public PartyMonthPayBean(String member_id, String month, String needPayMoney, String payedMoney, String year, String create_time) {
        this.member_id = member_id;
        this.month = month;
        this.needPayMoney = needPayMoney;
        this.payedMoney = payedMoney;
        this.year = year;
        this.create_time = create_time;
    }

    public PartyMonthPayBean() {
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(String needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public String getPayedMoney() {
        return payedMoney;
    }

    public void setPayedMoney(String payedMoney) {
        this.payedMoney = payedMoney;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
