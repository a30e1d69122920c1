/*
 * Holds one server entry's connection fields plus an enabled flag, and turns it into a single
 * string and back, with the literal "TAG" between fields. toString writes seven fields in
 * constructor order and parse splits them back, always creating the entry with enabled false.
 * equals and hashCode use the same seven fields and ignore enabled.
 */
package app.model;

import java.util.List;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServerInfo {
    public final String flagUrl;
    public final String ip;
    public final String name;
    public final String password;
    public final int port;
    /**
     * This is the only mutable field, and toString does not write it, so it never survives a round
     * trip through parse.
     */
    public boolean enabled;
    public final String user;
    public final String uuid;

    public ServerInfo(String ip, int port, String user, String pwd, String name, String flagUrl, String uuid, boolean enabled) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(flagUrl, "flagUrl");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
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
        // Anything that is not a ServerInfo, null included, goes to Object.equals, which compares
        // identity and so returns false here.
        if (object == null || !(object instanceof ServerInfo)) {
            return super.equals(object);
        }
        String ip = this.ip;
        ServerInfo server = (ServerInfo) object;
        return Intrinsics.areEqual(ip, server.ip) && this.port == server.port && Intrinsics.areEqual(this.user, server.user) && Intrinsics.areEqual(this.password, server.password) && Intrinsics.areEqual(this.name, server.name) && Intrinsics.areEqual(this.flagUrl, server.flagUrl) && Intrinsics.areEqual(this.uuid, server.uuid);
    }

    public final String toString() {
        return this.ip + "TAG" + this.port + "TAG" + this.user + "TAG" + this.password + "TAG" + this.name + "TAG" + this.flagUrl + "TAG" + this.uuid;
    }

    // Parses the "TAG"-separated form written by toString().
    public static ServerInfo parse(String serverJson) {
        ServerInfo serverInfo = null;
        // Null or empty input returns null without splitting.
        if (serverJson != null && serverJson.length() != 0) {
            // Example: "hTAG443TAGuTAGpTAGnTAGfTAGid" splits into seven parts and gives port 443;
            // a field that itself contains "TAG" yields more parts, so the size check fails and
            // null is returned.
            List<String> result = StringsKt.split(serverJson, new String[]{"TAG"}, false, 0);
            if (result.size() == 7) {
                // A non-numeric port makes Integer.parseInt throw NumberFormatException instead of
                // returning null.
                serverInfo = new ServerInfo(result.get(0), Integer.parseInt(result.get(1)), result.get(2), result.get(3), result.get(4), result.get(5), result.get(6), false);
            }
        }
        return serverInfo;
    }

    public final int hashCode() {
        int hashC = (this.ip.hashCode() * 31 + this.port) * 31;
        int hashC1 = StringUtils.combineHash(this.user, hashC, 31);
        int hashC2 = StringUtils.combineHash(this.password, hashC1, 31);
        int hashC3 = StringUtils.combineHash(this.name, hashC2, 31);
        int hashC4 = StringUtils.combineHash(this.flagUrl, hashC3, 31);
        int hashC5 = StringUtils.combineHash(this.uuid, hashC4, 31);
        // enabled is left out, as in equals, so a selected entry hashes like the saved one.
        return hashC5;
    }
}
