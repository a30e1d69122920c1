/*
 * Native ad callback for the result page. Each load stage is logged under a ResultPageAd event
 * name, and a loaded ad is given, together with this listener, to the presenter's ResultView. A
 * failure only logs, so no retry starts from here.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.ResultView;
import app.remote.AdReporter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultPageAdListener extends AdmobLoader.LoadCallback<u1ff> {
    public final ProfileSelectPresenter presenter;

    public ResultPageAdListener(ProfileSelectPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        AdReporter.INSTANCE.logEvent("ResultPageAdRequest", null);
    }

    @Override
    public void onFailed() {
        AdReporter.INSTANCE.logEvent("ResultPageAdFail", null);
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("ResultPageAdSuccess", null);
    }

    @Override
    public void onAdLoaded(u1ff ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ResultPageAdRequestSuc", null);
        // The view is read from the presenter when the ad arrives, and the ad is dropped if no
        // view is attached then.
        ResultView view = this.presenter.view;
        if (view != null) {
            view.showNativeAd(ad, this);
        }
    }
}
