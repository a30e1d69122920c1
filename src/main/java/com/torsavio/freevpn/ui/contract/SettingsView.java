package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.MvpView;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;

/**
 * View contract for the splash screen, driven by its presenter.
 */
public interface SettingsView extends MvpView {

    void onSplashFinished(boolean openHome);

    void showFullAd(u10e7 fullAd);

    void showProgress(float progress);
}
