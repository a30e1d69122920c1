package app.splash;

import app.ads.sdk.core.format.fullscreen.AdObject;
import app.vpn.client.ad.AdLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the connect-failure ad. Every exit path moves the view to the connectState page and
 * then stops the VPN.
 */
public final class ConnectFailAdListener extends AdLoader.Listener {
    public final HomePresenter controller;

    public ConnectFailAdListener(HomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("ConnectFailAdRequest", null);
    }

    @Override
    public void onDismissed() {
        HomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.connectState);
        }
        // stopVpn runs even when no view is attached.
        this.controller.stopVpn();
    }

    @Override
    public void onFail() {
        AdReporter.INSTANCE.logEvent("ConnectFailAdFail", null);
        HomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.setPageIndex(controller.connectState);
        }
        controller.stopVpn();
    }

    @Override
    public void onSkip() {
        final HomePresenter controller = this.controller;
        // A skip first finishes the progress to 1000 over 1000 ms, then runs the failure handling
        // below.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.updateStateUi();
                // Progress goes back to 0 so the next animation starts from empty.
                controller.currentProgress = 0;
                ServerListView view = controller.view;
                if (view != null) {
                    // The error is shown before the page switch. The view is read again because
                    // the error call comes first.
                    view.showError(0);
                }
                view = controller.view;
                if (view != null) {
                    view.setPageIndex(controller.connectState);
                }
                controller.stopVpn();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("ConnectFailAdSuccess", null);
    }

    @Override
    public void onLoaded(Object data) {
        AdObject ad = (AdObject) data;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ConnectFailAdRequestSuc", null);
        HomePresenter controller = this.controller;
        // The ad is shown only through the animation call, with ConnectFailAdShowTask as its
        // action.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new ConnectFailAdShowTask(controller, ad));
    }
}
