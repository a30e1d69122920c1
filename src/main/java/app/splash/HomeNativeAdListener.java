package app.splash;

import app.ads.sdk.core.format.nativead.AdItem;
import app.vpn.client.ad.AdLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the home native ad. A loaded ad is placed into the view's list through updateItem.
 */
public final class HomeNativeAdListener extends AdLoader.Listener {
    public final HomePresenter controller;

    public HomeNativeAdListener(HomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("HomeNativeRequest", null);
    }

    @Override
    public void onFail() {
        AdReporter.INSTANCE.logEvent("HomeNativeShowFail", null);
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("HomeNativeShowSuc", null);
    }

    // Loads a new native ad after a 5 second delay.
    @Override
    public void onClicked() {
        final HomePresenter controller = this.controller;
        AdReporter.INSTANCE.runDelayed(5000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.reloadNativeAd();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onLoaded(Object data) {
        AdItem ad = (AdItem) data;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("HomeNativeRequestSuc", null);
        HomePresenter controller = this.controller;
        // A successful load resets the retry counter, so later failures count from zero again.
        controller.adRetryCount = 0;
        ServerListView view = controller.view;
        if (view != null) {
            // Without an attached view, the loaded ad is dropped and not kept for later.
            view.updateItem(ad, this);
        }
    }
}
