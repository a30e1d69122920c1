package com.torsavio.freevpn.ui.contract;

import android.app.Activity;
import android.content.Intent;

import app.mvp.contract.Presenter;

/**
 * Activity lifecycle events forwarded to a presenter. The activity itself is handed over in
 * showRewardedAd and showIncreaseTimeFullAd.
 */
public interface ActivityCallbacks extends Presenter {

    void showRewardedAd(Activity activity);

    void openProfiles();

    void showIncreaseTimeFullAd(Activity activity);

    void onConnectClick();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void resetNativeAdCount();

    void loadNativeAd();

    boolean isBusy();
}
