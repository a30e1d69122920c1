/*
 * Plain holder for a server's address and port, set through the setters or directly through the
 * public fields.
 */
package com.torsavio.marsvpn.bean;

/**
 * Server section of MarsVpnConfigBean; Gson writes the field names as keys.
 */
public final class MarsVpnConfigServerBean {
    public String address;
    public int port;

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setPort(int i) {
        this.port = i;
    }
}
