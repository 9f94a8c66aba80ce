package wlkj.com.iboposdk.bean.entity.rjapp;

import java.util.List;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * A practice question. RIGHT_ANSWER holds the OPTION_ID(s) of the right option(s). OPTIONS is not
 * stored in the table and, as in ExaminationOrderBean, is reached through getOptions/setOptions.
 */
public class ExaminePracticeBean extends BaseBean {
    private int SERIAL_NUM;
    private String QUEST_TYPE;
    private String QUESTION_NAME;
    private String RIGHT_ANSWER;
    private List<ExaminationOrderOptionsBean> OPTIONS;

    public ExaminePracticeBean() {
    }

    /** Column order, as the DAO reads a row; OPTIONS is not a column. */
    public ExaminePracticeBean(int SERIAL_NUM, String QUEST_TYPE, String QUESTION_NAME, String RIGHT_ANSWER) {
        this.SERIAL_NUM = SERIAL_NUM;
        this.QUEST_TYPE = QUEST_TYPE;
        this.QUESTION_NAME = QUESTION_NAME;
        this.RIGHT_ANSWER = RIGHT_ANSWER;
    }

    public int getSERIAL_NUM() {
        return SERIAL_NUM;
    }

    public void setSERIAL_NUM(int SERIAL_NUM) {
        this.SERIAL_NUM = SERIAL_NUM;
    }

    public String getQUEST_TYPE() {
        return QUEST_TYPE;
    }

    public void setQUEST_TYPE(String QUEST_TYPE) {
        this.QUEST_TYPE = QUEST_TYPE;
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

    public List<ExaminationOrderOptionsBean> getOptions() {
        return OPTIONS;
    }

    public void setOptions(List<ExaminationOrderOptionsBean> OPTIONS) {
        this.OPTIONS = OPTIONS;
    }
}
