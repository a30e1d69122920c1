package u84f.u3d9.u1ff.u1ff.u10e7;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the ad SDK (not the real SDK): shared pieces of its blank ads. Loads answer on the
 * main thread; a unit id that is not of the form "ca-app-pub-N/N" is refused as an invalid request.
 * A full-screen ad is a blank dialog with a close button that also closes itself after 5 s.
 */
public final class StandInAds {
    public static final long AUTO_CLOSE_MS = 5000L;
    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Runs onLoaded or onError on the main thread, as the SDK answers a load. */
    public static void load(String unitId, Runnable onLoaded, java.util.function.Consumer<u6ae> onError) {
        MAIN.post(() -> {
            if (unitId != null && UNIT_ID.matcher(unitId).matches()) {
                onLoaded.run();
            } else {
                onError.accept(new u6ae(1, "Invalid ad unit id: " + unitId));
            }
        });
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** The response info as JSON, in the shape the app's ad report reads. */
    public static String responseInfo(String unitId) {
        return "{\"Response ID\":\"" + UUID.randomUUID() + "\",\"Mediation Adapter Class Name\":\"StandInAdapter\","
                + "\"Adapter Responses\":[{\"Adapter\":\"StandInAdapter\",\"Latency\":1,\"Ad Error\":\"null\","
                + "\"Credentials\":{\"unit\":\"" + unitId + "\"}}]}";
    }

    /** Shows a blank full-screen ad; callback gets shown at once and dismissed on close. */
    public static void present(Activity activity, u412 callback, Runnable onShown) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#ECEFF6"));
        TextView label = new TextView(activity);
        label.setText("Test ad");
        label.setTextColor(Color.parseColor("#222222"));
        Button close = new Button(activity);
        close.setText("Close ad");
        root.addView(label);
        root.addView(close);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        Runnable dismiss = () -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
                if (callback != null) {
                    callback.ყ();
                }
            }
        };
        close.setOnClickListener(v -> dismiss.run());
        dialog.show();
        if (callback != null) {
            callback.ϙ();
        }
        if (onShown != null) {
            onShown.run();
        }
        MAIN.postDelayed(dismiss, AUTO_CLOSE_MS);
    }
}
