/*
 * Holds one exam question with its paper, member, type, text, correct answer, position numbers and
 * a list of option beans. Unlike the other beans in this package it does not extend BaseBean. The
 * constructor fills every field except the option list, which stays null until setOptions is
 * called, so callers that read options must set them first or handle null.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

public class ExaminationOrderBean {
    /**
     * Sets the ten scalar fields only; ROW_INDEX, SERIAL_NUM and QUESTION_NUM are adjacent ints,
     * so passing them in the wrong order compiles and mixes up the positions.
     */
    public ExaminationOrderBean(String QUESTION_ID, String CREATE_TIME, String MEMBER_ID, String PAPER_ID, String QUEST_TYPE, String QUESTION_NAME, String RIGHT_ANSWER, int ROW_INDEX, int SERIAL_NUM, int QUESTION_NUM) {
        this.QUESTION_ID = QUESTION_ID;
        this.CREATE_TIME = CREATE_TIME;
        this.MEMBER_ID = MEMBER_ID;
        this.PAPER_ID = PAPER_ID;
        this.QUEST_TYPE = QUEST_TYPE;
        this.QUESTION_NAME = QUESTION_NAME;
        this.RIGHT_ANSWER = RIGHT_ANSWER;
        this.ROW_INDEX = ROW_INDEX;
        this.SERIAL_NUM = SERIAL_NUM;
        this.QUESTION_NUM = QUESTION_NUM;
    }

    /**
     * Leaves the Strings and OPTIONS null and the three ints at 0.
     */
    public ExaminationOrderBean() {
    }

    private String QUESTION_ID;
    private String CREATE_TIME;
    private String MEMBER_ID;
    private String PAPER_ID;
    private String QUEST_TYPE;
    private String QUESTION_NAME;
    private String RIGHT_ANSWER;
    private int ROW_INDEX;
    private int SERIAL_NUM;
    private int QUESTION_NUM;
    /**
     * Stored by reference: setOptions keeps the caller's list object and getOptions hands back the
     * same one, so changes through either side show up in the bean.
     */
    private List<ExaminationOrderOptionsBean> OPTIONS;

    /**
     * The accessor name is camel-case getOptions rather than mirroring the field name as the other
     * accessors do.
     */
    public List<ExaminationOrderOptionsBean> getOptions() {
        return OPTIONS;
    }

    public void setOptions(List<ExaminationOrderOptionsBean> options) {
        this.OPTIONS = options;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getPAPER_ID() {
        return PAPER_ID;
    }

    public void setPAPER_ID(String PAPER_ID) {
        this.PAPER_ID = PAPER_ID;
    }

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public void setQUESTION_NAME(String QUESTION_NAME) {
        this.QUESTION_NAME = QUESTION_NAME;
    }

    public String getRIGHT_ANSWER() {
        return RIGHT_ANSWER;
    }

    public void setRIGHT_ANSWER(String RIGHT_ANSWER) {
        this.RIGHT_ANSWER = RIGHT_ANSWER;
    }

    public int getROW_INDEX() {
        return ROW_INDEX;
    }

    public void setROW_INDEX(int ROW_INDEX) {
        this.ROW_INDEX = ROW_INDEX;
    }

    public int getSERIAL_NUM() {
        return SERIAL_NUM;
    }

    public void setSERIAL_NUM(int SERIAL_NUM) {
        this.SERIAL_NUM = SERIAL_NUM;
    }

    public int getQUESTION_NUM() {
        return QUESTION_NUM;
    }

    public void setQUESTION_NUM(int QUESTION_NUM) {
        this.QUESTION_NUM = QUESTION_NUM;
    }

    public String getQUEST_TYPE() {
        return QUEST_TYPE;
    }

    public void setQUEST_TYPE(String QUEST_TYPE) {
        this.QUEST_TYPE = QUEST_TYPE;
    }

}
