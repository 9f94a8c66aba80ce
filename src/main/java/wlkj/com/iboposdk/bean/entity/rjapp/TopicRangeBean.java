package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A role a topic discussion can be addressed to.
 */
public class TopicRangeBean extends BaseBean {
    private String role_id;
    private String description;

    public TopicRangeBean() {
    }

    /** Column order, as the DAO reads a row. */
    public TopicRangeBean(String role_id, String description) {
        this.role_id = role_id;
        this.description = description;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
