package app.ads.sdk.core.ad.init;

/** Stand-in for the ad SDK's initialisation callback. */
public interface SdkInitCallback {
    void onInitializationComplete(Object status);
}
