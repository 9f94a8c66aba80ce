/*
 * Holds thirteen String values for one org_id. Each org_ value sits beside a max_ value with the
 * same suffix, ending with an org_total and max_total pair. Every value stays text, and nothing
 * here parses, compares or sums them. So org_total is not computed from the other org_ fields, and
 * any numeric use needs parsing by the caller.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

public class OrgMonthAssessNewRuleBean extends BaseBean {

    private String org_id;
    private String org_zzl;
    private String max_zzl;
    private String org_njl;
    private String max_njl;
    private String org_zdl;
    private String max_zdl;
    private String org_cxl;
    private String max_cxl;
    private String org_yxl;
    private String max_yxl;
    /**
     * Set independently of the five org_ values above it. Nothing recalculates it when they
     * change.
     */
    private String org_total;
    private String max_total;

    /**
     * After org_id, the parameters interleave each org_ value with its max_ partner. All thirteen
     * are Strings, so the compiler cannot catch a swapped pair such as org_zzl and max_zzl.
     */
    public OrgMonthAssessNewRuleBean(String org_id, String org_zzl, String max_zzl, String org_njl, String max_njl, String org_zdl, String max_zdl, String org_cxl, String max_cxl, String org_yxl, String max_yxl, String org_total, String max_total) {
        this.org_id = org_id;
        this.org_zzl = org_zzl;
        this.max_zzl = max_zzl;
        this.org_njl = org_njl;
        this.max_njl = max_njl;
        this.org_zdl = org_zdl;
        this.max_zdl = max_zdl;
        this.org_cxl = org_cxl;
        this.max_cxl = max_cxl;
        this.org_yxl = org_yxl;
        this.max_yxl = max_yxl;
        this.org_total = org_total;
        this.max_total = max_total;
    }

    /**
     * Leaves all thirteen fields null.
     */
    public OrgMonthAssessNewRuleBean() {
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_zzl() {
        return org_zzl;
    }

    public void setOrg_zzl(String org_zzl) {
        this.org_zzl = org_zzl;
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

    public String getOrg_cxl() {
        return org_cxl;
    }

    public void setOrg_cxl(String org_cxl) {
        this.org_cxl = org_cxl;
    }

    public String getOrg_yxl() {
        return org_yxl;
    }

    public void setOrg_yxl(String org_yxl) {
        this.org_yxl = org_yxl;
    }

    public String getOrg_total() {
        return org_total;
    }

    public void setOrg_total(String org_total) {
        this.org_total = org_total;
    }

    /**
     * The max_ accessors are grouped after the org_ accessors, unlike the constructor's paired
     * order. Each still returns its field unchanged and may be null.
     */
    public String getMax_zzl() {
        return max_zzl;
    }

    public void setMax_zzl(String max_zzl) {
        this.max_zzl = max_zzl;
    }

    public String getMax_njl() {
        return max_njl;
    }

    public void setMax_njl(String max_njl) {
        this.max_njl = max_njl;
    }

    public String getMax_zdl() {
        return max_zdl;
    }

    public void setMax_zdl(String max_zdl) {
        this.max_zdl = max_zdl;
    }

    public String getMax_cxl() {
        return max_cxl;
    }

    public void setMax_cxl(String max_cxl) {
        this.max_cxl = max_cxl;
    }

    public String getMax_yxl() {
        return max_yxl;
    }

    public void setMax_yxl(String max_yxl) {
        this.max_yxl = max_yxl;
    }

    public String getMax_total() {
        return max_total;
    }

    public void setMax_total(String max_total) {
        this.max_total = max_total;
    }
}
