/*
 * Holds one stage row of a task as ten String fields with getters and setters and no other logic.
 * Instances are built either by the ten-argument constructor in column order or by setters after
 * the empty constructor, and TaskBean collects them in its stages list. Values pass through
 * unvalidated and unconverted.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * One stage of a task and what was submitted for it.
 */
public class TaskDetailBean extends BaseBean {
    /**
     * Each field is a String that may be null; the class never checks values or fills in defaults.
     */
    private String STAGE_ID;
    private String STAGE_STATUS;
    private String STAGE_CONTENT;
    private String STAGE_FILEDS_ID;
    private String AUDIT_OPINION;
    private String OPERATOR_CONTENT;
    private String OPERATOR_FILEDS_ID;
    /**
     * SUBMIT_TIME and REAL_STAGE_END_TIME are raw text; any date arithmetic, such as comparing a
     * stage's end with its submit time, needs both parsed first in the format the rows use.
     */
    private String SUBMIT_TIME;
    private String REAL_STAGE_END_TIME;
    /**
     * REAL_ORG_SCORE is a String, so adding stage scores into a total needs each one parsed; "12"
     * + "3" concatenates to "123" rather than summing to 15.
     */
    private String REAL_ORG_SCORE;

    /**
     * All fields start null.
     */
    public TaskDetailBean() {
    }

    /** Column order, as the DAO reads a row. */
    public TaskDetailBean(String STAGE_ID, String STAGE_STATUS, String STAGE_CONTENT, String STAGE_FILEDS_ID, String AUDIT_OPINION, String OPERATOR_CONTENT, String OPERATOR_FILEDS_ID, String SUBMIT_TIME, String REAL_STAGE_END_TIME, String REAL_ORG_SCORE) {
        // Parameter order must follow the columns; with ten String parameters, a swapped pair
        // compiles and lands in the wrong fields.
        this.STAGE_ID = STAGE_ID;
        this.STAGE_STATUS = STAGE_STATUS;
        this.STAGE_CONTENT = STAGE_CONTENT;
        this.STAGE_FILEDS_ID = STAGE_FILEDS_ID;
        this.AUDIT_OPINION = AUDIT_OPINION;
        this.OPERATOR_CONTENT = OPERATOR_CONTENT;
        this.OPERATOR_FILEDS_ID = OPERATOR_FILEDS_ID;
        this.SUBMIT_TIME = SUBMIT_TIME;
        this.REAL_STAGE_END_TIME = REAL_STAGE_END_TIME;
        this.REAL_ORG_SCORE = REAL_ORG_SCORE;
    }

    public String getSTAGE_ID() {
        return STAGE_ID;
    }

    public void setSTAGE_ID(String STAGE_ID) {
        this.STAGE_ID = STAGE_ID;
    }

    public String getSTAGE_STATUS() {
        return STAGE_STATUS;
    }

    public void setSTAGE_STATUS(String STAGE_STATUS) {
        this.STAGE_STATUS = STAGE_STATUS;
    }

    public String getSTAGE_CONTENT() {
        return STAGE_CONTENT;
    }

    public void setSTAGE_CONTENT(String STAGE_CONTENT) {
        this.STAGE_CONTENT = STAGE_CONTENT;
    }

    public String getSTAGE_FILEDS_ID() {
        return STAGE_FILEDS_ID;
    }

    public void setSTAGE_FILEDS_ID(String STAGE_FILEDS_ID) {
        this.STAGE_FILEDS_ID = STAGE_FILEDS_ID;
    }

    public String getAUDIT_OPINION() {
        return AUDIT_OPINION;
    }

    public void setAUDIT_OPINION(String AUDIT_OPINION) {
        this.AUDIT_OPINION = AUDIT_OPINION;
    }

    public String getOPERATOR_CONTENT() {
        return OPERATOR_CONTENT;
    }

    public void setOPERATOR_CONTENT(String OPERATOR_CONTENT) {
        this.OPERATOR_CONTENT = OPERATOR_CONTENT;
    }

    public String getOPERATOR_FILEDS_ID() {
        return OPERATOR_FILEDS_ID;
    }

    public void setOPERATOR_FILEDS_ID(String OPERATOR_FILEDS_ID) {
        this.OPERATOR_FILEDS_ID = OPERATOR_FILEDS_ID;
    }

    public String getSUBMIT_TIME() {
        return SUBMIT_TIME;
    }

    public void setSUBMIT_TIME(String SUBMIT_TIME) {
        this.SUBMIT_TIME = SUBMIT_TIME;
    }

    public String getREAL_STAGE_END_TIME() {
        return REAL_STAGE_END_TIME;
    }

    public void setREAL_STAGE_END_TIME(String REAL_STAGE_END_TIME) {
        this.REAL_STAGE_END_TIME = REAL_STAGE_END_TIME;
    }

    public String getREAL_ORG_SCORE() {
        return REAL_ORG_SCORE;
    }

    public void setREAL_ORG_SCORE(String REAL_ORG_SCORE) {
        this.REAL_ORG_SCORE = REAL_ORG_SCORE;
    }
}
