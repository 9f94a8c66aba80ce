package wlkj.com.iboposdk.bean;

/**
 * A user allowed to take a partial update, by phone number.
 */
public class VersionUserBean extends BaseBean {
    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
