package u84f.u1ff.ua2d;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the second event logger (no service is reached): ყ.ყ(name, params) logs the event
 * and keeps its name in {@link #loggedEvents}.
 */
public final class u915 {
    public static final List<String> loggedEvents = new ArrayList<>();

    public final Recorder ყ = new Recorder();

    public u915(Context context, String applicationId, Object accessToken, Object extra) {
    }

    public static final class Recorder {
        public void ყ(String name, Bundle params) {
            Log.i("EventLogger", name + " " + params);
            synchronized (loggedEvents) {
                loggedEvents.add(name);
            }
        }
    }
}
