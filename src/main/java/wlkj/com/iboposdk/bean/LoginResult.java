package wlkj.com.iboposdk.bean;

/**
 * Login reply: the member id, the member's domain and service address, and the file upload endpoints.
 */
public class LoginResult extends BaseBean {
    private String memberId;
    private String domain;
    private String wsdl;
    private String FILEUPLOAD_URL;
    private String FILEUPLOAD_HEADURL;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getWsdl() {
        return wsdl;
    }

    public void setWsdl(String wsdl) {
        this.wsdl = wsdl;
    }

    public String getFILEUPLOAD_URL() {
        return FILEUPLOAD_URL;
    }

    public void setFILEUPLOAD_URL(String FILEUPLOAD_URL) {
        this.FILEUPLOAD_URL = FILEUPLOAD_URL;
    }

    public String getFILEUPLOAD_HEADURL() {
        return FILEUPLOAD_HEADURL;
    }

    public void setFILEUPLOAD_HEADURL(String FILEUPLOAD_HEADURL) {
        this.FILEUPLOAD_HEADURL = FILEUPLOAD_HEADURL;
    }
}
