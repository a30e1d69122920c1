/*
 * Holds one route as a destination and a mask, both kept as strings with no parsing or validation.
 */
package com.torsavio.marsvpn.net;

public final class Route {
    public String dest;
    public String mask;

    public final String getDest() {
        return this.dest;
    }

    public final String getMask() {
        return this.mask;
    }

    public final void setDest(String str) {
        this.dest = str;
    }

    public final void setMask(String str) {
        this.mask = str;
    }
}
