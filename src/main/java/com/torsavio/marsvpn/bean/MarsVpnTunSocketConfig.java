/*
 * Holds the settings for a tunnel socket: server address, port list, credentials and a cn2 section
 * of DNS and route string lists. serverAddr is mapped from the JSON key server_addr, and every
 * other field uses its own name as the key. All parts are plain fields with getters and setters
 * and no checks.
 */
package com.torsavio.marsvpn.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MarsVpnTunSocketConfig {

    /**
     * Although named cn2 like the field in MarsVpnDivertConfig, this one holds QyVpnTunSocketDns,
     * a different type with rep_dns, req_dns and route lists.
     */
    public QyVpnTunSocketDns cn2;

    public String password;

    public List<Integer> portList;
    
    @SerializedName("server_addr")
    public String serverAddr;

    public String username;

    /**
     * Static, so it can be built without an enclosing MarsVpnTunSocketConfig.
     */
    public static final class QyVpnTunSocketDns {

        public List<String> rep_dns;

        public List<String> req_dns;

        public List<String> route;

        public final List<String> getRep_dns() {
            return this.rep_dns;
        }

        public final List<String> getReq_dns() {
            return this.req_dns;
        }

        public final List<String> getRoute() {
            return this.route;
        }

        public final void setRep_dns(List<String> list) {
            this.rep_dns = list;
        }

        public final void setReq_dns(List<String> list) {
            this.req_dns = list;
        }

        public final void setRoute(List<String> list) {
            this.route = list;
        }
    }

    public final QyVpnTunSocketDns getCn2() {
        return this.cn2;
    }

    public final String getPassword() {
        return this.password;
    }

    public final List<Integer> getPortList() {
        return this.portList;
    }

    public final String getServerAddr() {
        return this.serverAddr;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setCn2(QyVpnTunSocketDns qyVpnTunSocketDns) {
        this.cn2 = qyVpnTunSocketDns;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setPortList(List<Integer> list) {
        this.portList = list;
    }

    public final void setServerAddr(String str) {
        this.serverAddr = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }
}
