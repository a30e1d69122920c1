package u84f.u3d9.u1ff.u1ff.u84f.u10e7;

import android.app.Activity;
import android.os.RemoteException;

import u84f.u3d9.u1ff.u1ff.u10e7.StandInAds;
import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u10e7;
import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff;
import u84f.u3d9.u1ff.u1ff.u10e7.uaab;

/**
 * Stand-in for the ad SDK's rewarded ad implementation: ϙ holds the reward listener (Ķ), ყ is the
 * show channel: ყ(holder) attaches the holder, ǿ(wrapper) shows the ad in the wrapped activity and
 * grants one reward once it is shown.
 */
public final class u106 extends u1ff {
    public final Holder ϙ = new Holder();
    public final Remote ყ = new Remote();

    public u106(String adUnitId) {
        super(adUnitId);
    }

    public static final class Holder {
        public uaab Ķ;
    }

    public final class Remote {
        private Holder holder;

        public void ყ(Holder holder) throws RemoteException {
            this.holder = holder;
        }

        public void ǿ(u84f.u3d9.u1ff.u1ff.u3d9.u1ff wrapper) throws RemoteException {
            Activity activity = (Activity) wrapper.unwrap();
            StandInAds.present(activity, fullScreenContentCallback, () -> {
                if (holder != null && holder.Ķ != null) {
                    // Always amount 1 of type "reward" here, unlike the SDK, which grants the
                    // reward set for the ad unit.
                    holder.Ķ.onUserEarnedReward(new u10e7(1, "reward"));
                }
            });
        }
    }
}
