package com.adsdk.mobile.core.ads;

/** Stand-in for the ad SDK's ad request (it carries nothing the stand-in reads). */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
