/*
 * Load callback that keeps a VpnHomePresenter supplied with full-screen ads. Both onFailed and
 * onDisplay ask it to load the next one. Start, loaded, skip, dismiss and click events are
 * ignored, apart from a non-null check on the loaded ad.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.ad.admob.AdmobLoader;
import app.remote.UserTimeManager;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener extends AdmobLoader.LoadCallback<u10e7> {
    public final VpnHomePresenter presenter;

    public AdEventListener(VpnHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAdLoaded(u10e7 ad) {
        // Throws if the loader reports a null ad; otherwise the ad is dropped here.
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onFailed() {
        presenter.loadIncreaseTimeFullAd();
    }

    @Override
    public void onDisplay() {
        // Grants 90 minutes (90 × 60000 = 5,400,000 ms) only when the ad displays. A failure skips
        // the grant but still calls loadIncreaseTimeFullAd.
        UserTimeManager.companion.getInstance().addTime(90 * 60000L);
        presenter.loadIncreaseTimeFullAd();
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick() {

    }
}
