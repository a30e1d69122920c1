/*
 * Zero-argument function that reads the saved "profile" string from PrefCache and parses it into a
 * ServerInfo, falling back to an empty string when nothing is stored. One shared INSTANCE serves
 * lazy holders.
 */
package app.splash;

import app.model.ServerInfo;
import app.remote.PrefCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProfileProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
    public static final DefaultProfileProvider INSTANCE = new DefaultProfileProvider();

    public DefaultProfileProvider() {
        super(0);
    }

    @Override
    public ServerInfo invoke() {
        return ServerInfo.parse(PrefCache.Companion.get(PrefCache.Companion, null, 1).getString("profile", ""));
    }
}
