package wlkj.com.iboposdk.bean;

/**
 * Reply of the report-circle state query. No field of it is read.
 */
public class ReportStateBean extends BaseBean {
}
