/*
 * Requests ads from the mobile ad SDK slot by slot and reports every outcome to the backend.
 * fetchAdsConfig has to run first: it writes each AdSlot's unit id list, and every load method
 * skips a slot whose list is empty. Each load wraps its SDK call in a Request. The Request calls
 * onStart, arms a main-thread timeout, and lets only the first of the SDK answer or the timeout
 * end it and be reported. Full-screen and rewarded ads then sit in per-slot maps on the shared
 * singleton until they are replaced or older than CACHE_MILLIS.
 */
package app.ad.admob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsdk.mobile.core.ads.AdRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.remote.AdReporter;
import app.remote.RemoteApi;
import app.remote.VpnHelper;
import okhttp3.Call;
import u84f.u3d9.u1ff.u1ff.u10e7.u3d9_2;
import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

/**
 * Loads and shows the app's ads slot by slot. Each slot's unit ids come from the backend ad config;
 * a slot without one skips (onSkip, on a later turn of the main thread like every ad answer).
 * Full-screen and rewarded ads are kept per slot until shown or an hour old. Every load is reported to the backend with its result.
 */
public final class AdmobLoader {
    /**
     * One hour in milliseconds, 3,600,000. The age check is a strict less-than, so an ad loaded at
     * time t is served until t + 3,599,999 and counts as stale from t + 3,600,000.
     */
    public static final long CACHE_MILLIS = 60 * 60 * 1000L;
    /**
     * Single shared loader whose caches and flags last as long as the process;
     * AppDriver.resetAppState clears them between tests.
     */
    public static final AdmobLoader instance = new AdmobLoader();

    /**
     * Only one listener is held. onSdkInitialized calls whichever one is set at that moment, so
     * code that registers later has to read sdkLoaded as well.
     */
    public SdkLoadListener sdkLoadListener;
    public boolean sdkLoaded;
    public boolean sdkInitStarted;
    /** True while a full-screen ad is on screen. */
    public boolean adShowing;

    /**
     * Full-screen ads by slot, each with its arrival time. This class never removes entries; the
     * next load for the slot replaces one, and getCachedFullAd ignores stale ones.
     */
    private final HashMap<AdSlot, FullAdBean> fullCache = new HashMap<>();
    private final HashMap<AdSlot, RewardedAdBean> rewardedCache = new HashMap<>();
    /**
     * Skips and timeouts are posted here, so they reach the callback on a later pass of the main
     * looper, never from inside the calling method.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SdkLoadListener {
        void onSdkLoaded();
    }

    public interface ConfigListener {
        void onConfigLoaded(boolean success);
    }

    /** Events of one ad request; each does nothing unless overridden. */
    public abstract static class LoadCallback<T> {
        public void onStart() {
        }

        public void onAdLoaded(T ad) {
        }

        public void onFailed() {
        }

        public void onDisplay() {
        }

        public void onDismiss() {
        }

        public void onSkip() {
        }

        public void onClick() {
        }
    }

    /**
     * status is not read. sdkLoaded is set before the listener is called, so a listener that
     * checks it sees true.
     */
    public static void onSdkInitialized(AdmobLoader loader, Object status) {
        loader.sdkLoaded = true;
        if (loader.sdkLoadListener != null) {
            loader.sdkLoadListener.onSdkLoaded();
        }
    }

    /**
     * Returns the live map, not a copy, so clearing it changes what getCachedFullAd finds.
     */
    public HashMap<AdSlot, FullAdBean> getFullCache() {
        return fullCache;
    }

    public HashMap<AdSlot, RewardedAdBean> getRewardedCache() {
        return rewardedCache;
    }

