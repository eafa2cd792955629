/*
 * Wraps org.json's JSONArray so that nested objects and arrays become the app's JsonObject and
 * JsonArray when they enter, and typed getters throw JsonException. Building from a string or an
 * existing array copies each element through JsonObject.toJsonValue. put and add convert the same
 * way, which is what lets getJSONObject and getJSONArray cast the stored value.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The app's JSON array: an org.json JSONArray whose elements that are objects or arrays are
 * {@link JsonObject} and {@link JsonArray}; accessors throw {@link JsonException}.
 */
public class JsonArray extends JSONArray {

    public JsonArray() {
        super();
    }

    /**
     * Parses into a temporary JSONArray and then copies it, so a parse error surfaces as
     * JsonException before anything is added.
     */
    public JsonArray(String json) throws JsonException {
        super();
        try {
            copyFrom(new JSONArray(json));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    /**
     * A null source gives an empty array.
     */
    public JsonArray(JSONArray source) {
        super();
        copyFrom(source);
    }

    private void copyFrom(JSONArray source) {
        if (source == null) return;
        for (int i = 0; i < source.length(); i++) {
            // super.put skips the overridden put below, since toJsonValue has already converted
            // the element.
            super.put(JsonObject.toJsonValue(source.opt(i)));
        }
    }

    /**
     * Each getter delegates to JSONArray and rethrows its JSONException, such as an index out of
     * range or a value that cannot be coerced, as JsonException.
     */
    @Override
    public Object get(int index) throws JsonException {
        try {
            return super.get(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public String getString(int index) throws JsonException {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public int getInt(int index) throws JsonException {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public long getLong(int index) throws JsonException {
        try {
            return super.getLong(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public double getDouble(int index) throws JsonException {
        try {
            return super.getDouble(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public boolean getBoolean(int index) throws JsonException {
        try {
            return super.getBoolean(index);
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonObject getJSONObject(int index) throws JsonException {
        try {
            // Elements added through put are already JsonObject and come back unchanged. A plain
            // JSONObject stored another way comes back as a new copy, so changes to it do not
            // reach the array.
            return (JsonObject) JsonObject.toJsonValue(super.getJSONObject(index));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    @Override
    public JsonArray getJSONArray(int index) throws JsonException {
        try {
            return (JsonArray) JsonObject.toJsonValue(super.getJSONArray(index));
        } catch (JSONException e) {
            throw JsonException.of(e);
        }
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        return getJSONObject(index);
    }

    public JsonObject getObject(int index) throws JsonException {
        return getJSONObject(index);
    }

    public JsonArray getJsonArray(int index) throws JsonException {
        return getJSONArray(index);
    }

    @Override
    public JsonArray put(Object value) {
        super.put(JsonObject.toJsonValue(value));
        return this;
    }

    /** Appends a value. */
    public JsonArray add(Object value) {
        return put(value);
    }
}
