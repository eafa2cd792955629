/*
 * Extends JSONObject so that every object or array stored in it, whether by parsing, copying or
 * put, becomes a JsonObject or JsonArray. Every failing getter or put throws JsonException.
 * toJsonValue is the single conversion point, shared with JsonArray, and the getJSONObject and
 * getJSONArray overrides rely on it to cast. The remaining getters and putters are aliases over
 * the same overrides.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The app's JSON object: an org.json JSONObject (so Kotlin code reads it as one) whose nested
 * objects and arrays are themselves {@link JsonObject} and {@link JsonArray}, and whose accessors
 * throw {@link JsonException}.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
        super();
    }

    /**
     * Parses into a temporary JSONObject and then copies it, so malformed text surfaces as
     * JsonException.
     */
    public JsonObject(String json) throws JsonException {
        super();
        try {
            copyFrom(new JSONObject(json));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    /**
     * A null source gives an empty object.
     */
    public JsonObject(JSONObject source) {
        super();
        copyFrom(source);
    }

    /**
     * Copies key by key. Nested containers are converted recursively, because toJsonValue calls
     * the copying constructors.
     */
    private void copyFrom(JSONObject source) {
        if (source == null) return;
        Iterator<String> names = source.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                super.put(name, toJsonValue(source.opt(name)));
            } catch (JSONException ignored) {
                // Values read from a parsed object are always valid.
            }
        }
    }

    /**
     * Converts only plain org.json containers; app types, scalars and null are returned as they
     * are. Conversion copies, so a JSONObject {"a":[1]} becomes a new JsonObject whose "a" is a
     * new JsonArray.
     */
    static Object toJsonValue(Object value) {
        if (value instanceof JSONObject && !(value instanceof JsonObject)) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray && !(value instanceof JsonArray)) {
            return new JsonArray((JSONArray) value);
        }
        return value;
    }

    /**
     * A missing key or a value of the wrong type from JSONObject surfaces as JsonException; of
     * avoids wrapping it twice.
     */
    @Override
    public Object get(String name) throws JsonException {
        try {
            return super.get(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public String getString(String name) throws JsonException {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public int getInt(String name) throws JsonException {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public long getLong(String name) throws JsonException {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public double getDouble(String name) throws JsonException {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public boolean getBoolean(String name) throws JsonException {
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonObject getJSONObject(String name) throws JsonException {
        try {
            // Values put through this class are already JsonObject, so the cast holds; only a
            // plain JSONObject stored without toJsonValue would be copied here.
            return (JsonObject) toJsonValue(super.getJSONObject(name));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonArray getJSONArray(String name) throws JsonException {
        try {
            return (JsonArray) toJsonValue(super.getJSONArray(name));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    public JsonObject getJsonObject(String name) throws JsonException {
        return getJSONObject(name);
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        return getJSONArray(name);
    }

    public JsonArray getArray(String name) throws JsonException {
        return getJSONArray(name);
    }

    /**
     * The primitive puts return this as JsonObject for chaining. JSONObject rejects NaN and
     * infinite doubles, and that error reaches the caller as JsonException.
     */
    @Override
    public JsonObject put(String name, boolean value) throws JsonException {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonObject put(String name, double value) throws JsonException {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonObject put(String name, int value) throws JsonException {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonObject put(String name, long value) throws JsonException {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    /**
     * Values are converted first, so putting a plain JSONObject stores a JsonObject copy, and
     * later changes to the original are not seen.
     */
    @Override
    public JsonObject put(String name, Object value) throws JsonException {
        try {
            super.put(name, toJsonValue(value));
            return this;
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    /**
     * Alias of put(name, int).
     */
    public JsonObject putInt(String name, int value) throws JsonException {
        return put(name, value);
    }

    /** Puts a string value (the form the request bodies use). */
    public JsonObject putValue(String name, String value) throws JsonException {
        // The cast selects the Object overload. A null value goes on to JSONObject.put, which
        // removes the key.
        return put(name, (Object) value);
    }
}
