/*
 * Holds twelve monthly values for one member as separate String fields, with one getter and setter
 * pair per month and no array or loop tying them together. A caller that wants the year as a
 * sequence must read getMonth01 through getMonth12 itself. Any change to how one month is handled
 * has to be repeated across all twelve pairs.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A member's assessment score for each month of the year, as text.
 */
public class PartyPerYearAssessBean extends BaseBean {

    /**
     * Identifies whose year this is; the class does not check that it is set before the months
     * are.
     */
    private String member_id;
    /**
     * Months are numbered 01 to 12 with a leading zero, so the field names sort in calendar order.
     * A month with no value stays null rather than 0, since the type is String.
     */
    private String month01;
    private String month02;
    private String month03;
    private String month04;
    private String month05;
    private String month06;
    private String month07;
    private String month08;
    private String month09;
    private String month10;
    private String month11;
    private String month12;

    /**
     * Takes thirteen positional String arguments: member_id first, then month01 through month12 in
     * order. Because all are Strings, passing months in the wrong order compiles and silently
     * shifts the scores; swapping month02 and month03, for example, moves February's value to
     * March.
     */
    public PartyPerYearAssessBean(String member_id, String month01, String month02, String month03, String month04, String month05, String month06, String month07, String month08, String month09, String month10, String month11, String month12) {
        this.member_id = member_id;
        this.month01 = month01;
        this.month02 = month02;
        this.month03 = month03;
        this.month04 = month04;
        this.month05 = month05;
        this.month06 = month06;
        this.month07 = month07;
        this.month08 = month08;
        this.month09 = month09;
        this.month10 = month10;
        this.month11 = month11;
        this.month12 = month12;
    }

    public PartyPerYearAssessBean() {
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMonth01() {
        return month01;
    }

    public void setMonth01(String month01) {
        this.month01 = month01;
    }

    public String getMonth02() {
        return month02;
    }

    public void setMonth02(String month02) {
        this.month02 = month02;
    }

    public String getMonth03() {
        return month03;
    }

    public void setMonth03(String month03) {
        this.month03 = month03;
    }

    public String getMonth04() {
        return month04;
    }

    public void setMonth04(String month04) {
        this.month04 = month04;
    }

    public String getMonth05() {
        return month05;
    }

    public void setMonth05(String month05) {
        this.month05 = month05;
    }

    public String getMonth06() {
        return month06;
    }

    public void setMonth06(String month06) {
        this.month06 = month06;
    }

    public String getMonth07() {
        return month07;
    }

    public void setMonth07(String month07) {
        this.month07 = month07;
    }

    public String getMonth08() {
        return month08;
    }

    public void setMonth08(String month08) {
        this.month08 = month08;
    }

    public String getMonth09() {
        return month09;
    }

    public void setMonth09(String month09) {
        this.month09 = month09;
    }

    public String getMonth10() {
        return month10;
    }

    public void setMonth10(String month10) {
        this.month10 = month10;
    }

    public String getMonth11() {
        return month11;
    }

    public void setMonth11(String month11) {
        this.month11 = month11;
    }

    public String getMonth12() {
        return month12;
    }

    public void setMonth12(String month12) {
        this.month12 = month12;
    }
}
