/*
 * View contract whose single method hands a text message to the view.
 */
package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.MvpView;

public interface StringView extends MvpView {
    void showMessage(String message);
}
