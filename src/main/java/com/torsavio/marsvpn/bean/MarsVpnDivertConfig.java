/*
 * Describes traffic diversion as a divert string plus two nested sections: cn2, whose server gives
 * an address, a port list and credentials, and local, whose server gives a local address and a
 * local DNS server. Each level is a plain holder with getters and setters, and any level may be
 * null if unset. A read such as getCn2().getServer().getServer_addr() therefore needs a null check
 * at each step.
 */
package com.torsavio.marsvpn.bean;

import java.util.List;

public final class MarsVpnDivertConfig {

    public Cn2Bean cn2;

    /**
     * divert is kept as a free-form string; this class does not check its value.
     */
    public String divert;

    public LocalBean local;

    /**
     * Being static, it can be created on its own without an enclosing MarsVpnDivertConfig.
     */
    public static final class Cn2Bean {

        public ServerBean server;

        public static final class ServerBean {

            public String password;

            /**
             * The port list is stored and returned as the same object, not copied.
             */
            public List<Integer> portList;

            public String server_addr;

            public String username;

            public final String getPassword() {
                return this.password;
            }

            public final List<Integer> getPortList() {
                return this.portList;
            }

            public final String getServer_addr() {
                return this.server_addr;
            }

            public final String getUsername() {
                return this.username;
            }

            public final void setPassword(String str) {
                this.password = str;
            }

            public final void setPortList(List<Integer> list) {
                this.portList = list;
            }

            public final void setServer_addr(String str) {
                this.server_addr = str;
            }

            public final void setUsername(String str) {
                this.username = str;
            }
        }

        public final ServerBean getServer() {
            return this.server;
        }

        public final void setServer(ServerBean serverBean) {
            this.server = serverBean;
        }
    }

    public static final class LocalBean {

        public ServerBeanX server;

        public static final class ServerBeanX {

            /**
             * No field here uses SerializedName, so JSON keys must match the names as written,
             * such as localaddress and localdnsserver.
             */
            public String localaddress;

            public String localdnsserver;

            public final String getLocaladdress() {
                return this.localaddress;
            }

            public final String getLocaldnsserver() {
                return this.localdnsserver;
            }

            public final void setLocaladdress(String str) {
                this.localaddress = str;
            }

            public final void setLocaldnsserver(String str) {
                this.localdnsserver = str;
            }
        }

        public final ServerBeanX getServer() {
            return this.server;
        }

        public final void setServer(ServerBeanX serverBeanX) {
            this.server = serverBeanX;
        }
    }

    public final Cn2Bean getCn2() {
        return this.cn2;
    }

    public final String getDivert() {
        return this.divert;
    }

    public final LocalBean getLocal() {
        return this.local;
    }

    public final void setCn2(Cn2Bean cn2Bean) {
        this.cn2 = cn2Bean;
    }

    public final void setDivert(String str) {
        this.divert = str;
    }

    public final void setLocal(LocalBean localBean) {
        this.local = localBean;
    }
}
