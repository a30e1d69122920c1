package com.torsavio.freevpn.ui.contract;

import android.content.Context;

import app.mvp.contract.Presenter;

/**
 * This is a presenter contract, not a view. The listeners call sendQuery with the hosting
 * activity.
 */
public interface ContextView extends Presenter {

    void sendQuery(Context context);
}
