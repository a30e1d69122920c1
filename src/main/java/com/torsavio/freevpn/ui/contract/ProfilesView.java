/*
 * View contract for the server list, letting a presenter show servers with an item click listener,
 * a loading state, a refresh or an error.
 */
package com.torsavio.freevpn.ui.contract;

import com.torsavio.freevpn.ui.view.act.ProfilesActivity;

import java.util.ArrayList;

import app.mvp.contract.MvpView;
import app.model.ServerInfo;

public interface ProfilesView extends MvpView {

    void showProfiles(ArrayList<ServerInfo> profiles, ProfilesActivity.ProfilesAdapter.OnItemClickListener onItemClickListener);

    void showLoading();

    void refreshList();

    void showLoadError();
}
