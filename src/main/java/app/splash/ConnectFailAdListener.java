/*
 * Runs the connection-failed ad on the home presenter. Each stage of the load is logged through
 * AdReporter under a ConnectFailAd event name. Dismiss, failure and skip each end the same way:
 * the result page opens with connectState when a view is attached, and then the VPN is stopped. A
 * loaded ad and a skip both animate progress from currentProgress to 1000 over 1000 ms. For a
 * loaded ad, ProfileSwitchAction is the action given to that call.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailAdListener extends AdmobLoader.LoadCallback<u10e7> {
    public final VpnHomePresenter controller;

    public ConnectFailAdListener(VpnHomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("ConnectFailAdRequest", null);
    }

    @Override
    public void onDismiss() {
        // openResultPage is called before stopVpn, so the page receives connectState as read
        // before the stop.
        VpnHomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.openResultPage(controller.connectState);
        }
        this.controller.stopVpn();
    }

    @Override
    public void onFailed() {
        AdReporter.INSTANCE.logEvent("ConnectFailAdFail", null);
        VpnHomePresenter controller = this.controller;
        ServerListView view = controller.view;
        if (view != null) {
            view.openResultPage(controller.connectState);
        }
        controller.stopVpn();
    }

    @Override
    public void onSkip() {
        final VpnHomePresenter controller = this.controller;
        // Target 1000 and duration 1000 ms match the loaded-ad path, so skipping and loading drive
        // the bar the same way. The lambda then resets progress before opening the page.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.updateStateUi();
                // The reset means the next startProgressAnimation call, which starts from
                // currentProgress, begins at 0 rather than at 1000.
                controller.currentProgress = 0;
                ServerListView view = controller.view;
                if (view != null) {
                    view.showProgress(0);
                }
                // The view is read a second time instead of reusing the earlier value, so each
                // call checks for an attached view on its own.
                view = controller.view;
                if (view != null) {
                    view.openResultPage(controller.connectState);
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
    public void onAdLoaded(u10e7 ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ConnectFailAdRequestSuc", null);
        VpnHomePresenter controller = this.controller;
        // The ad is shown only through the animation call, with ProfileSwitchAction as its
        // action.
        controller.startProgressAnimation(controller.currentProgress, 1000, 1000L, new ProfileSwitchAction(controller, ad));
    }
}
