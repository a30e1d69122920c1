/*
 * Reads an update notice from the mars_version_data object of a JSON reply and passes an
 * UpdateInfo to an UpdateListener, or null when there is none. A notice is produced only when
 * mars_new_version is non-empty, mars_new_ver and update_text are empty, and force is true or
 * absent. Errors, non-JSON bodies and a missing object all give null.
 */
package app.remote;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

import app.model.UpdateInfo;

public final class UpdateCheckCallback extends StringCallback {
    public final RemoteApi.UpdateListener listener;

    @Override
    public void onError(Call call, Exception error, int id) {
        if (error != null) {
            error.getMessage();
        }

        listener.onUpdateAvailable(null);
    }

    @Override
    public void onResponse(String response, int id) {
        // Records whether the listener got an UpdateInfo, so the check at the end sends null
        // otherwise.
        boolean any = false;
        if (response != null) {
            try {
                RemoteApi.UpdateListener updateListener = this.listener;
                // optString yields an empty string for a missing key, so absent fields count as
                // empty in the checks below.
                JSONObject json = new JSONObject(response).optJSONObject("mars_version_data");
                if (json != null) {
                    String marsNewV = json.optString("mars_new_v");
                    String newVersion = json.optString("mars_new_version");
                    String marsNewVer = json.optString("mars_new_ver");
                    String extraValue = json.optString("19vT06rUGFPWmp");
                    String extraNote = json.optString("i982keh92bhiasf");
                    if (newVersion != null && newVersion.length() != 0
                            && (marsNewVer == null || marsNewVer.length() == 0)) {
                        String marsText = json.optString("mars_text");
                        String updateText = json.optString("update_text");
                        String extraText = json.optString("YeirQk6d3ntGxT");
                        String marsUpdateText = json.optString("mars_update_text");
                        String update = json.optString("update");
                        // Missing flags take the defaults given here: mars_if_force is false and
                        // force is true.
                        boolean marsIfForce = json.optBoolean("mars_if_force", false);
                        boolean force = json.optBoolean("force", true);
                        boolean marsIf = json.optBoolean("mars_if", true);
                        boolean extraFlag = json.optBoolean("qpFC2TlcPIuWHf", true);
                        // {"mars_version_data":{"mars_new_version":"2.0"}} yields UpdateInfo("",
                        // "2.0", false), because the update text and mars_if_force fall back to
                        // empty and false.
                        if ((updateText == null || updateText.length() == 0) && force) {
                            updateListener.onUpdateAvailable(new UpdateInfo(marsUpdateText, newVersion, marsIfForce));
                            System.out.println("" + marsText + marsIf + extraFlag + extraValue + updateText + extraText + update);
                            any = true;
                        } else {
                            any = false;
                        }
                    } else {
                        any = false;
                    }

                    System.out.println("" + marsNewV + extraValue + extraValue + extraNote);
                }
            } catch (Exception e) {
                // A body that is not JSON lands here and returns after sending null, skipping the
                // final check.
                e.printStackTrace();
                this.listener.onUpdateAvailable(null);
                return;
            }
        }

        if (!any) {
            this.listener.onUpdateAvailable(null);
        }
    }

    public UpdateCheckCallback(RemoteApi.UpdateListener listener) {
        this.listener = listener;
    }
}
