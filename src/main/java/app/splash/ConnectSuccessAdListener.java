package app.splash;

import app.ads.sdk.core.format.fullscreen.AdObject;
import app.vpn.client.ad.AdLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the connect-success full-screen ad. Every path that ends the ad moves the view to
 * the page held in eventState.
 */
public final class ConnectSuccessAdListener extends AdLoader.Listener {
    public final HomePresenter controller;

    public ConnectSuccessAdListener(HomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("ConnectSucAdRequest", null);
    }

    @Override
    public void onDismissed() {
        HomePresenter controller = this.controller;
        // The view can be detached by now. In that case the page change is dropped, not deferred.
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.eventState);
        }
    }

    @Override
    public void onFail() {
        AdReporter.INSTANCE.logEvent("ConnectSucAdFail", null);
        HomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.eventState);
        }
    }

    @Override
    public void onSkip() {
        final HomePresenter controller = this.controller;
        // A skip still runs the progress from currentProgress to 1000 over 1000 ms. The state
        // refresh and page change run in this callback.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.updateStateUi();
                ServerListView view = controller.view;
                if (view != null) {
                    view.setPageIndex(controller.eventState);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("ConnectSucAdSuccess", null);
    }

    @Override
    public void onLoaded(Object data) {
        AdObject ad = (AdObject) data;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ConnectSucAdRequestSuc", null);
        HomePresenter controller = this.controller;
        // The ad is shown through the same animation call used on skip, with
        // ConnectSuccessAdShowTask as its action.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new ConnectSuccessAdShowTask(controller, ad));
    }
}
