/*
 * Gathers org.json failures into one subtype. of reuses an exception that already is a
 * JsonException, and otherwise wraps it, keeping its message and cause.
 */
package json;

import org.json.JSONException;

/**
 * Checked error of the app's JSON wrappers ({@link JsonObject}, {@link JsonArray}); it is an
 * org.json JSONException, so Kotlin and Java callers may catch either.
 */
public class JsonException extends JSONException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        // A null cause gives a null message.
        super(cause != null ? cause.getMessage() : null, cause);
    }

    static JsonException of(JSONException e) {
        return e instanceof JsonException ? (JsonException) e : new JsonException(e);
    }
}
