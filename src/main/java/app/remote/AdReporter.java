/*
 * Turns one ad request's response-info JSON and device details into an AdInfoBean, sends named
 * events with string parameters to two analytics sinks, runs tasks after a delay, and posts
 * speed-test results as JSON. The analytics sinks are built from the application context when
 * first needed. Speed-test upload shares the RemoteApi.uploading flag with SpeedTestCallback:
 * uploadSpeedTest sets it before posting and the callback clears it when the request ends, so a
 * call made while one is pending sends nothing.
 */
package app.remote;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torsavio.freevpn.MainApplication;
import com.torsavio.freevpn.bean.AdInfoBean;
import com.torsavio.freevpn.bean.AdaRe;
import com.torsavio.freevpn.bean.AdaResCredentials;
import com.torsavio.freevpn.bean.CltInfo;
import com.torsavio.freevpn.bean.VpnTryBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

import app.mvp.ui.CommonToolUtils;
import app.common.ActivityHolder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AdReporter {
    public static final AdReporter INSTANCE = new AdReporter();

    public static final Lazy analyticsLazy = ActivityHolder.lazy(
            () -> FirebaseAnalytics.getInstance(MainApplication.getApp().getApplicationContext()));

    public static final Lazy adsSdkLazy = ActivityHolder.lazy(
            () -> new u84f.u1ff.ua2d.u915(MainApplication.getApp().getApplicationContext(), null, null, null));

    /**
     * requestTime is a System.currentTimeMillis() stamp taken when the request began, and the bean
     * gets both it and the time since then; a request started 1500 ms before this call yields an
     * elapsed value of 1500. success becomes 1 or 0.
     */
    public final AdInfoBean buildAdInfo(String requestIp, String adUnitId, boolean success, long requestTime,
                                        String adResponseInfoJson) {
        Context context = MainApplication.getApp().getApplicationContext();
        String responseId = "";
        String mediationAdapter = "";
        ArrayList<AdaRe> adapterResponses = new ArrayList<>();

        // A null or empty JSON leaves the response id and mediation adapter empty and the adapter
        // list empty.
        if (adResponseInfoJson != null && adResponseInfoJson.length() != 0) {
            // Values parsed before a failure are kept
            try {
                JSONObject responseInfo = new JSONObject(adResponseInfoJson);
                responseId = responseInfo.optString("Response ID");
                mediationAdapter = responseInfo.optString("Mediation Adapter Class Name");
                JSONArray responses = responseInfo.optJSONArray("Adapter Responses");
                if (responses != null) {
                    int length = responses.length();
                    // Entries that are not JSON objects are skipped. A missing Latency reads as 0,
                    // and a missing Ad Error or Adapter reads as an empty string.
                    for (int index = 0; index < length; index++) {
                        JSONObject adapterResponse = responses.optJSONObject(index);
                        if (adapterResponse != null) {
                            String adapter = adapterResponse.optString("Adapter");
                            int latency = adapterResponse.optInt("Latency");
                            String adError = adapterResponse.optString("Ad Error");
                            JSONObject credentialsJson = adapterResponse.optJSONObject("Credentials");
                            String credentials;
                            // A missing Credentials object becomes an empty string, so
                            // AdaResCredentials is never given null.
                            if (credentialsJson == null || (credentials = credentialsJson.toString()) == null) {
                                credentials = "";
                            }

                            AdaResCredentials adaResCredentials = new AdaResCredentials(credentials);
                            adapterResponses.add(new AdaRe(adError, adapter, adaResCredentials, latency));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CommonToolUtils toolUtils = CommonToolUtils.INSTANCE;
        CharSequence currentChannel = CommonToolUtils.channel;
        // The channel is read again after this check, so an empty value is filled in by
        // initChannel before it goes into the bean.
        if (currentChannel == null || currentChannel.length() == 0) {
            toolUtils.initChannel(context);
        }

        String channel = CommonToolUtils.channel;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String osVersion = "android" + Build.VERSION.RELEASE;
        String deviceUuid = CommonToolUtils.INSTANCE.getDeviceUuid(context).toString();
        long elapsed = System.currentTimeMillis() - requestTime;
        String packageName = CommonToolUtils.INSTANCE.getPackageName(context);
        String versionName = CommonToolUtils.INSTANCE.getAppVersion(context);
        CltInfo cltInfo = new CltInfo(20, packageName, versionName);
        return new AdInfoBean(channel, adUnitId, hardware, model, "", osVersion, deviceUuid, success ? 1 : 0,
                mediationAdapter, requestIp, requestTime, elapsed, responseId, cltInfo, adapterResponses);
    }

    /**
     * A null map is passed on as a null Bundle; otherwise each entry is copied in as a string. The
     * same name and Bundle go to the ads SDK instance first, then to Firebase Analytics.
     */
    public final void logEvent(String name, HashMap<String, String> params) {
        String message = "name: " + name + "   " + params;
        Bundle bundle;
        if (params == null) {
            bundle = null;
        } else {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        ((u84f.u1ff.ua2d.u915) adsSdkLazy.getValue()).ყ.ყ(name, bundle);
        ((FirebaseAnalytics) analyticsLazy.getValue()).ყ.ყ(null, name, bundle, false, true, null);
    }

    /**
     * A null task is ignored, so callers can pass an optional callback.
     */
    public static final void invokeSafely(Function0<?> task) {
        if (task != null) {
            task.invoke();
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, and the task later runs on that same thread.
     */
    public final void runDelayed(long millis, Function0<?> task) {
        (new Handler()).postDelayed(() -> invokeSafely(task), millis);
    }

    /**
     * The result fields and end time are written to the bean before the flag check, so they are
     * set even when no upload is sent.
     */
    public final void uploadSpeedTest(VpnTryBean vpnTryBean, int cntSuc, int errorCode, int apiCode, String errMsg,
                                      RemoteApi.BooleanListener callback) {
        vpnTryBean.setCntSuc(cntSuc);
        vpnTryBean.setErrDtlErrorCode(errorCode);
        vpnTryBean.setErrDtlErrorMsg(errMsg);
        vpnTryBean.setErrDtlApiCode(apiCode);
        vpnTryBean.setCntStartTEndTime(System.currentTimeMillis());
        // If an earlier upload is still pending, the call returns without posting and the callback
        // is never invoked.
        if (!RemoteApi.uploading) {
            RemoteApi.uploading = true;
            String json = new Gson().toJson(vpnTryBean);
            String message = "uploadVpnTryBean-------https://up.api-host.example/mars/speed_test/result/submit-------" + json;
            OkHttpUtils.postString().url("https://up.api-host.example/mars/speed_test/result/submit").content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new SpeedTestCallback(callback));
        }
    }
}
