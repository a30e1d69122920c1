package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.Presenter;

/**
 * Presenter contract that is notified through onReturn.
 */
public interface ActionCallback extends Presenter {
    void onReturn();
}
