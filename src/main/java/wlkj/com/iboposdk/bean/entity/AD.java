package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Ad or product-introduction entry. CONTENT_TYPE "0"-"3" are ads, "4" product introductions.
 * A DEL_FLAG of "1" or an ENABLE of "0" means the cached row is to be removed.
 */
public class AD extends BaseBean {
    private String ID;
    private String IMG_URL;
    private String LINK_CONTENT_URL;
    private String CONTENT_TYPE;
    private String SORT;
    private String ENABLE;
    private String DEL_FLAG;
    private long TIMESTAMP;

    public AD() {
    }

    /** Column order, as the DAO reads a row. */
    public AD(String ID, String IMG_URL, String LINK_CONTENT_URL, String CONTENT_TYPE, String SORT, String ENABLE, String DEL_FLAG, long TIMESTAMP) {
        this.ID = ID;
        this.IMG_URL = IMG_URL;
        this.LINK_CONTENT_URL = LINK_CONTENT_URL;
        this.CONTENT_TYPE = CONTENT_TYPE;
        this.SORT = SORT;
        this.ENABLE = ENABLE;
        this.DEL_FLAG = DEL_FLAG;
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    public String getLINK_CONTENT_URL() {
        return LINK_CONTENT_URL;
    }

    public void setLINK_CONTENT_URL(String LINK_CONTENT_URL) {
        this.LINK_CONTENT_URL = LINK_CONTENT_URL;
    }

    public String getCONTENT_TYPE() {
        return CONTENT_TYPE;
    }

    public void setCONTENT_TYPE(String CONTENT_TYPE) {
        this.CONTENT_TYPE = CONTENT_TYPE;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public String getENABLE() {
        return ENABLE;
    }

    public void setENABLE(String ENABLE) {
        this.ENABLE = ENABLE;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    public long getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(long TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
