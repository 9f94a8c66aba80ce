package wlkj.com.iboposdk.bean;

/**
 * Result of an update download. destFileDir is the full path of the downloaded file, which is
 * handed to the installer.
 */
public class UpdateFileBean extends BaseBean {
    private String destFileDir;

    public UpdateFileBean() {
    }

    public UpdateFileBean(String destFileDir) {
        this.destFileDir = destFileDir;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public void setDestFileDir(String destFileDir) {
        this.destFileDir = destFileDir;
    }
}
