/*
 * Part of the API stand-in (see ApiServer): the user/ paths and the member's own account edits
 * (partyMember/updateMemberTel, partyMember/editPartyBaseInfo).
 * SMS codes are sent nowhere: each is printed with System.out and kept in the "sms_codes" table
 * {TEL, CODE, PURPOSE ("password" or "tel"), CHECKED}, one per tel and purpose.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class UserRoutes {

    static void register(final ApiServer api) {
        final Store store = api.store;

        api.on("ibopo-api/user/login", params -> {
            JsonObject member = store.first("members", "TEL", text(params, "tel"));
            if (member == null || !member.get("password").getAsString().equals(text(params, "password"))) {
                throw new ApiServer.Refusal("手机号或密码错误");
            }
            JsonObject login = new JsonObject();
            login.addProperty("memberId", member.get("MEMBER_ID").getAsString());
            login.add("domain", member.get("domain"));
            login.add("wsdl", member.get("wsdl"));
            login.addProperty("FILEUPLOAD_URL", api.base() + "/ibopo-fileupload/");
            login.addProperty("FILEUPLOAD_HEADURL", api.base() + "/ibopo-fileupload/upload/");
            return login;
        });

        api.on("ibopo-api/user/getUserInfo", params -> {
            JsonObject member = store.first("members", "MEMBER_ID", text(params, "member_id"));
            if (member == null) {
                throw new ApiServer.Refusal("用户不存在");
            }
            JsonObject user = member.deepCopy();
            user.remove("password");
            return user;
        });

        api.on("ibopo-api/user/getUpdatePasswordSmsVerifyCode", params -> {
            String tel = text(params, "tel");
            if (store.first("members", "TEL", tel) == null) {
                throw new ApiServer.Refusal("该手机号未注册");
            }
            newCode(store, tel, "password");
            return new JsonPrimitive("验证码已发送");
        });

        api.on("ibopo-api/user/getSmsCodeByTel", params -> {
            String tel = text(params, "tel");
            if (tel.isEmpty()) {
                throw new ApiServer.Refusal("请输入手机号");
            }
            newCode(store, tel, "tel");
            return new JsonPrimitive("验证码已发送");
        });

        api.on("ibopo-api/user/checkVerifyCode", params -> {
            synchronized (store) {
                JsonObject code = code(store, text(params, "tel"), "password");
                if (code == null || !code.get("CODE").getAsString().equals(text(params, "verifycode"))) {
                    throw new ApiServer.Refusal("验证码错误");
                }
                code.addProperty("CHECKED", true);
            }
            return new JsonPrimitive("验证成功");
        });

        api.on("ibopo-api/user/resetPassword", params -> {
            String tel = text(params, "tel");
            String password = text(params, "password");
            synchronized (store) {
                JsonObject member = store.first("members", "TEL", tel);
                JsonObject code = code(store, tel, "password");
                if (member == null) {
                    throw new ApiServer.Refusal("该手机号未注册");
                }
                if (code == null || !code.get("CHECKED").getAsBoolean()) {
                    throw new ApiServer.Refusal("请先验证手机验证码");
                }
                if (password.isEmpty()) {
                    throw new ApiServer.Refusal("密码不能为空");
                }
                member.addProperty("password", password);
                store.table("sms_codes").remove(code);
            }
            return new JsonPrimitive("密码修改成功");
        });

        // The data is true when a member already has the tel (the app then says "该党员已注册").
        api.on("ibopo-api/user/isTelInSystem", params ->
                new JsonPrimitive(store.first("members", "TEL", text(params, "tel")) != null));

        api.on("ibopo-api/user/getAllDomain", params -> {
            JsonArray domains = new JsonArray();
            synchronized (store) {
                for (JsonElement record : store.table("domains")) {
                    JsonObject domain = new JsonObject();
                    domain.add("DOMAIN", record.getAsJsonObject().get("DOMAIN"));
                    domain.add("DOMAIN_NAME", record.getAsJsonObject().get("DOMAIN_NAME"));
                    domains.add(domain);
                }
            }
            return domains;
        });

        api.on("ibopo-api/partyMember/updateMemberTel", params -> {
            String newTel = text(params, "new_tel");
            synchronized (store) {
                JsonObject member = store.first("members", "MEMBER_ID", text(params, "member_id"));
                if (member == null) {
                    throw new ApiServer.Refusal("用户不存在");
                }
                if (!member.get("TEL").getAsString().equals(text(params, "old_tel"))) {
                    throw new ApiServer.Refusal("原手机号不正确");
                }
                if (!member.get("password").getAsString().equals(text(params, "password"))) {
                    throw new ApiServer.Refusal("密码错误");
                }
                JsonObject code = code(store, newTel, "tel");
                if (code == null || !code.get("CODE").getAsString().equals(text(params, "sms_code"))) {
                    throw new ApiServer.Refusal("验证码错误");
                }
                JsonObject owner = store.first("members", "TEL", newTel);
                if (owner != null && owner != member) {
                    throw new ApiServer.Refusal("该手机号已注册");
                }
                member.addProperty("TEL", newTel);
                store.table("sms_codes").remove(code);
            }
            return new JsonPrimitive("修改成功");
        });

        api.on("ibopo-api/partyMember/editPartyBaseInfo", params -> {
            String field = PROPERTIES.get(text(params, "property_name"));
            if (field == null) {
                throw new ApiServer.Refusal("不能修改该信息");
            }
            String value = text(params, "value");
            if (value.trim().isEmpty()) {
                throw new ApiServer.Refusal("内容不能为空");
            }
            synchronized (store) {
                JsonObject member = store.first("members", "MEMBER_ID", text(params, "member_id"));
                if (member == null) {
                    throw new ApiServer.Refusal("用户不存在");
                }
                member.addProperty(field, value);
            }
            return new JsonPrimitive("修改成功");
        });
    }

    /** editPartyBaseInfo's property_name (as the app sends it) to the member's field. */
    private static final Map<String, String> PROPERTIES = new HashMap<>();

    static {
        PROPERTIES.put("member_name", "MEMBER_NAME");
        PROPERTIES.put("member_sex", "SEX");
        PROPERTIES.put("member_birthday", "BIRTHDAY");
        PROPERTIES.put("member_join_time", "JOIN_PARTY_TIME");
        PROPERTIES.put("member_jobtitle", "WORK_NICK_NAME");
    }

    private static final Random RANDOM = new Random();

    /** Makes a new 4-digit code for tel and purpose, replacing an earlier one, and prints it. */
    private static void newCode(Store store, String tel, String purpose) {
        String value = String.valueOf(1000 + RANDOM.nextInt(9000));
        synchronized (store) {
            JsonObject code = code(store, tel, purpose);
            if (code == null) {
                code = new JsonObject();
                code.addProperty("TEL", tel);
                code.addProperty("PURPOSE", purpose);
                store.table("sms_codes").add(code);
            }
            code.addProperty("CODE", value);
            code.addProperty("CHECKED", false);
        }
        System.out.println("[apistub] SMS code for " + tel + " (" + purpose + "): " + value);
    }

    /** The kept code of tel for purpose, or null. */
    private static JsonObject code(Store store, String tel, String purpose) {
        for (JsonObject code : store.where("sms_codes", "TEL", tel)) {
            if (code.get("PURPOSE").getAsString().equals(purpose)) {
                return code;
            }
        }
        return null;
    }

    /** The param's text, or "" when it is absent. */
    static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : "";
    }
}
