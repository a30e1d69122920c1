/*
 * Subclasses the native MarsProxyClient so that a tunnel session can run on a thread. run() calls
 * initial, builds a JSON client config from the MarsProxyProfile, and passes it to start. The
 * client then calls back into the overridden hooks. event_callback turns named events into
 * MarsConnectionStatus notifications and forwards every event to the MarsProxyService. The
 * tun_builder_* hooks hand addresses, routes, DNS servers, the domain and the MTU to that same
 * service, and tun_builder_establish opens the tun there and gives its descriptor to the client.
 */
package com.torsavio.marsvpn.thread;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.gson.Gson;
import com.torsavio.marsvpn.bean.MarsConfigClientBean;
import com.torsavio.marsvpn.bean.MarsVpnConfigBean;
import com.torsavio.marsvpn.bean.MarsVpnConfigGameInfoBean;
import com.torsavio.marsvpn.bean.MarsVpnConfigServerBean;
import com.torsavio.marsvpn.net.CIDRIP;
import com.torsavio.marsvpn.profile.MarsProxyProfile;
import com.torsavio.marsvpn.status.MarsConnectionStatus;
import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.marsproxy.vpn.MarsProxyClient;
import net.marsproxy.vpn.SWIGTYPE_p_std__vectorT_std__string_t;
import net.marsproxy.vpn.VpnEvent;

/**
 * Each instance is bound to one service and one profile for its whole life, because both fields
 * are final and set only in the constructor.
 */
public final class MarsProxyThread extends MarsProxyClient implements Runnable {

    /**
     * Written into the client config as its protocol, alongside the fixed "TUN" vpn_mode.
     */
    public static final String VPN_PROTOCOL_UDP = "UDP";
    /**
     * Equals 1 << 16, a single-bit mask that tun_builder_reroute_gw tests in its flags2 argument.
     */
    public static final long EmulateExcludeRoutes = 65536;

    public final MarsProxyService mService;
    /**
     * Read only by prepareConfigStr, which copies its node, port, credentials and uuid into the
     * config.
     */
    public final MarsProxyProfile mProfile;

    /**
     * Only stores references; nothing reaches the native client until run() is invoked.
     */
    public MarsProxyThread(MarsProxyService mService, MarsProxyProfile mProfile) {
        super();

        this.mService = mService;
        this.mProfile = mProfile;
    }

    public static final Companion Companion = new Companion();

