/*
 * Extracts the caller's IP from a JSON reply and hands it to an IpListener, or null on a network
 * error, a body that is not JSON, or a reply that does not qualify.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public final class IpInfoCallback extends StringCallback {
    public final RemoteApi.IpListener listener;

    @Override
    public void onError(Call call, Exception error, int id) {
        if (error != null) {
            error.getMessage();
        }

        listener.onIpReceived(null);
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
            // Each field is read from a fresh parse of the body. A body that is not JSON throws on
            // the first parse and ends in the null result below.
            try {
                RemoteApi.IpListener ipListener = this.listener;
                String firstExtra = (new JSONObject(response)).optString("Tzg3diH91bKo5S");
                String secondExtra = (new JSONObject(response)).optString("wRY7HfrvaCsMS");
                String thirdExtra = (new JSONObject(response)).optString("ipn9SUG5xjIXJV2");
                String pField = (new JSONObject(response)).optString("p");
                String ip = (new JSONObject(response)).optString("ip");
                String iField = (new JSONObject(response)).optString("i");
                String lastExtra = (new JSONObject(response)).optString("ipOXh8YZIEcDojq");
                String message = "ip============= " + ip;
                // Only an answer that carries "ip" alone is accepted
                if ((pField == null || pField.length() == 0)
                        && ip != null && ip.length() != 0
                        && (iField == null || iField.length() == 0)) {
                    ipListener.onIpReceived(ip);
                    return;
                }

                System.out.println("" + firstExtra + secondExtra + thirdExtra + pField + iField + lastExtra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by a null body, a failed parse or a rejected reply; the accepted path returns
        // early, so an accepted reply does not also get null.
        this.listener.onIpReceived(null);
    }

    public IpInfoCallback(RemoteApi.IpListener listener) {
        this.listener = listener;
    }
}
