/*
 * Robolectric shadow for VpnService.Builder: each builder call is captured in per-instance pending
 * lists, and establish() copies them into static fields that tests read once a session is up.
 * Setters return the real builder so the app's chained calls keep working, and calls no test
 * inspects are accepted and dropped. The static fields are shared by every builder in the run, so
 * they always hold whatever the latest establish() copied.
 */
package com.torsavio.freevpn;

import android.net.Network;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The tunnel device for Robolectric, which has none: the builder records what the app sets and
 * establish() hands back a file as the tunnel.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /** What the last established tunnel was built with. */
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> dnsServers = new ArrayList<>();
    public static int mtu;
    /** Tunnels stay open for the whole run, as a device's would. */
    private static final List<ParcelFileDescriptor> tunnels = new ArrayList<>();

    /**
     * Robolectric injects the builder this shadow sits behind; returning it from every setter
     * keeps chaining on the app's own object rather than on the shadow.
     */
    @RealObject
    private VpnService.Builder realBuilder;
    private final List<String> pendingAddresses = new ArrayList<>();
    private final List<String> pendingRoutes = new ArrayList<>();
    private final List<String> pendingDns = new ArrayList<>();
    private int pendingMtu;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        pendingAddresses.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        pendingRoutes.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        pendingDns.add(address);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addSearchDomain(String domain) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder setMtu(int value) {
        pendingMtu = value;
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder allowFamily(int family) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder setUnderlyingNetworks(Network[] networks) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() {
        // The static lists are replaced in one block under the class lock, so two builders
        // establishing at once cannot interleave their entries.
        synchronized (ShadowVpnBuilder.class) {
            addresses.clear();
            addresses.addAll(pendingAddresses);
            routes.clear();
            routes.addAll(pendingRoutes);
            dnsServers.clear();
            dnsServers.addAll(pendingDns);
            mtu = pendingMtu;
        }
        try {
            File tun = File.createTempFile("tun", ".dev");
            tun.deleteOnExit();
            // handing the descriptor number over is libcore work the JVM lacks
            ParcelFileDescriptor device = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
            synchronized (tunnels) {
                tunnels.add(device);
            }
            // detachFd() is answered with the descriptor number without giving the descriptor up,
            // so the device stays open and still held by the tunnels list after the app detaches
            // it.
            return new ParcelFileDescriptor(device) {
                @Override
                public int detachFd() {
                    return getFd();
                }
            };
        } catch (IOException e) {
            // establish() declares no IOException, so a temporary file that cannot be created
            // surfaces as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }
}
