package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Persistent store of work the app still has to finish (keyed entries, e.g. a request to replay
 * once the network is back). While it holds anything, SherpaApplication keeps the future-work
 * scheduler running after the app goes to the background.
 */
public final class KeyValueStore {

    private static final String FILE_NAME = "pending_work";
    private static KeyValueStore instance;

    private final SharedPreferences prefs;

    private KeyValueStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the store; called once from SherpaApplication.onCreate. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new KeyValueStore(context);
        }
    }

    public static synchronized KeyValueStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("KeyValueStore.init was not called");
        }
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean hasPendingWork() {
        return !prefs.getAll().isEmpty();
    }
}
