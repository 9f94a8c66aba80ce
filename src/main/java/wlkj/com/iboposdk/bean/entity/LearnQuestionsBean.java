package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A monthly exam question, found by its position ROW_INDEX.
 */
public class LearnQuestionsBean extends BaseBean {
    private int ROW_INDEX;

    public LearnQuestionsBean() {
    }

    /** Column order, as the DAO reads a row. */
    public LearnQuestionsBean(int ROW_INDEX) {
        this.ROW_INDEX = ROW_INDEX;
    }

    public int getROW_INDEX() {
        return ROW_INDEX;
    }

    public void setROW_INDEX(int ROW_INDEX) {
        this.ROW_INDEX = ROW_INDEX;
    }
}
