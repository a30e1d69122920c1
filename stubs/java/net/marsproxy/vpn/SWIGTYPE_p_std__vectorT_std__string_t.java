package net.marsproxy.vpn;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VPN core's string vector: a plain list of networks. */
public class SWIGTYPE_p_std__vectorT_std__string_t {
    public final List<String> values = new ArrayList<>();
}
