package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Checkable;

import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import app.common.ActivityHolder;

/**
 * Handler for the first increase-time label. It calls onCreate with the activity, and unlike the
 * other home handlers it has no onBackPressed check.
 */
public final class TopActivity$3 implements View.OnClickListener {
    public final View targetView;
    public final long interval;
    public final TopActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within the interval; checkable views always pass
        if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
            // Stamped before dispatch, so a second tap within 500 ms is dropped even while
            // onCreate runs.
            ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
            ActivityCallbacks activityCallbacks = activity.mPresenter;
            if (activityCallbacks != null) {
                activityCallbacks.onCreate(activity);
            }
        }
    }

    public TopActivity$3(View view, long l, TopActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
