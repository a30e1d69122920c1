package app.model;

import java.util.List;

import app.text.format.StringUtils;
import u1ed.u104.u3d9.u10a3_2;
import u1ed.u99d.u71f_2;

/**
 * Server entry; enabled is the only field that can change after construction.
 */
public final class ServerInfo {
    public final String flagUrl;
    public final String ip;
    public final String name;
    public final String password;
    public final int port;
    public boolean enabled;
    public final String user;
    public final String uuid;

    public ServerInfo(String ip, int port, String user, String pwd, String name, String flagUrl, String uuid, boolean enabled) {
        u10a3_2.ǿ(ip, "ip");
        u10a3_2.ǿ(user, "user");
        u10a3_2.ǿ(pwd, "pwd");
        u10a3_2.ǿ(name, "name");
        u10a3_2.ǿ(flagUrl, "flagUrl");
        u10a3_2.ǿ(uuid, "uuid");
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.password = pwd;
        this.name = name;
        this.flagUrl = flagUrl;
        this.uuid = uuid;
        this.enabled = enabled;
    }

    public final boolean equals(Object object) {
        // Null or any other type reaches identity equality, so this branch always returns false.
        if (object == null || !(object instanceof ServerInfo)) {
            return super.equals(object);
        }
        String ip = this.ip;
        ServerInfo server = (ServerInfo) object;
        return u10a3_2.ყ(ip, server.ip) && this.port == server.port && u10a3_2.ყ(this.user, server.user) && u10a3_2.ყ(this.password, server.password) && u10a3_2.ყ(this.name, server.name) && u10a3_2.ყ(this.flagUrl, server.flagUrl) && u10a3_2.ყ(this.uuid, server.uuid);
    }

    public final String toString() {
        return this.ip + "TAG" + this.port + "TAG" + this.user + "TAG" + this.password + "TAG" + this.name + "TAG" + this.flagUrl + "TAG" + this.uuid;
    }

    // Parses the "TAG"-separated form written by toString().
    public static ServerInfo parse(String serverJson) {
        // Returns null for null or empty input, or when the split does not give exactly seven
        // parts; a non-numeric port throws NumberFormatException.
        ServerInfo serverInfo = null;
        if (serverJson != null && serverJson.length() != 0) {
            String[] split = {"TAG"};
            List<String> result = u71f_2.ყ(serverJson, new String[]{split[0]}, false, 0, 6);
            if (result.size() == 7) {
                // Since toString does not write enabled, a parsed entry always starts with enabled
                // false.
                serverInfo = new ServerInfo((String) result.get(0), Integer.parseInt((String) result.get(1)), (String) result.get(2), (String) result.get(3), (String) result.get(4), (String) result.get(5), (String) result.get(6), false);
            }
        }
        return serverInfo;
    }

    public final int hashCode() {
        // E.g. ip hash 1 and port 443 give (31+443)*31 = 14694 before the string fields are folded
        // in.
        int hashC = (this.ip.hashCode() * 31 + this.port) * 31;
        int hashC1 = StringUtils.hashCodeCached(this.user, hashC, 31);
        int hashC2 = StringUtils.hashCodeCached(this.password, hashC1, 31);
        int hashC3 = StringUtils.hashCodeCached(this.name, hashC2, 31);
        int hashC4 = StringUtils.hashCodeCached(this.flagUrl, hashC3, 31);
        int hashC5 = StringUtils.hashCodeCached(this.uuid, hashC4, 31);
        // enabled is left out, as in equals, so a selected entry hashes like the saved one.
        return hashC5;
    }
}
