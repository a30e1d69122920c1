/*
 * Callback for the home native ad. Request, success, failure and display are each logged. A loaded
 * ad resets the presenter's retry count and is passed, together with this listener, to the view. A
 * click schedules a fresh load on the same presenter.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.ServerListView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the home native ad. A loaded ad is placed on the home screen through showNativeAd.
 */
public final class HomeNativeAdListener extends AdmobLoader.LoadCallback<u1ff> {
    public final VpnHomePresenter controller;

    public HomeNativeAdListener(VpnHomePresenter controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("HomeNativeRequest", null);
    }

    @Override
    public void onFailed() {
        // Failure only logs and does not reload; on this path a reload comes only from a click.
        AdReporter.INSTANCE.logEvent("HomeNativeShowFail", null);
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("HomeNativeShowSuc", null);
    }

    // Loads a new native ad after a 5 second delay.
    @Override
    public void onClick() {
        final VpnHomePresenter controller = this.controller;
        // The delay is given in milliseconds, and the lambda captures the presenter, so the
        // delayed load goes to the presenter that owned this listener.
        AdReporter.INSTANCE.runDelayed(5000L, new Function0<Object>() {
            @Override
            public Object invoke() {
                controller.loadNativeAd();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onAdLoaded(u1ff ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("HomeNativeRequestSuc", null);
        VpnHomePresenter controller = this.controller;
        // A successful load clears adRetryCount, so any retries counted after earlier failures
        // start again from 0.
        controller.adRetryCount = 0;
        ServerListView view = controller.view;
        if (view != null) {
            view.showNativeAd(ad, this);
        }
    }
}
