package com.torsavio.freevpn.ui.contract;

import app.ad.admob.AdmobLoader;
import app.mvp.contract.MvpView;

import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

/**
 * Both methods take a load callback typed to the same item type that showNativeAd receives.
 */
public interface ResultView extends MvpView {
    void showNativeAd(u1ff nativeAd, AdmobLoader.LoadCallback<u1ff> callback);

    void requestNativeAd(AdmobLoader.LoadCallback<u1ff> callback);
}
