package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (no service is reached): ყ.ყ(origin, name, params, ...) logs the
 * event and keeps its name in {@link #loggedEvents}.
 */
public final class FirebaseAnalytics {
    public static final List<String> loggedEvents = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public final Recorder ყ = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Recorder {
        public void ყ(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            Log.i("FirebaseAnalytics", name + " " + params);
            synchronized (loggedEvents) {
                loggedEvents.add(name);
            }
        }
    }
}
