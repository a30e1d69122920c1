package app.splash;

import app.ads.sdk.core.format.fallback.AdFallbackItem;
import app.vpn.client.ad.AdLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fallback ad listener. Display and failure both hand over to showRewardedAdIfReady, and all other
 * events are ignored.
 */
public final class AdFallbackListener extends AdLoader.Listener {
    public final HomePresenter controller;

    public AdFallbackListener(HomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDisplay() {
        this.controller.showRewardedAdIfReady();
    }

    @Override
    public void onLoaded(Object data) {
        // The loaded item is only checked for null. Nothing is stored.
        Intrinsics.checkNotNullParameter((AdFallbackItem) data, "ad");
    }

    @Override
    public void onFail() {
        this.controller.showRewardedAdIfReady();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onDismissed() {
    }
}
