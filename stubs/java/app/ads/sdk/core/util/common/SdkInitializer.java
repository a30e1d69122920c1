package app.ads.sdk.core.util.common;

import android.content.Context;

import app.ads.sdk.core.ad.init.SdkInitCallback;
import u84f.u3d9.u1ff.u1ff.u10e7.StandInAds;

/** Stand-in for the ad SDK's initialiser: answers "ready" on the main thread. */
public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, SdkInitCallback callback) {
        StandInAds.post(() -> callback.onInitializationComplete("READY"));
    }
}
