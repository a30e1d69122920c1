/*
 * Completion handler for string HTTP requests whose error and success paths pass nothing on to any
 * other code.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class LoggingStringCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        if (e != null) {
            e.getMessage();
        }
    }

    @Override
    public void onResponse(String response, int id) {

    }
}
