package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.MvpView;
import app.model.ServerInfo;
import app.model.UpdateInfo;
import app.ad.admob.AdmobLoader;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

/**
 * View contract for the server list screen, covering loading state, list contents, paging and
 * updates to single items.
 */
public interface ServerListView extends MvpView {

    void showError(int texRes);

    void showLoading();

    void hideLoading();

    void setPageIndex(int index);

    void showResult(u10e7 updateInfo);

    void showServers(UpdateInfo updateInfo);

    void showProfile(ServerInfo profile);

    void clearList();

    void removeItem(int index);

    void refresh();

    void updateItem(u1ff UIItem, AdmobLoader.LoadCallback<u1ff> callback);


}
