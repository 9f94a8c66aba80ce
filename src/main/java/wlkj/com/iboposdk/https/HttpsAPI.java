package wlkj.com.iboposdk.https;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls of the SDK; callers run them on a worker thread.
 *
 * Reply envelope of every API path (a JSON object):
 * <pre>
 *   {"success": true,  "data": &lt;any JSON value&gt;}
 *   {"success": false, "error": "text to show"}
 * </pre>
 * Result.getData() is the JSON text of "data" (a string payload keeps its quotes).
 * getRequstText reads a static file (the version files): its whole body is the data.
 * A request that cannot reach the server fails with the error "网络连接超时!".
 *
 * Setting: the system property "ibopo.api.base" (e.g. http://127.0.0.1:8086). When set, every
 * request goes to that scheme, host and port, whatever host its URL names; the path stays.
 */
public class HttpsAPI {
    public static final String BASE_PROPERTY = "ibopo.api.base";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static Result postRequest(String url, RequestBody body) {
        return call(new Request.Builder().url(target(url)).post(body).build(), true);
    }

    public static Result getRequstText(String url) {
        return call(new Request.Builder().url(target(url)).get().build(), false);
    }

    /**
     * The URL a request for the given one goes to, with the "ibopo.api.base" setting applied (used
     * by the update download, which streams the body itself).
     */
    public static String resolve(String url) {
        return target(url).toString();
    }

    private static HttpUrl target(String url) {
        HttpUrl given = HttpUrl.parse(url);
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return given;
        }
        HttpUrl to = HttpUrl.parse(base);
        return given.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    private static Result call(Request request, boolean envelope) {
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                return new Result(false, null, "网络连接失败(" + response.code() + ")");
            }
            if (!envelope) {
                return new Result(true, text, null);
            }
            JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
            if (reply.has("success") && reply.get("success").getAsBoolean()) {
                JsonElement data = reply.get("data");
                return new Result(true, data == null ? null : data.toString(), null);
            }
            JsonElement error = reply.get("error");
            return new Result(false, null, error == null || error.isJsonNull() ? "Exception" : error.getAsString());
        } catch (IOException e) {
            return new Result(false, null, "网络连接超时!");
        } catch (JsonParseException | IllegalStateException e) {
            return new Result(false, null, "Exception");
        }
    }
}
