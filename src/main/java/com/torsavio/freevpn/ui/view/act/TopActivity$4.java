package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Checkable;

import app.remote.AdReporter;
import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import app.common.ActivityHolder;

/**
 * Flag group tap handler. If onBackPressed returns true, nothing is logged and openProfiles is not
 * called.
 */
public final class TopActivity$4 implements View.OnClickListener {
    public final View targetView;
    public final long interval;
    public final TopActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within the interval; checkable views always pass
        if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
            ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
            ActivityCallbacks activityCallbacks = activity.mPresenter;
            if (activityCallbacks == null || !activityCallbacks.onBackPressed()) {
                // "HomeSelectLine" is logged before openProfiles, so it is recorded even when the
                // presenter is null.
                AdReporter.INSTANCE.logEvent("HomeSelectLine", null);
                ActivityCallbacks activityCallbacks2 = activity.mPresenter;
                if (activityCallbacks2 != null) {
                    activityCallbacks2.openProfiles();
                }
            }
        }
    }

    public TopActivity$4(View view, long l, TopActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
