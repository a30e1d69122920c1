package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.Presenter;

/**
 * Presenter contract of the server list: loadProfiles fetches the list.
 */
public interface ActionCallback extends Presenter {
    void loadProfiles();
}
