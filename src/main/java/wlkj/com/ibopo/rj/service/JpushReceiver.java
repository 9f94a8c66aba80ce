/*
 * Handles JPush broadcasts by action: each action's data is logged, and notification arrival, tap
 * and rich-push callbacks store the parsed extra JSON in PreferenceUtils, post an InnerEvent on
 * EventBus and raise the badge. Custom messages go to processCustomMessage, which reads
 * "message_type" from the extra JSON. For each type it stores payloads and counters in
 * PreferenceUtils, posts InnerEvents for listeners, bumps the badge through setBadge, or starts
 * SDK list requests. Those request helpers read the session fields, which processCustomMessage
 * loads from preferences first, so a helper must run only after that load.
 */
package wlkj.com.ibopo.rj.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.Utils.BadgeUtil;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.iboposdk.api.BusiIbopo;
import wlkj.com.iboposdk.api.notice.Notice;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.bean.entity.PraiseBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class JpushReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every log call in this receiver, including the static printBundle.
     */
    private static final String TAG = "JPush";

    /**
     * Session values copied from PreferenceUtils at the start of each custom message; the request
     * helpers put them into their parameter maps, and they stay null until the first custom
     * message is handled.
     */
    String member_id;
    String wsdl;
    String org_id;
    String domain;
    String report_org_id;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch and printBundle read from this extras bundle.
        Bundle bundle = intent.getExtras();
        // printBundle renders every extra as one line, so the log shows the whole push payload.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The registration id is only logged; nothing stores it here.
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The message text is only logged; processCustomMessage works from the EXTRA_EXTRA
            // JSON, not from this text.
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            //自定义消息
            processCustomMessage(context, bundle);
            
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // The notification id is read only for logging.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            try {
                String extra=bundle.getString(JPushInterface.EXTRA_EXTRA);
                // Parsing then re-serializing means only valid JSON is stored; a non-JSON or
                // missing extra throws, so nothing is stored, posted or badged for that push.
                JSONObject json = new JSONObject(extra);
                PreferenceUtils.getInstance().put("political_birthday_message_json",json.toString());
                // Same preference key and same event as custom message type 16, so listeners of
                // that event also react to an arriving notification.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.political.birthday"));
                //设置未读消息total
                setBadge(context);
            } catch (JSONException e) {
                
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了手机通知栏上的通知");

            try {
                String extra=bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject json = new JSONObject(extra);
                PreferenceUtils.getInstance().put("political_birthday_message_json",json.toString());
                // A tap stores the same payload but posts the ".show.view" event, which lets
                // listeners tell a tap from an arrival.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.political.birthday.show.view"));
                //设置未读消息total
                setBadge(context);
            } catch (JSONException e) {

            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            try {
                String extra=bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject json = new JSONObject(extra);
                PreferenceUtils.getInstance().put("political_birthday_message_json",json.toString());
                // Handled exactly like an arriving notification: same key, same event, badge
                // raised.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.political.birthday"));
                //设置未读消息total
                setBadge(context);
            } catch (JSONException e) {

            }

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            // Any other action is only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
        bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key adds one line starting with a newline, so the result begins with a newline and
        // is empty for an empty bundle.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and connection flag are stored as int and boolean, so they are
            // read with typed getters instead of getString.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                // An empty extra string is logged and skipped, adding no line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The extra JSON is spread into one line per top-level key; for example
                    // {"a":"1","b":"2"} adds two lines ending "[a - 1]" and "[b - 2]".
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid extra JSON adds no line for this key; the rest of the bundle is
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All remaining keys are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * 1 最新精彩
     * 2 最新培训
     * 3 最新课程
     * 4 成员学党章
     * 5 先锋运动场
     * 6 广告消息
     * 7 组织生活
     * 8 党员活动订阅
     * 9 点赞消息推数
     * 10 取消点赞消息推送
     * 11 评论消息推送
     * 12 先锋运动场点赞
     * 13 先锋运动场评论
     * 14组织生活详情评论
     * 15通知公告新增推送
     * 16紧急通知
     * 17党内政务Messge_key_t17
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // A null or empty payload is ignored entirely.
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if(!StringUtils.isEmpty(extra)) {
            try {
                JSONObject json = new JSONObject(extra);
                //获取上下文信息
                member_id =(String)PreferenceUtils.getInstance().get("member_id","");
                wsdl =(String)PreferenceUtils.getInstance().get("wsdl","");
                domain =(String)PreferenceUtils.getInstance().get("domain","");
                org_id =(String)PreferenceUtils.getInstance().get("org_id","");
                report_org_id =(String)PreferenceUtils.getInstance().get("report_org_id","");
                // A payload without message_type throws here and the whole message is dropped;
                // types are matched as strings "1" to "17", and unmatched types do nothing.
                String message_type=json.getString("message_type");
                if(message_type.equals("1"))
                {
                    // Types 1 to 3 refresh the matching list, passing the message type through as
                    // the list type and asking for the first page (isMore false, timestamp "0").
                    getPartyNewList("1",false,"0");
                }
                else if(message_type.equals("2"))
                {
                    getPartyNewList("2",false,"0");
                }
                else if(message_type.equals("3"))
                {
                    getPartyNewList("3",false,"0");
                }
                else if(message_type.equals("4"))//不用
                {

                }
                else if(message_type.equals("5"))//不用
                {

                }
                else if(message_type.equals("6"))
                {
                    // Type 6 refreshes the ad list.
                    getAdList();
                }
                else if(message_type.equals("7"))
                {
                    // The flag is stored as the string "true", not a boolean; the visibility event
                    // is posted before the payload is saved.
                    PreferenceUtils.getInstance().put("org_life_new_status","true");
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife.visibie"));
                    //存入推送json
                    PreferenceUtils.getInstance().put("org_life_new_message_json",json.toString());
                    // The payload is saved before the add event is posted, so listeners of this
                    // event can read it from preferences.
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife.add"));

                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("8"))
                {
                    //设置未读消息
                    int party_life_new_message_count = (Integer)PreferenceUtils.getInstance().get("party_life_new_message_count", 0);
                    // The stored value must be an Integer for the cast above; a first message
                    // turns the default 0 into 1.
                    party_life_new_message_count++;
                    PreferenceUtils.getInstance().put("party_life_new_message_count",party_life_new_message_count);
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.visibie"));
                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("9"))
                {
                    //赞的人员列表
                    getPartyLifePraiseList(json.getString("param_id"));
                    // The praise request starts first; if param_id is missing it throws there and
                    // nothing below runs. The time string lets listeners show when the praise
                    // arrived.
                    PreferenceUtils.getInstance().put("party_life_zan_message_time",StringUtils.getCurTimeStr());
                    PreferenceUtils.getInstance().put("party_life_zan_message_json",json.toString());
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.zan"));
                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("10"))
                {
                    //取消点赞
                    PreferenceUtils.getInstance().put("party_life_cancel_zan_message_json",json.toString());
                    // Unlike types 9 and 11, no arrival time is stored for a cancelled praise.
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.cancel.zan"));

                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("11"))
                {
                    //主页评论
                    PreferenceUtils.getInstance().put("party_life_comment_message_time",StringUtils.getCurTimeStr());
                    // Time and payload are saved before the comment event is posted, so listeners
                    // can read both.
                    PreferenceUtils.getInstance().put("party_life_comment_message_json",json.toString());
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.comment"));
                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("12"))//不用
                {
                }
                else if(message_type.equals("13"))//不用
                {
                }
                else if(message_type.equals("14"))
                {
                    // The value is discarded, but the call throws on a payload without param_id,
                    // so such a type 14 message stores and posts nothing.
                    json.getString("param_id");
                    //主页评论
                    PreferenceUtils.getInstance().put("org_life_comment_message_time",StringUtils.getCurTimeStr());
                    PreferenceUtils.getInstance().put("org_life_comment_message_json",json.toString());
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife.comment"));
                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("15"))
                {
                    //更新通知列表
                    getNoticeList("04");
                    // Type 15 refreshes three notice lists, one per org_type ("04", "03", "02"),
                    // all for the stored org_id.
                    getNoticeList("03");
                    getNoticeList("02");

                    //设置未读消息
                    int notice_new_message_count = (Integer)PreferenceUtils.getInstance().get("notice_new_message_count", 0);
                    notice_new_message_count++;
                    PreferenceUtils.getInstance().put("notice_new_message_count",notice_new_message_count);
                    // Unlike most types, type 15 bumps its own counter but never calls setBadge,
                    // so the badge total is unchanged.
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.notice.visibie"));

                    //存入推送json
                    PreferenceUtils.getInstance().put("notice_add_message_json",json.toString());
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.notice.add"));
                }
                else if(message_type.equals("16"))
                {
                    //存入推送json
                    PreferenceUtils.getInstance().put("political_birthday_message_json",json.toString());
                    // Same key and event as the notification broadcasts in onReceive.
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.political.birthday"));
                    //设置未读消息total
                    setBadge(context);
                }
                else if(message_type.equals("17"))
                {
                    //设置未读消息
                    int count = (Integer)PreferenceUtils.getInstance().get("my_task_new_message_count", 0);
                    count++;
                    PreferenceUtils.getInstance().put("my_task_new_message_count",count);
                    // Type 17 also bumps only its own counter and leaves the badge total alone.
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.my.task.visibie"));
                }
            } catch (JSONException e) {
                // Steps already taken in the branch stay done; only the remaining ones are
                // skipped.
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置未读消息数
     * @param context
     */
    private void setBadge(Context context)
    {
        //设置未读消息total
        int k =0;
        // Stored zero or negative totals count as 0, so the new total is at least 1: stored 4
        // becomes 5, stored -2 becomes 1.
        int total_num = (Integer)PreferenceUtils.getInstance().get("badge_total_message_count", 0);
        if(total_num>0)
        {
            k=total_num;
        }
        k++;
        PreferenceUtils.getInstance().put("badge_total_message_count",k);
        //设置桌面数字
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;

        BadgeUtil.setBadgeCount(notification,context,k);
        // Posted after the new total is saved, so listeners read the updated count.
        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.badge.count"));
    }

    /**
     * 更新组织生活本团体列表
     */
    private void getOrgLifeList()
    {
        // First page (isMore "false", timestamp "0") of up to 10 org-life entries for the member's
        // own org_id; member goes under u_member_id.
        Map<String,String> params = new HashMap<>();
        params.put("u_member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("org_id",org_id);
        params.put("data_size","10");
        params.put("timestamp","0");
        params.put("isMore","false");
        try{
            // Exceptions thrown by the call itself are swallowed; the callback overrides nothing.
            new OrgLife().getOrgLifelist(params, new TaskCallback<List<OrgLifeBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 更新组织生活上级列表
     */
    private void getReportOrgLifeList()
    {
        // Same request as getOrgLifeList, but for report_org_id instead of org_id.
        Map<String,String> params = new HashMap<>();
        params.put("u_member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("org_id",report_org_id);
        params.put("data_size","10");
        params.put("timestamp","0");
        params.put("isMore","false");
        try{
            new OrgLife().getOrgLifelist(params, new TaskCallback<List<OrgLifeBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取个人党员活动列表
     * @param isMore
     */
    private void getPartyLifeList(boolean isMore,String timestamp)
    {
        // process_flag is fixed at "1"; timestamp and isMore come from the caller, with isMore
        // sent as "true" or "false".
        Map<String,String> params = new HashMap<>();
        params.put("u_member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("process_flag","1");
        params.put("data_size","10");
        params.put("timestamp",timestamp);
        params.put("isMore",isMore==true?"true":"false");
        try{
            new PartyLife().getPartyMemberLives(params, new TaskCallback<List<PartyLifeBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取固定组织党员活动列表
     * @param isMore
     */
    private void getPartyLifeByOrgList(boolean isMore,String timestamp)
    {
        // Like getPartyLifeList, but scoped to the stored org_id and without process_flag.
        Map<String,String> params = new HashMap<>();
        params.put("org_id",org_id);
        params.put("u_member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("data_size","10");
        params.put("timestamp",timestamp);
        params.put("isMore",isMore==true?"true":"false");
        try{
            new PartyLife().getPartyLifeByOrglist(params, new TaskCallback<List<PartyLifeBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取党员活动评论人员列表
     * @param record_id
     */
    private void getPartyLifeCommentList(String record_id)
    {
        // First page of up to 10 comments for record_id; this request sends the member under
        // member_id, not u_member_id.
        Map<String,String> params = new HashMap<>();
        params.put("member_id",member_id);
        params.put("record_id",record_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("data_size","10");
        params.put("timestamp","0");
        params.put("isMore","false");
        try{
            new PartyLife().getPartyLifeCommentList(params, new TaskCallback<List<CommentBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取党员活动点赞人员列表
     * @param record_id
     */
    private void getPartyLifePraiseList(String record_id)
    {
        // Sends no member; isMore "false" asks for the first page. record_id comes from the push's
        // param_id.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("record_id",record_id);
        headers.put("domain", domain);
        headers.put("wsdl",wsdl);
        headers.put("data_size","10");
        headers.put("timestamp","0");
        headers.put("isMore","false");
        try {
            // Exceptions thrown by the call are swallowed, so a failed request leaves no trace.
            new PartyLife().getPartyLifePraiseList(headers, new TaskCallback<List<PraiseBean>>() {});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取组织生活评论人员列表
     * @param record_id
     */
    private void getOrgLifeCommentList(String record_id)
    {
        // First page of up to 10 comments for record_id, sent without any member id.
        Map<String,String> params = new HashMap<>();
        params.put("record_id",record_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("data_size","10");
        params.put("timestamp","0");
        params.put("isMore","false");

        try{
            new OrgLife().getOrgLifeCommentList(params, new TaskCallback<List<CommentBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取通知列表
     */
    private void getNoticeList(final String org_type)
    {
        // org_type picks which notice list the request returns; processCustomMessage calls this
        // once each for "04", "03" and "02".
        Map<String,String> params = new HashMap<>();
        params.put("u_member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("org_id",org_id);
        params.put("data_size","10");
        params.put("timestamp","0");
        params.put("isMore","false");
        params.put("org_type",org_type);
        try{
            new Notice().getNoticelist(params, new TaskCallback<List<NoticeBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }

    /**
     * 获取广告列表
     */
    private void getAdList()
    {
        // type "6" is fixed and no timestamp or isMore is sent.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("member_id",member_id);
        headers.put("domain", domain);
        headers.put("type","6");
        headers.put("wsdl",wsdl );
        headers.put("data_size","10");

        // No try block here, so an exception from this call reaches processCustomMessage, which
        // catches only JSONException.
        BusiIbopo.instance().getAdList(headers,new TaskCallback<List<AD>>(){});
    }

    /**
     * type is the custom message type ("1" to "3"); timestamp and isMore come from the caller,
     * with isMore sent as "true" or "false".
     */
    private void getPartyNewList(final String type, boolean isMore, String timestamp)
    {
        Map<String, String> map = new HashMap<>();
        map.put("member_id",member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        map.put("timestamp", timestamp);
        map.put("isMore", isMore?"true":"false");
        map.put("type", type);
        try{
            BusiIbopo.instance().getPartyEduList(map, new TaskCallback<List<PartyNewBean>>(){});
        }catch (Exception E)
        {
            E.getMessage();
        }
    }


}
