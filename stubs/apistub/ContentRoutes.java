/*
 * Part of the API stand-in (see ApiServer): notices, news, ads, daily learning, education, exams,
 * the party-work guide, the org tree, uploads and files.
 * Tables (seed_content.json): notices, news, ads, lessons, lesson_learned, myyk_scores, education,
 * exam_types, exam_questions, guides, org_vr, domains; written here: study_history, exam_papers,
 * uploads {uuid, type, url}.
 * Lessons are seeded with DAYS_AGO (0 = today); RELEASE_DATE, CREATE_TIME and TIMESTAMP are filled
 * in at start. Seeded notices, news, ads and education get TIMESTAMP from CREATE_TIME.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static apistub.UserRoutes.text;

class ContentRoutes {

    /** Where stored and seeded files are served (GET), under the server's own address. */
    static final String FILES = "ibopo-fileupload/files/";

    static void register(final ApiServer api) {
        final Store store = api.store;
        stampSeeds(store);
        notices(api, store);
        news(api, store);
        learning(api, store);
        education(api, store);
        exams(api, store);
        guides(api, store);
        files(api, store);
    }

    // ---- notices ----

    private static void notices(final ApiServer api, final Store store) {
        // The SDK's two notice tasks post to ".../api/..." instead of ".../ibopo-api/...".
        ApiServer.Route org = params -> {
            synchronized (store) {
                String orgType = text(params, "org_type");
                String memberId = text(params, "u_member_id");
                Set<String> orgs = memberOrgs(store, memberId, text(params, "org_id"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject notice : records(store, "notices")) {
                    String type = str(notice, "ORG_TYPE_ID");
                    boolean typeOk = orgType.isEmpty() || type.equals(orgType)
                            || (orgType.equals("02") && type.equals("01"));
                    if (typeOk && orgs.contains(str(notice, "ORG_ID")) && !"1".equals(str(notice, "DEL_FLAG"))) {
                        found.add(notice);
                    }
                }
                JsonArray reply = new JsonArray();
                for (JsonObject notice : timePage(found, params)) {
                    JsonObject bean = pick(notice, "ID", "ORG_TYPE_ID", "ORG_NAME", "SUBJECT", "DATA", "CREATE_TIME", "TIMESTAMP");
                    bean.addProperty("ISREAD", contains(notice.getAsJsonArray("READ_BY"), memberId));
                    reply.add(bean);
                }
                return reply;
            }
        };
        api.on("ibopo-api/content/getNotification", org);
        api.on("api/content/getNotification", org);
        api.on("ibopo-api/rjpro/getNotification", org);
        api.on("api/rjpro/getNotification", org);

        api.on("ibopo-api/content/pushNotice", params -> {
            synchronized (store) {
                JsonObject from = store.first("orgs", "ORG_ID", text(params, "from_orgid"));
                if (from == null) {
                    throw new ApiServer.Refusal("组织不存在");
                }
                if (text(params, "subject").trim().isEmpty()) {
                    throw new ApiServer.Refusal("请输入标题");
                }
                JsonObject notice = new JsonObject();
                notice.addProperty("ID", "notice" + System.nanoTime());
                notice.add("ORG_ID", from.get("ORG_ID"));
                notice.add("ORG_TYPE_ID", from.get("ORG_TYPE"));
                notice.add("ORG_NAME", from.get("ORG_NAME"));
                notice.addProperty("SUBJECT", text(params, "subject"));
                notice.addProperty("DATA", text(params, "data"));
                notice.addProperty("CREATE_TIME", nowText());
                notice.addProperty("TIMESTAMP", System.currentTimeMillis());
                notice.addProperty("DEL_FLAG", "0");
                notice.add("READ_BY", new JsonArray());
                store.table("notices").add(notice);
            }
            return new JsonPrimitive("发布成功");
        });
    }

    /** The member's orgs (orgIds) plus org_id and the orgs above it. */
    private static Set<String> memberOrgs(Store store, String memberId, String orgId) {
        Set<String> orgs = new HashSet<>();
        JsonObject member = store.first("members", "MEMBER_ID", memberId);
        if (member != null && member.has("orgIds")) {
            for (JsonElement org : member.getAsJsonArray("orgIds")) {
                orgs.add(str(org.getAsJsonObject(), "orgId"));
            }
        }
        Set<String> seen = new HashSet<>();
        for (String id = orgId; !id.isEmpty() && seen.add(id); ) {
            orgs.add(id);
            JsonObject org = store.first("orgs", "ORG_ID", id);
            id = org == null ? "" : str(org, "PARENT_ID");
        }
        return orgs;
    }

    // ---- news, ads, study history ----

    private static void news(final ApiServer api, final Store store) {
        api.on("ibopo-api/content/getNewsLists", params -> {
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : records(store, "news")) {
                    if (str(item, "EDUCATION_TYPE_ID").equals(text(params, "type")) && !"1".equals(str(item, "DEL_FLAG"))) {
                        found.add(item);
                    }
                }
                JsonArray reply = new JsonArray();
                for (JsonObject item : timePage(found, params)) {
                    reply.add(pick(item, "ID", "CAPTION", "CREATE_TIME", "IMG_URL", "EDUCATION_TYPE_ID", "RICH_CONTENT", "TIMESTAMP"));
                }
                return reply;
            }
        });

        // Enabled ads of the asked type, by SORT; the app's task sends no real paging for ads.
        api.on("ibopo-api/content/getAdLists", params -> {
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject ad : records(store, "ads")) {
                    String type = text(params, "type");
                    if ((type.isEmpty() || type.equals(str(ad, "TYPE"))) && "1".equals(str(ad, "ENABLE"))
                            && !"1".equals(str(ad, "DEL_FLAG"))) {
                        found.add(ad);
                    }
                }
                Collections.sort(found, Comparator.comparingInt((JsonObject ad) -> Integer.parseInt(str(ad, "SORT")))
                        .thenComparingLong(ad -> -ad.get("TIMESTAMP").getAsLong()));
                int size = intParam(params, "data_size", found.size());
                JsonArray reply = new JsonArray();
                for (JsonObject ad : found.subList(0, Math.min(size, found.size()))) {
                    reply.add(pick(ad, "ID", "IMG_URL", "LINK_CONTENT_URL", "CONTENT_TYPE", "SORT", "ENABLE", "DEL_FLAG", "TIMESTAMP"));
                }
                return reply;
            }
        });

        api.on("ibopo-api/content/saveStudyEduHistory", params -> {
            JsonObject history = new JsonObject();
            history.addProperty("MEMBER_ID", text(params, "member_id"));
            history.addProperty("TYPE", text(params, "type"));
            history.addProperty("RECORD_ID", text(params, "record_id"));
            history.addProperty("CREATE_TIME", nowText());
            history.addProperty("TIMESTAMP", System.currentTimeMillis());
            synchronized (store) {
                store.table("study_history").add(history);
            }
            return new JsonPrimitive("保存成功");
        });
    }

    // ---- daily learning (每日一学) and monthly-exam scores ----

    private static void learning(final ApiServer api, final Store store) {
        api.on("ibopo-api/content/getMryxPoint", params -> {
            synchronized (store) {
                String today = day(new Date());
                JsonObject lesson = null;
                for (JsonObject candidate : records(store, "lessons")) {
                    String date = str(candidate, "RELEASE_DATE");
                    if (date.compareTo(today) <= 0 && (lesson == null || date.compareTo(str(lesson, "RELEASE_DATE")) > 0)) {
                        lesson = candidate;
                    }
                }
                if (lesson == null) {
                    throw new ApiServer.Refusal("今日暂无学习内容");
                }
                JsonObject bean = pick(lesson, "TITLE", "CONTENT", "KNOWN_ID", "RELEASE_DATE");
                bean.add("ID", lesson.get("KNOWN_ID"));
                bean.addProperty("STATUS", learned(store, text(params, "member_id"), str(lesson, "KNOWN_ID")));
                return bean;
            }
        });

        api.on("ibopo-api/content/studyDailyMryx", params -> {
            String memberId = text(params, "member_id");
            String knownId = text(params, "knownledge_point_id");
            synchronized (store) {
                if (store.first("lessons", "KNOWN_ID", knownId) == null) {
                    throw new ApiServer.Refusal("学习内容不存在");
                }
                if (!learned(store, memberId, knownId)) {
                    JsonObject done = new JsonObject();
                    done.addProperty("MEMBER_ID", memberId);
                    done.addProperty("KNOWN_ID", knownId);
                    done.addProperty("CREATE_TIME", text(params, "create_time"));
                    done.addProperty("END_TIME", text(params, "end_time"));
                    store.table("lesson_learned").add(done);
                }
            }
            return new JsonPrimitive("学习成功");
        });

        api.on("ibopo-api/content/getStudyedList", params -> bygone(store, params, true));
        ApiServer.Route unread = params -> bygone(store, params, false);
        api.on("ibopo-api/content/getUnStudyedList", unread);
        api.on("api/content/getUnStudyedList", unread);

        api.on("ibopo-api/content/getMryxDetailById", params -> {
            synchronized (store) {
                JsonObject lesson = store.first("lessons", "KNOWN_ID", text(params, "id"));
                if (lesson == null) {
                    throw new ApiServer.Refusal("学习内容不存在");
                }
                return bygoneBean(lesson, learned(store, text(params, "member_id"), text(params, "id")));
            }
        });

        api.on("ibopo-api/content/getMemberMyykScoreList", params -> {
            synchronized (store) {
                List<JsonObject> scores = store.where("myyk_scores", "MEMBER_ID", text(params, "member_id"));
                Collections.sort(scores, Comparator.comparing((JsonObject s) -> str(s, "CREATE_TIME")).reversed());
                JsonArray reply = new JsonArray();
                for (JsonObject score : scores) {
                    reply.add(pick(score, "CREATE_TIME", "MAXSCORE"));
                }
                return reply;
            }
        });
    }

    /** Released lessons (up to today) that the member has (or has not) learned, paged by TIMESTAMP. */
    private static JsonArray bygone(Store store, JsonObject params, boolean studied) {
        synchronized (store) {
            String memberId = text(params, "member_id");
            String today = day(new Date());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject lesson : records(store, "lessons")) {
                if (str(lesson, "RELEASE_DATE").compareTo(today) <= 0 && learned(store, memberId, str(lesson, "KNOWN_ID")) == studied) {
                    found.add(lesson);
                }
            }
            JsonArray reply = new JsonArray();
            for (JsonObject lesson : timePage(found, params)) {
                reply.add(bygoneBean(lesson, studied));
            }
            return reply;
        }
    }

    /** A lesson as LearnBygoneBean: ID is the lesson's KNOWN_ID; STATUS "1" (released). */
    private static JsonObject bygoneBean(JsonObject lesson, boolean learned) {
        JsonObject bean = pick(lesson, "TITLE", "CONTENT", "CREATE_TIME", "RELEASE_DATE", "TIMESTAMP");
        bean.add("ID", lesson.get("KNOWN_ID"));
        bean.addProperty("STATUS", "1");
        bean.addProperty("readStatus", learned);
        return bean;
    }

    private static boolean learned(Store store, String memberId, String knownId) {
        for (JsonObject done : store.where("lesson_learned", "MEMBER_ID", memberId)) {
            if (str(done, "KNOWN_ID").equals(knownId)) {
                return true;
            }
        }
        return false;
    }

    // ---- remote education (videos, city bookhouse) ----

    private static void education(final ApiServer api, final Store store) {
        api.on("ibopo-api/content/getRemoteEducationList", params -> {
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : records(store, "education")) {
                    if (str(item, "TOPIC_TYPE").equals(text(params, "topic_type"))) {
                        found.add(item);
                    }
                }
                newestFirst(found);
                int size = intParam(params, "pageSize", 10);
                int from = (Math.max(intParam(params, "pageNumber", 1), 1) - 1) * size;
                JsonArray reply = new JsonArray();
                for (int i = from; i < Math.min(from + size, found.size()); i++) {
                    reply.add(pick(found.get(i), "ID", "TITLE", "IMG_URL", "VIDEO_URL"));
                }
                return reply;
            }
        });
    }

    // ---- exams: sequential practice and mock exam ----

    private static void exams(final ApiServer api, final Store store) {
        final AtomicInteger papers = new AtomicInteger();

        api.on("ibopo-api/rjpro/getAllExamTypes", params -> {
            synchronized (store) {
                JsonArray reply = new JsonArray();
                for (JsonObject type : store.where("exam_types", "PARENT_ID", text(params, "parent_id"))) {
                    reply.add(pick(type, "ID", "NAME"));
                }
                return reply;
            }
        });

        // First question of the type (lowest SERIAL_NUM); null when the type has none.
        api.on("ibopo-api/rjpro/orderExamList", params -> {
            synchronized (store) {
                List<JsonObject> questions = questions(store, text(params, "question_type_id"));
                return questions.isEmpty() ? JsonNull.INSTANCE : practiceBean(questions.get(0));
            }
        });

        // The question after serial_num; the app ends the practice on the error text "没有下一题!"
        // with its quotes.
        api.on("ibopo-api/rjpro/getNextQuestion", params -> {
            synchronized (store) {
                int serial = intParam(params, "serial_num", 0);
                for (JsonObject question : questions(store, text(params, "question_type_id"))) {
                    if (question.get("SERIAL_NUM").getAsInt() > serial) {
                        return practiceBean(question);
                    }
                }
                throw new ApiServer.Refusal("\"没有下一题!\"");
            }
        });

        // A new paper of all the type's questions; ROW_INDEX is 1-based.
        api.on("ibopo-api/rjpro/mockExamList", params -> {
            synchronized (store) {
                List<JsonObject> questions = questions(store, text(params, "question_type_id"));
                if (questions.isEmpty()) {
                    return JsonNull.INSTANCE;
                }
                JsonObject paper = new JsonObject();
                paper.addProperty("PAPER_ID", "paper" + papers.incrementAndGet());
                paper.addProperty("MEMBER_ID", text(params, "member_id"));
                paper.addProperty("TYPE_ID", text(params, "question_type_id"));
                JsonArray ids = new JsonArray();
                for (JsonObject question : questions) {
                    ids.add(question.get("ID"));
                }
                paper.add("QUESTION_IDS", ids);
                paper.addProperty("CREATE_TIME", nowText());
                store.table("exam_papers").add(paper);
                return orderBean(store, paper, 1);
            }
        });

        api.on("ibopo-api/rjpro/getMockNextQuestion", params -> {
            synchronized (store) {
                JsonObject paper = store.first("exam_papers", "PAPER_ID", text(params, "paper_id"));
                if (paper == null) {
                    throw new ApiServer.Refusal("试卷不存在");
                }
                int row = intParam(params, "row_index", 0) + 1;
                if (row > paper.getAsJsonArray("QUESTION_IDS").size()) {
                    throw new ApiServer.Refusal("\"没有下一题!\"");
                }
                return orderBean(store, paper, row);
            }
        });
    }

    private static List<JsonObject> questions(Store store, String typeId) {
        List<JsonObject> questions = store.where("exam_questions", "TYPE_ID", typeId);
        Collections.sort(questions, Comparator.comparingInt((JsonObject q) -> q.get("SERIAL_NUM").getAsInt()));
        return questions;
    }

    private static JsonObject practiceBean(JsonObject question) {
        return pick(question, "SERIAL_NUM", "QUEST_TYPE", "QUESTION_NAME", "RIGHT_ANSWER", "OPTIONS");
    }

    /** Question number row (1-based) of the paper as ExaminationOrderBean. */
    private static JsonObject orderBean(Store store, JsonObject paper, int row) {
        JsonArray ids = paper.getAsJsonArray("QUESTION_IDS");
        JsonObject question = store.first("exam_questions", "ID", ids.get(row - 1).getAsString());
        JsonObject bean = practiceBean(question);
        bean.add("QUESTION_ID", question.get("ID"));
        bean.add("CREATE_TIME", paper.get("CREATE_TIME"));
        bean.add("MEMBER_ID", paper.get("MEMBER_ID"));
        bean.add("PAPER_ID", paper.get("PAPER_ID"));
        bean.addProperty("ROW_INDEX", row);
        bean.addProperty("QUESTION_NUM", ids.size());
        return bean;
    }

    // ---- party-work guide and org tree ----

    private static void guides(final ApiServer api, final Store store) {
        api.on("ibopo-api/rjpro/getChildrensByParentId", params -> {
            synchronized (store) {
                JsonArray reply = new JsonArray();
                for (JsonObject guide : store.where("guides", "PARENT_ID", text(params, "parent_id"))) {
                    reply.add(pick(guide, "ID", "CONTENT", "STATUS"));
                }
                return reply;
            }
        });

        api.on("ibopo-api/rjpro/getTwoStageChildrensByParentId", params -> {
            synchronized (store) {
                JsonArray reply = new JsonArray();
                for (JsonObject guide : store.where("guides", "PARENT_ID", text(params, "parent_id"))) {
                    JsonObject top = pick(guide, "ID", "CONTENT", "STATUS");
                    top.add("FATHER_ID", guide.get("PARENT_ID"));
                    JsonArray children = new JsonArray();
                    for (JsonObject child : store.where("guides", "PARENT_ID", str(guide, "ID"))) {
                        JsonObject bean = pick(child, "ID", "CONTENT", "STATUS");
                        bean.add("FATHER_ID", child.get("PARENT_ID"));
                        children.add(bean);
                    }
                    top.add("childList", children);
                    reply.add(top);
                }
                return reply;
            }
        });

        // The entry with its detail page (DETAIL, HTML) as CONTENT.
        api.on("ibopo-api/rjpro/getDetailByProcessId", params -> {
            synchronized (store) {
                JsonObject guide = store.first("guides", "ID", text(params, "process_id"));
                if (guide == null) {
                    throw new ApiServer.Refusal("内容不存在");
                }
                JsonObject bean = pick(guide, "ID", "STATUS");
                bean.addProperty("CONTENT", guide.has("DETAIL") ? str(guide, "DETAIL") : "<p>" + str(guide, "CONTENT") + "</p>");
                return bean;
            }
        });

        // org_id "000": the whole tree (its single top org, or a root "000" over several).
        api.on("ibopo-api/rjpro/getOrgTreeList", params -> {
            synchronized (store) {
                String orgId = text(params, "org_id");
                if (!orgId.equals("000")) {
                    JsonObject org = store.first("orgs", "ORG_ID", orgId);
                    if (org == null) {
                        throw new ApiServer.Refusal("组织不存在");
                    }
                    return orgNode(store, org);
                }
                List<JsonObject> tops = store.where("orgs", "PARENT_ID", "");
                if (tops.size() == 1) {
                    return orgNode(store, tops.get(0));
                }
                JsonObject root = new JsonObject();
                root.addProperty("PO_CODE", "000");
                root.addProperty("PO_NAME", "全部组织");
                root.addProperty("FCODE", "");
                root.addProperty("VR_ADDRESS", "");
                JsonArray children = new JsonArray();
                for (JsonObject top : tops) {
                    children.add(orgNode(store, top));
                }
                root.add("CHILDPOLIST", children);
                return root;
            }
        });
    }

    private static JsonObject orgNode(Store store, JsonObject org) {
        JsonObject node = new JsonObject();
        node.add("PO_CODE", org.get("ORG_ID"));
        node.add("PO_NAME", org.get("ORG_NAME"));
        node.add("FCODE", org.get("PARENT_ID"));
        JsonObject vr = store.first("org_vr", "ORG_ID", str(org, "ORG_ID"));
        node.addProperty("VR_ADDRESS", vr == null ? "" : str(vr, "VR_ADDRESS"));
        JsonArray children = new JsonArray();
        for (JsonObject child : store.where("orgs", "PARENT_ID", str(org, "ORG_ID"))) {
            children.add(orgNode(store, child));
        }
        node.add("CHILDPOLIST", children);
        return node;
    }

    // ---- uploads and files ----

    private static void files(final ApiServer api, final Store store) {
        // Stored bytes by file name; a name with none is served as a small PNG.
        final Map<String, byte[]> stored = new ConcurrentHashMap<>();

        // Avatar: base64 PNG in "avator" (JSON params); sets the member's URL_HEAD.
        api.on("ibopo-fileupload/upload/uploadImg", params -> {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(text(params, "avator"));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) {
                throw new ApiServer.Refusal("图片数据错误");
            }
            String memberId = text(params, "member_id");
            String url;
            synchronized (store) {
                JsonObject member = store.first("members", "MEMBER_ID", memberId);
                if (member == null) {
                    throw new ApiServer.Refusal("用户不存在");
                }
                String name = "head_" + memberId + "_" + System.currentTimeMillis() + ".png";
                stored.put(name, bytes);
                url = api.base() + "/" + FILES + name;
                member.addProperty("URL_HEAD", url);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("avator", url);
            return reply;
        });

        // Record pictures: multipart form (domain, wsdl, member_id, uuid, type, files...); each file
        // is kept under the uuid in "uploads". The data is the list of the new URLs.
        api.onRaw("ibopo-fileupload/upload/uploadRecordImg", exchange -> {
            Map<String, String> fields = new LinkedHashMap<>();
            List<String[]> names = new ArrayList<>();
            List<byte[]> contents = new ArrayList<>();
            parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), readBytes(exchange.getRequestBody()),
                    fields, names, contents);
            JsonObject envelope = new JsonObject();
            String uuid = fields.containsKey("uuid") ? fields.get("uuid") : "";
            if (uuid.isEmpty() || contents.isEmpty()) {
                envelope.addProperty("success", false);
                envelope.addProperty("error", uuid.isEmpty() ? "缺少文件编号" : "没有上传文件");
            } else {
                JsonArray urls = new JsonArray();
                synchronized (store) {
                    int n = store.where("uploads", "uuid", uuid).size();
                    for (int i = 0; i < contents.size(); i++) {
                        String original = names.get(i)[1];
                        int dot = original.lastIndexOf('.');
                        String name = uuid + "_" + (++n) + (dot >= 0 ? original.substring(dot) : ".png");
                        stored.put(name, contents.get(i));
                        String url = api.base() + "/" + FILES + name;
                        JsonObject upload = new JsonObject();
                        upload.addProperty("uuid", uuid);
                        upload.addProperty("type", fields.containsKey("type") ? fields.get("type") : "");
                        upload.addProperty("url", url);
                        store.table("uploads").add(upload);
                        urls.add(url);
                    }
                }
                envelope.addProperty("success", true);
                envelope.add("data", urls);
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        });

        api.onRaw(FILES, exchange -> {
            String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "").substring(FILES.length());
            byte[] bytes = stored.get(name);
            if (bytes == null) {
                send(exchange, 200, "image/png", png(name.hashCode()));
            } else {
                String type = URLConnection.guessContentTypeFromName(name);
                send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
            }
        });
    }

    /**
     * Splits a multipart/form-data body: text fields go to fields; each file part adds
     * {field name, file name} to names and its bytes to contents.
     */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> fields,
                                       List<String[]> names, List<byte[]> contents) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int split = indexOf(body, headEnd, partStart);
            if (split >= 0 && split < next) {
                String head = new String(body, partStart, split - partStart, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, next - 2 - (split + 4))];
                System.arraycopy(body, split + 4, content, 0, content.length);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName == null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    names.add(new String[]{name, fileName});
                    contents.add(content);
                }
            }
            start = next;
        }
    }

    /** The value of attr="..." in a part's Content-Disposition, or null. */
    private static String attribute(String head, String attr) {
        String key = " " + attr + "=\"";
        int at = head.indexOf(key);
        if (at < 0) {
            key = ";" + attr + "=\"";
            at = head.indexOf(key);
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16x16 PNG of one colour taken from seed. */
    static byte[] png(int seed) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16);
                raw[row + 2 + x * 3] = (byte) (seed >> 8);
                raw[row + 3 + x * 3] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = new byte[deflater.deflate(buffer)];
        System.arraycopy(buffer, 0, idat, 0, idat.length);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(new byte[]{'\r', '\n', 0x1a, '\n'}, 0, 4);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- shared helpers ----

    /** Fills dates of seeded lessons from DAYS_AGO and TIMESTAMP from CREATE_TIME where absent. */
    private static void stampSeeds(Store store) {
        synchronized (store) {
            for (JsonObject lesson : records(store, "lessons")) {
                if (lesson.has("DAYS_AGO") && !lesson.has("RELEASE_DATE")) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_MONTH, -lesson.get("DAYS_AGO").getAsInt());
                    day.set(Calendar.HOUR_OF_DAY, 8);
                    day.set(Calendar.MINUTE, 0);
                    day.set(Calendar.SECOND, 0);
                    day.set(Calendar.MILLISECOND, 0);
                    lesson.addProperty("RELEASE_DATE", day(day.getTime()));
                    lesson.addProperty("CREATE_TIME", time(day.getTime()));
                    lesson.addProperty("TIMESTAMP", day.getTimeInMillis());
                }
            }
            for (String table : new String[]{"notices", "news", "ads", "education"}) {
                for (JsonObject record : records(store, table)) {
                    if (!record.has("TIMESTAMP")) {
                        try {
                            record.addProperty("TIMESTAMP", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(record, "CREATE_TIME")).getTime());
                        } catch (ParseException e) {
                            record.addProperty("TIMESTAMP", 0L);
                        }
                    }
                }
            }
        }
    }

    /**
     * The page the SDK's timestamp tasks ask for, newest first: with timestamp 0 the newest
     * data_size; with direction "2" (isMore) those older than timestamp; else those newer.
     */
    static List<JsonObject> timePage(List<JsonObject> found, JsonObject params) {
        long timestamp = longParam(params, "timestamp");
        boolean older = "2".equals(text(params, "direction")) || "true".equalsIgnoreCase(text(params, "isMore"));
        newestFirst(found);
        List<JsonObject> page = new ArrayList<>();
        int size = intParam(params, "data_size", 10);
        for (JsonObject record : found) {
            long t = record.get("TIMESTAMP").getAsLong();
            if (page.size() < size && (timestamp == 0 || (older ? t < timestamp : t > timestamp))) {
                page.add(record);
            }
        }
        return page;
    }

    private static void newestFirst(List<JsonObject> records) {
        Collections.sort(records, Comparator.comparingLong((JsonObject r) -> r.get("TIMESTAMP").getAsLong()).reversed());
    }

    /** A copy of the table's records. */
    private static List<JsonObject> records(Store store, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement record : store.table(table)) {
            list.add(record.getAsJsonObject());
        }
        return list;
    }

    /** A new object with only the given fields of record (those present). */
    private static JsonObject pick(JsonObject record, String... fields) {
        JsonObject bean = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                bean.add(field, record.get(field).deepCopy());
            }
        }
        return bean;
    }

    private static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static long longParam(JsonObject params, String key) {
        try {
            return Long.parseLong(text(params, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intParam(JsonObject params, String key, int absent) {
        try {
            return Integer.parseInt(text(params, key));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static String nowText() {
        return time(new Date());
    }
}
