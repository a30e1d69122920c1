/*
 * Callback bound to one VpnHomePresenter. A loaded ad is neither kept nor shown here, so the only
 * effects are the presenter calls made on display or on failure. Start, skip, click and dismiss
 * have empty bodies.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff;
import app.ad.admob.AdmobLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fallback ad listener. Display and failure both hand over to loadRewardedAd, and all other
 * events are ignored.
 */
public final class AdFallbackListener extends AdmobLoader.LoadCallback<u1ff> {
    public final VpnHomePresenter controller;

    public AdFallbackListener(VpnHomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDisplay() {
        this.controller.loadRewardedAd();
    }

    @Override
    public void onAdLoaded(u1ff data) {
        // Throws if the loader passes null; otherwise the ad is dropped, because nothing stores
        // it.
        Intrinsics.checkNotNullParameter(data, "ad");
    }

    @Override
    public void onFailed() {
        this.controller.loadRewardedAd();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onDismiss() {
    }
}
