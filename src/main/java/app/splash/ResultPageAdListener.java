package app.splash;

import app.ads.sdk.core.format.nativead.AdItem;
import app.vpn.client.ad.AdLoader;
import com.torsavio.freevpn.ui.contract.ResultView;
import app.remote.AdReporter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the result-page native ad, owned by ProfileSelectPresenter. Only a successful load
 * changes the UI.
 */
public final class ResultPageAdListener extends AdLoader.Listener {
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
    public void onFail() {
        AdReporter.INSTANCE.logEvent("ResultPageAdFail", null);
    }

    @Override
    public void onDisplay() {
        AdReporter.INSTANCE.logEvent("ResultPageAdSuccess", null);
    }

    @Override
    public void onLoaded(Object data) {
        AdItem ad = (AdItem) data;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdReporter.INSTANCE.logEvent("ResultPageAdRequestSuc", null);
        ResultView view = this.presenter.view;
        if (view != null) {
            // Without an attached view, the loaded ad is dropped and not kept for later.
            view.showDetailsFor(ad, this);
        }
    }
}
