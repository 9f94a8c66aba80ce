/*
 * Holds one member's monthly assessment under the older scoring scheme: four category scores, a
 * total, and a ratio for each category. The scores and total are Strings while the four ratios are
 * doubles, and the class neither computes the total from the parts nor the ratios from the scores,
 * so whatever supplies the values must keep them consistent. Data flows in through the 12-argument
 * constructor or the setters and out through the getters unchanged.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * 党员月考核分数(旧规则) MEMBER_ID成员ID，YEAR 年度，MONTH月份，PARTY_XXJY学习教育得分，
 * PARTY_ZDL组队活动得分，PARTY_YXL院线活动得分，PARTY_ZCH督查得分，PARTY_TOTAL总分，
 * RATIO_PARTY_XXJY学习教育得分占比，RATIO_PARTY_ZDL组队活动得分占比，
 * RATIO_PARTY_YXL院线活动得分占比，RATIO_PARTY_ZCH督查得分占比；
 */
public class PartyMonthAssessBean extends BaseBean {

    private String member_id;

    private String year;

    private String month;

    /**
     * Scores are kept as text, so any sum or comparison needs parsing first, and they are null
     * when the no-arg constructor was used.
     */
    private String party_xxjy;

    private String party_zdl;

    private String party_yxl;

    private String party_zch;

    private String party_total;

    /**
     * Each ratio is stored as given; nothing limits it to a range or requires the four to add up
     * to a whole.
     */
    private double ratio_party_xxjy;

    private double ratio_party_zdl;

    private double ratio_party_yxl;

    private double ratio_party_zch;

    /**
     * Copies arguments to fields in declaration order; year and month are Strings too, so the
     * first eight parameters can be swapped without a compile error.
     */
    public PartyMonthAssessBean(String member_id, String year, String month, String party_xxjy, String party_zdl, String party_yxl, String party_zch,
                                String party_total, double ratio_party_xxjy, double ratio_party_zdl, double ratio_party_yxl, double ratio_party_zch) {
        this.member_id = member_id;
        this.year = year;
        this.month = month;
        this.party_xxjy = party_xxjy;
        this.party_zdl = party_zdl;
        this.party_yxl = party_yxl;
        this.party_zch = party_zch;
        this.party_total = party_total;
        this.ratio_party_xxjy = ratio_party_xxjy;
        this.ratio_party_zdl = ratio_party_zdl;
        this.ratio_party_yxl = ratio_party_yxl;
        this.ratio_party_zch = ratio_party_zch;
    }

    /**
     * Leaves the String fields null and the four ratios at 0.0.
     */
    public PartyMonthAssessBean() {

    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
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

    public String getParty_xxjy() {
        return party_xxjy;
    }

    public void setParty_xxjy(String party_xxjy) {
        this.party_xxjy = party_xxjy;
    }

    public String getParty_zdl() {
        return party_zdl;
    }

    public void setParty_zdl(String party_zdl) {
        this.party_zdl = party_zdl;
    }

    public String getParty_yxl() {
        return party_yxl;
    }

    public void setParty_yxl(String party_yxl) {
        this.party_yxl = party_yxl;
    }

    public String getParty_zch() {
        return party_zch;
    }

    public void setParty_zch(String party_zch) {
        this.party_zch = party_zch;
    }

    public String getParty_total() {
        return party_total;
    }

    public void setParty_total(String party_total) {
        this.party_total = party_total;
    }

    /**
     * Returns the stored ratio unchanged; there is no rounding or percentage conversion here.
     */
    public double getRatio_party_xxjy() {
        return ratio_party_xxjy;
    }

    public void setRatio_party_xxjy(double ratio_party_xxjy) {
        this.ratio_party_xxjy = ratio_party_xxjy;
    }

    public double getRatio_party_zdl() {
        return ratio_party_zdl;
    }

    public void setRatio_party_zdl(double ratio_party_zdl) {
        this.ratio_party_zdl = ratio_party_zdl;
    }

    public double getRatio_party_yxl() {
        return ratio_party_yxl;
    }

    public void setRatio_party_yxl(double ratio_party_yxl) {
        this.ratio_party_yxl = ratio_party_yxl;
    }

    public double getRatio_party_zch() {
        return ratio_party_zch;
    }

    public void setRatio_party_zch(double ratio_party_zch) {
        this.ratio_party_zch = ratio_party_zch;
    }
}
