/*
 * Ends a speed-test upload. It clears RemoteApi.uploading before notifying, so the listener may
 * start another upload, then reports false on a network error or true on any response, regardless
 * of its body.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class SpeedTestCallback extends StringCallback {
    public final RemoteApi.BooleanListener listener;

    @Override
    public void onError(Call call, Exception error, int id) {
        RemoteApi.uploading = false;
        if (error != null) {
            error.getMessage();
        }

        listener.onBooleanResult(false);
    }

    @Override
    public void onResponse(String response, int id) {
        RemoteApi.uploading = false;
        listener.onBooleanResult(true);
    }

    public SpeedTestCallback(RemoteApi.BooleanListener listener) {
        this.listener = listener;
    }
}
