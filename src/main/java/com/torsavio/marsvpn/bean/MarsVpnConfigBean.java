/*
 * Top-level VPN configuration that groups four sections: client settings, game info, the ns_p2p
 * STUN lists and the server. When Gson reads it, field names serve as JSON keys, except for
 * gameInfo.
 */
package com.torsavio.marsvpn.bean;

import com.google.gson.annotations.SerializedName;

public final class MarsVpnConfigBean {

    public MarsConfigClientBean client;

    /**
     * Read from and written to the JSON key "gameinfo" rather than the field name gameInfo.
     */
    @SerializedName("gameinfo")
    public MarsVpnConfigGameInfoBean gameInfo;

    /**
     * A section missing from the input stays null, so callers must check each getter's result.
     */
    public MarsVpnConfigNsP2pBean ns_p2p;

    public MarsVpnConfigServerBean server;

    public final MarsConfigClientBean getClient() {
        return this.client;
    }

    public final MarsVpnConfigGameInfoBean getGameInfo() {
        return this.gameInfo;
    }

    public final MarsVpnConfigNsP2pBean getNs_p2p() {
        return this.ns_p2p;
    }

    public final MarsVpnConfigServerBean getServer() {
        return this.server;
    }

    public final void setClient(MarsConfigClientBean marsConfigClientBean) {
        this.client = marsConfigClientBean;
    }

    public final void setGameInfo(MarsVpnConfigGameInfoBean marsVpnConfigGameInfoBean) {
        this.gameInfo = marsVpnConfigGameInfoBean;
    }

    public final void setNs_p2p(MarsVpnConfigNsP2pBean marsVpnConfigNsP2pBean) {
        this.ns_p2p = marsVpnConfigNsP2pBean;
    }

    public final void setServer(MarsVpnConfigServerBean marsVpnConfigServerBean) {
        this.server = marsVpnConfigServerBean;
    }
}
