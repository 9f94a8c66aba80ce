package wlkj.com.iboposdk.bean;

/**
 * Head counts of one organisation. The counts are text, shown as they arrive.
 */
public class OrgCountDataBean extends BaseBean {
    private String org_name;
    private String secretary;
    private String party_count;
    private String org_count;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getSecretary() {
        return secretary;
    }

    public void setSecretary(String secretary) {
        this.secretary = secretary;
    }

    public String getParty_count() {
        return party_count;
    }

    public void setParty_count(String party_count) {
        this.party_count = party_count;
    }

    public String getOrg_count() {
        return org_count;
    }

    public void setOrg_count(String org_count) {
        this.org_count = org_count;
    }
}
