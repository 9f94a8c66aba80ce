/*
 * Holds one organisation's monthly assessment. The three scores and org_total are text, while the
 * three ratios are doubles, so a score cannot be compared numerically without parsing it first.
 * The eight-argument constructor stores everything unchanged in declaration order; with the
 * no-argument constructor the strings start null and the ratios 0.0. No value here is computed
 * from another.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Monthly organisation assessment: three scores and the total as text, and the three score ratios.
 */
public class OrgMonthAssessBean extends BaseBean {

    private String org_id;
    private String org_njl;
    private String org_zdl;
    private String org_zch;
    /**
     * Stored text, not a sum worked out from org_njl, org_zdl and org_zch, so it may not match
     * them if they are set separately.
     */
    private String org_total;
    /**
     * Doubles with no range check; whatever scale the caller supplies is kept, and an unset ratio
     * reads 0.0.
     */
    private double ratio_org_njl;
    private double ratio_org_zdl;
    private double ratio_org_zch;

    /**
     * The four leading strings and the three trailing doubles each share a type, so swapping two
     * of them compiles silently; arguments must follow the field order.
     */
    public OrgMonthAssessBean(String org_id, String org_njl, String org_zdl, String org_zch, String org_total, double ratio_org_njl, double ratio_org_zdl, double ratio_org_zch) {
        this.org_id = org_id;
        this.org_njl = org_njl;
        this.org_zdl = org_zdl;
        this.org_zch = org_zch;
        this.org_total = org_total;
        this.ratio_org_njl = ratio_org_njl;
        this.ratio_org_zdl = ratio_org_zdl;
        this.ratio_org_zch = ratio_org_zch;
    }

    public OrgMonthAssessBean() {
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_njl() {
        return org_njl;
    }

    public void setOrg_njl(String org_njl) {
        this.org_njl = org_njl;
    }

    public String getOrg_zdl() {
        return org_zdl;
    }

    public void setOrg_zdl(String org_zdl) {
        this.org_zdl = org_zdl;
    }

    public String getOrg_zch() {
        return org_zch;
    }

    public void setOrg_zch(String org_zch) {
        this.org_zch = org_zch;
    }

    public String getOrg_total() {
        return org_total;
    }

    public void setOrg_total(String org_total) {
        this.org_total = org_total;
    }

    public double getRatio_org_njl() {
        return ratio_org_njl;
    }

    public void setRatio_org_njl(double ratio_org_njl) {
        this.ratio_org_njl = ratio_org_njl;
    }

    public double getRatio_org_zdl() {
        return ratio_org_zdl;
    }

    public void setRatio_org_zdl(double ratio_org_zdl) {
        this.ratio_org_zdl = ratio_org_zdl;
    }

    public double getRatio_org_zch() {
        return ratio_org_zch;
    }

    public void setRatio_org_zch(double ratio_org_zch) {
        this.ratio_org_zch = ratio_org_zch;
    }
}
