package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.MvpView;
import app.model.ServerInfo;
import app.model.UpdateInfo;
import app.ad.admob.AdmobLoader;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

/**
 * View contract for the home screen: connect state and progress, the result page, the update,
 * rate and blocked notices, the selected server's flag and the ads.
 */
public interface ServerListView extends MvpView {

    void showProgress(int progress);

    void showDisconnected();

    void showConnected();

    void openResultPage(int state);

    void showFullAd(u10e7 fullAd);

    void showUpdateInfo(UpdateInfo updateInfo);

    void showProfile(ServerInfo profile);

    void showRateDialog();

    void showState(int state);

    void showConnectFailed();

    void showNativeAd(u1ff nativeAd, AdmobLoader.LoadCallback<u1ff> callback);


}
