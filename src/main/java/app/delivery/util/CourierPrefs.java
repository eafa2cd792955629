/*
 * Static wrappers over one private SharedPreferences file named by FILE_NAME. Every call resolves
 * the file through prefs, which uses the application context when given null. Writes use commit,
 * so the value is on disk before the call returns. Reads go through getAll() and convert whatever
 * type is stored: strings through toString, booleans from a Boolean or from text, dates only from
 * a stored long. clearCourierDetails empties the file except for the push token.
 */
package app.delivery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrivel.courier.prod.SherpaApplication;

import java.util.Date;

import app.config.AppConstants;

/**
 * The app's plain preferences (one private SharedPreferences file). Every call takes a context,
 * which may be null: the application context is used then.
 */
public final class CourierPrefs {

    /**
     * Package-private, so other classes in this package can open the same file by name.
     */
    static final String FILE_NAME = "courier_prefs";

    private CourierPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        // A null context is allowed everywhere in this class and resolves to the application
        // context.
        Context ctx = context != null ? context : SherpaApplication.getAppContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously; its success result is not checked.
        prefs(context).edit().putString(key, value).commit();
    }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        // Any stored type comes back as text, so a long 5 stored under the key reads as "5".
        Object value = prefs(context).getAll().get(key);
        return value != null ? value.toString() : "";
    }

    /** The stored string, or null when none is stored. */
    public static String getString2(Context context, String key) {
        // Same conversion as getString, but a missing key gives null instead of "".
        Object value = prefs(context).getAll().get(key);
        return value != null ? value.toString() : null;
    }

    /** Whatever is stored under the key, or null. */
    public static Object get(Context context, String key) {
        return prefs(context).getAll().get(key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // Text counts as true only when it reads "true" in any case; any other value, or a missing
        // key, gives false.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public static boolean getBool(Context context, String key) {
        // Same result as getBoolean under another name.
        return getBoolean(context, key);
    }

    public static void putDate(Context context, String key, Date date) {
        // A null date removes the key, so getDate then returns null for it.
        if (date == null) {
            remove(context, key);
        } else {
            // Dates are stored as milliseconds since the epoch.
            prefs(context).edit().putLong(key, date.getTime()).commit();
        }
    }

    /** The stored date, or null when none is stored. */
    public static Date getDate(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        // Only a stored long becomes a date; a string or an int under the key gives null.
        return value instanceof Long ? new Date((Long) value) : null;
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    /** Remembers the delivery whose proof of delivery is being submitted. */
    public static void storeDeliveryId(Context context, String deliveryId) {
        putString(context, "pod_delivery_id", deliveryId);
    }

    /** Forgets everything stored for the logged-in courier; the device's push token stays. */
    public static void clearCourierDetails(Context context) {
        SharedPreferences prefs = prefs(context);
        // The token is read before the clear, because the clear removes it along with everything
        // else.
        String pushToken = prefs.getString(AppConstants.fcmTokenKey, null);
        // An editor applies clear() before its puts no matter the call order, so the token put
        // back below survives the commit.
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (pushToken != null) {
            editor.putString(AppConstants.fcmTokenKey, pushToken);
        }
        editor.commit();
    }
}
