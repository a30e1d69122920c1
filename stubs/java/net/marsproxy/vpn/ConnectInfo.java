package net.marsproxy.vpn;

/** Stand-in for the VPN core's connection info: the tunnel address and its gateway. */
public class ConnectInfo {
    private final String vpnIpv4Address;
    private final String vpnGw4Address;

    public ConnectInfo(String vpnIpv4Address, String vpnGw4Address) {
        this.vpnIpv4Address = vpnIpv4Address;
        this.vpnGw4Address = vpnGw4Address;
    }

    public String getVpnIpv4Address() {
        return vpnIpv4Address;
    }

    public String getVpnGw4Address() {
        return vpnGw4Address;
    }
}
