package wlkj.com.iboposdk.bean;

/**
 * One organisation a user belongs to or manages. orgType is "01" branch, "02" headquarters,
 * "03" committee or "04" district.
 */
public class OrgIdBean extends BaseBean {
    private String orgId;
    private String orgName;
    private String orgType;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }
}
