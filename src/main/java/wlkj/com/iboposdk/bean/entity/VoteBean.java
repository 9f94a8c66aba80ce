/*
 * Holds one vote activity's id, title, description, per-member vote limit, open state and time
 * window, filled through the seven-argument constructor or the setters.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Vote activity. VOTE_NUM is how many votes one member may cast; IS_OPEN is "0", "1" or "2".
 */
public class VoteBean extends BaseBean {

    private String ID;
    private String TITLE;
    private String DESCRIPTION;
    /**
     * An int that defaults to 0 with the no-argument constructor; nothing here stops a negative or
     * zero limit.
     */
    private int VOTE_NUM;
    /**
     * Kept as a String, so callers compare text such as "1" rather than numbers, and the class
     * does not reject other values.
     */
    private String IS_OPEN;
    /**
     * Start and end are text and are not compared here, so an END_TIME earlier than START_TIME is
     * stored as given.
     */
    private String START_TIME;
    private String END_TIME;

    public VoteBean(String ID, String TITLE, String DESCRIPTION, int VOTE_NUM, String IS_OPEN, String START_TIME, String END_TIME) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.DESCRIPTION = DESCRIPTION;
        this.VOTE_NUM = VOTE_NUM;
        this.IS_OPEN = IS_OPEN;
        this.START_TIME = START_TIME;
        this.END_TIME = END_TIME;
    }

    public VoteBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public int getVOTE_NUM() {
        return VOTE_NUM;
    }

    public void setVOTE_NUM(int VOTE_NUM) {
        this.VOTE_NUM = VOTE_NUM;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }
}
