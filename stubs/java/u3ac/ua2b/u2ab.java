package u3ac.ua2b;

import android.util.Log;

/** Stand-in for the SDK's log helper: both calls log a warning with the throwable. */
public final class u2ab {
    private u2ab() {
    }

    public static void ά(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void ǭ(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
