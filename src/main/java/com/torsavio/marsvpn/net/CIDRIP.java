/*
 * Holds an IPv4 network as dotted text plus a prefix length, and converts between that text and a
 * 32-bit value kept in a long. normalise uses mask(len) to zero the host bits of mIp.
 */
package com.torsavio.marsvpn.net;

/**
 * An IPv4 network in CIDR form: address text and prefix length.
 */
public final class CIDRIP {
    public String mIp;
    public int len;

    public CIDRIP(String ip, int len) {
        this.mIp = ip;
        this.len = len;
    }

    /** The prefix length is the number of leading one bits of the mask, e.g. 255.255.255.0 is 24. */
    public CIDRIP(String ip, String mask) {
        this.mIp = ip;
        long bits = toLong(mask);
        int ones = 0;
        while (ones < 32 && (bits & (1L << (31 - ones))) != 0) {
            ones++;
        }
        this.len = ones;
    }

    /** Clears the host bits; true when the address changed, e.g. 10.1.2.3/8 becomes 10.0.0.0/8. */
    public boolean normalise() {
        long address = getInt();
        long network = address & mask(len);
        if (network != address) {
            mIp = fromLong(network);
            return true;
        }
        return false;
    }

    public long getInt() {
        return toLong(mIp);
    }

    static long mask(int len) {
        // len 24 gives 0xFFFFFF00, and len 0 gives zero, which matches every address.
        return len == 0 ? 0L : (0xffffffffL << (32 - len)) & 0xffffffffL;
    }

    static long toLong(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + ip);
        }
        long value = 0;
        for (String part : parts) {
            // parseInt throws for a part that is not a number, such as the empty part in 10..1.1.
            int octet = Integer.parseInt(part);
            if (octet < 0 || octet > 255) {
                throw new IllegalArgumentException("Not an IPv4 address: " + ip);
            }
            value = (value << 8) | octet;
        }
        return value;
    }

    static String fromLong(long value) {
        return ((value >> 24) & 0xff) + "." + ((value >> 16) & 0xff) + "." + ((value >> 8) & 0xff) + "." + (value & 0xff);
    }

    @Override
    public String toString() {
        return mIp + "/" + len;
    }
}
