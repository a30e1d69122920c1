package app.splash;

import app.ads.sdk.core.ad.model.AdModel;
import app.ad.admob.AdmobLoader;
import app.remote.UserTimeManager;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener extends AdmobLoader.LoadCallback<AdModel> {
    public final VpnHomePresenter presenter;

    public AdEventListener(VpnHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAdLoaded(AdModel ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public void onFailed() {
        presenter.showFullAd();
    }

    @Override
    public void onDisplay() {
        // Grants 90 minutes (90 × 60000 = 5,400,000 ms) only when the ad displays. A failure skips
        // the grant but still calls showFullAd.
        UserTimeManager.Companion.getInstance().addTime(90 * 60000L);
        presenter.showFullAd();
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
