/*
 * Marker presenter contract that adds no methods beyond those of Presenter.
 */
package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.Presenter;

public interface Callback extends Presenter {

}
