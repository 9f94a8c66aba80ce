package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A selectable domain (region) and its name.
 */
public class DomainBean extends BaseBean {
    private String DOMAIN;
    private String DOMAIN_NAME;

    public DomainBean() {
    }

    /** Column order, as the DAO reads a row. */
    public DomainBean(String DOMAIN, String DOMAIN_NAME) {
        this.DOMAIN = DOMAIN;
        this.DOMAIN_NAME = DOMAIN_NAME;
    }

    public String getDOMAIN() {
        return DOMAIN;
    }

    public void setDOMAIN(String DOMAIN) {
        this.DOMAIN = DOMAIN;
    }

    public String getDOMAIN_NAME() {
        return DOMAIN_NAME;
    }

    public void setDOMAIN_NAME(String DOMAIN_NAME) {
        this.DOMAIN_NAME = DOMAIN_NAME;
    }
}
