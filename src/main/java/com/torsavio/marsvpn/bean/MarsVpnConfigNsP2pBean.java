/*
 * Holds STUN server addresses and ports as two separate ArrayLists. Nothing in this class keeps
 * them the same length or pairs their entries, and the getters return the lists themselves.
 */
package com.torsavio.marsvpn.bean;

import java.util.ArrayList;

public final class MarsVpnConfigNsP2pBean {

    public ArrayList<String> stun_ip;

    public ArrayList<Integer> stun_port;

    public final ArrayList<String> getStun_ip() {
        return this.stun_ip;
    }

    public final ArrayList<Integer> getStun_port() {
        return this.stun_port;
    }

    public final void setStun_ip(ArrayList<String> arrayList) {
        this.stun_ip = arrayList;
    }

    public final void setStun_port(ArrayList<Integer> arrayList) {
        this.stun_port = arrayList;
    }
}
