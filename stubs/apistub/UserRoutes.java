/*
 * Part of the API stand-in (see ApiServer): the user/ paths.
 */
package apistub;

import com.google.gson.JsonObject;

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
    }

    /** The param's text, or "" when it is absent. */
    static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : "";
    }
}
