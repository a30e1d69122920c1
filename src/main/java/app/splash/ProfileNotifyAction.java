package app.splash;

import app.ads.sdk.core.ad.model.AdModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileNotifyAction extends Lambda implements Function0<Unit> {
    public final VpnHomePresenter presenter;
    public final AdModel ad;

    public ProfileNotifyAction(VpnHomePresenter presenter, AdModel ad) {
        super(0);
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public Unit invoke() {
        // Only shows the ad; unlike the switch and reset actions, it leaves state and progress
        // untouched.
        if (presenter.view != null) {
            presenter.view.showProfile(ad);
        }
        return Unit.INSTANCE;
    }
}
