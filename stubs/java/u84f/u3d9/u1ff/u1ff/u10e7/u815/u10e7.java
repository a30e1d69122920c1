package u84f.u3d9.u1ff.u1ff.u10e7.u815;

import android.app.Activity;
import android.content.Context;

import com.adsdk.mobile.core.ads.AdRequest;

import java.util.function.Consumer;

import u84f.u3d9.u1ff.u1ff.u10e7.StandInAds;
import u84f.u3d9.u1ff.u1ff.u10e7.u412;
import u84f.u3d9.u1ff.u1ff.u10e7.u6ae;

/** Stand-in for the ad SDK's interstitial (full-screen) ad: loads and shows a blank ad. */
public class u10e7 {
    public final String adUnitId;
    private u412 fullScreenContentCallback;

    public u10e7(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, Consumer<u10e7> onLoaded, Consumer<u6ae> onError) {
        // The request is ignored in this stub, unlike the SDK, which sends it when fetching the
        // ad.
        StandInAds.load(adUnitId, () -> onLoaded.accept(new u10e7(adUnitId)), onError);
    }

    public void setFullScreenContentCallback(u412 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        StandInAds.present(activity, fullScreenContentCallback, null);
    }

    public String getResponseInfo() {
        return StandInAds.responseInfo(adUnitId);
    }
}
