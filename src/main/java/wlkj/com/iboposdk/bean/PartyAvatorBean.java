package wlkj.com.iboposdk.bean;

/**
 * Upload reply for a member's avatar: the stored image address.
 */
public class PartyAvatorBean extends BaseBean {
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
