/*
 * Holds one task row as ten String columns plus a stages list of TaskDetailBean that the row
 * itself does not carry. The ten-argument constructor fills only the columns, so stages stays null
 * until setStages is called with the task's stage rows. Values pass through unchecked; scores,
 * counts and day totals are text that callers must parse.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * An assigned task. stages is not stored in the table.
 */
public class TaskBean extends BaseBean {
    private String TASK_ID;
    private String TASK_NAME;
    private String TASK_CONTENT;
    private String TASK_STATUS;
    private String TASK_FILEDS_ID;
    private String AUTHORIZED_LEADERSHIP;
    /**
     * ORG_SCORE_SUM, STAGE_NUM and TOTAL_DAYS are Strings, so reading them as numbers needs
     * parsing, and Integer.parseInt throws NumberFormatException on null, empty or non-numeric
     * text.
     */
    private String ORG_SCORE_SUM;
    private String STAGE_NUM;
    private String TOTAL_DAYS;
    private String END_TIME;
    /**
     * Not set by either constructor; it is null until setStages runs, so check it before
     * iterating. Nothing keeps its size in step with STAGE_NUM.
     */
    private List<TaskDetailBean> stages;

    public TaskBean() {
    }

    /** Column order, as the DAO reads a row; stages is not a column. */
    public TaskBean(String TASK_ID, String TASK_NAME, String TASK_CONTENT, String TASK_STATUS, String TASK_FILEDS_ID, String AUTHORIZED_LEADERSHIP, String ORG_SCORE_SUM, String STAGE_NUM, String TOTAL_DAYS, String END_TIME) {
        // Argument order must match the column order: all ten parameters are Strings, so a swap
        // compiles and misplaces values.
        this.TASK_ID = TASK_ID;
        this.TASK_NAME = TASK_NAME;
        this.TASK_CONTENT = TASK_CONTENT;
        this.TASK_STATUS = TASK_STATUS;
        this.TASK_FILEDS_ID = TASK_FILEDS_ID;
        this.AUTHORIZED_LEADERSHIP = AUTHORIZED_LEADERSHIP;
        this.ORG_SCORE_SUM = ORG_SCORE_SUM;
        this.STAGE_NUM = STAGE_NUM;
        this.TOTAL_DAYS = TOTAL_DAYS;
        this.END_TIME = END_TIME;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getTASK_CONTENT() {
        return TASK_CONTENT;
    }

    public void setTASK_CONTENT(String TASK_CONTENT) {
        this.TASK_CONTENT = TASK_CONTENT;
    }

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public String getTASK_FILEDS_ID() {
        return TASK_FILEDS_ID;
    }

    public void setTASK_FILEDS_ID(String TASK_FILEDS_ID) {
        this.TASK_FILEDS_ID = TASK_FILEDS_ID;
    }

    public String getAUTHORIZED_LEADERSHIP() {
        return AUTHORIZED_LEADERSHIP;
    }

    public void setAUTHORIZED_LEADERSHIP(String AUTHORIZED_LEADERSHIP) {
        this.AUTHORIZED_LEADERSHIP = AUTHORIZED_LEADERSHIP;
    }

    public String getORG_SCORE_SUM() {
        return ORG_SCORE_SUM;
    }

    public void setORG_SCORE_SUM(String ORG_SCORE_SUM) {
        this.ORG_SCORE_SUM = ORG_SCORE_SUM;
    }

    public String getSTAGE_NUM() {
        return STAGE_NUM;
    }

    public void setSTAGE_NUM(String STAGE_NUM) {
        this.STAGE_NUM = STAGE_NUM;
    }

    public String getTOTAL_DAYS() {
        return TOTAL_DAYS;
    }

    public void setTOTAL_DAYS(String TOTAL_DAYS) {
        this.TOTAL_DAYS = TOTAL_DAYS;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public List<TaskDetailBean> getStages() {
        return stages;
    }

    /**
     * Stores the list reference itself, so later additions or removals on the caller's list show
     * through getStages; passing null clears the stages.
     */
    public void setStages(List<TaskDetailBean> stages) {
        this.stages = stages;
    }
}
