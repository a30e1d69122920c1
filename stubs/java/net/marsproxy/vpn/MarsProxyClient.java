package net.marsproxy.vpn;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/**
 * Stand-in for the native VPN core (libmarsproxy-lib, not the real core). It never opens a socket:
 * start(config) reads the config JSON, reports CONNECTING, AUTHING, CONFIG_VPN, builds the tunnel
 * through the tun-builder callbacks and reports CONNECTED, then waits until stop() and reports
 * IDLE. Bad input ends the session with a failure instead: an unusable server address or port gives CONNECT_FAILED, a missing
 * user name or password AUTH_FAILED, a tunnel that cannot be built CONFIG_VPN_FAILED.
 */
public class MarsProxyClient {
    /** Address the tunnel gets, and its gateway. */
    public static final String TUN_ADDRESS = "10.8.0.2";
    public static final String TUN_GATEWAY = "10.8.0.1";
    public static final int TUN_PREFIX = 24;
    public static final int TUN_MTU = 1400;
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");

    private CountDownLatch stopSignal = new CountDownLatch(1);
    private volatile ConnectInfo connectInfo;
    private long startTime;
    private String serverAddress = "";

    public void initial() {
        stopSignal = new CountDownLatch(1);
        connectInfo = null;
    }

    public void start(String config) {
        startTime = System.currentTimeMillis();
        log_hook("start, client type " + get_client_type());
        fire("CONNECTING", 0);
        JSONObject server;
        JSONObject client;
        try {
            JSONObject root = new JSONObject(config);
            server = root.getJSONObject("server");
            client = root.getJSONObject("client");
        } catch (Exception e) {
            fire("CONFIG_FAIL", 310);
            return;
        }
        serverAddress = server.optString("address");
        int port = server.optInt("port");
        if (!IPV4.matcher(serverAddress).matches() || port <= 0 || port > 65535) {
            fire("CONNECT_FAILED", 302);
            return;
        }
        fire("AUTHING", 0);
        if (client.optString("username").isEmpty() || client.optString("password").isEmpty()) {
            fire("AUTH_FAILED", 305);
            return;
        }
        fire("CONFIG_VPN", 0);
        if (!buildTunnel(client.optJSONArray("dns_server_list"))) {
            fire("CONFIG_VPN_FAILED", 313);
            return;
        }
        connectInfo = new ConnectInfo(TUN_ADDRESS, TUN_GATEWAY);
        fire("CONNECTED", 0);
        try {
            stopSignal.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        connectInfo = null;
        fire("IDLE", 0);
    }

    private boolean buildTunnel(JSONArray dnsServers) {
        try {
            if (!tun_builder_new()) {
                return false;
            }
            tun_builder_set_session_name(serverAddress);
            tun_builder_add_address(TUN_ADDRESS, TUN_PREFIX, TUN_GATEWAY, false, false);
            if (dnsServers != null) {
                for (int i = 0; i < dnsServers.length(); i++) {
                    tun_builder_add_dns_server(dnsServers.getString(i), false);
                }
            }
            // All traffic goes through the tunnel except the server itself and the local networks.
            tun_builder_reroute_gw(true, false, 65536);
            tun_builder_add_route("0.0.0.0", 0, 0, false);
            tun_builder_exclude_route(serverAddress, 32, 0, false);
            for (String network : tun_builder_get_local_networks(false).values) {
                String[] parts = network.split("/");
                tun_builder_exclude_route(parts[0], Integer.parseInt(parts[1]), 0, false);
            }
            tun_builder_set_remote_address(serverAddress, false);
            tun_builder_set_mtu(TUN_MTU);
            return tun_builder_establish() >= 0;
        } catch (RuntimeException | org.json.JSONException e) {
            log_hook("tunnel failed: " + e);
            return false;
        }
    }

    private void fire(String name, long errorCode) {
        VpnEvent event = new VpnEvent();
        event.setMode(System.currentTimeMillis());
        event.setEvent(System.currentTimeMillis() - startTime);
        event.setMessage(serverAddress);
        event.setErrorCode(errorCode);
        event.setEventName(name);
        log_hook("event " + name);
        event_callback(event);
    }

    public void startDivert(String divertConfig) {
        log_hook("divert config of " + divertConfig.length() + " chars");
    }

    public void stop() {
        stopSignal.countDown();
    }

    public void destroy() {
        stopSignal.countDown();
    }

    @SuppressWarnings({"deprecation", "removal"})
    public void finalize() {
    }

    public ConnectInfo get_connect_info() {
        return connectInfo;
    }

    public void event_callback(VpnEvent event) {
    }

    public long get_client_type() {
        return 0L;
    }

    public boolean log_hook(String message) {
        return false;
    }

    public boolean socket_protect(int socket) {
        return true;
    }

    public SWIGTYPE_p_std__vectorT_std__string_t tun_builder_get_local_networks(boolean ipv6) {
        SWIGTYPE_p_std__vectorT_std__string_t networks = new SWIGTYPE_p_std__vectorT_std__string_t();
        if (!ipv6) {
            networks.values.add("192.168.0.0/16");
        }
        return networks;
    }

    public boolean tun_builder_add_address(String address, int prefixLength, String gateway, boolean ipv6, boolean net30) {
        return false;
    }

    public boolean tun_builder_add_dns_server(String address, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_add_route(String address, int prefixLength, int metric, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_add_search_domain(String domain) {
        return false;
    }

    public int tun_builder_establish() {
        return -1;
    }

    public boolean tun_builder_exclude_route(String address, int prefixLength, int metric, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_new() {
        return false;
    }

    public boolean tun_builder_persist() {
        return false;
    }

    public boolean tun_builder_reroute_gw(boolean ipv4, boolean ipv6, long flags) {
        return false;
    }

    public boolean tun_builder_set_layer(int layer) {
        return false;
    }

    public boolean tun_builder_set_remote_address(String address, boolean ipv6) {
        return false;
    }

    public boolean tun_builder_set_session_name(String name) {
        return false;
    }

    public boolean tun_builder_set_mtu(int mtu) {
        return false;
    }

    public boolean tun_config(String tunConfigJson) {
        return false;
    }
}
