package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An education item (video or book) with its poster image.
 */
public class EducationBean extends BaseBean {
    private String ID;
    private String TITLE;
    private String IMG_URL;
    private String VIDEO_URL;

    public EducationBean() {
    }

    /** Column order, as the DAO reads a row. */
    public EducationBean(String ID, String TITLE, String IMG_URL, String VIDEO_URL) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.IMG_URL = IMG_URL;
        this.VIDEO_URL = VIDEO_URL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    public String getVIDEO_URL() {
        return VIDEO_URL;
    }

    public void setVIDEO_URL(String VIDEO_URL) {
        this.VIDEO_URL = VIDEO_URL;
    }
}
