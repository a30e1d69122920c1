/*
 * Receives the native ad load events for one ConfirmDialog and keeps its ad container in step. A
 * loaded ad is inflated into adLayout, while a failure, a skip or an ad that cannot be inflated
 * hides the container. Each stage is also logged through AdReporter under its own event name.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

import app.ad.admob.AdmobLoader;
import app.remote.AdReporter;
import kotlin.jvm.internal.Intrinsics;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

public final class FrameAdCallback extends AdmobLoader.LoadCallback {
    public final ConfirmDialog confirmDialog;

    @Override
    public void onAdLoaded(Object obj) {
        // The loaded ad arrives untyped and is cast before being handed to inflateNativeAd with
        // the dialog's activity.
        u1ff adItem = (u1ff) obj;
        Intrinsics.checkNotNullParameter(adItem, "ad");
        AdReporter.INSTANCE.logEvent("FrameAdRequestSuc", null);
        ConfirmDialog confirmDialog = this.confirmDialog;
        View inflateNativeAd = AdmobLoader.instance.inflateNativeAd(confirmDialog.activity, adItem, true, true);
        // A null view means the ad cannot be shown, so the empty container is hidden instead of
        // leaving blank space.
        if (inflateNativeAd == null) {
            FrameLayout frameLayout = confirmDialog.adLayout;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adLayout");
                throw null;
            }
        }
        FrameLayout frameLayout2 = confirmDialog.adLayout;
        if (frameLayout2 != null) {
            // Clears earlier children first, so a repeated load replaces the ad rather than
            // stacking views.
            frameLayout2.removeAllViews();
            FrameLayout frameLayout3 = confirmDialog.adLayout;
            if (frameLayout3 != null) {
                frameLayout3.addView(inflateNativeAd);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adLayout");
            throw null;
        }
    }

    @Override
    public void onFailed() {
        FrameLayout frameLayout = this.confirmDialog.adLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            AdReporter.INSTANCE.logEvent("FrameAdShowSucFail", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adLayout");
            throw null;
        }
    }

    @Override
    public void onSkip() {
        // Hides the container like onFailed but logs no event.
        FrameLayout frameLayout = this.confirmDialog.adLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adLayout");
            throw null;
        }
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("FrameAdShowSuc", null);
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("FrameAdRequest", null);
    }

    /**
     * Keeps the dialog whose adLayout the load, fail and skip callbacks update.
     */
    public FrameAdCallback(ConfirmDialog confirmDialog) {
        super();
        this.confirmDialog = confirmDialog;
    }
}
