package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Checkable;

import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import app.common.ActivityHolder;

/**
 * Switch tap handler. When the presenter's onBackPressed returns true, the tap is consumed and
 * onConnectClick is not called.
 */
public final class TopActivity$2 implements View.OnClickListener {
    public final View targetView;
    public final long interval;
    public final TopActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within the interval; checkable views always pass
        if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
            // The time is stored before the presenter runs, so even a consumed tap starts a new
            // interval.
            ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
            ActivityCallbacks activityCallbacks = activity.mPresenter;
            if (activityCallbacks == null || !activityCallbacks.onBackPressed()) {
                ActivityCallbacks activityCallbacks2 = activity.mPresenter;
                if (activityCallbacks2 != null) {
                    activityCallbacks2.onConnectClick();
                }
            }
        }
    }

    public TopActivity$2(View view, long l, TopActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
