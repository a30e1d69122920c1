/*
 * View contract that declares nothing beyond what MvpView already requires.
 */
package com.torsavio.freevpn.ui.contract;

import app.mvp.contract.MvpView;

public interface ExtraView extends MvpView {

}
