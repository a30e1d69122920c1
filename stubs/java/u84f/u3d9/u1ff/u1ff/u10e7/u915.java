package u84f.u3d9.u1ff.u1ff.u10e7;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.mobile.core.ads.AdRequest;
import com.adsdk.mobile.core.ads.AdSize;

/** Stand-in for the ad SDK's banner view: a load fills it with a blank "Test ad" strip. */
public class u915 extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private u3d9_2 adListener;

    public u915(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(u3d9_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.load(adUnitId, () -> {
            removeAllViews();
            TextView strip = new TextView(getContext());
            strip.setText("Test ad");
            strip.setGravity(Gravity.CENTER);
            strip.setBackgroundColor(Color.parseColor("#ECEFF6"));
            strip.setTextColor(Color.parseColor("#222222"));
            float density = getResources().getDisplayMetrics().density;
            // Draws a local placeholder strip sized from adSize in dp, unlike the SDK's banner,
            // which renders the served ad.
            addView(strip, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            if (adListener != null) {
                adListener.ϙ();
                adListener.ǿ();
            }
        }, error -> {
            if (adListener != null) {
                adListener.ყ(error);
            }
        });
    }

    public String getResponseInfo() {
        return StandInAds.responseInfo(adUnitId);
    }
}
