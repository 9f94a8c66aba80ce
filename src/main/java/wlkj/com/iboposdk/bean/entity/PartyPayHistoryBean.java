/*
 * Holds one dues-payment row as four String fields, filled either through the constructor or by
 * the setters after the no-argument constructor.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * One past party dues payment: amount due, amount paid, month and payment time.
 */
public class PartyPayHistoryBean extends BaseBean {

    /**
     * Both amounts are text, not numbers, so any arithmetic or comparison needs parsing by the
     * caller, and a null here means the value was never set.
     */
    private String NEEDPAYMONEY;
    private String MONEY;
    private String WHICH_MONTH;
    private String CREATE_TIME;

    /**
     * Parameter order matches field order: amount due, amount paid, month, time.
     */
    public PartyPayHistoryBean(String NEEDPAYMONEY, String MONEY, String WHICH_MONTH, String CREATE_TIME) {
        this.NEEDPAYMONEY = NEEDPAYMONEY;
        this.MONEY = MONEY;
        this.WHICH_MONTH = WHICH_MONTH;
        this.CREATE_TIME = CREATE_TIME;
    }

    public PartyPayHistoryBean() {
    }

    public String getNEEDPAYMONEY() {
        return NEEDPAYMONEY;
    }

    public void setNEEDPAYMONEY(String NEEDPAYMONEY) {
        this.NEEDPAYMONEY = NEEDPAYMONEY;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }

    public String getWHICH_MONTH() {
        return WHICH_MONTH;
    }

    public void setWHICH_MONTH(String WHICH_MONTH) {
        this.WHICH_MONTH = WHICH_MONTH;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
}
