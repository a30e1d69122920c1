/*
 * Passes a config request's outcome to a ConfigResultListener along with the request id. An error
 * gives false and no body; a response counts as success only when the id is 0, though the raw body
 * is passed either way.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class ConfigCallback extends StringCallback {
    public final RemoteApi.ConfigResultListener listener;

    @Override
    public void onError(Call call, Exception error, int id) {
        if (error != null) {
            error.getMessage();
        }

        listener.onConfigResult(false, id, null);
    }

    @Override
    public void onResponse(String response, int id) {
        listener.onConfigResult(id == 0, id, response);
    }

    public ConfigCallback(RemoteApi.ConfigResultListener listener) {
        this.listener = listener;
    }
}
