/*
 * Part of the API stand-in (see ApiServer): assessment and ranking, votes and appraisal, members and branches, transfers, supervision, tasks and dues.
 * Dates in seed_org.json may be written relative to today: {date}, {date-3}, {month-1}, {year} become
 * yyyy-MM-dd, yyyy-MM, yyyy; a seeded record with CREATE_TIME and no TIMESTAMP gets one from it.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OrgRoutes {

    /** The password of a member added by a branch manager (partyMember/addPartyMember). */
    static final String DEFAULT_PASSWORD = "123456";
    /** Monthly dues of a member without a dues_settings record. */
    static final String DEFAULT_DUES = "20.00";

    /** The tables of seed_org.json (relative dates are resolved in these only). */
    private static final String[] TABLES = {"assess_member_month", "assess_member_old", "assess_org_month",
            "votes", "vote_ballots", "examines", "examine_reviews", "relationships", "supervisions", "tasks",
            "dues_settings", "dues_payments"};
    /** New-rule axes, each scored out of AXIS_MAX; the total is their sum (out of 100). */
    private static final String[] MEMBER_AXES = {"xxl", "cxl", "yxl", "zxl", "fwl"};
    private static final String[] ORG_AXES = {"zzl", "njl", "zdl", "cxl", "yxl"};
    private static final String AXIS_MAX = "20";
    /** Old-rule items and their weights (points out of 100), as ManifestationActivity sets them. */
    private static final String[] OLD_ITEMS = {"xxjy", "zdl", "yxl", "zch"};
    private static final double[] OLD_WEIGHTS = {10, 20, 5, 65};
    /** Appraisal grades, in the order of DeliberateInfoItemBean.items. */
    private static final String[] GRADES = {"不合格", "基本合格", "合格", "优秀"};
    /** Months listed by getMemberPayBeforMonthes. */
    private static final int PAY_HISTORY_MONTHS = 6;

    static void register(final ApiServer api) {
        final Store store = api.store;
        relativeDates(store);
        assessment(api, store);
        votes(api, store);
        appraisal(api, store);
        members(api, store);
        transfers(api, store);
        supervision(api, store);
        tasks(api, store);
        dues(api, store);
    }

    // ---------------------------------------------------------------- assessment and ranking

    private static void assessment(final ApiServer api, final Store store) {
        api.on("ibopo-api/statExam/getPartyMonthStatisticsNewRule",
                params -> memberMonth(store, text(params, "member_id"), month(0)));

        api.on("ibopo-api/statExam/getPartyMonthPerYear", params -> {
            String memberId = text(params, "member_id");
            String year = text(params, "year").isEmpty() ? month(0).substring(0, 4) : text(params, "year");
            JsonObject bean = new JsonObject();
            bean.addProperty("member_id", memberId);
            for (int m = 1; m <= 12; m++) {
                String mm = (m < 10 ? "0" : "") + m;
                bean.add("month" + mm, memberMonth(store, memberId, year + "-" + mm).get("party_total"));
            }
            return bean;
        });

        api.on("ibopo-api/statExam/getOrgMonthStatisticsNewRule",
                params -> orgMonth(store, text(params, "org_id"), month(0)));

        api.on("ibopo-api/statExam/getPartyMonthStatistics", params -> {
            String memberId = text(params, "member_id");
            String month = month(0);
            JsonObject bean = oldRule(memberId, Collections.singletonList(
                    find(store, "assess_member_old", "member_id", memberId, month)));
            bean.addProperty("year", month.substring(0, 4));
            bean.addProperty("month", String.valueOf(Integer.parseInt(month.substring(5))));
            return bean;
        });

        api.on("ibopo-api/statExam/getPartyQuarterStatistics", params -> {
            String memberId = text(params, "member_id");
            String month = month(0);
            int first = (Integer.parseInt(month.substring(5)) - 1) / 3 * 3 + 1;
            List<JsonObject> found = new ArrayList<>();
            for (int m = first; m < first + 3; m++) {
                JsonObject record = find(store, "assess_member_old", "member_id", memberId,
                        month.substring(0, 5) + (m < 10 ? "0" : "") + m);
                if (record != null) {
                    found.add(record);
                }
            }
            return oldRule(memberId, found);
        });

        // Member ranking: the first row is the asking member, then all members by this month's total.
        api.on("ibopo-api/rjpro/getMemStatsticList", params -> {
            String memberId = text(params, "member_id");
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject m : rows(store, "members")) {
                JsonObject row = new JsonObject();
                row.addProperty("MEMBER_ID", str(m, "MEMBER_ID"));
                row.add("PARTY_TOTAL", memberMonth(store, str(m, "MEMBER_ID"), month(0)).get("party_total"));
                row.addProperty("NAME", str(m, "MEMBER_NAME"));
                row.addProperty("ORG_NAME", str(m, "ORG_NAME"));
                row.addProperty("HEAD_URL", str(m, "URL_HEAD"));
                ranked.add(row);
            }
            return ranking(ranked, "PARTY_TOTAL", "MEMBER_ID", memberId, size(params), "用户不存在");
        });

        // Org ranking: the first row is the asking org, then the orgs of its type and area by this
        // month's total.
        api.on("ibopo-api/rjpro/getOrgStatsticList", params -> {
            JsonObject org = org(store, text(params, "org_id"));
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject o : rows(store, "orgs")) {
                if (str(o, "ORG_TYPE").equals(str(org, "ORG_TYPE")) && str(o, "DOMAIN").equals(str(org, "DOMAIN"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ORG_ID", str(o, "ORG_ID"));
                    row.add("ORG_TOTAL", orgMonth(store, str(o, "ORG_ID"), month(0)).get("org_total"));
                    row.addProperty("ORG_SHORTNAME", str(o, "ORG_NAME"));
                    row.addProperty("HEAD_URL", api.base() + "/ibopo-fileupload/files/org_" + str(o, "ORG_ID") + ".png");
                    ranked.add(row);
                }
            }
            return ranking(ranked, "ORG_TOTAL", "ORG_ID", str(org, "ORG_ID"), size(params), "组织不存在");
        });

        api.on("ibopo-api/partyBranch/getOrgCountData", params -> {
            JsonObject org = org(store, text(params, "org_id"));
            Set<String> tree = subtree(store, str(org, "ORG_ID"));
            String secretary = "";
            int count = 0;
            for (JsonObject m : rows(store, "members")) {
                if (tree.contains(str(m, "ORG_ID"))) {
                    count++;
                }
                if (secretary.isEmpty() && (manages(m, str(org, "ORG_ID"))
                        || (str(m, "ORG_ID").equals(str(org, "ORG_ID")) && str(m, "ROLE_ID").equals("2")))) {
                    secretary = str(m, "MEMBER_NAME");
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("org_name", str(org, "ORG_NAME"));
            bean.addProperty("secretary", secretary);
            bean.addProperty("party_count", String.valueOf(count));
            bean.addProperty("org_count", String.valueOf(tree.size() - 1));
            return bean;
        });
    }

    /** PartyMonthAssessNewRuleBean of a member for a month (yyyy-MM); zeros when not assessed. */
    private static JsonObject memberMonth(Store store, String memberId, String month) {
        JsonObject found = find(store, "assess_member_month", "member_id", memberId, month);
        JsonObject bean = new JsonObject();
        bean.addProperty("member_id", memberId);
        bean.addProperty("year", month.substring(0, 4));
        bean.addProperty("month", String.valueOf(Integer.parseInt(month.substring(5))));
        double total = 0;
        for (String axis : MEMBER_AXES) {
            double score = number(found, "party_" + axis);
            total += score;
            bean.addProperty("party_" + axis, format(score));
            bean.addProperty("max_" + axis, AXIS_MAX);
        }
        bean.addProperty("party_total", format(total));
        bean.addProperty("max_total", "100");
        return bean;
    }

    /** OrgMonthAssessNewRuleBean of an org for a month; zeros when not assessed. */
    private static JsonObject orgMonth(Store store, String orgId, String month) {
        JsonObject found = find(store, "assess_org_month", "org_id", orgId, month);
        JsonObject bean = new JsonObject();
        bean.addProperty("org_id", orgId);
        double total = 0;
        for (String axis : ORG_AXES) {
            double score = number(found, "org_" + axis);
            total += score;
            bean.addProperty("org_" + axis, format(score));
            bean.addProperty("max_" + axis, AXIS_MAX);
        }
        bean.addProperty("org_total", format(total));
        bean.addProperty("max_total", "100");
        return bean;
    }

    /** PartyMonthAssessBean/PartyQuarterAssessBean fields: the mean of the given old-rule months. */
    private static JsonObject oldRule(String memberId, List<JsonObject> months) {
        JsonObject bean = new JsonObject();
        bean.addProperty("member_id", memberId);
        int n = 0;
        for (JsonObject m : months) {
            n += m == null ? 0 : 1;
        }
        double total = 0;
        for (int i = 0; i < OLD_ITEMS.length; i++) {
            double sum = 0;
            for (JsonObject m : months) {
                sum += number(m, "party_" + OLD_ITEMS[i]);
            }
            double mean = n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
            total += mean;
            bean.addProperty("party_" + OLD_ITEMS[i], format(mean));
            bean.addProperty("ratio_party_" + OLD_ITEMS[i], OLD_WEIGHTS[i]);
        }
        bean.addProperty("party_total", format(total));
        return bean;
    }

    /** Ranks rows by score (highest first, ROW_NUM from 1); the row of "mine" comes first again. */
    private static JsonArray ranking(List<JsonObject> rows, final String score, String key, String mine,
                                     int size, String missing) throws ApiServer.Refusal {
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(number(b, score), number(a, score));
            }
        });
        JsonObject me = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ROW_NUM", i + 1);
            if (str(rows.get(i), key).equals(mine)) {
                me = rows.get(i);
            }
        }
        if (me == null) {
            throw new ApiServer.Refusal(missing);
        }
        JsonArray out = new JsonArray();
        out.add(me.deepCopy());
        for (int i = 0; i < rows.size() && i < size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- votes

    private static void votes(final ApiServer api, final Store store) {
        api.on("ibopo-api/content/launchVoteActivity", params -> {
            String orgId = text(params, "org_id");
            requireManager(store, text(params, "member_id"), orgId);
            required(params, "title", "请输入标题");
            required(params, "start_time", "请选择开始时间");
            required(params, "end_time", "请选择结束时间");
            required(params, "description", "请输入内容");
            required(params, "member_ids", "请选择评议党员");
            required(params, "vote_num", "请输入投票权");
            period(text(params, "start_time"), text(params, "end_time"));
            List<String> candidates = existingMembers(store, text(params, "member_ids"));
            int voteNum;
            try {
                voteNum = Integer.parseInt(text(params, "vote_num").trim());
            } catch (NumberFormatException e) {
                throw new ApiServer.Refusal("请输入投票权");
            }
            if (voteNum < 1) {
                throw new ApiServer.Refusal("请输入投票权");
            }
            if (voteNum > candidates.size()) {
                throw new ApiServer.Refusal("投票权不能大于投票党员");
            }
            synchronized (store) {
                JsonObject vote = stamped();
                vote.addProperty("ID", nextId(store, "votes", "ID", "v"));
                vote.addProperty("ORG_ID", orgId);
                vote.addProperty("TITLE", text(params, "title"));
                vote.addProperty("DESCRIPTION", text(params, "description"));
                vote.addProperty("VOTE_NUM", voteNum);
                vote.addProperty("START_TIME", text(params, "start_time"));
                vote.addProperty("END_TIME", text(params, "end_time"));
                vote.addProperty("MEMBER_IDS", join(candidates));
                vote.addProperty("MEMBER_ID", text(params, "member_id"));
                store.table("votes").add(vote);
            }
            return new JsonPrimitive("发起成功");
        });

        api.on("ibopo-api/content/getVoteActivityList", params -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : page(newestFirst(store.where("votes", "ORG_ID", text(params, "org_id"))), params)) {
                JsonObject bean = pick(v, "ID", "TITLE", "DESCRIPTION", "START_TIME", "END_TIME");
                bean.addProperty("VOTE_NUM", (int) number(v, "VOTE_NUM"));
                bean.addProperty("IS_OPEN", openState(str(v, "START_TIME"), str(v, "END_TIME")));
                out.add(bean);
            }
            return out;
        });

        api.on("ibopo-api/content/hasSubmitVote", params -> new JsonPrimitive(
                ballot(store, "vote_ballots", "VOTE_ID", text(params, "vote_id"), text(params, "member_id")) != null));

        api.on("ibopo-api/content/getVoteActivityDetailById", params -> {
            JsonObject vote = record(store, "votes", "ID", text(params, "vote_id"), "投票不存在");
            JsonArray out = new JsonArray();
            for (String id : ids(str(vote, "MEMBER_IDS"))) {
                JsonObject m = store.first("members", "MEMBER_ID", id);
                if (m != null) {
                    JsonObject bean = pick(m, "MEMBER_ID", "MEMBER_NAME");
                    bean.addProperty("HEAD_URL", str(m, "URL_HEAD"));
                    out.add(bean);
                }
            }
            return out;
        });

        api.on("ibopo-api/content/submitVoteResult", params -> {
            String memberId = text(params, "member_id");
            synchronized (store) {
                JsonObject vote = record(store, "votes", "ID", text(params, "vote_id"), "投票不存在");
                String state = openState(str(vote, "START_TIME"), str(vote, "END_TIME"));
                if (state.equals("0")) {
                    throw new ApiServer.Refusal("投票未开始");
                } else if (state.equals("2")) {
                    throw new ApiServer.Refusal("投票已结束");
                }
                if (ballot(store, "vote_ballots", "VOTE_ID", str(vote, "ID"), memberId) != null) {
                    throw new ApiServer.Refusal("您已投过票");
                }
                List<String> chosen = ids(text(params, "member_ids"));
                if (chosen.size() > (int) number(vote, "VOTE_NUM")) {
                    throw new ApiServer.Refusal("最多可投" + (int) number(vote, "VOTE_NUM") + "票");
                }
                if (!ids(str(vote, "MEMBER_IDS")).containsAll(chosen)) {
                    throw new ApiServer.Refusal("候选人不存在");
                }
                JsonObject ballot = stamped();
                ballot.addProperty("VOTE_ID", str(vote, "ID"));
                ballot.addProperty("MEMBER_ID", memberId);
                ballot.addProperty("MEMBER_IDS", join(chosen));
                store.table("vote_ballots").add(ballot);
            }
            return new JsonPrimitive("投票成功");
        });

        // Candidates with their vote counts, most votes first.
        api.on("ibopo-api/content/showVoteResult", params -> {
            JsonObject vote = record(store, "votes", "ID", text(params, "vote_id"), "投票不存在");
            List<JsonObject> ballots = store.where("vote_ballots", "VOTE_ID", str(vote, "ID"));
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids(str(vote, "MEMBER_IDS"))) {
                JsonObject m = store.first("members", "MEMBER_ID", id);
                int count = 0;
                for (JsonObject b : ballots) {
                    count += ids(str(b, "MEMBER_IDS")).contains(id) ? 1 : 0;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("MEMBER_NAME", m == null ? id : str(m, "MEMBER_NAME"));
                bean.addProperty("HEAD_URL", m == null ? "" : str(m, "URL_HEAD"));
                bean.addProperty("VOTE_TOTAL_NUM", String.valueOf(count));
                rows.add(bean);
            }
            Collections.sort(rows, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(number(b, "VOTE_TOTAL_NUM"), number(a, "VOTE_TOTAL_NUM"));
                }
            });
            return array(rows);
        });
    }

    // ---------------------------------------------------------------- appraisal

    private static void appraisal(final ApiServer api, final Store store) {
        api.on("ibopo-api/partyMember/saveExamineInf", params -> {
            String orgId = text(params, "org_id");
            requireManager(store, text(params, "member_id"), orgId);
            required(params, "begin_time", "请选择开始时间");
            required(params, "end_time", "请选择结束时间");
            required(params, "content", "请输入内容");
            required(params, "member_ids", "请选择评议党员");
            period(text(params, "begin_time"), text(params, "end_time"));
            List<String> appraised = existingMembers(store, text(params, "member_ids"));
            synchronized (store) {
                JsonObject examine = stamped();
                examine.addProperty("ID", nextId(store, "examines", "ID", "e"));
                examine.addProperty("ORG_ID", orgId);
                examine.addProperty("NAME", text(params, "name").isEmpty() ? str(org(store, orgId), "ORG_NAME") : text(params, "name"));
                examine.addProperty("CONTENT", text(params, "content"));
                examine.addProperty("BEGIN_TIME", text(params, "begin_time"));
                examine.addProperty("END_TIME", text(params, "end_time"));
                examine.addProperty("TYPE", text(params, "type"));
                examine.addProperty("MEMBER_IDS", join(appraised));
                examine.addProperty("MEMBER_ID", text(params, "member_id"));
                store.table("examines").add(examine);
            }
            return new JsonPrimitive("发起成功");
        });

        api.on("ibopo-api/partyMember/getExamineInfList", params -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : newestFirst(store.where("examines", "ORG_ID", text(params, "org_id")))) {
                JsonObject bean = pick(e, "ID", "NAME", "CONTENT", "BEGIN_TIME", "END_TIME");
                bean.addProperty("IS_OPEN", openState(str(e, "BEGIN_TIME"), str(e, "END_TIME")));
                out.add(bean);
            }
            return out;
        });

        api.on("ibopo-api/partyMember/hasSubmitReview", params -> new JsonPrimitive(
                ballot(store, "examine_reviews", "EXAMINE_ID", text(params, "examine_id"), text(params, "member_id")) != null));

        // One question per appraised member; option ids are <examine>_<member>_<grade 0..3>.
        api.on("ibopo-api/partyMember/getExamineInfDetail", params -> {
            JsonObject examine = record(store, "examines", "ID", text(params, "examine_id"), "评议不存在");
            JsonArray out = new JsonArray();
            for (String id : ids(str(examine, "MEMBER_IDS"))) {
                JsonObject m = store.first("members", "MEMBER_ID", id);
                JsonObject question = new JsonObject();
                question.addProperty("QUESTION_NAME", m == null ? id : str(m, "MEMBER_NAME"));
                question.addProperty("SELECT_ITEM_ID", "");
                question.addProperty("IS_SELECT_ITEM", false);
                JsonArray items = new JsonArray();
                for (int g = 0; g < GRADES.length; g++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ID", str(examine, "ID") + "_" + id + "_" + g);
                    item.addProperty("ITEM_NAME", GRADES[g]);
                    items.add(item);
                }
                question.add("items", items);
                out.add(question);
            }
            return out;
        });

        api.on("ibopo-api/partyMember/submitReview", params -> {
            String memberId = text(params, "member_id");
            synchronized (store) {
                JsonObject examine = record(store, "examines", "ID", text(params, "examine_id"), "评议不存在");
                String state = openState(str(examine, "BEGIN_TIME"), str(examine, "END_TIME"));
                if (state.equals("0")) {
                    throw new ApiServer.Refusal("评议未开始");
                } else if (state.equals("2")) {
                    throw new ApiServer.Refusal("评议已结束");
                }
                if (ballot(store, "examine_reviews", "EXAMINE_ID", str(examine, "ID"), memberId) != null) {
                    throw new ApiServer.Refusal("您已评议过");
                }
                Set<String> graded = new LinkedHashSet<>();
                for (String item : ids(text(params, "vote_items"))) {
                    String[] parts = optionParts(str(examine, "ID"), item);
                    if (parts == null || !ids(str(examine, "MEMBER_IDS")).contains(parts[0]) || !graded.add(parts[0])) {
                        throw new ApiServer.Refusal("评议选项有误");
                    }
                }
                if (graded.size() < ids(str(examine, "MEMBER_IDS")).size()) {
                    throw new ApiServer.Refusal("还有未评议党员");
                }
                JsonObject review = stamped();
                review.addProperty("EXAMINE_ID", str(examine, "ID"));
                review.addProperty("MEMBER_ID", memberId);
                review.addProperty("VOTE_ITEMS", join(ids(text(params, "vote_items"))));
                store.table("examine_reviews").add(review);
            }
            return new JsonPrimitive("评议成功");
        });

        api.on("ibopo-api/partyMember/getReviewDetailById", params -> {
            JsonObject examine = record(store, "examines", "ID", text(params, "examine_id"), "评议不存在");
            List<JsonObject> reviews = store.where("examine_reviews", "EXAMINE_ID", str(examine, "ID"));
            JsonArray qa = new JsonArray();
            for (String id : ids(str(examine, "MEMBER_IDS"))) {
                int[] counts = new int[GRADES.length];
                for (JsonObject r : reviews) {
                    for (String item : ids(str(r, "VOTE_ITEMS"))) {
                        String[] parts = optionParts(str(examine, "ID"), item);
                        if (parts != null && parts[0].equals(id)) {
                            counts[Integer.parseInt(parts[1])]++;
                        }
                    }
                }
                JsonObject m = store.first("members", "MEMBER_ID", id);
                JsonObject row = new JsonObject();
                row.addProperty("QUESTION_NAME", m == null ? id : str(m, "MEMBER_NAME"));
                JsonArray items = new JsonArray();
                for (int count : counts) {
                    JsonObject num = new JsonObject();
                    num.addProperty("num", String.valueOf(count));
                    items.add(num);
                }
                row.add("items", items);
                qa.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("examine_id", str(examine, "ID"));
            bean.addProperty("memberNum", String.valueOf(store.where("members", "ORG_ID", str(examine, "ORG_ID")).size()));
            bean.addProperty("reviewNum", String.valueOf(reviews.size()));
            bean.add("qaLists", qa);
            return bean;
        });
    }

    /** {member id, grade index} of an option id of the examine, or null when it is not one. */
    private static String[] optionParts(String examineId, String optionId) {
        int last = optionId.lastIndexOf('_');
        if (!optionId.startsWith(examineId + "_") || last <= examineId.length()) {
            return null;
        }
        String grade = optionId.substring(last + 1);
        if (!grade.matches("[0-3]")) {
            return null;
        }
        return new String[]{optionId.substring(examineId.length() + 1, last), grade};
    }

    // ---------------------------------------------------------------- members and branches

    private static void members(final ApiServer api, final Store store) {
        api.on("ibopo-api/partyMember/getPartyMembersByOrgId", params -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : store.where("members", "ORG_ID", text(params, "org_id"))) {
                out.add(pick(m, "MEMBER_ID", "MEMBER_NAME", "URL_HEAD", "ORG_ID"));
            }
            return out;
        });

        api.on("ibopo-api/partyMember/addPartyMember", params -> {
            String orgId = text(params, "org_id");
            JsonObject manager = requireManager(store, text(params, "member_id"), orgId);
            required(params, "tel", "请输入手机账号");
            if (!text(params, "tel").matches("1\\d{10}")) {
                throw new ApiServer.Refusal("请输入正确的手机号");
            }
            required(params, "name", "请输入姓名");
            required(params, "card_id", "请输入身份证号");
            required(params, "sex", "请选择性别");
            required(params, "birthday", "请选择出生日期");
            required(params, "join_party_time", "请选择入党时间");
            required(params, "role_id", "请选择党内角色");
            required(params, "status", "请选择党员状态");
            required(params, "reason", "请选择增加原因");
            JsonObject org = org(store, orgId);
            synchronized (store) {
                if (store.first("members", "TEL", text(params, "tel")) != null) {
                    throw new ApiServer.Refusal("该手机号已存在");
                }
                JsonObject member = new JsonObject();
                member.addProperty("MEMBER_ID", nextId(store, "members", "MEMBER_ID", "m"));
                member.addProperty("TEL", text(params, "tel"));
                member.addProperty("password", DEFAULT_PASSWORD);
                member.addProperty("domain", str(manager, "domain"));
                member.addProperty("wsdl", str(manager, "wsdl"));
                member.addProperty("MEMBER_NAME", text(params, "name"));
                member.addProperty("SEX", text(params, "sex"));
                member.addProperty("BIRTHDAY", text(params, "birthday"));
                member.addProperty("JOIN_PARTY_TIME", text(params, "join_party_time"));
                member.addProperty("WORK_NICK_NAME", text(params, "jobtitle"));
                member.addProperty("URL_HEAD", api.base() + "/ibopo-fileupload/files/head_default.png");
                member.addProperty("AREA_NAME", str(manager, "AREA_NAME"));
                member.addProperty("ORG_PROPERTY", str(manager, "ORG_PROPERTY"));
                member.addProperty("PARTYLIFE_CHECK_PRI", "false");
                member.addProperty("SUPERVISION_PRI", "false");
                member.addProperty("CARD_ID", text(params, "card_id"));
                member.addProperty("ROLE_ID", text(params, "role_id"));
                member.addProperty("STATUS", text(params, "status"));
                member.addProperty("REASON", text(params, "reason"));
                JsonArray managed = new JsonArray();
                if (text(params, "role_id").equals("2")) {
                    managed.add(orgId(org));
                }
                member.add("managerOrgIds", managed);
                moveTo(store, member, org);
                store.table("members").add(member);
            }
            return new JsonPrimitive("添加成功");
        });

        // member_id is the member removed; the record moves to removed_members with the reason.
        api.on("ibopo-api/partyMember/deleteMember", params -> {
            required(params, "reason", "请选择删除原因");
            synchronized (store) {
                JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "党员不存在");
                for (Iterator<JsonElement> it = store.table("members").iterator(); it.hasNext(); ) {
                    if (it.next() == member) {
                        it.remove();
                    }
                }
                JsonObject removed = stamped();
                removed.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
                removed.addProperty("MEMBER_NAME", str(member, "MEMBER_NAME"));
                removed.addProperty("ORG_ID", str(member, "ORG_ID"));
                removed.addProperty("REASON", text(params, "reason"));
                store.table("removed_members").add(removed);
            }
            return new JsonPrimitive("删除成功");
        });

        // Branches (the targets of a transfer) whose name contains the keyword; an org with a DOMAIN
        // field must match the domain sent.
        api.on("ibopo-api/partyBranch/getAllOrgListByDomain", params -> {
            String keyword = text(params, "keyword").trim();
            JsonArray out = new JsonArray();
            for (JsonObject o : rows(store, "orgs")) {
                if (str(o, "ORG_TYPE").equals("01") && str(o, "ORG_NAME").contains(keyword)
                        && (!o.has("DOMAIN") || str(o, "DOMAIN").equals(text(params, "domain")))) {
                    out.add(pick(o, "ORG_ID", "ORG_NAME"));
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- transfers

    /*
     * A relationships record has OUT_STATUS (the member's branch) and IN_STATUS (the target branch):
     * 1 pending, 2 refused, 3 agreed. The target branch sees and handles it once the first agreed;
     * when both agreed the member moves.
     */
    private static void transfers(final ApiServer api, final Store store) {
        api.on("ibopo-api/partyBranch/OrgRelationshipOut", params -> {
            required(params, "to_org_id", "请选择待转入支部");
            synchronized (store) {
                JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "用户不存在");
                JsonObject to = org(store, text(params, "to_org_id"));
                JsonObject from = org(store, str(member, "ORG_ID"));
                if (str(to, "ORG_ID").equals(str(from, "ORG_ID"))) {
                    throw new ApiServer.Refusal("不能转入本支部");
                }
                for (JsonObject r : store.where("relationships", "MEMBER_ID", str(member, "MEMBER_ID"))) {
                    if (transferState(r).startsWith("待")) {
                        throw new ApiServer.Refusal("已有待审批的组织关系转接申请");
                    }
                }
                JsonObject r = stamped();
                r.addProperty("MATERIAL_ID", nextId(store, "relationships", "MATERIAL_ID", "r"));
                r.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
                r.addProperty("NAME", str(member, "MEMBER_NAME"));
                r.addProperty("HEAD_URL", str(member, "URL_HEAD"));
                r.addProperty("ORG_ID", str(from, "ORG_ID"));
                r.addProperty("TO_ORG_ID", str(to, "ORG_ID"));
                r.addProperty("OUT_DOMAIN", text(params, "out_domain"));
                r.addProperty("TO_DOMAIN", text(params, "to_domain"));
                r.addProperty("OUT_STATUS", 1);
                r.addProperty("IN_STATUS", 1);
                store.table("relationships").add(r);
            }
            return new JsonPrimitive("申请已提交");
        });

        api.on("ibopo-api/partyBranch/getMyMemberRelationshipOutList", params -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(newestFirst(store.where("relationships", "ORG_ID", text(params, "org_id"))), params)) {
                out.add(relationship(store, r));
            }
            return out;
        });

        api.on("ibopo-api/partyBranch/getMyMemberRelationshipInList", params -> {
            List<JsonObject> released = new ArrayList<>();
            for (JsonObject r : store.where("relationships", "TO_ORG_ID", text(params, "org_id"))) {
                if ((int) number(r, "OUT_STATUS") == 3) {
                    released.add(r);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : page(newestFirst(released), params)) {
                out.add(relationship(store, r));
            }
            return out;
        });

        // The steps reached so far: the member's branch, then (once it agreed) the target branch.
        api.on("ibopo-api/partyBranch/getRelationDetailByMaterialId", params -> {
            JsonObject r = record(store, "relationships", "MATERIAL_ID", text(params, "material_id"), "转接记录不存在");
            JsonArray out = new JsonArray();
            out.add(step((int) number(r, "OUT_STATUS"), str(org(store, str(r, "ORG_ID")), "ORG_NAME")));
            if ((int) number(r, "OUT_STATUS") == 3) {
                out.add(step((int) number(r, "IN_STATUS"), str(org(store, str(r, "TO_ORG_ID")), "ORG_NAME")));
            }
            return out;
        });

        // org_id is the handling manager's branch; pass "1" agrees, "0" refuses.
        api.on("ibopo-api/partyBranch/handleMemberRelationship", params -> {
            String orgId = text(params, "org_id");
            String pass = text(params, "pass");
            if (!pass.equals("1") && !pass.equals("0")) {
                throw new ApiServer.Refusal("请选择同意或拒绝");
            }
            int status = pass.equals("1") ? 3 : 2;
            synchronized (store) {
                JsonObject r = record(store, "relationships", "MATERIAL_ID", text(params, "material_id"), "转接记录不存在");
                if (orgId.equals(str(r, "ORG_ID")) && (int) number(r, "OUT_STATUS") == 1) {
                    r.addProperty("OUT_STATUS", status);
                    r.addProperty("OUT_TIME", now());
                } else if (orgId.equals(str(r, "TO_ORG_ID")) && (int) number(r, "IN_STATUS") == 1) {
                    if ((int) number(r, "OUT_STATUS") != 3) {
                        throw new ApiServer.Refusal("转出支部尚未同意");
                    }
                    r.addProperty("IN_STATUS", status);
                    r.addProperty("IN_TIME", now());
                    JsonObject member = store.first("members", "MEMBER_ID", str(r, "MEMBER_ID"));
                    if (status == 3 && member != null) {
                        moveTo(store, member, org(store, str(r, "TO_ORG_ID")));
                    }
                } else if (orgId.equals(str(r, "ORG_ID")) || orgId.equals(str(r, "TO_ORG_ID"))) {
                    throw new ApiServer.Refusal("该申请已处理");
                } else {
                    throw new ApiServer.Refusal("无权处理该申请");
                }
            }
            return new JsonPrimitive(pass.equals("1") ? "已同意" : "已拒绝");
        });

        // My newest request, or null when I have none.
        api.on("ibopo-api/partyBranch/getMyShipDetailByMemberId", params -> {
            List<JsonObject> mine = newestFirst(store.where("relationships", "MEMBER_ID", text(params, "member_id")));
            return mine.isEmpty() ? JsonNull.INSTANCE : relationship(store, mine.get(0));
        });
    }

    private static JsonObject relationship(Store store, JsonObject r) {
        JsonObject bean = pick(r, "MATERIAL_ID", "MEMBER_ID", "NAME", "HEAD_URL", "CREATE_TIME");
        bean.addProperty("ORG_NAME", str(store.first("orgs", "ORG_ID", str(r, "ORG_ID")), "ORG_NAME"));
        bean.addProperty("TO_ORG_NAME", str(store.first("orgs", "ORG_ID", str(r, "TO_ORG_ID")), "ORG_NAME"));
        bean.addProperty("process_status", transferState(r));
        return bean;
    }

    private static String transferState(JsonObject r) {
        int out = (int) number(r, "OUT_STATUS");
        int in = (int) number(r, "IN_STATUS");
        if (out == 2 || in == 2) {
            return "已拒绝";
        }
        return out == 1 ? "待转出审批" : in == 1 ? "待转入审批" : "转接成功";
    }

    private static JsonObject step(int status, String orgName) {
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("org_name", orgName);
        return step;
    }

    // ---------------------------------------------------------------- supervision

    private static void supervision(final ApiServer api, final Store store) {
        api.on("ibopo-api/rjpro/addSupervision", params -> {
            JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "用户不存在");
            required(params, "appellee", "请输入投诉的机构和个人");
            required(params, "problem_caption", "请输入投诉标题");
            required(params, "problem_content", "请输入投诉内容");
            if (!text(params, "isreal").equals("1") && !text(params, "isreal").equals("0")) {
                throw new ApiServer.Refusal("请选择举报类型");
            }
            synchronized (store) {
                JsonObject s = stamped();
                s.addProperty("ID", nextId(store, "supervisions", "ID", "s"));
                s.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
                s.addProperty("ISREAL", text(params, "isreal"));
                s.addProperty("APPELLEE", text(params, "appellee"));
                s.addProperty("PROBLEM_CAPTION", text(params, "problem_caption"));
                s.addProperty("PROBLEM_CONTENT", text(params, "problem_content"));
                s.addProperty("RECORD_FILES_ID", text(params, "record_files_id"));
                s.addProperty("MEMBERNAME", str(member, "MEMBER_NAME"));
                s.addProperty("HEAD_URL", str(member, "URL_HEAD"));
                s.addProperty("ORG_NAME", str(member, "ORG_NAME"));
                s.addProperty("CARD_ID", str(member, "CARD_ID"));
                s.addProperty("MOBILE_TEL", str(member, "TEL"));
                s.addProperty("STATUS", "0");
                store.table("supervisions").add(s);
            }
            return new JsonPrimitive("提交成功");
        });

        api.on("ibopo-api/rjpro/getMySupervisionLists", params -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : page(newestFirst(store.where("supervisions", "MEMBER_ID", text(params, "member_id"))), params)) {
                out.add(report(store, s));
            }
            return out;
        });

        api.on("ibopo-api/rjpro/getAllSupervisionLists", params -> {
            requireSupervisor(store, text(params, "member_id"), "无权查看");
            JsonArray out = new JsonArray();
            for (JsonObject s : page(newestFirst(rows(store, "supervisions")), params)) {
                out.add(report(store, s));
            }
            return out;
        });

        api.on("ibopo-api/rjpro/updateSupervisionState", params -> {
            requireSupervisor(store, text(params, "member_id"), "无权操作");
            synchronized (store) {
                JsonObject s = record(store, "supervisions", "ID", text(params, "supervisoin_id"), "投诉不存在");
                s.addProperty("STATUS", "1");
                s.addProperty("HANDLER_ID", text(params, "member_id"));
                s.addProperty("HANDLE_TIME", now());
            }
            return new JsonPrimitive("处理成功");
        });
    }

    private static JsonObject report(Store store, JsonObject s) {
        JsonObject bean = pick(s, "ID", "PROBLEM_CAPTION", "PROBLEM_CONTENT", "APPELLEE", "MEMBERNAME", "HEAD_URL",
                "ORG_NAME", "CARD_ID", "MOBILE_TEL", "ISREAL", "CREATE_TIME", "STATUS");
        bean.addProperty("RECORD_FILES_ID", files(store, str(s, "RECORD_FILES_ID")));
        return bean;
    }

    // ---------------------------------------------------------------- tasks

    /*
     * TASK_STATUS: 1 to do, 2 awaiting review, 3 review failed, 4 done. STAGE_STATUS: 0 not started
     * (not shown), 1 in progress, 2 awaiting review, 3 review failed, 4 passed, 5-7 ended.
     */
    private static void tasks(final ApiServer api, final Store store) {
        api.on("ibopo-api/rjpro/getMyTaskList", params -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : store.where("tasks", "ORG_ID", text(params, "org_id"))) {
                if (text(params, "task_status").isEmpty() || str(t, "TASK_STATUS").equals(text(params, "task_status"))) {
                    found.add(t);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : page(newestFirst(found), params)) {
                out.add(task(store, t));
            }
            return out;
        });

        api.on("ibopo-api/rjpro/getMyTaskInfo",
                params -> task(store, record(store, "tasks", "TASK_ID", text(params, "task_id"), "任务不存在")));

        // A report on the current stage: the stage and the task then await review.
        api.on("ibopo-api/rjpro/submitStageOperatorDetail", params -> {
            required(params, "operator_content", "请输入内容");
            synchronized (store) {
                JsonObject t = record(store, "tasks", "TASK_ID", text(params, "task_id"), "任务不存在");
                JsonObject current = null;
                for (JsonElement e : t.getAsJsonArray("stages")) {
                    if (!str(e.getAsJsonObject(), "STAGE_STATUS").equals("0")) {
                        current = e.getAsJsonObject();
                    }
                }
                if (current == null || !str(current, "STAGE_ID").equals(text(params, "stage_id"))
                        || !(str(current, "STAGE_STATUS").equals("1") || str(current, "STAGE_STATUS").equals("3"))) {
                    throw new ApiServer.Refusal("该阶段不能提交");
                }
                current.addProperty("STAGE_STATUS", "2");
                current.addProperty("OPERATOR_CONTENT", text(params, "operator_content"));
                current.addProperty("OPERATOR_FILEDS_ID", text(params, "operator_fileds_id"));
                current.addProperty("SUBMIT_TIME", now().substring(0, 10));
                t.addProperty("TASK_STATUS", "2");
                t.addProperty("SUBMIT_MEMBER_ID", text(params, "member_id"));
            }
            return new JsonPrimitive("提交成功");
        });
    }

    private static JsonObject task(Store store, JsonObject t) {
        JsonObject bean = pick(t, "TASK_ID", "TASK_NAME", "TASK_CONTENT", "TASK_STATUS", "AUTHORIZED_LEADERSHIP",
                "TOTAL_DAYS", "END_TIME");
        bean.addProperty("TASK_FILEDS_ID", files(store, str(t, "TASK_FILEDS_ID")));
        JsonArray stages = new JsonArray();
        double score = 0;
        int count = 0;
        for (JsonElement e : t.getAsJsonArray("stages")) {
            JsonObject s = e.getAsJsonObject();
            count++;
            score += number(s, "REAL_ORG_SCORE");
            if (!str(s, "STAGE_STATUS").equals("0")) {
                JsonObject stage = pick(s, "STAGE_ID", "STAGE_STATUS", "STAGE_CONTENT", "AUDIT_OPINION",
                        "OPERATOR_CONTENT", "SUBMIT_TIME", "REAL_STAGE_END_TIME", "REAL_ORG_SCORE");
                stage.addProperty("STAGE_FILEDS_ID", files(store, str(s, "STAGE_FILEDS_ID")));
                stage.addProperty("OPERATOR_FILEDS_ID", files(store, str(s, "OPERATOR_FILEDS_ID")));
                stages.add(stage);
            }
        }
        bean.addProperty("ORG_SCORE_SUM", format(score));
        bean.addProperty("STAGE_NUM", String.valueOf(count));
        bean.add("stages", stages);
        return bean;
    }

    // ---------------------------------------------------------------- dues

    private static void dues(final ApiServer api, final Store store) {
        api.on("ibopo-api/partyMember/getMemberPayThisMonth", params -> {
            JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "用户不存在");
            String month = month(0);
            List<JsonObject> paid = payments(store, str(member, "MEMBER_ID"), month);
            JsonObject bean = new JsonObject();
            bean.addProperty("member_id", str(member, "MEMBER_ID"));
            bean.addProperty("year", month.substring(0, 4));
            bean.addProperty("month", String.valueOf(Integer.parseInt(month.substring(5))));
            bean.addProperty("needPayMoney", rate(store, str(member, "MEMBER_ID")));
            bean.addProperty("payedMoney", money(paid));
            bean.addProperty("create_time", paid.isEmpty() ? "" : str(paid.get(paid.size() - 1), "CREATE_TIME"));
            return bean;
        });

        // The months before this one, newest first, paid or not.
        api.on("ibopo-api/partyMember/getMemberPayBeforMonthes", params -> {
            JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "用户不存在");
            JsonArray out = new JsonArray();
            for (int i = 1; i <= PAY_HISTORY_MONTHS; i++) {
                List<JsonObject> paid = payments(store, str(member, "MEMBER_ID"), month(-i));
                JsonObject bean = new JsonObject();
                bean.addProperty("NEEDPAYMONEY", rate(store, str(member, "MEMBER_ID")));
                bean.addProperty("MONEY", money(paid));
                bean.addProperty("WHICH_MONTH", month(-i));
                bean.addProperty("CREATE_TIME", paid.isEmpty() ? "" : str(paid.get(paid.size() - 1), "CREATE_TIME"));
                out.add(bean);
            }
            return out;
        });

        // The members of an org with whether they paid for year/month.
        api.on("ibopo-api/partyMember/getPayedHistoryList", params -> {
            int m;
            try {
                m = Integer.parseInt(text(params, "month").trim());
            } catch (NumberFormatException e) {
                throw new ApiServer.Refusal("请选择月份");
            }
            String month = text(params, "year") + "-" + (m < 10 ? "0" : "") + m;
            JsonArray out = new JsonArray();
            for (JsonObject member : store.where("members", "ORG_ID", text(params, "org_id"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("member_id", str(member, "MEMBER_ID"));
                bean.addProperty("member_name", str(member, "MEMBER_NAME"));
                bean.addProperty("year", text(params, "year"));
                bean.addProperty("month", String.valueOf(m));
                bean.addProperty("payStatus", payments(store, str(member, "MEMBER_ID"), month).isEmpty() ? "未缴纳" : "已缴纳");
                out.add(bean);
            }
            return out;
        });

        api.on("ibopo-api/partyMember/getMemberPayMoneyByMemberId", params -> new JsonPrimitive(
                rate(store, str(record(store, "members", "MEMBER_ID", text(params, "member_id"), "党员不存在"), "MEMBER_ID"))));

        // Records a payment of member_id for which_month (yyyy-MM).
        api.on("ibopo-api/partyMember/PayMembershipDues", params -> {
            JsonObject member = record(store, "members", "MEMBER_ID", text(params, "member_id"), "党员不存在");
            if (!text(params, "which_month").matches("\\d{4}-(0[1-9]|1[0-2])")) {
                throw new ApiServer.Refusal("请选择缴纳月份");
            }
            double money;
            try {
                money = Double.parseDouble(text(params, "money").trim());
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                throw new ApiServer.Refusal("请输入正确的金额");
            }
            if (!text(params, "pay_method").matches("[1-5]")) {
                throw new ApiServer.Refusal("请选择支付方式");
            }
            synchronized (store) {
                JsonObject pay = stamped();
                pay.addProperty("ID", nextId(store, "dues_payments", "ID", "p"));
                pay.addProperty("MEMBER_ID", str(member, "MEMBER_ID"));
                pay.addProperty("ORG_ID", str(member, "ORG_ID"));
                pay.addProperty("WHICH_MONTH", text(params, "which_month"));
                pay.addProperty("MONEY", String.format("%.2f", money));
                pay.addProperty("PAY_METHOD", text(params, "pay_method"));
                pay.addProperty("ORDER_NUMBER", text(params, "order_number"));
                store.table("dues_payments").add(pay);
            }
            return new JsonPrimitive("缴纳成功");
        });
    }

    private static String rate(Store store, String memberId) {
        JsonObject setting = store.first("dues_settings", "MEMBER_ID", memberId);
        return setting == null ? DEFAULT_DUES : str(setting, "MONEY");
    }

    /** A member's payments for a month (yyyy-MM), oldest first. */
    private static List<JsonObject> payments(Store store, String memberId, String month) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.where("dues_payments", "MEMBER_ID", memberId)) {
            if (str(p, "WHICH_MONTH").equals(month)) {
                found.add(p);
            }
        }
        List<JsonObject> sorted = newestFirst(found);
        Collections.reverse(sorted);
        return sorted;
    }

    private static String money(List<JsonObject> payments) {
        double sum = 0;
        for (JsonObject p : payments) {
            sum += number(p, "MONEY");
        }
        return String.format("%.2f", sum);
    }

    // ---------------------------------------------------------------- shared helpers

    private static String text(JsonObject params, String key) {
        return UserRoutes.text(params, key);
    }

    /** A record's field as text ("" when absent or null). */
    private static String str(JsonObject record, String field) {
        if (record == null || !record.has(field) || record.get(field).isJsonNull()) {
            return "";
        }
        JsonElement v = record.get(field);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static double number(JsonObject record, String field) {
        try {
            return Double.parseDouble(str(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    private static void required(JsonObject params, String key, String error) throws ApiServer.Refusal {
        if (text(params, key).trim().isEmpty()) {
            throw new ApiServer.Refusal(error);
        }
    }

    /** The record of table whose field equals value, or a refusal with the given error. */
    private static JsonObject record(Store store, String table, String field, String value, String error)
            throws ApiServer.Refusal {
        JsonObject found = value.isEmpty() ? null : store.first(table, field, value);
        if (found == null) {
            throw new ApiServer.Refusal(error);
        }
        return found;
    }

    private static JsonObject org(Store store, String orgId) throws ApiServer.Refusal {
        return record(store, "orgs", "ORG_ID", orgId, "组织不存在");
    }

    /** The record of table with key field = key and "month" = month (yyyy-MM), or null. */
    private static JsonObject find(Store store, String table, String field, String key, String month) {
        for (JsonObject r : store.where(table, field, key)) {
            if (str(r, "month").equals(month)) {
                return r;
            }
        }
        return null;
    }

    /** A copy of a table's records. */
    private static List<JsonObject> rows(Store store, String table) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table(table)) {
                rows.add(e.getAsJsonObject());
            }
            return rows;
        }
    }

    /** The record of table (vote_ballots/examine_reviews) by the given member for the key, or null. */
    private static JsonObject ballot(Store store, String table, String field, String key, String memberId) {
        for (JsonObject b : store.where(table, field, key)) {
            if (str(b, "MEMBER_ID").equals(memberId)) {
                return b;
            }
        }
        return null;
    }

    private static JsonObject requireManager(Store store, String memberId, String orgId) throws ApiServer.Refusal {
        JsonObject member = record(store, "members", "MEMBER_ID", memberId, "用户不存在");
        if (!manages(member, orgId)) {
            throw new ApiServer.Refusal("无权操作");
        }
        return member;
    }

    private static void requireSupervisor(Store store, String memberId, String error) throws ApiServer.Refusal {
        if (!str(record(store, "members", "MEMBER_ID", memberId, "用户不存在"), "SUPERVISION_PRI").equals("true")) {
            throw new ApiServer.Refusal(error);
        }
    }

    private static boolean manages(JsonObject member, String orgId) {
        JsonElement managed = member.get("managerOrgIds");
        if (managed != null && managed.isJsonArray()) {
            for (JsonElement e : managed.getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "orgId").equals(orgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets a member's org: ORG_ID, ORG_NAME and the orgIds chain up to the top. */
    private static void moveTo(Store store, JsonObject member, JsonObject org) {
        member.addProperty("ORG_ID", str(org, "ORG_ID"));
        member.addProperty("ORG_NAME", str(org, "ORG_NAME"));
        JsonArray chain = new JsonArray();
        for (JsonObject o = org; o != null && chain.size() < 10; o = store.first("orgs", "ORG_ID", str(o, "PARENT_ID"))) {
            chain.add(orgId(o));
        }
        member.add("orgIds", chain);
    }

    private static JsonObject orgId(JsonObject org) {
        JsonObject id = new JsonObject();
        id.addProperty("orgId", str(org, "ORG_ID"));
        id.addProperty("orgName", str(org, "ORG_NAME"));
        id.addProperty("orgType", str(org, "ORG_TYPE"));
        return id;
    }

    /** The org and all orgs below it. */
    private static Set<String> subtree(Store store, String orgId) {
        Set<String> tree = new LinkedHashSet<>();
        tree.add(orgId);
        List<JsonObject> orgs = rows(store, "orgs");
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject o : orgs) {
                if (tree.contains(str(o, "PARENT_ID")) && tree.add(str(o, "ORG_ID"))) {
                    grew = true;
                }
            }
        }
        return tree;
    }

    /** The comma-separated ids, trimmed, without empties or repeats. */
    private static List<String> ids(String csv) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return new ArrayList<>(ids);
    }

    private static List<String> existingMembers(Store store, String csv) throws ApiServer.Refusal {
        List<String> ids = ids(csv);
        for (String id : ids) {
            record(store, "members", "MEMBER_ID", id, "党员不存在");
        }
        if (ids.isEmpty()) {
            throw new ApiServer.Refusal("请选择评议党员");
        }
        return ids;
    }

    private static String join(List<String> ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids) {
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }

    /** Image URLs of uploads uuids (comma-separated); entries that are URLs already are kept. */
    private static String files(Store store, String ids) {
        List<String> urls = new ArrayList<>();
        for (String id : ids(ids)) {
            if (id.startsWith("http")) {
                urls.add(id);
            } else {
                for (JsonObject upload : store.where("uploads", "uuid", id)) {
                    urls.add(str(upload, "url"));
                }
            }
        }
        return join(urls);
    }

    /** A copy of the named fields ("" for an absent one). */
    private static JsonObject pick(JsonObject record, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement v = record.get(f);
            if (v == null || v.isJsonNull()) {
                out.addProperty(f, "");
            } else {
                out.add(f, v.deepCopy());
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            out.add(r);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(number(b, "TIMESTAMP"), number(a, "TIMESTAMP"));
            }
        });
        return sorted;
    }

    /** The page asked by pageNumber (from 1) and pageSize (default 10). */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject params) {
        int number = Math.max(1, (int) number(params, "pageNumber"));
        int size = text(params, "pageSize").isEmpty() ? 10 : Math.max(0, (int) number(params, "pageSize"));
        int from = Math.min(rows.size(), (number - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static int size(JsonObject params) {
        return text(params, "data_size").isEmpty() ? 100 : (int) number(params, "data_size");
    }

    /** A new record stamped with CREATE_TIME and TIMESTAMP. */
    private static JsonObject stamped() {
        JsonObject r = new JsonObject();
        r.addProperty("CREATE_TIME", now());
        r.addProperty("TIMESTAMP", System.currentTimeMillis());
        return r;
    }

    /** prefix + the first free number (from the table's size + 1). */
    private static String nextId(Store store, String table, String field, String prefix) {
        int n = store.table(table).size() + 1;
        while (store.first(table, field, prefix + n) != null) {
            n++;
        }
        return prefix + n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /** yyyy-MM of this month plus offset months. */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** "0" not started, "1" open, "2" ended, for a period of yyyy-MM-dd dates (both days included). */
    private static String openState(String start, String end) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        return today.compareTo(start) < 0 ? "0" : today.compareTo(end) > 0 ? "2" : "1";
    }

    private static void period(String start, String end) throws ApiServer.Refusal {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        try {
            if (day.parse(end).before(day.parse(start))) {
                throw new ApiServer.Refusal("结束时间不能早于开始时间");
            }
        } catch (ParseException e) {
            throw new ApiServer.Refusal("日期格式有误");
        }
    }

    // ---------------------------------------------------------------- relative seed dates

    private static final Pattern RELATIVE = Pattern.compile("\\{(date|month|year)([+-]\\d+)?\\}");

    private static void relativeDates(Store store) {
        synchronized (store) {
            for (String table : TABLES) {
                for (JsonElement e : store.table(table)) {
                    JsonObject r = e.getAsJsonObject();
                    resolve(r);
                    if (r.has("CREATE_TIME") && !r.has("TIMESTAMP")) {
                        try {
                            r.addProperty("TIMESTAMP", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(r, "CREATE_TIME")).getTime());
                        } catch (ParseException ignored) {
                            r.addProperty("TIMESTAMP", 0);
                        }
                    }
                }
            }
        }
    }

    private static void resolve(JsonElement element) {
        if (element.isJsonObject()) {
            for (String key : new ArrayList<>(element.getAsJsonObject().keySet())) {
                JsonElement v = element.getAsJsonObject().get(key);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    element.getAsJsonObject().addProperty(key, dates(v.getAsString()));
                } else {
                    resolve(v);
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonPrimitive() && array.get(i).getAsJsonPrimitive().isString()) {
                    array.set(i, new JsonPrimitive(dates(array.get(i).getAsString())));
                } else {
                    resolve(array.get(i));
                }
            }
        }
    }

    private static String dates(String text) {
        Matcher m = RELATIVE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int offset = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            Calendar c = Calendar.getInstance();
            String pattern = "yyyy-MM-dd";
            if (m.group(1).equals("date")) {
                c.add(Calendar.DAY_OF_MONTH, offset);
            } else if (m.group(1).equals("month")) {
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, offset);
                pattern = "yyyy-MM";
            } else {
                c.add(Calendar.YEAR, offset);
                pattern = "yyyy";
            }
            m.appendReplacement(out, new SimpleDateFormat(pattern).format(c.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }
}
