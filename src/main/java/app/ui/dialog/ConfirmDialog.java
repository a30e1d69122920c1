/*
 * Builds and controls a confirm/cancel dialog whose layout may also hold a native ad. The
 * constructor inflates the layout, wires the two buttons to the static click handlers, wraps the
 * view in a ContentDialog and, when an ad slot is given, asks AdmobLoader for a native ad; the
 * results arrive in a FrameAdCallback that writes into adLayout. The cancel button dismisses
 * before running cancelAction, while the confirm button only runs action, so closing on confirm is
 * left to that callback via dismiss(). show() and dismiss() check isShowing first, so repeated
 * calls do nothing extra.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsavio.free.vpn.R;

import app.mvp.ui.ContentDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ad.admob.AdSlot;
import app.ad.admob.AdmobLoader;
import app.common.ActivityHolder;

public final class ConfirmDialog {
    /**
     * Run on confirm with this dialog as its argument; the dialog stays open unless the callback
     * closes it.
     */
    public final Function1<ConfirmDialog, Unit> action;
    public final Function1<ConfirmDialog, Unit> cancelAction;
    public final AdSlot adRequest;
    /**
     * Holds the FrameAdCallback for this dialog; it is only read when an ad slot was passed, so no
     * callback is requested otherwise.
     */
    public final Lazy adListener;
    public final Activity activity;
    /**
     * Target for the native ad view; it must be assigned before requestNativeAd runs because the
     * callback's methods read it.
     */
    public FrameLayout adLayout;
    public final boolean cancelable;
    public ContentDialog dialog;
    public final String desc;

    public ConfirmDialog(Activity activity, String desc, Function1<? super ConfirmDialog, Unit> cancelAction, Function1<? super ConfirmDialog, Unit> action, AdSlot adSlot, boolean cancelable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        Intrinsics.checkNotNullParameter(action, "action");
        this.activity = activity;
        this.desc = desc;
        this.cancelAction = (Function1<ConfirmDialog, Unit>) cancelAction;
        this.action = (Function1<ConfirmDialog, Unit>) action;
        this.adRequest = adSlot;
        this.cancelable = cancelable;
        this.adListener = ActivityHolder.lazy(() -> new FrameAdCallback(this));
        // Inflated with no parent, so the ContentDialog below becomes its container.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.view_confirm_dialog, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.descTxtV);
        if (textView != null) {
            textView.setText(this.desc);
        }
        Button button = (Button) inflate.findViewById(R.id.cancelBtn);
        if (button != null) {
            button.setOnClickListener(view -> onCancelClicked(this, view));
        }
        Button button2 = (Button) inflate.findViewById(R.id.confirmBtn);
        if (button2 != null) {
            button2.setOnClickListener(view -> onConfirmClicked(this, view));
        }
        View findViewById = inflate.findViewById(R.id.nativeAdLyt);
        // Unlike the text and buttons, which are skipped when missing, the ad container is
        // required, and a missing one throws here.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.nativeAdLyt)");
        this.adLayout = (FrameLayout) findViewById;
        ContentDialog contentDialog = new ContentDialog(this.activity, inflate, R.style.Theme_AppCompat_Light_Dialog_Alert);
        contentDialog.setCancelable(this.cancelable);
        contentDialog.setCanceledOnTouchOutside(this.cancelable);
        Window window = contentDialog.getWindow();
        if (window != null) {
            // A ColorDrawable with no color is transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        this.dialog = contentDialog;
        // Without an ad slot the ad area stays hidden
        if (adSlot == null) {
            FrameLayout frameLayout = this.adLayout;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adLayout");
                throw null;
            }
        }
        // The callback passed here receives the load results and fills or hides adLayout.
        AdmobLoader.instance.requestNativeAd(this.activity, adSlot, 15000L, (FrameAdCallback) this.adListener.getValue());
    }

    public static void onConfirmClicked(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        confirmDialog.action.invoke(confirmDialog);
    }

    /**
     * Dismisses before calling cancelAction, so the callback runs against a closed dialog; when
     * the dialog field is null, the throw branch reports it as 'mDialog'.
     */
    public static void onCancelClicked(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        Dialog dialog = confirmDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
        confirmDialog.cancelAction.invoke(confirmDialog);
    }

    /**
     * Only dismisses a showing dialog, so calling it twice, or before show(), does nothing.
     */
    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        } else if (dialog.isShowing()) {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                throw null;
            }
        }
    }

    /**
     * Skips show() when the dialog is already visible, so repeated calls do nothing.
     */
    public final void show() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        } else if (dialog.isShowing()) {
        } else {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                throw null;
            }
        }
    }
}
