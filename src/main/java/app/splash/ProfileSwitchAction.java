package app.splash;

import app.ads.sdk.core.ad.model.AdModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileSwitchAction extends Lambda implements Function0<Unit> {
    public final VpnHomePresenter presenter;
    public final AdModel ad;

    public ProfileSwitchAction(VpnHomePresenter presenter, AdModel ad) {
        super(0);
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public Unit invoke() {
            // The order is updateStateUi, then progress reset to 0, then showError(0), then
            // showProfile. Each view call rechecks null because the view may detach.
            presenter.updateStateUi();
            presenter.currentProgress = 0;
            if (presenter.view != null) {
                presenter.view.showError(0);
            }
            if (presenter.view != null) {
                presenter.view.showProfile(ad);
            }
            return Unit.INSTANCE;
    }
}
