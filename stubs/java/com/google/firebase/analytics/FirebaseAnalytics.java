// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics) -- Firebase
// needs Google Play services and a Firebase project, neither of which is here. Events are kept in
// memory (getLoggedEvents) and written to the log instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";

        private Param() {
        }
    }

    /** One logged event: its name and parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // Every name and bundle is kept as given, unlike Firebase, which drops events whose
            // names are reserved or too long.
            events.add(new LoggedEvent(name, params != null ? new Bundle(params) : null));
        }
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    /**
     * Firebase's real class has no getter for the user id; this one exists only in the stub.
     */
    public String getUserId() {
        return userId;
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
