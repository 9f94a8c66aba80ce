package wlkj.com.iboposdk.bean.entity;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Result summary of one deliberation. qaLists is not stored in the table.
 */
public class DeliberateInfoBean extends BaseBean {
    private String examine_id;
    private String memberNum;
    private String reviewNum;
    private List<DeliberateInfoItemBean> qaLists;

    public DeliberateInfoBean() {
    }

    /** Column order, as the DAO reads a row; qaLists is not a column. */
    public DeliberateInfoBean(String examine_id, String memberNum, String reviewNum) {
        this.examine_id = examine_id;
        this.memberNum = memberNum;
        this.reviewNum = reviewNum;
    }

    public String getExamine_id() {
        return examine_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public List<DeliberateInfoItemBean> getQaLists() {
        return qaLists;
    }

    public void setQaLists(List<DeliberateInfoItemBean> qaLists) {
        this.qaLists = qaLists;
    }
}
