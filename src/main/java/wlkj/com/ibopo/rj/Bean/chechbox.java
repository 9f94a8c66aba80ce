package wlkj.com.ibopo.rj.Bean;

/**
 * One selectable member row: id, name, head image and whether it is checked.
 */
public class chechbox {
    private String id;
    private String str;
    private String imageUrl;
    private boolean bool;

    public void setId(String id) {
        this.id = id;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
