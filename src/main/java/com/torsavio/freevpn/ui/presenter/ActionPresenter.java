/*
 * Adds nothing to BasePresenter; declared final, so it cannot be extended.
 */
package com.torsavio.freevpn.ui.presenter;

import app.mvp.base.BasePresenter;
import app.mvp.contract.PresenterLifecycle;

public final class ActionPresenter extends BasePresenter implements PresenterLifecycle {};
