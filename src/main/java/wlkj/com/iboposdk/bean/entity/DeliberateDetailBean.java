package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;
import wlkj.com.iboposdk.bean.DeliberateOptionBean;

/**
 * One question of a deliberation with its options. IS_SELECT_ITEM and SELECT_ITEM_ID hold the
 * member's choice. items is not stored in the table.
 */
public class DeliberateDetailBean extends BaseBean {
    private String QUESTION_NAME;
    private String SELECT_ITEM_ID;
    private boolean IS_SELECT_ITEM;
    private List<DeliberateOptionBean> items;

    public DeliberateDetailBean() {
    }

    /** Column order, as the DAO reads a row; items is not a column. */
    public DeliberateDetailBean(String QUESTION_NAME, String SELECT_ITEM_ID, boolean IS_SELECT_ITEM) {
        this.QUESTION_NAME = QUESTION_NAME;
        this.SELECT_ITEM_ID = SELECT_ITEM_ID;
        this.IS_SELECT_ITEM = IS_SELECT_ITEM;
    }

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public void setQUESTION_NAME(String QUESTION_NAME) {
        this.QUESTION_NAME = QUESTION_NAME;
    }

    public String getSELECT_ITEM_ID() {
        return SELECT_ITEM_ID;
    }

    public void setSELECT_ITEM_ID(String SELECT_ITEM_ID) {
        this.SELECT_ITEM_ID = SELECT_ITEM_ID;
    }

    public boolean getIS_SELECT_ITEM() {
        return IS_SELECT_ITEM;
    }

    public void setIS_SELECT_ITEM(boolean IS_SELECT_ITEM) {
        this.IS_SELECT_ITEM = IS_SELECT_ITEM;
    }

    public List<DeliberateOptionBean> getItems() {
        return items;
    }

    public void setItems(List<DeliberateOptionBean> items) {
        this.items = items;
    }
}
