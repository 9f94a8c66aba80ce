/*
 * Part of the API stand-in (see ApiServer): the records it holds, loaded from seed.json.
 * Each top-level array of the seed is a table of JSON records; "{base}" in any text becomes the
 * server's own address, so image and file URLs stay on this machine.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Store {
    private final JsonObject tables;

    /** The seed files; a table named in several of them holds all their records. */
    private static final String[] SEEDS = {"seed.json", "seed_content.json", "seed_life.json", "seed_org.json"};

    Store(String base) throws IOException {
        tables = new JsonObject();
        for (String seed : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream(seed)) {
                JsonObject more = new JsonParser().parse(ApiServer.read(in).replace("{base}", base)).getAsJsonObject();
                for (String name : more.keySet()) {
                    JsonElement records = more.get(name);
                    if (records.isJsonArray()) {
                        table(name).addAll(records.getAsJsonArray());
                    } else if (tables.has(name)) {
                        for (String key : records.getAsJsonObject().keySet()) {
                            tables.getAsJsonObject(name).add(key, records.getAsJsonObject().get(key));
                        }
                    } else {
                        tables.add(name, records);
                    }
                }
            }
        }
    }

    /** The records of a table (an empty one is created on first use). */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The records of table whose field equals value. */
    public synchronized List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : table(name)) {
            JsonElement v = record.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(record.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first record of table whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A static file under product/, e.g. product/version_rj.json, from the "files" record. */
    public synchronized JsonElement file(String path) {
        JsonObject files = tables.getAsJsonObject("files");
        return files == null ? null : files.get(path);
    }
}
