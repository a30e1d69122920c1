package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Checkable;

import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import app.common.ActivityHolder;

/**
 * Handler for the second increase-time label. It calls showRewardedAd with the activity and has no
 * onBackPressed check.
 */
public final class TopActivity$6 implements View.OnClickListener {
    public final View targetView;
    public final long interval;
    public final TopActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within the interval; checkable views always pass
        if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
            // Stamped before dispatch, so repeat taps within the interval are dropped even if
            // showRewardedAd is slow.
            ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
            ActivityCallbacks activityCallbacks = activity.mPresenter;
            if (activityCallbacks != null) {
                activityCallbacks.showRewardedAd(activity);
            }
        }
    }

    public TopActivity$6(View view, long l, TopActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
