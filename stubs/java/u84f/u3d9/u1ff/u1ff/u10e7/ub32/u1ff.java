package u84f.u3d9.u1ff.u1ff.u10e7.ub32;

import android.content.Context;

import com.adsdk.mobile.core.ads.AdRequest;

import java.util.function.Consumer;

import u84f.u3d9.u1ff.u1ff.u10e7.StandInAds;
import u84f.u3d9.u1ff.u1ff.u10e7.u3d9_2;
import u84f.u3d9.u1ff.u1ff.u10e7.u6ae;

/** Stand-in for the ad SDK's native ad: a headline, a body and a call to action. */
public class u1ff {
    public final String adUnitId;
    private u3d9_2 listener;

    public u1ff(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, Consumer<u1ff> onLoaded, Consumer<u6ae> onError) {
        StandInAds.load(adUnitId, () -> onLoaded.accept(new u1ff(adUnitId)), onError);
    }

    public String getHeadline() {
        // Fixed text here, unlike the SDK's native ad, which returns the served ad's headline;
        // getBody and getCallToAction are likewise fixed.
        return "Test ad";
    }

    public String getBody() {
        return "A blank native ad from the ad stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** ǿ is told when the ad is recorded as shown, ϙ when it is clicked. */
    public void setAdListener(u3d9_2 listener) {
        this.listener = listener;
    }

    public void recordImpression() {
        if (listener != null) {
            listener.ǿ();
        }
    }

    public void performClick() {
        if (listener != null) {
            listener.ϙ();
        }
    }

    public String getResponseInfo() {
        return StandInAds.responseInfo(adUnitId);
    }
}
