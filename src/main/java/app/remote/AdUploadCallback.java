/*
 * Reports the end of an ad-info upload to a BooleanListener. It clears RemoteApi.adInfoUploading
 * first so a new upload can start, then passes false on a network error or true on any response,
 * whatever its body.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class AdUploadCallback extends StringCallback {
    public final RemoteApi.BooleanListener listener;

    @Override
    public void onError(Call call, Exception error, int id) {
        RemoteApi.adInfoUploading = false;
        if (error != null) {
            error.getMessage();
        }

        listener.onBooleanResult(false);
    }

    @Override
    public void onResponse(String response, int id) {
        RemoteApi.adInfoUploading = false;
        listener.onBooleanResult(true);
    }

    public AdUploadCallback(RemoteApi.BooleanListener listener) {
        this.listener = listener;
    }
}
