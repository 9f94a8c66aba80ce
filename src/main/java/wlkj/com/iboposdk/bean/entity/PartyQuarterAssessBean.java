/*
 * Holds one member's quarterly result as five String scores and four double ratios, filled through
 * the ten-argument constructor or the setters. Each ratio field pairs with the score field of the
 * same suffix (xxjy, zdl, yxl, zch). The class does not compute the ratios or the total from the
 * scores, so keeping them consistent is up to whoever fills the bean.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Quarterly member assessment: four scores and the total as text, and the four score ratios.
 */
public class PartyQuarterAssessBean extends BaseBean {

    private String member_id;
    private String party_xxjy;
    private String party_zdl;
    private String party_yxl;
    private String party_zch;
    /**
     * Stored as given, not summed here, and nothing checks it against the four scores above.
     */
    private String party_total;
    /**
     * Primitive doubles default to 0.0 when the no-argument constructor is used, unlike the String
     * scores, which default to null, so an unset ratio reads as a real zero.
     */
    private double ratio_party_xxjy;
    private double ratio_party_zdl;
    private double ratio_party_yxl;
    private double ratio_party_zch;

    /**
     * Scores come first in the order xxjy, zdl, yxl, zch, total, then the ratios in the same
     * suffix order. Both are runs of same-typed parameters, so a swapped pair compiles without
     * error.
     */
    public PartyQuarterAssessBean(String member_id, String party_xxjy, String party_zdl, String party_yxl, String party_zch, String party_total, double ratio_party_xxjy, double ratio_party_zdl, double ratio_party_yxl, double ratio_party_zch) {
        this.member_id = member_id;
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

    public PartyQuarterAssessBean() {
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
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
