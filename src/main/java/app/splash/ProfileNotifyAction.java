/*
 * Deferred action for VpnHomePresenter that shows the captured full-screen ad when invoked, and
 * does nothing if the presenter's view has detached by then. It returns Unit to fit Kotlin
 * Function0 callers.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileNotifyAction extends Lambda<Unit> implements Function0<Unit> {
    public final VpnHomePresenter presenter;
    public final u10e7 ad;

    public ProfileNotifyAction(VpnHomePresenter presenter, u10e7 ad) {
        super(0);
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public Unit invoke() {
        if (presenter.view != null) {
            presenter.view.showFullAd(ad);
        }
        return Unit.INSTANCE;
    }
}
