/*
 * Collects IPv4 and IPv6 networks tagged included or excluded and turns them into the networks the
 * tunnel should route. getPositiveIPList takes each included network and splits it in halves
 * around every excluded network it contains, until only the parts outside those holes remain. It
 * then gathers the pieces without duplicates. IpAddress stores each network as a BigInteger with
 * its host bits already cleared, so containment and equality compare whole networks.
 */
package com.torsavio.marsvpn.net;

import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes collected for the tunnel: networks to send through it (included) and networks to keep out
 * of it (excluded). The more specific network decides for an address, so the positive list is every
 * included network with the more specific excluded networks inside it cut out.
 */
public final class NetworkSpace {
    /**
     * Kept in insertion order; an included network added twice still yields its pieces once.
     */
    private final List<IpAddress> networks = new ArrayList<>();

    public void addIP(CIDRIP ip, boolean include) {
        networks.add(new IpAddress(ip, include));
    }

    public void addIPv6(Inet6Address address, int mask, boolean included) {
        networks.add(new IpAddress(address, mask, included));
    }

    public void clear() {
        networks.clear();
    }

    /** Included networks minus the more specific excluded ones, as separate networks. */
    public List<IpAddress> getPositiveIPList() {
        List<IpAddress> positive = new ArrayList<>();
        for (IpAddress included : networks) {
            if (!included.included) {
                continue;
            }
            List<IpAddress> pieces = new ArrayList<>();
            pieces.add(included);
            for (IpAddress excluded : networks) {
                if (!excluded.included && included.containsNet(excluded)) {
                    List<IpAddress> remaining = new ArrayList<>();
                    for (IpAddress piece : pieces) {
                        remaining.addAll(piece.minus(excluded));
                    }
                    pieces = remaining;
                }
            }
            for (IpAddress piece : pieces) {
                // contains relies on equals, which ignores the included flag, so overlapping
                // inputs never repeat a piece.
                if (!positive.contains(piece)) {
                    positive.add(piece);
                }
            }
        }
        return positive;
    }

    public static final class IpAddress {
        private final BigInteger netAddress;
        private final int networkMask;
        private final boolean included;
        private final boolean isV4;

        public IpAddress(CIDRIP ip, boolean include) {
            this(BigInteger.valueOf(ip.getInt()), ip.len, include, true);
        }

        public IpAddress(Inet6Address address, int mask, boolean include) {
            this(new BigInteger(1, address.getAddress()), mask, include, false);
        }

        private IpAddress(BigInteger address, int mask, boolean include, boolean isV4) {
            this.networkMask = mask;
            this.included = include;
            this.isV4 = isV4;
            this.netAddress = address.and(maskBits(mask, isV4));
        }

        private static BigInteger maskBits(int mask, boolean isV4) {
            int width = isV4 ? 32 : 128;
            // All ones over the width, XOR all ones over the host bits, leaves ones over the
            // prefix only: for IPv4 and mask 24, 0xFFFFFFFF ^ 0xFF = 0xFFFFFF00.
            return BigInteger.ONE.shiftLeft(width).subtract(BigInteger.ONE)
                    .xor(BigInteger.ONE.shiftLeft(width - mask).subtract(BigInteger.ONE));
        }

        public int getNetworkMask() {
            return networkMask;
        }

        public boolean containsNet(IpAddress network) {
            return isV4 == network.isV4 && networkMask <= network.networkMask
                    && network.netAddress.and(maskBits(networkMask, isV4)).equals(netAddress);
        }

        /** This network without the given one: nothing when the hole covers it, else the halves that do not hold it, split down to it. */
        List<IpAddress> minus(IpAddress hole) {
            List<IpAddress> rest = new ArrayList<>();
            // Disjoint networks come back untouched. When the hole covers this network fully,
            // neither branch adds anything and the result is empty.
            if (!containsNet(hole) && !hole.containsNet(this)) {
                rest.add(this);
            } else if (containsNet(hole) && networkMask < hole.networkMask) {
                int width = isV4 ? 32 : 128;
                BigInteger upper = netAddress.setBit(width - networkMask - 1);
                rest.addAll(new IpAddress(netAddress, networkMask + 1, included, isV4).minus(hole));
                rest.addAll(new IpAddress(upper, networkMask + 1, included, isV4).minus(hole));
            }
            return rest;
        }

        public String getIPv4Address() {
            // longValue keeps the low 64 bits, which hold all 32 of an IPv4 network.
            return CIDRIP.fromLong(netAddress.longValue());
        }

        public String getIPv6Address() {
            byte[] raw = netAddress.toByteArray();
            byte[] bytes = new byte[16];
            int copy = Math.min(raw.length, 16);
            // toByteArray drops leading zero bytes and may add a sign byte, so the value is
            // right-aligned into exactly 16 bytes; ::1 yields one byte, copied into the last slot.
            System.arraycopy(raw, raw.length - copy, bytes, 16 - copy, copy);
            try {
                return InetAddress.getByAddress(bytes).getHostAddress();
            } catch (UnknownHostException e) {
                // getByAddress throws only for a wrong length, and the array is always 16 bytes.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean equals(Object other) {
            // Equality ignores the included flag, so an included and an excluded copy of one
            // network are equal.
            return other instanceof IpAddress && ((IpAddress) other).netAddress.equals(netAddress)
                    && ((IpAddress) other).networkMask == networkMask && ((IpAddress) other).isV4 == isV4;
        }

        @Override
        public int hashCode() {
            return netAddress.hashCode() * 31 + networkMask;
        }

        @Override
        public String toString() {
            return (isV4 ? getIPv4Address() : getIPv6Address()) + "/" + networkMask;
        }
    }
}
