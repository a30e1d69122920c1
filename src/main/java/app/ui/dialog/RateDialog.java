/*
 * Shows a star-rating dialog and acts on the chosen score. A rating change is not applied at once.
 * It is posted to a main-looper Handler with a 300 ms delay, and any earlier pending post is
 * cleared, so a quick run of changes ends in one applyRating call. applyRating opens the app store
 * for scores above 4.5 and shows a thank-you toast otherwise, then logs the score and dismisses
 * the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.torsavio.free.vpn.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;

import app.mvp.ui.CommonToolUtils;
import app.mvp.ui.ContentDialog;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.remote.AdReporter;
import app.common.ActivityHolder;

public final class RateDialog {
    public final Activity activity;
    public final boolean cancelable;
    public ContentDialog dialog;
    /**
     * Main-looper Handler built on first use; in this class it carries only the delayed rating
     * posts, so clearing all its messages touches nothing else.
     */
    public final Lazy handler;

    public RateDialog(Activity activity, boolean cancelable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.cancelable = cancelable;
        this.handler = ActivityHolder.lazy(() -> new Handler(this.activity.getMainLooper()));
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.view_rate_dialog, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.closeImgV);
        if (imageView != null) {
            // The close icon is wired regardless of cancelable, so it closes the dialog even when
            // back press and outside touch do not.
            imageView.setOnClickListener(view -> onCloseClicked(this, view));
        }
        ScaleRatingBar scaleRatingBar = (ScaleRatingBar) inflate.findViewById(R.id.starRb);
        if (scaleRatingBar != null) {
            // fromUser is ignored, so any rating change, not just a user tap, schedules a rating.
            scaleRatingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(this, rating));
        }
        ContentDialog contentDialog = new ContentDialog(this.activity, inflate, R.style.Theme_AppCompat_Light_Dialog_Alert);
        contentDialog.setCancelable(this.cancelable);
        contentDialog.setCancelable(this.cancelable);
        contentDialog.setCanceledOnTouchOutside(this.cancelable);
        Window window = contentDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
        }
        this.dialog = contentDialog;
    }

    public static void onCloseClicked(RateDialog rateDialog, View view) {
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        AdReporter.INSTANCE.logEvent("ScoreFrameClose", null);
        Dialog dialog = rateDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }

    public static void onRatingChanged(RateDialog rateDialog, float f) {
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        "rating: ".concat(String.valueOf(f)).toString();
        // Only the last rating change within the delay is applied
        ((Handler) rateDialog.handler.getValue()).removeCallbacksAndMessages(null);
        ((Handler) rateDialog.handler.getValue()).postDelayed(() -> applyRating(f, rateDialog), 300);
    }

    public static void applyRating(float f, RateDialog rateDialog) {
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        CommonToolUtils commonToolUtils = CommonToolUtils.INSTANCE;
        // Strictly greater: 5.0 opens the store, while 4.5 or 4.0 gets the toast.
        if (f > 4.5f) {
            commonToolUtils.openAppStore(rateDialog.activity);
        } else {
            commonToolUtils.showToast(rateDialog.activity, rateDialog.activity.getString(R.string.thanks_rate));
        }
        HashMap<String, String> map = new HashMap<>();
        // The score is logged in its string form; for example, 5.0f becomes "5.0".
        map.put("score", String.valueOf(f));
        AdReporter.INSTANCE.logEvent("ScoreFrameScore", map);
        // Dismisses after either branch, so a rating closes the dialog.
        Dialog dialog = rateDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }
}
