package u84f.u3d9.u1ff.u1ff.u10e7;

import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u10e7;

/** Stand-in for the ad SDK's reward listener. */
public interface uaab {
    void onUserEarnedReward(u10e7 reward);
}
