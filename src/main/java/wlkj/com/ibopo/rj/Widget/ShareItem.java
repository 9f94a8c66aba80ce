package wlkj.com.ibopo.rj.Widget;

/**
 * One row of a FlipShareView menu: its text, text colour and background colour.
 */
public class ShareItem {
    final String title;
    final int titleColor;
    final int bgColor;

    public ShareItem(String title, int titleColor, int bgColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
    }
}
