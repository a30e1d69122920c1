/*
 * Handles the disconnect ad. Dismiss, failure and the skip lambda all run the same stop sequence:
 * mark the stop as normal, stop the VPN, set eventState to 400, refresh the state UI, and open the
 * result page with connectState. Stages are logged under DisconnectAd event names. Loaded ads and
 * skips animate progress from currentProgress down to 0 over 1000 ms, the reverse of the connect
 * listeners, which run up to 1000.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectAdListener extends AdmobLoader.LoadCallback<u10e7> {
    public final VpnHomePresenter controller;

    public DisconnectAdListener(VpnHomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("DisconnectAdRequest", null);
    }

    @Override
    public void onDismiss() {
        VpnHomePresenter controller = this.controller;
        // isNormalStop is assigned before stopVpn is called, so it is already true while the stop
        // runs.
        controller.isNormalStop = true;
        controller.stopVpn();
        // eventState is assigned after stopVpn returns and before updateStateUi, so the refresh
        // sees 400 even if the stop changed eventState.
        controller.eventState = 400;
        controller.updateStateUi();
        ServerListView view = controller.view;
        if (view != null) {
            // The page gets connectState, not the eventState just set; the connect-success
            // listener is the one that passes eventState.
            view.openResultPage(controller.connectState);
        }
    }

    @Override
    public void onFailed() {
        AdReporter.INSTANCE.logEvent("DisconnectAdFail", null);
        VpnHomePresenter controller = this.controller;
        controller.isNormalStop = true;
        controller.stopVpn();
        controller.eventState = 400;
        controller.updateStateUi();
        ServerListView view = controller.view;
        if (view != null) {
            view.openResultPage(controller.connectState);
        }
    }

    @Override
    public void onSkip() {
        final VpnHomePresenter controller = this.controller;
        // Target 0 runs the bar downward, for example from 1000 to 0 over 1000 ms. The lambda
        // repeats the stop sequence used on dismiss and failure.
        controller.startProgressAnimation(controller.currentProgress, 0, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.isNormalStop = true;
                controller.stopVpn();
                controller.eventState = 400;
                controller.updateStateUi();
                ServerListView view = controller.view;
                if (view != null) {
                    view.openResultPage(controller.connectState);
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
    public void onAdLoaded(u10e7 ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("DisconnectAdRequestSuc", null);
        VpnHomePresenter controller = this.controller;
        // The ad is shown through the same downward animation, with ProfileNotifyAction as its
        // action.
        controller.startProgressAnimation(controller.currentProgress, 0, 1000L, new ProfileNotifyAction(controller, ad));
    }
}
