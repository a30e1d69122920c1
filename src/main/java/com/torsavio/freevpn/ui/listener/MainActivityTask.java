/*
 * No-argument function that asks the main activity's presenter, cast to ContextView, to send its
 * query with the activity as context, then returns Unit.
 */
package com.torsavio.freevpn.ui.listener;

import com.torsavio.freevpn.ui.contract.ContextView;
import com.torsavio.freevpn.ui.view.act.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityTask extends Lambda implements Function0 {

    public final MainActivity activity;

    public MainActivityTask(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        final ContextView presenter = (ContextView) activity.mPresenter;
        // Nothing is sent while the presenter is null.
        if (presenter != null) {
            presenter.sendQuery(activity);
        }
        return Unit.INSTANCE;
    }
}
