package app.splash;

import app.ads.sdk.core.ad.model.AdModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileResetAction extends Lambda implements Function0<Unit> {
    public final VpnHomePresenter presenter;
    public final AdModel ad;

    public ProfileResetAction(VpnHomePresenter presenter, AdModel ad) {
        super(0);
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public Unit invoke() {
        // Refreshes the state UI before showing the ad and leaves currentProgress as it is. The
        // view step is skipped when detached.
        presenter.updateStateUi();
        if (presenter.view != null) {
            presenter.view.showProfile(ad);
        }
        return Unit.INSTANCE;
    }
}
