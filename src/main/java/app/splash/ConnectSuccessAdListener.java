/*
 * Handles the connection-succeeded ad for the home presenter and logs every stage under a
 * ConnectSucAd event name. Unlike the failure listener, it never stops the VPN and never resets
 * currentProgress. Dismiss, failure and skip each open the result page with eventState rather than
 * connectState. A skip first animates progress to 1000 over 1000 ms and refreshes the state UI in
 * the lambda before opening the page.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectSuccessAdListener extends AdmobLoader.LoadCallback<u10e7> {
    public final VpnHomePresenter controller;

    public ConnectSuccessAdListener(VpnHomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("ConnectSucAdRequest", null);
    }

    @Override
    public void onDismiss() {
        VpnHomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.openResultPage(controller.eventState);
        }
    }

    @Override
    public void onFailed() {
        AdReporter.INSTANCE.logEvent("ConnectSucAdFail", null);
        VpnHomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            // Failure follows the dismiss path apart from the log event, so the user still reaches
            // the result page when no ad could be loaded.
            view.openResultPage(controller.eventState);
        }
    }

    @Override
    public void onSkip() {
        final VpnHomePresenter controller = this.controller;
        // The same target, duration and starting point as the loaded-ad path are used, so a skip
        // ends with the bar in the same place.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.updateStateUi();
                ServerListView view = controller.view;
                if (view != null) {
                    view.openResultPage(controller.eventState);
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
    public void onAdLoaded(u10e7 ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ConnectSucAdRequestSuc", null);
        VpnHomePresenter controller = this.controller;
        // The ad is shown through the same animation call used on skip, with
        // ProfileResetAction as its action.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new ProfileResetAction(controller, ad));
    }
}
