/*
 * Load ignores the context and request, and passes StandInAds a callback that builds a u106 for
 * the unit.
 */
package u84f.u3d9.u1ff.u1ff.u10e7.ua2d;

import android.content.Context;

import com.adsdk.mobile.core.ads.AdRequest;

import java.util.function.Consumer;

import u84f.u3d9.u1ff.u1ff.u10e7.StandInAds;
import u84f.u3d9.u1ff.u1ff.u10e7.u412;
import u84f.u3d9.u1ff.u1ff.u10e7.u6ae;
import u84f.u3d9.u1ff.u1ff.u84f.u10e7.u106;

/** Stand-in for the ad SDK's rewarded ad; a load gives a u106 that shows a blank ad. */
public abstract class u1ff {
    public final String adUnitId;
    public u412 fullScreenContentCallback;

    protected u1ff(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, Consumer<u1ff> onLoaded, Consumer<u6ae> onError) {
        StandInAds.load(adUnitId, () -> onLoaded.accept(new u106(adUnitId)), onError);
    }

    public void setFullScreenContentCallback(u412 callback) {
        this.fullScreenContentCallback = callback;
    }

    public String getResponseInfo() {
        return StandInAds.responseInfo(adUnitId);
    }
}
