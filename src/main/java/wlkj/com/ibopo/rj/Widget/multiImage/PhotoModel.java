package wlkj.com.ibopo.rj.Widget.multiImage;

/**
 * One picture of the photo grid: its local file path, or "default" for the add-photo tile.
 */
public class PhotoModel {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