    /** Fills every slot's unit ids from the backend's ad config; the listener hears whether it worked. */
    public void fetchAdsConfig(ConfigListener listener) {
        OkHttpUtils.get().url("https://api.vpn-service.example/api/mars/ad_config/").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error leaves every slot's unit ids as they were.
                listener.onConfigLoaded(false);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that is not a JSON object throws here, before any slot changes.
                    JSONObject config = new JSONObject(response);
                    for (AdSlot slot : AdSlot.values()) {
                        ArrayList<String> unitIds = new ArrayList<>();
                        // A missing key or a non-array value gives null, and so an empty list; a
                        // config without a slot's label therefore makes that slot skip every load.
                        JSONArray ids = config.optJSONArray(slot.label);
                        for (int i = 0; ids != null && i < ids.length(); i++) {
                            unitIds.add(ids.getString(i));
                        }
                        slot.setExtras(unitIds);
                    }
                    listener.onConfigLoaded(true);
                } catch (Exception e) {
                    // A throw inside the loop stops it midway: slots handled before it keep their
                    // new ids and the rest keep their old ones.
                    listener.onConfigLoaded(false);
                }
            }
        });
    }

    /**
     * Same as cacheOnly false: the ad is requested anew and handed to the callback even when the
     * slot already holds a fresh one.
     */
    public void loadFullAd(Activity activity, AdSlot slot, long timeoutMillis, LoadCallback<u10e7> callback) {
        loadFullAd(activity, slot, timeoutMillis, callback, false);
    }

    /**
     * cacheOnly keeps the loaded ad for a later showFullAd and does not hand it to the callback; a
     * slot that already holds a fresh ad then loads nothing.
     */
    public void loadFullAd(Activity activity, AdSlot slot, long timeoutMillis, LoadCallback<u10e7> callback, boolean cacheOnly) {
        // With no unit id, onSkip is posted rather than called, so it arrives after this method
        // returns; no Request is made and nothing is reported.
        if (slot.extras.isEmpty()) {
            handler.post(callback::onSkip);
            return;
        }
        // Only the cache-only path reuses a fresh ad, and it returns without any callback at all,
        // not even onStart.
        if (cacheOnly && getCachedFullAd(slot) != null) {
            return;
        }
        // Only the first unit id is requested; later ids in the list are not tried here.
        String unitId = slot.extras.get(0);
        // Building the Request already calls onStart and arms the timeout, both before the SDK
        // load begins.
        Request request = new Request(unitId, timeoutMillis, callback);
        u10e7.load(activity, unitId, new AdRequest(new AdRequest.Builder()), ad -> {
            // finish is false when the timeout ended the request first, and the late ad is then
            // dropped: not cached, not reported again, no callback.
            if (request.finish(true, ad.getResponseInfo())) {
                ad.setFullScreenContentCallback(new FullScreenAdCallback(slot, unitId, this, callback));
                // Replaces any older ad of the slot; the stamp is the arrival time, so the hour
                // counts from here and not from the request.
                fullCache.put(slot, new FullAdBean(ad, System.currentTimeMillis()));
                if (!cacheOnly) {
                    callback.onAdLoaded(ad);
                }
            }
        }, error -> request.fail());
    }

    /** A kept full-screen ad of the slot that is not yet an hour old, or null. */
    public u10e7 getCachedFullAd(AdSlot slot) {
        FullAdBean bean = fullCache.get(slot);
        // Missing and stale entries both give null; a stale one stays in the map.
        return bean != null && System.currentTimeMillis() - bean.loadedTime < CACHE_MILLIS ? bean.ad : null;
    }

    /**
     * This method itself touches neither fullCache nor adShowing.
     */
    public void showFullAd(Activity activity, u10e7 ad) {
        ad.show(activity);
    }

    /** Loads a rewarded ad into the slot's cache, where getRewardedAd finds it. */
    public void requestRewardedAd(Activity activity, AdSlot slot, long timeoutMillis, LoadCallback<u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff> callback) {
        if (slot.extras.isEmpty()) {
            handler.post(callback::onSkip);
            return;
        }
        // A fresh cached ad ends the call silently, with no onStart and no onAdLoaded; callers
        // read that ad through getRewardedAd.
        if (getRewardedAd(slot) != null) {
            return;
        }
        String unitId = slot.extras.get(0);
        Request request = new Request(unitId, timeoutMillis, callback);
        u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff.load(activity, unitId, new AdRequest(new AdRequest.Builder()), ad -> {
            if (request.finish(true, ad.getResponseInfo())) {
                ad.setFullScreenContentCallback(new RewardedAdCallback(slot, unitId, this, callback));
                rewardedCache.put(slot, new RewardedAdBean(ad, System.currentTimeMillis()));
                // Unlike the cache-only full-screen path, the callback receives the ad as well as
                // the cache.
                callback.onAdLoaded(ad);
            }
        }, error -> request.fail());
    }

    /**
     * Same one-hour rule as getCachedFullAd.
     */
    public u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff getRewardedAd(AdSlot slot) {
        RewardedAdBean bean = rewardedCache.get(slot);
        return bean != null && System.currentTimeMillis() - bean.loadedTime < CACHE_MILLIS ? bean.ad : null;
    }

    /**
     * Native ads are never cached: each call loads a new one, and the ad goes only to the
     * callback.
     */
    public void requestNativeAd(Activity activity, AdSlot slot, long timeoutMillis, LoadCallback<u1ff> callback) {
        if (slot.extras.isEmpty()) {
            handler.post(callback::onSkip);
            return;
        }
        String unitId = slot.extras.get(0);
        Request request = new Request(unitId, timeoutMillis, callback);
        u1ff.load(activity, unitId, new AdRequest(new AdRequest.Builder()), ad -> {
            if (request.finish(true, ad.getResponseInfo())) {
                ad.setAdListener(new u3d9_2() {
                    @Override
                    public void ǿ() {
                        callback.onDisplay();
                    }

                    @Override
                    public void ϙ() {
                        callback.onClick();
                    }
                });
                callback.onAdLoaded(ad);
            }
        }, error -> request.fail());
    }

    /**
     * The view of a native ad: headline and body, plus its call to action when withAction is set;
     * compact leaves the body out. Showing it records the impression.
     */
    public View inflateNativeAd(Activity activity, u1ff ad, boolean compact, boolean withAction) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.parseColor("#ECEFF6"));
        // 12 dp in pixels, truncated; density 2.625 gives 31.5, so 31 px on each side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        // The headline always carries the prefix, in compact form as well.
        box.addView(text(activity, "Ad · " + ad.getHeadline()));
        if (!compact) {
            box.addView(text(activity, ad.getBody()));
        }
        if (withAction) {
            Button action = new Button(activity);
            action.setText(ad.getCallToAction());
            // A tap on the button is passed to the ad as its click.
            action.setOnClickListener(view -> ad.performClick());
            box.addView(action);
        }
        // The impression is recorded as the view is built, before the caller attaches it anywhere.
        ad.recordImpression();
        return box;
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.parseColor("#222222"));
        return view;
    }

    /** One ad request: reported once, and failed when no answer comes before its timeout. */
    private final class Request {
        private final String unitId;
        private final LoadCallback<?> callback;
        /**
         * Taken at construction, just before the SDK load starts, and sent with the report.
         */
        private final long requestTime = System.currentTimeMillis();
        /**
         * Once true, every later finish and fail does nothing.
         */
        private boolean done;

        Request(String unitId, long timeoutMillis, LoadCallback<?> callback) {
            this.unitId = unitId;
            this.callback = callback;
            callback.onStart();
            // The timeout is never cancelled; after a success it still fires, and done makes it a
            // no-op. With 5000 ms and an ad at 1200 ms, the fail due at 5000 ms finds done set and
            // neither reports nor calls onFailed.
            handler.postDelayed(this::fail, timeoutMillis);
        }

        /** Ends the request as failed, unless it had already ended. */
        void fail() {
            // onFailed runs only when this fail is what ended the request, so a timeout and an SDK
            // error together give a single onFailed.
            if (finish(false, null)) {
                callback.onFailed();
            }
        }

        /** False when the request had already ended. */
        boolean finish(boolean success, String responseInfo) {
            if (done) {
                return false;
            }
            done = true;
            // One report per request, on success and on failure alike; responseInfo is null for
            // failures.
            RemoteApi.uploadAdInfo(AdReporter.INSTANCE.buildAdInfo(VpnHelper.getInstance().getCurrentIp(), unitId,
                    success, requestTime, responseInfo));
            return true;
        }
    }
}