    @Override
    public void event_callback(VpnEvent event) {
        // A null name skips the whole mapping, but the event is still forwarded to the service
        // below.
        String eventName = event.getEventName();
        if (eventName != null) {
            switch (eventName) {
                // Names are matched exactly as spelled, including the space in "FORCE OFFLINE".
                // Names not listed here produce no notification.
                case "CONNECTING": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_VPN_START);
                    break;
                }
                case "IDLE": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_FINAL_IDLE);
                    break;
                }
                case "AUTHING": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_VPN_AUTH);
                    break;
                }
                // The notification comes first, and only then is the divert config handed to
                // startDivert, so divert setup follows each CONNECTED event.
                case "CONNECTED": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_VPN_CONNECTED);
                    // This divert config is a fixed literal and takes nothing from mProfile. Its
                    // client_type 20 and game_id 512 match get_client_type and the game info in
                    // prepareConfigStr.
                    final String devide_config = "{\n" +
                            "    \"divert\":{\n" +
                            "\"app_type\": \"ios\",\n" +
                            "\"conf_type\": \"global\",\n" +
                            "\"route\": [\n" +
                            "{\n" +
                            "\"priority\": \"1\",\n" +
                            "\"default\":\"tunnel\",\n" +
                            "\"local\": [\"1.0.8.0/21\"],\n" +
                            "\"tunnel\": [\"14.134.0.0/15\"],\n" +
                            "\"cn2\":[],\n" +
                            "\"cn2_download\":[],\n" +
                            "\"block\": [\"36.1.0.0/16\"]\n" +
                            "}\n" +
                            "],\n" +
                            "\"conf_version\": \"202005132012\",\n" +
                            "\"domain_name\": {\n" +
                            "\"domain_name_data\": [\n" +
                            "{\n" +
                            "\"priority\": \"1\",\n" +
                            "\"default\":\"tunnel\",\n" +
                            "\"tunnel\": [\"10086.cn\", \"sogou.com\", \"www.baidu.com\"],\n" +
                            "\"local\": [\"iqiyi.com\", \"sina.com\", \"baidu.com\", \"alpha.example\", \"beta.example\"],\n" +
                            "\"cn2\": [],\n" +
                            "\"cn2_download\":[],\n" +
                            "\"block\": [\"cctv.cn\"]\n" +
                            "}\n" +
                            "],\n" +
                            "\"domain_name_parse\": [\n" +
                            "{\n" +
                            "\"priority\": \"1\",\n" +
                            "\"default\":\"tunnel\",\n" +
                            "\"tunnel\": [\"cntv.cn\", \"sogou.com\", \"www.baidu.com\"],\n" +
                            "\"cn2\":[],\n" +
                            "\"cn2_download\":[],\n" +
                            "\"local\": [\"iqiyi.com\", \"baidu.com\", \"sina.com\", \"alpha.example\", \"beta.example\"],\n" +
                            "\"block\": [\"mi.com\"]\n" +
                            "}\n" +
                            "]\n" +
                            "},\n" +
                            "\"client_type\": 20,\n" +
                            "\"game_id\": 512\n" +
                            "},\n" +
                            "    \"cn2\":{\n" +
                            "        \"server\":{\n" +
                            "            \"username\":\"example_user\",\n" +
                            "            \"password\":\"PASSWORD_PLACEHOLDER\",\n" +
                            "            \"cn2Check\": 1,\n" +
                            "            \"cn2DnCheck\": 1,\n" +
                            "            \"download_server_addr\":\"203.0.113.10\",\n" +
                            "            \"server_addr\":\"203.0.113.10\",\n" +
                            "            \"portList\":[\n" +
                            "                8060,\n" +
                            "                8061,\n" +
                            "                8062,\n" +
                            "                8063,\n" +
                            "                8064,\n" +
                            "                8065,\n" +
                            "                8066,\n" +
                            "                8067,\n" +
                            "                8068,\n" +
                            "                8069\n" +
                            "            ]\n" +
                            "        }\n" +
                            "    },\n" +
                            "    \"local\":{\n" +
                            "        \"server\":{\n" +
                            "            \"localaddress\":\"\",\n" +
                            "            \"localdnsservers\":[\"119.29.29.29\"],\n" +
                            "\"mark\":20\n" +
                            "        }\n" +
                            "    }\n" +
                            "}";

                    startDivert(devide_config);
                    break;
                }
                case "UNRECONGNISE_STATE": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_UNRECONGNISE_STATE);
                    break;
                }
                case "RESUME": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_RESUME);
                    break;
                }
                case "PAUSE": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_PAUSE);
                    break;
                }
                case "FORCE OFFLINE": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_FORCE_OFFLINE);
                    break;
                }
                case "AUTH_FAILED": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_AUTH_FAILED);
                    break;
                }
                case "CONFIG_VPN": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_VPN_TUN);
                    break;
                }
                case "CONNECTING_TIMEOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_CONNECTING_TIMEOUT);
                    break;
                }
                case "CONNECTED_TIMEOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_CONNECTED_TIMEOUT);
                    break;
                }
                case "NETWOR_CORRUPT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_NETWOR_CORRUPT);
                    break;
                }
                case "CONNECT_FAILED": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_CONNECT_FAILED);
                    break;
                }
                case "CONFIG_VPN_FAILED": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_CONFIG_VPN_FAILED);
                    break;
                }
                case "CONFIG_VPN_TIMEOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_CONFIG_VPN_TIMEOUT);
                    break;
                }
                // AUTHING_TIMEOUT has no constant of its own and is reported as
                // LEVEL_MARS_NOT_CONNECTED.
                case "AUTHING_TIMEOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_NOT_CONNECTED);
                    break;
                }
                case "LOGOUT_TIMEOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_LOGOUT_TIMEOUT);
                    break;
                }
                case "LOGOUT": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_LOGOUT);
                    break;
                }
                case "STOPPED": {
                    mService.showNotification(MarsConnectionStatus.LEVEL_MARS_EXITING);
                    break;
                }
            }
        }

        // Runs for every event, whether or not its name matched a case above.
        mService.eventCallback(event);
    }

    @Override
    public void finalize() {
        super.finalize();
    }

    @Override
    public long get_client_type() {
        // Uses the same value 20 that prepareConfigStr sets as client_type.
        return 20L;
    }

    @Override
    public boolean log_hook(String message) {
        // Every message is logged at info level under the tag "TunnelVpn", and the hook always
        // returns true.
        Log.i("TunnelVpn", message);
        return true;
    }

    @Override
    public void run() {
        // initial() is called before start, and the config string is built in between.
        initial();
        final String configStr = prepareConfigStr();
        start(configStr);
    }

    private final String prepareConfigStr() {
        // Builds the nested config bean tree: server, then client, then game info, each attached
        // to configModel before serialization.
        MarsVpnConfigBean configModel = new MarsVpnConfigBean();
        MarsVpnConfigServerBean serverBean = new MarsVpnConfigServerBean();
        serverBean.setAddress(mProfile.nodeIp);
        serverBean.setPort(mProfile.port);
        configModel.setServer(serverBean);


        MarsConfigClientBean clientBean = new MarsConfigClientBean();
        clientBean.setProtocol(VPN_PROTOCOL_UDP);
        clientBean.setVpn_mode("TUN");
        clientBean.setUsername(mProfile.marsUsername);
        clientBean.setPassword(mProfile.marsPassword);
        clientBean.setClient_type(20);
        // nextInt(10000000) yields 0..9999999, so the id falls in 10000000..19999999 and always
        // has eight digits; for example, a draw of 42 gives 10000042. A new id is drawn on each
        // run().
        clientBean.setEventId((int) (10000000 + (new Random().nextInt(10000000))));
        clientBean.setSn(mProfile.uuid);
        clientBean.setLog_level("info");
        // These DNS servers are the same on every run and are not taken from the profile.
        String[] fixedDns = new String[]{"114.114.114.114", "223.5.5.5"};
        clientBean.setDns_server_list(new ArrayList<>(Arrays.asList(fixedDns)));
        // The black list, white list and service list are sent as empty lists rather than left
        // unset.
        clientBean.setIp_black(new ArrayList());
        clientBean.setIp_white(new ArrayList());
        clientBean.setMode(1);
        clientBean.setService(new ArrayList());
        configModel.setClient(clientBean);

        MarsVpnConfigGameInfoBean gameInfo = new MarsVpnConfigGameInfoBean();
        gameInfo.setGame_id(512);
        gameInfo.setGame_strategy(0);
        gameInfo.setPlatform_id(0);
        configModel.setGameInfo(gameInfo);

        // Gson serializes the bean tree into the JSON passed to start, with its keys taken from
        // the bean fields.
        String configStr = new Gson().toJson(configModel);

        return configStr;
    }

    @Override
    public boolean socket_protect(int socket) {
        // Returns the service's result, so the native side learns when a socket could not be
        // protected.
        return mService.protect(socket);
    }

    @Override
    public SWIGTYPE_p_std__vectorT_std__string_t tun_builder_get_local_networks(boolean ipv6) {
        // Delegates unchanged to the base implementation.
        SWIGTYPE_p_std__vectorT_std__string_t networks = super.tun_builder_get_local_networks(ipv6);
        return networks;
    }

    @Override
    public boolean tun_builder_add_address(String address, int prefix_length, String gateway, boolean ipv6, boolean net30) {
        // An IPv4 address becomes a CIDRIP. An IPv6 address becomes a text form, so "fd00::2" with
        // prefix 64 gives "fd00::2/64". The gateway and net30 arguments are ignored.
        if (!ipv6) {
            mService.setLocalIP(new CIDRIP(address, prefix_length));
        } else {
            mService.setLocalIPv6(address + "/" + prefix_length);
        }
        return true;
    }

    @Override
    public boolean tun_builder_add_dns_server(String address, boolean ipv6) {
        // The ipv6 flag is ignored, so both address families go through the same service call.
        mService.addDnsServer(address);
        return true;
    }

    @Override
    public boolean tun_builder_add_route(String address, int prefix_length, int metric, boolean ipv6) {
        // Only the literal address "remote_host" is refused with false; every other route is
        // passed on.
        if (address.equals("remote_host")) {
            return false;
        }
        if (ipv6) {
            mService.addRoutev6(address + "/" + prefix_length, "tun");
        } else {
            CIDRIP cidrip = new CIDRIP(address, prefix_length);
            // The true here and the false in tun_builder_exclude_route are the only difference
            // between added and excluded IPv4 routes.
            mService.addRoute(cidrip, true);
        }
        return true;
    }

    @Override
    public boolean tun_builder_add_search_domain(String domain) {
        mService.setDomain(domain);
        return true;
    }

    @Override
    public int tun_builder_establish() {
        ParcelFileDescriptor pfd = mService.openTun();
        // detachFd hands ownership of the raw descriptor to the native client, so closing the
        // ParcelFileDescriptor object no longer closes the tun.
        return pfd.detachFd();
    }

    @Override
    public boolean tun_builder_exclude_route(String address, int prefix_length, int metric, boolean ipv6) {
        if (ipv6) {
            // Excluded IPv6 routes are tagged "wifi0", where added ones in tun_builder_add_route
            // are tagged "tun".
            mService.addRoutev6(address + "/" + prefix_length, "wifi0");
        } else {
            CIDRIP cidrip = new CIDRIP(address, prefix_length);
            mService.addRoute(cidrip, false);
        }
        return true;
    }

    @Override
    public boolean tun_builder_new() {
        // Accepts a new builder session without resetting any state held in the service.
        return true;
    }

    @Override
    public boolean tun_builder_persist() {
        // Always reports that the tun cannot persist.
        return false;
    }

    @Override
    public boolean tun_builder_reroute_gw(boolean flags, boolean flags1, long flags2) {
        // routes are emulated through excluded routes, so no default gateway is needed
        if ((flags2 & EmulateExcludeRoutes) != 0) {
            return true;
        }
        if (flags) {
            mService.addRoute("0.0.0.0", "0.0.0.0", "127.0.0.1", "vpnservice-tun");
        }
        if (flags1) {
            mService.addRoutev6("::/0", "vpnservice-tun");
        }
        return true;
    }

    @Override
    public boolean tun_builder_set_layer(int layer) {
        // The requested layer is ignored and always accepted.
        return true;
    }

    @Override
    public boolean tun_builder_set_remote_address(String address, boolean ipv6) {
        // The remote address is ignored; this call only sets the MTU to 1500. tun_builder_set_mtu
        // also calls setMtu.
        mService.setMtu(1500);
        return true;
    }

    @Override
    public boolean tun_builder_set_session_name(String name) {
        return true;
    }

    @Override
    public boolean tun_builder_set_mtu(int mtu) {
        mService.setMtu(mtu);
        return true;
    }

    @Override
    public boolean tun_config(String tunConfigJson) {
        // The tun config JSON is accepted without being read.
        return true;
    }


    public static final class Companion {

    }
}
