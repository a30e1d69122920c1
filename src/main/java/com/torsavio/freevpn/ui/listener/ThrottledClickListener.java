/*
 * Click handler that forwards a click on the given view to the main activity's ContextView
 * presenter through sendQuery, after the same per-view time throttle that AboutClickListener
 * applies.
 */
package com.torsavio.freevpn.ui.listener;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.torsavio.freevpn.ui.contract.ContextView;
import com.torsavio.freevpn.ui.view.act.MainActivity;

import app.common.ActivityHolder;

public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;
    public final long minIntervalMillis;
    public final MainActivity activity;

    public ThrottledClickListener(View view, long minIntervalMillis, MainActivity activity) {
        this.view = view;
        this.minIntervalMillis = minIntervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final long now = System.currentTimeMillis();
        // Ignore repeated clicks within the interval, except on checkable views
        if (now - ActivityHolder.getLastClickTime(view) <= minIntervalMillis && !(view instanceof Checkable)) {
            return;
        }
        ActivityHolder.setLastClickTime(view, now);
        TextView button = (TextView) view;
        final ContextView presenter = (ContextView) activity.mPresenter;
        // No query is sent while the activity has no presenter.
        if (presenter != null) {
            presenter.sendQuery(activity);
        }
    }
}
