/*
 * Holds the static in-flight flags and the listener interfaces shared by the upload and fetch
 * callbacks, and starts the ad-info upload and the config fetch. Each request reports through the
 * callback passed to execute.
 */
package app.remote;

import com.google.gson.Gson;
import com.torsavio.freevpn.bean.AdInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

import app.model.ServerInfo;
import app.model.UpdateInfo;

public final class RemoteApi {
    /**
     * Cleared by AdUploadCallback when an ad-info upload ends, on either error or success.
     */
    public static boolean adInfoUploading;

    /**
     * Set by AdReporter.uploadSpeedTest before posting and cleared by SpeedTestCallback. While it
     * is true, further speed-test uploads are dropped.
     */
    public static boolean uploading;

    public interface StringResultListener {
        void onStringResult(String result);
    }

    public interface ConfigResultListener {
        void onConfigResult(boolean success, int requestId, String rawJson);
    }

    public interface IpListener {
        void onIpReceived(String ip);
    }

    public interface UpdateListener {
        void onUpdateAvailable(UpdateInfo info);
    }

    public interface ListResultListener {
        void onListResult(ArrayList<ServerInfo> result);
    }

    public interface BooleanListener {
        void onBooleanResult(boolean success);
    }

    public static final void uploadAdInfo(AdInfoBean adInfoBean){
        // The single bean is wrapped as a one-element JSON array.
        String temp_json = "[" + new Gson().toJson(adInfoBean) + "]";
        String message = "uploadAdInfo: " + temp_json;

        OkHttpUtils.postString()
                .url("https://up.api-host.example/mars/advertisements")
                .content(temp_json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new LoggingStringCallback());
    }

    /**
     * The reply goes to ServerListFetcher, which is given the ListResultListener.
     */
    public static final void fetchConfig(ListResultListener callback) {
        ServerListFetcher serverListFetcher = new ServerListFetcher(callback);
        OkHttpUtils.get()
                .url("https://commonbll.api-host.example/api/mars/config_info/")
                .build()
                .execute(serverListFetcher);
    }
}
