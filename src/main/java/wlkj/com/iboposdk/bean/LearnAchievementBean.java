package wlkj.com.iboposdk.bean;

/**
 * One monthly exam result: when it was taken and its best score.
 */
public class LearnAchievementBean extends BaseBean {
    private String CREATE_TIME;
    private String MAXSCORE;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getMAXSCORE() {
        return MAXSCORE;
    }

    public void setMAXSCORE(String MAXSCORE) {
        this.MAXSCORE = MAXSCORE;
    }
}
