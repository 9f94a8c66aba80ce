/*
 * Holds one transfer record as eight String fields: who is moving, between which two
 * organisations, its processing state and its creation time. The eight-argument constructor and
 * the setters are the only ways to fill it, and none of them checks or converts a value.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

/**
 * Organisation relationship transfer of a member, from ORG_NAME to TO_ORG_NAME. MATERIAL_ID
 * identifies the transfer record.
 */
public class RelationshipBean extends BaseBean {

    private String MATERIAL_ID;
    private String MEMBER_ID;
    private String NAME;
    private String HEAD_URL;
    private String ORG_NAME;
    private String TO_ORG_NAME;
    /**
     * Lower-case, unlike the other fields, and kept as text, so the class itself attaches no
     * meaning to any status value.
     */
    private String process_status;
    private String CREATE_TIME;

    /**
     * Takes eight String parameters in field order: transfer id, member id, name, avatar, source
     * organisation, target organisation, status, time. Since all share a type, swapping ORG_NAME
     * and TO_ORG_NAME would compile and reverse the transfer direction.
     */
    public RelationshipBean(String MATERIAL_ID, String MEMBER_ID, String NAME, String HEAD_URL, String ORG_NAME, String TO_ORG_NAME, String process_status, String CREATE_TIME) {
        this.MATERIAL_ID = MATERIAL_ID;
        this.MEMBER_ID = MEMBER_ID;
        this.NAME = NAME;
        this.HEAD_URL = HEAD_URL;
        this.ORG_NAME = ORG_NAME;
        this.TO_ORG_NAME = TO_ORG_NAME;
        this.process_status = process_status;
        this.CREATE_TIME = CREATE_TIME;
    }

    public RelationshipBean() {
    }

    public String getMATERIAL_ID() {
        return MATERIAL_ID;
    }

    public void setMATERIAL_ID(String MATERIAL_ID) {
        this.MATERIAL_ID = MATERIAL_ID;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getHEAD_URL() {
        return HEAD_URL;
    }

    public void setHEAD_URL(String HEAD_URL) {
        this.HEAD_URL = HEAD_URL;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getTO_ORG_NAME() {
        return TO_ORG_NAME;
    }

    public void setTO_ORG_NAME(String TO_ORG_NAME) {
        this.TO_ORG_NAME = TO_ORG_NAME;
    }

    public String getProcess_status() {
        return process_status;
    }

    public void setProcess_status(String process_status) {
        this.process_status = process_status;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
}
