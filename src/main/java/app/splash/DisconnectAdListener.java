package app.splash;

import app.ads.sdk.core.format.fullscreen.AdObject;
import app.vpn.client.ad.AdLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the disconnect ad. Every exit path sets isNormalStop, stops the VPN, sets
 * eventState to 400, refreshes the state UI, then switches the page.
 */
public final class DisconnectAdListener extends AdLoader.Listener {
    public final HomePresenter controller;

    public DisconnectAdListener(HomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("DisconnectAdRequest", null);
    }

    @Override
    public void onDismissed() {
        HomePresenter controller = this.controller;
        // The flag is set before stopVpn, so it is already in place while the stop runs.
        controller.isNormalStop = true;
        controller.stopVpn();
        // eventState is set before updateStateUi so the refresh reads the new value.
        controller.eventState = 400;
        controller.updateStateUi();
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.connectState);
        }
    }

    @Override
    public void onFail() {
        AdReporter.INSTANCE.logEvent("DisconnectAdFail", null);
        HomePresenter controller = this.controller;
        controller.isNormalStop = true;
        controller.stopVpn();
        controller.eventState = 400;
        controller.updateStateUi();
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.connectState);
        }
    }

    @Override
    public void onSkip() {
        final HomePresenter controller = this.controller;
        // Unlike the connect listeners, the progress animates down to 0 over 1000 ms.
        controller.startProgressAnimation(controller.currentProgress, 0, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.isNormalStop = true;
                controller.stopVpn();
                controller.eventState = 400;
                controller.updateStateUi();
                ServerListView view = controller.view;
                if (view != null) {
                    view.setPageIndex(controller.connectState);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("DisconnectAdSuccess", null);
    }

    @Override
    public void onLoaded(Object data) {
        AdObject ad = (AdObject) data;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("DisconnectAdRequestSuc", null);
        HomePresenter controller = this.controller;
        // The ad is shown through the same downward animation, with DisconnectAdShowTask as its
        // action.
        controller.startProgressAnimation(controller.currentProgress, 0, 1000L, new DisconnectAdShowTask(controller, ad));
    }
}
