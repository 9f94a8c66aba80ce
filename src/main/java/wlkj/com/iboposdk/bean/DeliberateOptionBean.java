package wlkj.com.iboposdk.bean;

/**
 * One answer option of a deliberation question.
 */
public class DeliberateOptionBean extends BaseBean {
    private String ID;
    private String ITEM_NAME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }
}
