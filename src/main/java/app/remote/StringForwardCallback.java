/*
 * Passes the response body of a string HTTP request to a RemoteApi.StringResultListener on
 * success, and null on failure.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class StringForwardCallback extends StringCallback {
    public final RemoteApi.StringResultListener listener;

    public StringForwardCallback(RemoteApi.StringResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (e != null) {
            e.getMessage();
        }
        // Null is the only failure signal the listener receives; the exception is not forwarded.
        this.listener.onStringResult(null);
    }

    @Override
    public void onResponse(String response, int id) {
        this.listener.onStringResult(response);
    }
}
