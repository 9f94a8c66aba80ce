/*
 * Creating an instance reads the stored session values from preferences and then submits a fixed
 * series of SDK list requests. Those requests cover life type lists, ads, three news types, open
 * organization life, three notice org types, party life and organization life. Each request builds
 * a string-to-string parameter map and passes an anonymous TaskCallback; no result is stored by
 * this class. Field initializers run before the constructor body, so every request sees the
 * preference values.
 */
package wlkj.com.ibopo.rj.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.BusiIbopo;
import wlkj.com.iboposdk.api.notice.Notice;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.task.TaskCallback;

//**拉取初始数据用**
public class InitDataClass {

    /**
     * Each value defaults to an empty string when the key is missing; the cast assumes the stored
     * value is a String, otherwise a ClassCastException is thrown while constructing.
     */
    String member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
    String wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
    String domain = (String) PreferenceUtils.getInstance().get("domain", "");
    String org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
    String report_org_id = (String) PreferenceUtils.getInstance().get("report_org_id", "");

    /**
     * Requests are submitted in this order; since the callbacks keep nothing, nothing here depends
     * on the order in which they finish.
     */
    public InitDataClass() {
        //获取组织生活/党员生活一级分类
        getPartyLifeTypeList();
        getOrgLifeTypeList();


        getAdList();
        // Types "1", "2" and "3" each request ten news items with timestamp "0" and isMore false.
        getPartyNewList("1", false, "0");
        getPartyNewList("2", false, "0");
        getPartyNewList("3", false, "0");
        getOpenOrgLifeList();

        // The same notice request is sent once per org_type value, each with its own callback.
        getNoticeList("04");
        getNoticeList("03");
        getNoticeList("02");
        //党员生活、组织生活列表
        getPartyLifeList(false, "0");
        getOrgLifeList();
        if (report_org_id.equals("")) {
        }

    }

    /**
     * Sends only domain, wsdl and type "0"; the org variant below sends type "1" and gets the same
     * bean type back.
     */
    private void getPartyLifeTypeList() {
        Map<String, String> param = new HashMap<>();
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("type", "0");
        // Exceptions raised while building or submitting the request are caught here, so the
        // constructor carries on with the remaining requests.
        try {
            new PartyLife().getPartyLifeTypelist(param, new TaskCallback<List<PartyLifeTypeBean>>() {
                @Override
                public void callBackSuccess(final List<PartyLifeTypeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {

                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    private void getOrgLifeTypeList() {
        Map<String, String> param = new HashMap<>();
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("type", "1");
        try {
            new OrgLife().getOrgLifeTypelist(param, new TaskCallback<List<PartyLifeTypeBean>>() {
                @Override
                public void callBackSuccess(final List<PartyLifeTypeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {

                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    //通知
    private void getNoticeList(String org_type) {
        // Notices use the key "u_member_id", while news and ads use "member_id"; the key name must
        // match what each SDK call expects. Paging is fixed at ten items, timestamp "0", isMore
        // "false".
        Map<String, String> param = new HashMap<>();
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("org_id", org_id);
        param.put("data_size", "10");
        param.put("timestamp", "0");
        param.put("isMore", "false");
        param.put("org_type", org_type);
        try {
            new Notice().getNoticelist(param, new TaskCallback<List<NoticeBean>>() {
                @Override
                public void callBackSuccess(final List<NoticeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    //新闻
    private void getPartyNewList(final String type, boolean isMore, String timestamp) {

        // isMore is turned into the strings "true" or "false" because the map only holds strings;
        // timestamp is passed through unchanged.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("data_size", "10");
        param.put("timestamp", timestamp);
        param.put("isMore", isMore ? "true" : "false");
        param.put("type", type);
        try {
            BusiIbopo.instance().getPartyEduList(param, new TaskCallback<List<PartyNewBean>>() {
                @Override
                public void callBackSuccess(final List<PartyNewBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    //广告
    private void getAdList() {
        // Ads are requested with type "6" and no org_id.
        Map<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        param.put("domain", domain);
        param.put("type", "6");
        param.put("wsdl", wsdl);
        param.put("data_size", "10");
        // This call has no try block, so an exception thrown here leaves the constructor and the
        // requests after getAdList are not submitted.
        BusiIbopo.instance().getAdList(param, new TaskCallback<List<AD>>() {
            @Override
            public void callBackSuccess(final List<AD> result) {
            }

            @Override
            public void callBackFailure(String code, final String errmsg) {

            }
        });
    }

    //公开组织生活
    private void getOpenOrgLifeList() {
        // Unlike getOrgLifeList, no org_id is sent, and a caught exception is printed instead of
        // just read.
        Map<String, String> param = new HashMap<>();
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("data_size", "10");
        param.put("timestamp", "0");
        param.put("isMore", "false");
        try {
            BusiIbopo.instance().getOpenOrgLifeList(param, new TaskCallback<List<OrgLifeBean>>() {
                @Override
                public void callBackSuccess(final List<OrgLifeBean> result) {
                }

                @Override
                public void callBackFailure(final String code, final String errmsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scoped to the member's org_id with the same fixed ten-item paging as the notices.
     */
    private void getOrgLifeList() {
        Map<String, String> param = new HashMap<>();
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("org_id", org_id);
        param.put("data_size", "10");
        param.put("timestamp", "0");
        param.put("isMore", "false");
        try {
            new OrgLife().getOrgLifelist(param, new TaskCallback<List<OrgLifeBean>>() {
                @Override
                public void callBackSuccess(final List<OrgLifeBean> result) {
                }

                @Override
                public void callBackFailure(final String code, final String errmsg) {
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Same request as getOrgLifeList but scoped to report_org_id instead of org_id.
     */
    private void getReportOrgLifeList() {
        Map<String, String> param = new HashMap<>();
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("org_id", report_org_id);
        param.put("data_size", "10");
        param.put("timestamp", "0");
        param.put("isMore", "false");
        try {
            new OrgLife().getOrgLifelist(param, new TaskCallback<List<OrgLifeBean>>() {
                @Override
                public void callBackSuccess(final List<OrgLifeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    //党员生活
    private void getPartyLifeList(boolean isMore, String timestamp) {
        // Adds process_flag "1" to the paging values; isMore and timestamp come from the caller,
        // and the constructor passes false and "0".
        Map<String, String> param = new HashMap<>();
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("process_flag", "1");
        param.put("data_size", "10");
        param.put("timestamp", timestamp);
        param.put("isMore", isMore ? "true" : "false");
        try {
            new PartyLife().getPartyMemberLives(param, new TaskCallback<List<PartyLifeBean>>() {
                @Override
                public void callBackSuccess(final List<PartyLifeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {

                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Sends org_id together with the member id to a different PartyLife call, with caller-supplied
     * paging.
     */
    private void getPartyLifeByOrgList(boolean isMore, String timestamp) {
        Map<String, String> param = new HashMap<>();
        param.put("org_id", org_id);
        param.put("u_member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("data_size", "10");
        param.put("timestamp", timestamp);
        param.put("isMore", isMore ? "true" : "false");
        try {
            new PartyLife().getPartyLifeByOrglist(param, new TaskCallback<List<PartyLifeBean>>() {
                @Override
                public void callBackSuccess(final List<PartyLifeBean> result) {
                }

                @Override
                public void callBackFailure(String code, final String errmsg) {

                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }
}
