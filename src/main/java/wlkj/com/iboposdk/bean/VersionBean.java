package wlkj.com.iboposdk.bean;

import java.util.List;

/**
 * Published app version. vName is dotted ("1.2.3"); the flags are the texts "true"/"false".
 * When is_update_all is "false", only the tel numbers in update_user are offered the update.
 */
public class VersionBean extends BaseBean {
    private String vName;
    private String vDesciption;
    private String fileUrl;
    private String is_force_update;
    private String is_update_all;
    private List<VersionUserBean> update_user;

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public String getVDesciption() {
        return vDesciption;
    }

    public void setVDesciption(String vDesciption) {
        this.vDesciption = vDesciption;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getIs_update_all() {
        return is_update_all;
    }

    public void setIs_update_all(String is_update_all) {
        this.is_update_all = is_update_all;
    }

    public List<VersionUserBean> getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(List<VersionUserBean> update_user) {
        this.update_user = update_user;
    }
}
