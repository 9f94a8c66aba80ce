/*
 * Holds one message record in mutable fields, with a getter and setter per field and no logic
 * beyond plain assignment. Three Boolean flags start as false, so an instance from the empty
 * constructor reads false for them. The full constructor replaces even those defaults with
 * whatever it is given. Accessor names mirror the field names exactly, including MEMEBER_NAME and
 * IS_VISIBIE_SELECT.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

public class MessagePushBean extends BaseBean {
    private String ID;
    private String PARAM_ID;
    private String TYPE_ID;
    private String TYPE_NAME;
    private String MODULE_TYPE_NAME;
    private String TITLE;
    private String CONTENT;
    private String TIME;
    private String MEMBER_ID;
    private String MEMEBER_NAME;
    /**
     * These flags are boxed Boolean, not boolean, so a setter or the constructor may store null.
     * Code that unboxes such a value, for example in an if test, then throws NullPointerException.
     */
    private Boolean STATUS = false;
    private Boolean IS_SELECT = false;

    private Boolean IS_VISIBIE_SELECT = false;

    /**
     * Thirteen arguments are copied straight into the fields in declaration order. Passing null
     * for any of the three flags overrides its false default.
     */
    public MessagePushBean(String ID, String PARAM_ID, String TYPE_ID, String TYPE_NAME, String MODULE_TYPE_NAME, String TITLE, String CONTENT, String TIME, String MEMBER_ID, String MEMEBER_NAME, Boolean STATUS, Boolean IS_SELECT, Boolean IS_VISIBIE_SELECT) {
        this.ID = ID;
        this.PARAM_ID = PARAM_ID;
        this.TYPE_ID = TYPE_ID;
        this.TYPE_NAME = TYPE_NAME;
        this.MODULE_TYPE_NAME = MODULE_TYPE_NAME;
        this.TITLE = TITLE;
        this.CONTENT = CONTENT;
        this.TIME = TIME;
        this.MEMBER_ID = MEMBER_ID;
        this.MEMEBER_NAME = MEMEBER_NAME;
        this.STATUS = STATUS;
        this.IS_SELECT = IS_SELECT;
        this.IS_VISIBIE_SELECT = IS_VISIBIE_SELECT;
    }

    /**
     * Keeps the field defaults: the Strings are null and the three flags are false.
     */
    public MessagePushBean() {

    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    /**
     * Returns the stored object itself. It may be null if null was set, and it is not converted to
     * false.
     */
    public Boolean getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(Boolean STATUS) {
        this.STATUS = STATUS;
    }

    public String getPARAM_ID() {
        return PARAM_ID;
    }

    public void setPARAM_ID(String PARAM_ID) {
        this.PARAM_ID = PARAM_ID;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getMEMEBER_NAME() {
        return MEMEBER_NAME;
    }

    public void setMEMEBER_NAME(String MEMEBER_NAME) {
        this.MEMEBER_NAME = MEMEBER_NAME;
    }

    public String getMODULE_TYPE_NAME() {
        return MODULE_TYPE_NAME;
    }

    public void setMODULE_TYPE_NAME(String MODULE_TYPE_NAME) {
        this.MODULE_TYPE_NAME = MODULE_TYPE_NAME;
    }

    public Boolean getIS_SELECT() {
        return IS_SELECT;
    }

    public void setIS_SELECT(Boolean IS_SELECT) {
        this.IS_SELECT = IS_SELECT;
    }

    public Boolean getIS_VISIBIE_SELECT() {
        return IS_VISIBIE_SELECT;
    }

    public void setIS_VISIBIE_SELECT(Boolean IS_VISIBIE_SELECT) {
        this.IS_VISIBIE_SELECT = IS_VISIBIE_SELECT;
    }
}
