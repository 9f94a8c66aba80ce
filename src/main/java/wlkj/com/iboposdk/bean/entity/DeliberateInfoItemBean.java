package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Result of one deliberation question: vote counts per grade, in the order not qualified,
 * basic, qualified, excellent.
 */
public class DeliberateInfoItemBean extends BaseBean {
    private String QUESTION_NAME;
    private List<DeliberateScoreBean> items;

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public void setQUESTION_NAME(String QUESTION_NAME) {
        this.QUESTION_NAME = QUESTION_NAME;
    }

    public List<DeliberateScoreBean> getItems() {
        return items;
    }

    public void setItems(List<DeliberateScoreBean> items) {
        this.items = items;
    }
}
