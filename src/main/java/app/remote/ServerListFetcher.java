/*
 * Parses the server-list JSON response into ServerInfo objects and hands the result to a
 * RemoteApi.ListResultListener. The body is an object whose "list" array carries shared
 * credentials in element 0, and one nested entry per later element. Each later element is followed
 * through its first key, then the first key of that group, then the first object of the server
 * array, giving at most one server per element. A network error or an empty body reaches the
 * listener as null; otherwise a list, possibly empty, is passed.
 */
package app.remote;

import android.content.Context;

import com.torsavio.freevpn.MainApplication;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ServerInfo;
import app.mvp.ui.CommonToolUtils;

public final class ServerListFetcher extends StringCallback {
    /**
     * Each onError or onResponse makes one onListResult call on this listener.
     */
    public final RemoteApi.ListResultListener callback;

    public ServerListFetcher(RemoteApi.ListResultListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (e != null) {
            e.getMessage();
        }
        // Null here, as opposed to an empty list, marks that no response body was received.
        this.callback.onListResult(null);
    }

    @Override
    public void onResponse(String json, int id) {
        ArrayList<ServerInfo> arrayList = null;
        // A null or empty body leaves arrayList null, so the listener sees the same null as on a
        // network error.
        if (!(json == null || json.length() == 0)) {
            arrayList = new ArrayList<>();
            try {
                // optJSONArray gives null when "list" is missing or not an array, which yields an
                // empty list; text that is not valid JSON throws in the JSONObject constructor and
                // is caught below.
                JSONArray list = new JSONObject(json).optJSONArray("list");
                if (list != null) {
                    int length = list.length();
                    if (length > 0) {
                        String aUser = "";
                        String aPassword = "";
                        int i = 0;
                        // i is the current index and i2 the next one; with length 3 the body runs
                        // for i = 0, 1 and 2, and then i2 = 3 ends the loop.
                        while (true) {
                            int i2 = i + 1;
                            // Element 0 holds the user and password that are copied into every
                            // ServerInfo built from the later elements.
                            if (i == 0) {
                                JSONObject itemJson = list.optJSONObject(i);
                                if (itemJson != null) {
                                    aUser = itemJson.optString("5app");
                                    itemJson.optString("na_vip9");
                                    aPassword = itemJson.optString("pri0");
                                    itemJson.optInt("na_f1hf8");
                                }
                            } else if (!(aUser.length() == 0) || !(aPassword.length() == 0)) {
                                JSONObject itemJson2 = list.optJSONObject(i);
                                if (itemJson2 != null) {
                                    Iterator<String> itemKeyIt = itemJson2.keys();
                                    if (itemKeyIt.hasNext()) {
                                        JSONObject cityGroup = itemJson2.optJSONObject(itemKeyIt.next());
                                        if (cityGroup != null) {
                                            Iterator<String> kit = cityGroup.keys();
                                            if (kit.hasNext()) {
                                                JSONArray serverArray = cityGroup.optJSONArray(kit.next());
                                                if (serverArray != null) {
                                                    // Only index 0 of each server array is used.
                                                    JSONObject serverObj = serverArray.optJSONObject(0);
                                                    if (serverObj != null) {
                                                        String ip = serverObj.optString("i6p");
                                                        String name = serverObj.optString("show");
                                                        String icon = serverObj.optString("icon");
                                                        // optInt returns 0 when "a_num" is missing or not a
                                                        // number.
                                                        int port = serverObj.optInt("a_num");
                                                        serverObj.optInt("l_num");
                                                        CommonToolUtils commonToolUtils = CommonToolUtils.INSTANCE;
                                                        Context applicationContext = MainApplication.getApp().getApplicationContext();
                                                        // The device UUID is looked up again for each server
                                                        // that is added.
                                                        String deviceUuid = commonToolUtils.getDeviceUuid(applicationContext).toString();
                                                        arrayList.add(new ServerInfo(ip, port, aUser, aPassword, name, icon, deviceUuid, false));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (i2 >= length) {
                                break;
                            }
                            i = i2;
                        }
                    }
                }
            } catch (Exception ex) {
                // Parsing stops at the first exception, but servers added before it are still
                // delivered by the call below.
                ex.printStackTrace();
            }
        }
        this.callback.onListResult(arrayList);
    }
}
