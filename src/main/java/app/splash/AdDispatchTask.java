/*
 * A no-argument function object that, when invoked, passes the stored ad to the host activity's
 * view through showFullAd and returns Unit, doing nothing when no view is attached.
 */
package app.splash;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import com.torsavio.freevpn.ui.contract.SettingsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a loaded ad to the host's view, if one is attached.
 */
public final class AdDispatchTask extends Lambda implements Function0 {
    public final SplashActivity2 host;
    public final u10e7 ad;

    public AdDispatchTask(SplashActivity2 host, u10e7 ad) {
        super(0);
        this.host = host;
        this.ad = ad;
    }

    @Override
    public Object invoke() {
        // The view is read when invoke runs, not when the task is built, so a view detached in
        // between is skipped.
        SettingsView view = this.host.view;
        if (view != null) {
            view.showFullAd(this.ad);
        }
        return Unit.INSTANCE;
    }
}
