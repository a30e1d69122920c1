/* Stand-in for the native VPN core library: empty, so System.loadLibrary("marsproxy-lib") succeeds; the core's behaviour lives in net.marsproxy.vpn (stubs/java). */
