/*
 * Part of the API stand-in (see ApiServer): party-life and org-life records, comments and likes, topics, questions and answers.
 * Tables (seed_life.json): life_party, life_org, life_comments, life_praises, life_labels, life_types, life_topics,
 * life_topic_roles, life_faqs. Lower-case fields (kind, type_id, child_type_id, member_ids, discussion_group, files_uuid,
 * reply_record_id) are the stand-in's own and are not sent. Names, head images, counts and image URLs are worked out
 * when a record is read. In the seed, "{thisweek}" becomes a past date of the current week (yesterday; today on a Monday).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class LifeRoutes {

    private static final String[] SEEDED = {"life_party", "life_org", "life_comments", "life_praises", "life_topics", "life_faqs"};
    private static final Set<String> INTERNAL = new LinkedHashSet<>(Arrays.asList(
            "kind", "type_id", "child_type_id", "member_ids", "discussion_group", "files_uuid", "reply_record_id"));
    private static long lastStamp;

    static void register(final ApiServer api) {
        final Store store = api.store;
        stampSeeds(store);

        // Party life (type 1 of likes and comments)
        on(api, "partyMember/getAllMemberRecordList", p -> parties(store, p, r -> true));
        on(api, "partyMember/getMemberRecordList", p -> {
            String me = either(text(p, "member_id"), text(p, "u_member_id"));
            return parties(store, p, r -> me.equals(str(r, "MEMBER_ID")));
        });
        on(api, "partyBranch/getMemberLifeListByOrgId", p -> parties(store, p, r -> text(p, "org_id").equals(str(r, "ORG_ID"))));
        on(api, "rjpro/getMemberRecordListByCommittee", p -> parties(store, p, r -> under(store, str(r, "ORG_ID"), text(p, "committee_id"))));
        on(api, "content/getPartyLifeById", p -> party(store, found(store, "life_party", text(p, "id")), text(p, "member_id")));
        on(api, "partyMember/getMemberRecordLable", p -> {
            JsonArray labels = new JsonArray();
            for (JsonElement label : store.table("life_labels")) {
                labels.add(str(label.getAsJsonObject(), "LABEL"));
            }
            return labels;
        });
        on(api, "content/getActivityTypes", p -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : store.where("life_types", "SORT", text(p, "type"))) {
                JsonObject view = type.deepCopy();
                if (!view.has("child")) {
                    view.add("child", new JsonArray());
                }
                types.add(view);
            }
            return types;
        });
        on(api, "partyMember/pushMemberRecord", p -> {
            JsonObject member = member(store, text(p, "u_member_id"));
            JsonObject type = type(store, "0", text(p, "type"));
            if (type == null) {
                throw new ApiServer.Refusal("请选择组织类型");
            }
            require(p, "content", "请输入纪实内容");
            JsonObject record = created("pl");
            record.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            record.addProperty("ORG_ID", str(member, "ORG_ID"));
            record.addProperty("type_id", str(type, "TYPE_ID"));
            record.addProperty("ACTY_TYPE_NAME", str(type, "TYPE_NAME"));
            record.addProperty("LABLE_NAME", text(p, "label"));
            record.addProperty("CONTENT", text(p, "content"));
            record.addProperty("files_uuid", text(p, "media_files_id"));
            record.addProperty("RECORD_FILES_ID", "");
            record.addProperty("PROCESS_FLAG", "0");
            store.table("life_party").add(record);
            return new JsonPrimitive(str(record, "ID"));
        });
        on(api, "rjpro/partyLifeHandle", p -> {
            if (!"true".equals(str(member(store, text(p, "member_id")), "PARTYLIFE_CHECK_PRI"))) {
                throw new ApiServer.Refusal("您没有审核权限");
            }
            String flag = text(p, "process_flag");
            if (!flag.equals("1") && !flag.equals("2")) {
                throw new ApiServer.Refusal("审核状态不正确");
            }
            JsonObject record = found(store, "life_party", text(p, "id"));
            if (str(record, "PROCESS_FLAG").equals("1") || str(record, "PROCESS_FLAG").equals("2")) {
                throw new ApiServer.Refusal("该记录已审核");
            }
            record.addProperty("PROCESS_FLAG", flag);
            return new JsonPrimitive(flag.equals("1") ? "审核通过" : "审核不通过");
        });
        on(api, "partyMember/deleteMemberLife", p -> {
            JsonObject record = found(store, "life_party", text(p, "id"));
            store.table("life_party").remove(record);
            for (String table : new String[]{"life_comments", "life_praises"}) {
                for (JsonObject related : store.where(table, "SUBJECT_RECORD_ID", str(record, "ID"))) {
                    store.table(table).remove(related);
                }
            }
            return new JsonPrimitive("删除成功");
        });

        // Likes and comments; type: 1 party life, 2 org life, 3 question, 4 topic
        on(api, "partyMember/isZan", p -> new JsonPrimitive(praise(store, text(p, "record_id"), text(p, "member_id")) != null));
        on(api, "partyMember/zan", p -> {
            JsonObject member = member(store, text(p, "member_id"));
            String recordId = str(subject(store, p), "ID");
            if (praise(store, recordId, str(member, "MEMBER_ID")) != null) {
                throw new ApiServer.Refusal("您已经点过赞了");
            }
            JsonObject like = created(null);
            like.addProperty("kind", text(p, "type"));
            like.addProperty("SUBJECT_RECORD_ID", recordId);
            like.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            store.table("life_praises").add(like);
            return new JsonPrimitive("点赞成功");
        });
        on(api, "partyMember/cancelZan", p -> {
            JsonObject like = praise(store, str(subject(store, p), "ID"), text(p, "member_id"));
            if (like == null) {
                throw new ApiServer.Refusal("您还没有点赞");
            }
            store.table("life_praises").remove(like);
            return new JsonPrimitive("已取消点赞");
        });
        on(api, "content/getZanList", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject like : page(store.where("life_praises", "SUBJECT_RECORD_ID", text(p, "record_id")), p)) {
                JsonObject view = visible(like);
                person(store, view, "NAME", "HEAD_URL");
                list.add(view);
            }
            return list;
        });
        on(api, "partyMember/comment", p -> {
            JsonObject member = member(store, text(p, "member_id"));
            JsonObject record = subject(store, p);
            require(p, "content", "请输入评论内容");
            if (text(p, "type").equals("4") && ended(record)) {
                throw new ApiServer.Refusal("话题已结束，不能评论");
            }
            JsonObject comment = created("cm");
            comment.addProperty("kind", text(p, "type"));
            comment.addProperty("SUBJECT_RECORD_ID", str(record, "ID"));
            comment.addProperty("reply_record_id", text(p, "reply_record_id"));
            comment.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            comment.addProperty("COMMENT_CONTENT", text(p, "content"));
            store.table("life_comments").add(comment);
            return new JsonPrimitive(str(comment, "ID"));
        });
        on(api, "content/getCommentList", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject comment : page(store.where("life_comments", "SUBJECT_RECORD_ID", text(p, "record_id")), p)) {
                JsonObject view = visible(comment);
                person(store, view, "NAME", "HEAD_URL");
                list.add(view);
            }
            return list;
        });

        // Org life
        on(api, "partyBranch/getOrgLifeList", p -> orgLives(store, page(select(store, "life_org",
                r -> text(p, "org_id").equals(str(r, "ORG_ID"))), p)));
        on(api, "partyBranch/getOrgLifeDetailList", p -> orgLife(store, found(store, "life_org", text(p, "id"))));
        on(api, "partyBranch/pushOrglifeRecord", p -> {
            JsonObject member = member(store, text(p, "u_member_id"));
            JsonObject type = type(store, "1", text(p, "acty_type"));
            if (type == null) {
                throw new ApiServer.Refusal("请选择活动类型");
            }
            String typeName = str(type, "TYPE_NAME");
            JsonArray children = type.has("child") ? type.getAsJsonArray("child") : new JsonArray();
            if (children.size() > 0) {
                typeName = null;
                for (JsonElement child : children) {
                    if (str(child.getAsJsonObject(), "TYPE_ID").equals(text(p, "child_type_id"))) {
                        typeName = str(child.getAsJsonObject(), "NAME");
                    }
                }
                if (typeName == null) {
                    throw new ApiServer.Refusal("请选择" + str(type, "TYPE_NAME") + "子类型");
                }
            }
            if (store.first("orgs", "ORG_ID", text(p, "org_id")) == null) {
                throw new ApiServer.Refusal("组织不存在");
            }
            require(p, "subject", "请输入活动标题");
            require(p, "content", "请输入纪实内容");
            require(p, "time", "请选择活动时间");
            require(p, "address", "请输入活动地址");
            if (store.first("members", "MEMBER_ID", text(p, "compere_id")) == null) {
                throw new ApiServer.Refusal("请选择主持人");
            }
            List<String> ids = ids(text(p, "member_ids"));
            if (ids.isEmpty()) {
                throw new ApiServer.Refusal("请选择参与人");
            }
            for (String id : ids) {
                if (store.first("members", "MEMBER_ID", id) == null) {
                    throw new ApiServer.Refusal("参与人不存在");
                }
            }
            JsonObject record = created("ol");
            record.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            record.addProperty("ORG_ID", text(p, "org_id"));
            record.addProperty("ACTY_TYPE", str(type, "TYPE_ID"));
            record.addProperty("child_type_id", text(p, "child_type_id"));
            record.addProperty("TYPE_NAME", typeName);
            record.addProperty("SUBJECT", text(p, "subject"));
            record.addProperty("DESCRIPTION", text(p, "content"));
            record.addProperty("ACTIVITY_TIME", text(p, "time"));
            record.addProperty("ACTIVITY_SITE", text(p, "address"));
            record.addProperty("COMPERE_ID", text(p, "compere_id"));
            record.addProperty("member_ids", String.join(",", ids));
            record.addProperty("files_uuid", text(p, "media_files_id"));
            record.addProperty("RECORD_FILES_ID", "");
            record.addProperty("RECORD_FILES_TYPE", "org");
            record.addProperty("ISOPEN", text(p, "isopen").equals("1") ? "1" : "0");
            store.table("life_org").add(record);
            return new JsonPrimitive(str(record, "ID"));
        });
        on(api, "partyWork/getOpenOrgLifeListInMonth", p -> orgLives(store, page(select(store, "life_org",
                r -> str(r, "ISOPEN").equals("1")), p)));
        on(api, "partyWork/getOpenOrgRecordList", p -> orgLives(store, page(select(store, "life_org",
                r -> str(r, "ISOPEN").equals("1")), p)));
        on(api, "partyWork/getOpenOrgLifeListInWeek", p -> {
            String[] week = week();
            List<JsonObject> open = select(store, "life_org", r -> {
                String day = str(r, "CREATE_TIME").length() >= 10 ? str(r, "CREATE_TIME").substring(0, 10) : "";
                return str(r, "ISOPEN").equals("1") && day.compareTo(week[0]) >= 0 && day.compareTo(week[1]) <= 0;
            });
            open.sort((a, b) -> Long.compare(stamp(b), stamp(a)));
            return orgLives(store, open);
        });

        // Topics
        on(api, "rjpro/getSelectRolesByMemberId", p -> {
            member(store, text(p, "member_id"));
            JsonArray roles = new JsonArray();
            for (JsonElement role : store.table("life_topic_roles")) {
                roles.add(visible(role.getAsJsonObject()));
            }
            return roles;
        });
        on(api, "rjpro/pushTopDiscussRecord", p -> {
            JsonObject member = member(store, text(p, "member_id"));
            List<String> roles = ids(text(p, "discussion_group"));
            if (roles.isEmpty()) {
                throw new ApiServer.Refusal("请选择讨论范围");
            }
            for (String role : roles) {
                if (store.first("life_topic_roles", "role_id", role) == null) {
                    throw new ApiServer.Refusal("讨论范围不存在");
                }
            }
            String close = text(p, "close_time");
            if (!close.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiServer.Refusal("请选择结束时间");
            }
            if (close.compareTo(today()) < 0) {
                throw new ApiServer.Refusal("结束时间不能早于今天");
            }
            require(p, "subject", "请输入讨论题目");
            require(p, "content", "请输入讨论正文");
            JsonObject topic = created("tp");
            topic.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            topic.addProperty("ORG_ID", str(member, "ORG_ID"));
            topic.addProperty("SUBJECT", text(p, "subject"));
            topic.addProperty("CONTENT", text(p, "content"));
            topic.addProperty("discussion_group", String.join(",", roles));
            topic.addProperty("CLOSE_TIME", close);
            topic.addProperty("STATUS", "0");
            topic.addProperty("files_uuid", text(p, "record_files_id"));
            topic.addProperty("RECORD_FILES_ID", "");
            store.table("life_topics").add(topic);
            return new JsonPrimitive(str(topic, "ID"));
        });
        on(api, "rjpro/getUnEndTopDiscussLists", p -> topics(store, p, false));
        on(api, "rjpro/getEndTopDiscussLists", p -> topics(store, p, true));

        // Questions and answers
        on(api, "rjpro/saveFAQ", p -> {
            JsonObject member = member(store, text(p, "member_id"));
            require(p, "content", "请输入发起问题内容");
            if (store.first("orgs", "ORG_ID", text(p, "org_id")) == null) {
                throw new ApiServer.Refusal("请选择结构类型");
            }
            JsonObject faq = created("qa");
            faq.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
            faq.addProperty("ORG_ID", text(p, "org_id"));
            faq.addProperty("CONTENT", text(p, "content"));
            faq.addProperty("ANSWER_CONTENT", "");
            faq.addProperty("CLOSE_TIME", "");
            faq.addProperty("files_uuid", text(p, "record_files_id"));
            faq.addProperty("RECORD_FILES_ID", "");
            store.table("life_faqs").add(faq);
            return new JsonPrimitive(str(faq, "ID"));
        });
        on(api, "rjpro/answerFAQ", p -> {
            JsonObject faq = store.first("life_faqs", "ID", text(p, "faq_id"));
            if (faq == null) {
                throw new ApiServer.Refusal("问题不存在");
            }
            require(p, "answer_content", "请输入内容");
            if (!str(faq, "ANSWER_CONTENT").isEmpty()) {
                throw new ApiServer.Refusal("该问题已回复");
            }
            faq.addProperty("ANSWER_CONTENT", text(p, "answer_content"));
            faq.addProperty("CLOSE_TIME", format(System.currentTimeMillis()));
            return new JsonPrimitive("回复成功");
        });
        on(api, "rjpro/getHotFAQLists", p -> faqs(store, page(select(store, "life_faqs", r -> true), p)));
        on(api, "rjpro/getMyFAQLists", p -> faqs(store, page(select(store, "life_faqs",
                r -> text(p, "member_id").equals(str(r, "MEMBER_ID"))), p)));
        on(api, "rjpro/getMyFAQAnswerLists", p -> faqs(store, page(select(store, "life_faqs",
                r -> text(p, "org_id").equals(str(r, "ORG_ID"))), p)));
        on(api, "partyBranch/getAllCityAndPartyOrgLists", p -> {
            JsonArray orgs = new JsonArray();
            for (JsonElement element : store.table("orgs")) {
                JsonObject org = element.getAsJsonObject();
                if (str(org, "ORG_TYPE").equals("04") || str(org, "ORG_TYPE").equals("03")) {
                    JsonObject view = new JsonObject();
                    view.addProperty("ORG_ID", str(org, "ORG_ID"));
                    view.addProperty("ORG_NAME", str(org, "ORG_NAME"));
                    orgs.add(view);
                }
            }
            return orgs;
        });
    }

    /** Serves ibopo-api/path; the work holds the store's lock, so writes and reads don't interleave. */
    private static void on(ApiServer api, String path, ApiServer.Route route) {
        api.on("ibopo-api/" + path, p -> {
            synchronized (api.store) {
                return route.handle(p);
            }
        });
    }

    // ---- party life

    private static JsonArray parties(Store store, JsonObject p, Predicate<JsonObject> filter) {
        String label = text(p, "label");
        String flag = text(p, "process_flag");
        String viewer = either(text(p, "u_member_id"), text(p, "member_id"));
        JsonArray list = new JsonArray();
        for (JsonObject record : page(select(store, "life_party", r -> filter.test(r)
                && (label.isEmpty() || label.equals(str(r, "LABLE_NAME")))
                && (flag.isEmpty() || flag.equals(str(r, "PROCESS_FLAG")))), p)) {
            list.add(party(store, record, viewer));
        }
        return list;
    }

    /** A PartyLifeBean (also read as PartyLifeCommitteeBean); IS_PRAISE is the viewer's like. */
    private static JsonObject party(Store store, JsonObject record, String viewer) {
        JsonObject view = visible(record);
        person(store, view, "MEMBER_NAME", "HEAD_URL");
        view.addProperty("AVATOR", str(view, "HEAD_URL"));
        view.addProperty("ORG_NAME", orgName(store, str(record, "ORG_ID")));
        view.addProperty("PARTY_NAME", str(view, "ORG_NAME"));
        view.addProperty("RECORD_FILES_ID", images(store, record));
        counts(store, view);
        view.addProperty("IS_PRAISE", praise(store, str(record, "ID"), viewer) != null);
        return view;
    }

    // ---- org life

    private static JsonArray orgLives(Store store, List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            list.add(orgLife(store, record));
        }
        return list;
    }

    /** An OrgLifeBean with its host, participants and the commenters who were not among them (ONLINE_JOIN). */
    private static JsonObject orgLife(Store store, JsonObject record) {
        JsonObject view = visible(record);
        person(store, view, "MEMBER_NAME", "HEAD_URL");
        view.addProperty("ORG_NAME", orgName(store, str(record, "ORG_ID")));
        JsonObject host = store.first("members", "MEMBER_ID", str(record, "COMPERE_ID"));
        view.addProperty("COMPERE_NAME", host == null ? "" : str(host, "MEMBER_NAME"));
        JsonArray partakers = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String id : ids(str(record, "member_ids"))) {
            JsonObject member = store.first("members", "MEMBER_ID", id);
            if (member != null) {
                JsonObject partaker = new JsonObject();
                partaker.addProperty("MEMBER_ID", id);
                partaker.addProperty("NAME", str(member, "MEMBER_NAME"));
                partaker.addProperty("HEAD_URL", str(member, "URL_HEAD"));
                partakers.add(partaker);
                names.add(str(member, "MEMBER_NAME"));
            }
        }
        view.add("PARTAKE_MEMBERS", partakers);
        view.addProperty("PARTAKE_NAMES", String.join(",", names));
        view.addProperty("PARTAKE_NUMBER", names.size());
        Set<String> online = new LinkedHashSet<>();
        for (JsonObject comment : store.where("life_comments", "SUBJECT_RECORD_ID", str(record, "ID"))) {
            JsonObject member = store.first("members", "MEMBER_ID", str(comment, "MEMBER_ID"));
            if (member != null && !names.contains(str(member, "MEMBER_NAME"))) {
                online.add(str(member, "MEMBER_NAME"));
            }
        }
        view.addProperty("ONLINE_JOIN", String.join(",", online));
        view.addProperty("RECORD_FILES_ID", images(store, record));
        counts(store, view);
        return view;
    }

    // ---- topics

    /** The topics the member may see (own, or addressed to one of the member's roles), ended or not. */
    private static JsonArray topics(Store store, JsonObject p, boolean ended) {
        String me = text(p, "member_id");
        JsonArray list = new JsonArray();
        for (JsonObject topic : page(select(store, "life_topics",
                r -> ended(r) == ended && (me.equals(str(r, "MEMBER_ID")) || inGroup(store, str(r, "discussion_group"), me))), p)) {
            JsonObject view = visible(topic);
            person(store, view, "MEMBERNAME", "HEAD_URL");
            view.addProperty("RECORD_FILES_ID", images(store, topic));
            view.addProperty("COMMENT_NUM", store.where("life_comments", "SUBJECT_RECORD_ID", str(topic, "ID")).size());
            list.add(view);
        }
        return list;
    }

    private static boolean inGroup(Store store, String group, String memberId) {
        for (String roleId : ids(group)) {
            JsonObject role = store.first("life_topic_roles", "role_id", roleId);
            if (role != null && (str(role, "member_ids").isEmpty() || ids(str(role, "member_ids")).contains(memberId))) {
                return true;
            }
        }
        return false;
    }

    /** A topic ends after its CLOSE_TIME day ("yyyy-MM-dd"); other records never end. */
    private static boolean ended(JsonObject record) {
        String close = str(record, "CLOSE_TIME");
        return record.has("discussion_group") && !close.isEmpty() && close.compareTo(today()) < 0;
    }

    // ---- questions

    /** AnswerQuestionBean / AnswerQuestionMyReplyBean: ORG_NAME is the org asked; CLOSE_TIME the answer's time. */
    private static JsonArray faqs(Store store, List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject faq : records) {
            JsonObject view = visible(faq);
            person(store, view, "MEMBERNAME", "HEAD_URL");
            view.addProperty("ORG_NAME", orgName(store, str(faq, "ORG_ID")));
            view.addProperty("ANSWER_CONTENT", str(faq, "ANSWER_CONTENT"));
            view.addProperty("CLOSE_TIME", str(faq, "CLOSE_TIME"));
            view.addProperty("RECORD_FILES_ID", images(store, faq));
            view.addProperty("COMMENT_NUM", store.where("life_comments", "SUBJECT_RECORD_ID", str(faq, "ID")).size());
            list.add(view);
        }
        return list;
    }

    // ---- shared helpers

    /** The record a like or comment is about, by its type (1 party life, 2 org life, 3 question, 4 topic). */
    private static JsonObject subject(Store store, JsonObject p) throws ApiServer.Refusal {
        String[] tables = {"life_party", "life_org", "life_faqs", "life_topics"};
        int type;
        try {
            type = Integer.parseInt(text(p, "type"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > 4) {
            throw new ApiServer.Refusal("类型不正确");
        }
        return found(store, tables[type - 1], text(p, "record_id"));
    }

    private static JsonObject praise(Store store, String recordId, String memberId) {
        for (JsonObject like : store.where("life_praises", "SUBJECT_RECORD_ID", recordId)) {
            if (str(like, "MEMBER_ID").equals(memberId)) {
                return like;
            }
        }
        return null;
    }

    private static void counts(Store store, JsonObject view) {
        String id = str(view, "ID");
        view.addProperty("COMMENT_NUM", store.where("life_comments", "SUBJECT_RECORD_ID", id).size());
        view.addProperty("PRAISE_NUM", store.where("life_praises", "SUBJECT_RECORD_ID", id).size());
    }

    /** Comma-joined image URLs: the record's own, then those uploaded under its files_uuid. */
    private static String images(Store store, JsonObject record) {
        List<String> urls = ids(str(record, "RECORD_FILES_ID"));
        if (!str(record, "files_uuid").isEmpty()) {
            for (JsonObject upload : store.where("uploads", "uuid", str(record, "files_uuid"))) {
                if (!str(upload, "url").isEmpty()) {
                    urls.add(str(upload, "url"));
                }
            }
        }
        return String.join(",", urls);
    }

    /** Fills the author's name and head image (by MEMBER_ID) into view. */
    private static void person(Store store, JsonObject view, String nameField, String headField) {
        JsonObject member = store.first("members", "MEMBER_ID", str(view, "MEMBER_ID"));
        if (member != null) {
            view.addProperty(nameField, str(member, "MEMBER_NAME"));
            view.addProperty(headField, str(member, "URL_HEAD"));
        }
    }

    private static String orgName(Store store, String orgId) {
        JsonObject org = store.first("orgs", "ORG_ID", orgId);
        return org == null ? "" : str(org, "ORG_NAME");
    }

    /** Whether org orgId is ancestor or lies below it (by PARENT_ID). */
    private static boolean under(Store store, String orgId, String ancestor) {
        for (int depth = 0; depth < 10 && !orgId.isEmpty(); depth++) {
            if (orgId.equals(ancestor)) {
                return true;
            }
            JsonObject org = store.first("orgs", "ORG_ID", orgId);
            orgId = org == null ? "" : str(org, "PARENT_ID");
        }
        return false;
    }

    private static JsonObject type(Store store, String sort, String typeId) {
        for (JsonObject type : store.where("life_types", "TYPE_ID", typeId)) {
            if (str(type, "SORT").equals(sort)) {
                return type;
            }
        }
        return null;
    }

    private static JsonObject member(Store store, String memberId) throws ApiServer.Refusal {
        JsonObject member = store.first("members", "MEMBER_ID", memberId);
        if (member == null) {
            throw new ApiServer.Refusal("用户不存在");
        }
        return member;
    }

    private static JsonObject found(Store store, String table, String id) throws ApiServer.Refusal {
        JsonObject record = store.first(table, "ID", id);
        if (record == null) {
            throw new ApiServer.Refusal("记录不存在");
        }
        return record;
    }

    private static void require(JsonObject p, String key, String refusal) throws ApiServer.Refusal {
        if (text(p, key).trim().isEmpty()) {
            throw new ApiServer.Refusal(refusal);
        }
    }

    /** A new record with TIMESTAMP and CREATE_TIME of now, and (given a prefix) an ID and DEL_FLAG "0". */
    private static JsonObject created(String prefix) {
        long stamp = nextStamp();
        JsonObject record = new JsonObject();
        if (prefix != null) {
            record.addProperty("ID", prefix + UUID.randomUUID().toString().replace("-", ""));
            record.addProperty("DEL_FLAG", "0");
        }
        record.addProperty("TIMESTAMP", stamp);
        record.addProperty("CREATE_TIME", format(stamp));
        return record;
    }

    /** Now, but always later than the last stamp given, so paging by TIMESTAMP never ties. */
    private static synchronized long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private static synchronized void stampAfter(long stamp) {
        lastStamp = Math.max(lastStamp, stamp);
    }

    private static List<JsonObject> select(Store store, String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : store.table(table)) {
            if (filter.test(record.getAsJsonObject())) {
                found.add(record.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * Newest first, then one page: pageNumber/pageSize (1-based) when sent; otherwise data_size records by
     * direction ("2", or isMore "true": older than timestamp; else the newest, or those newer than a non-zero timestamp).
     */
    private static List<JsonObject> page(List<JsonObject> records, JsonObject p) {
        records.sort((a, b) -> Long.compare(stamp(b), stamp(a)));
        if (p.has("pageNumber")) {
            int size = number(text(p, "pageSize"), 10);
            int from = Math.max(0, (number(text(p, "pageNumber"), 1) - 1) * size);
            return new ArrayList<>(records.subList(Math.min(from, records.size()), Math.min(from + size, records.size())));
        }
        long timestamp = number(text(p, "timestamp"), 0L);
        int size = number(text(p, "data_size"), 10);
        String direction = text(p, "direction");
        if (direction.isEmpty()) {
            direction = "true".equalsIgnoreCase(text(p, "isMore")) ? "2" : "1";
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            boolean take = direction.equals("2") ? stamp(record) < timestamp : timestamp == 0 || stamp(record) > timestamp;
            if (take && found.size() < size) {
                found.add(record);
            }
        }
        return found;
    }

    /** A copy without the stand-in's own fields. */
    private static JsonObject visible(JsonObject record) {
        JsonObject view = record.deepCopy();
        for (String key : INTERNAL) {
            view.remove(key);
        }
        return view;
    }

    /**
     * Stamps the seeded records: "{thisweek}" dates, and TIMESTAMP from CREATE_TIME where absent. New records
     * stamp after the latest "{thisweek}" one, so they list first even when that lies ahead of the clock.
     */
    private static void stampSeeds(Store store) {
        synchronized (store) {
            String day = thisWeekDay();
            for (String table : SEEDED) {
                for (JsonElement element : store.table(table)) {
                    JsonObject record = element.getAsJsonObject();
                    for (String key : new ArrayList<>(record.keySet())) {
                        JsonElement value = record.get(key);
                        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                                && value.getAsString().contains("{thisweek}")) {
                            record.addProperty(key, value.getAsString().replace("{thisweek}", day));
                        }
                    }
                    if (!record.has("TIMESTAMP") && record.has("CREATE_TIME")) {
                        record.addProperty("TIMESTAMP", parse(str(record, "CREATE_TIME")));
                        if (str(record, "CREATE_TIME").startsWith(day)) {
                            stampAfter(stamp(record));
                        }
                    }
                }
            }
        }
    }

    /**
     * Yesterday as "yyyy-MM-dd", or today on a Monday: a day of this week, never Sunday (the SDK's week filter
     * leaves Sunday's times out). A Monday's seed times may lie ahead; new records still stamp later (see stampSeeds).
     */
    private static String thisWeekDay() {
        Calendar day = Calendar.getInstance();
        if (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Monday and Sunday of this week, "yyyy-MM-dd". */
    private static String[] week() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String monday = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{monday, format.format(day.getTime())};
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static long stamp(JsonObject record) {
        return record.has("TIMESTAMP") ? record.get("TIMESTAMP").getAsLong() : 0L;
    }

    /** The non-empty parts of a comma-separated list. */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long number(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String either(String first, String second) {
        return first.isEmpty() ? second : first;
    }

    private static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String text(JsonObject params, String key) {
        return UserRoutes.text(params, key);
    }
}
