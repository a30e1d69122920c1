/*
 * Process-wide singleton that tracks the VPN state in the default preferences and caches the
 * public IP address seen with and without the VPN. fetchIp reads the state, requests the remote
 * address, and stores the answer in vpnIp when that state was 200, or in directIp otherwise.
 * getCurrentIp reads the state again and returns the matching cached address.
 */
package app.remote;

import app.common.ActivityHolder;

import com.zhy.http.okhttp.OkHttpUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VpnHelper {
    /**
     * The single instance is built by InstanceFactory on the first getValue call; SYNCHRONIZED
     * mode gives concurrent first callers the same object.
     */
    public static final Lazy<VpnHelper> instanceDelegate = ActivityHolder.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public static final Companion Companion = new Companion();
    public String directIp = "";
    public String vpnIp = "";

    public interface IpCallback {
        void onResult(String str);
    }

    public static final class Companion {
        public Companion() {
        }

        public final VpnHelper getInstance() {
            return instanceDelegate.getValue();
        }
    }

    public VpnHelper() {
    }

    public static VpnHelper getInstance() {
        return Companion.getInstance();
    }

    public final int getVpnState() {
        // Mask 1 selects the default preferences name; -1 is returned until setVpnState has stored
        // a value.
        return PrefCache.Companion.get(PrefCache.Companion, null, 1).prefs.getInt("vpn_state", -1);
    }

    public final void setVpnState(int state) {
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("vpn_state", Integer.valueOf(state));
    }

    public final void fetchIp(IpCallback callback) {
        // The state is captured before the request, so a state change while the request is in
        // flight does not change which field the answer fills.
        int tempState = getVpnState();
        RemoteApi.IpListener listener = ip -> onIpReceived(callback, tempState, this, ip);
        OkHttpUtils.get().url("https://vpn-backend.example/api/remote_addr/").build()
                .execute(new IpInfoCallback(listener));
    }

    // Stores the address as the VPN or the direct one, by the state read when the request was sent.
    public static final void onIpReceived(IpCallback callback, int tempState, VpnHelper helper, String ip) {
        // The caller is notified before the field is updated, so getCurrentIp called inside
        // onResult still returns the previous value.
        callback.onResult(ip);
        String value;
        // A null address is stored as "", so vpnIp and directIp never hold null.
        if (ip == null) {
            value = "";
        } else {
            value = ip;
        }
        if (tempState == 200) {
            helper.vpnIp = value;
        } else {
            helper.directIp = value;
        }
    }

    public final String getCurrentIp() {
        // Returns "" until a fetch made under the same state has completed.
        String curIp = getVpnState() == 200 ? this.vpnIp : this.directIp;
        return curIp;
    }

    public static final class InstanceFactory extends Lambda<VpnHelper> implements Function0<VpnHelper> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public VpnHelper invoke() {
            return new VpnHelper();
        }
    }
}
