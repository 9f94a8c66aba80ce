/*
 * Holds one option's id and text, with a getter and setter for each. It declares no constructor,
 * so a new instance starts with both fields null.
 */
package wlkj.com.iboposdk.bean.entity.rjapp;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * One answer option of an exam question.
 */
public class ExaminationOrderOptionsBean extends BaseBean {
    private String OPTION_ID;
    private String CONTENT;

    public String getOPTION_ID() {
        return OPTION_ID;
    }

    public void setOPTION_ID(String OPTION_ID) {
        this.OPTION_ID = OPTION_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }
}
