/*
 * Wraps the organization-relationship transfer calls: starting a transfer out, listing outgoing
 * and incoming transfers, fetching details and handling a transfer. Each method creates a new task
 * per call, passes params and callback to its constructor and a fixed endpoint URL to execute, so
 * the class keeps no state. Every method returns void, and results can reach the caller only
 * through the callback.
 */
package wlkj.com.iboposdk.api.relationship;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.RelationshipBean;
import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;
import wlkj.com.iboposdk.busilogic.relationship.AddOrgRelationshipOutAsyncTask;
import wlkj.com.iboposdk.busilogic.relationship.GetOrgRelationshipDetailByMemberIdAsyncTask;
import wlkj.com.iboposdk.busilogic.relationship.GetRelationshipDetailsAsyncTask;
import wlkj.com.iboposdk.busilogic.relationship.GetRelationshipOutsAsyncTask;
import wlkj.com.iboposdk.busilogic.relationship.SetOrgRelationshipHandleAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class Relationship {
    public void addOrgRelationshipOut(Map<String, String> params, OnCallback<String> callback) {
        new AddOrgRelationshipOutAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/OrgRelationshipOut");
    }

    public void getOrgRelationshipOutList(Map<String, String> params, OnCallback<List<RelationshipBean>> callback) {
        // Shares GetRelationshipOutsAsyncTask with getOrgRelationshipToList; only the endpoint
        // differs, so both outgoing and incoming lists are typed as RelationshipBean.
        new GetRelationshipOutsAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/getMyMemberRelationshipOutList");
    }

    public void getOrgRelationshipToList(Map<String, String> params, OnCallback<List<RelationshipBean>> callback) {
        // Although the task class is named for outgoing transfers, this call sends it to the
        // incoming-list endpoint.
        new GetRelationshipOutsAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/getMyMemberRelationshipInList");
    }

    public void getOrgRelationshipDetail(Map<String, String> params, OnCallback<List<RelationshipDetailBean>> callback) {
        new GetRelationshipDetailsAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/getRelationDetailByMaterialId");
    }

    public void setOrgRelationshipHandle(Map<String, String> params, OnCallback<String> callback) {
        new SetOrgRelationshipHandleAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/handleMemberRelationship");
    }

    public void getOrgRelationshipDetailByMemberId(Map<String, String> params, OnCallback<RelationshipBean> callback) {
        // Unlike the list calls, the callback here is typed for a single RelationshipBean rather
        // than a list.
        new GetOrgRelationshipDetailByMemberIdAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/getMyShipDetailByMemberId");
    }
}
