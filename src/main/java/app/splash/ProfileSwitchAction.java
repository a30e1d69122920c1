package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileSwitchAction extends Lambda<Unit> implements Function0<Unit> {
    public final VpnHomePresenter presenter;
    public final u10e7 ad;

    public ProfileSwitchAction(VpnHomePresenter presenter, u10e7 ad) {
        super(0);
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public Unit invoke() {
            // The order is updateStateUi, then progress reset to 0, then showProgress(0), then
            // showFullAd. Each view call rechecks null because the view may detach.
            presenter.updateStateUi();
            presenter.currentProgress = 0;
            if (presenter.view != null) {
                presenter.view.showProgress(0);
            }
            if (presenter.view != null) {
                presenter.view.showFullAd(ad);
            }
            return Unit.INSTANCE;
    }
}
