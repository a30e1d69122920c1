/*
 * Holds the client section of a VPN configuration as plain mutable fields with getters and
 * setters, with no checks or conversions. None of the fields carry SerializedName, so when Gson
 * reads this through MarsVpnConfigBean, the snake-case field names are the JSON keys.
 */
package com.torsavio.marsvpn.bean;

import java.util.List;

public final class MarsConfigClientBean {
    /**
     * Numeric fields default to 0, and the strings and lists to null, when the input omits them or
     * nothing sets them.
     */
    public int client_type;
    public List<String> dns_server_list;
    public int eventId;
    public List<String> ip_black;
    public List<String> ip_white;
    public String log_level;
    public int mode;
    public String password;
    public String protocol;
    /**
     * service, ip_black and ip_white are separate lists; this class does not relate or check their
     * entries.
     */
    public List<String> service;
    public String sn;
    public String username;
    public String vpn_mode;

    public final int getClient_type() {
        return this.client_type;
    }

    /**
     * The list getters return the stored list itself, so changes made through them alter this
     * bean's state.
     */
    public final List<String> getDns_server_list() {
        return this.dns_server_list;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final List<String> getIp_black() {
        return this.ip_black;
    }

    public final List<String> getIp_white() {
        return this.ip_white;
    }

    public final String getLog_level() {
        return this.log_level;
    }

    public final int getMode() {
        return this.mode;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final List<String> getService() {
        return this.service;
    }

    public final String getSn() {
        return this.sn;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getVpn_mode() {
        return this.vpn_mode;
    }

    /**
     * Setters only assign; a null list or string is stored as given.
     */
    public final void setClient_type(int i) {
        this.client_type = i;
    }

    public final void setDns_server_list(List<String> list) {
        this.dns_server_list = list;
    }

    public final void setEventId(int i) {
        this.eventId = i;
    }

    public final void setIp_black(List<String> list) {
        this.ip_black = list;
    }

    public final void setIp_white(List<String> list) {
        this.ip_white = list;
    }

    public final void setLog_level(String str) {
        this.log_level = str;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setProtocol(String str) {
        this.protocol = str;
    }

    public final void setService(List<String> list) {
        this.service = list;
    }

    public final void setSn(String str) {
        this.sn = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }

    public final void setVpn_mode(String str) {
        this.vpn_mode = str;
    }
}
