package com.torsavio.freevpn.ui.view.act;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import com.torsavio.free.vpn.R;

import app.remote.AdReporter;
import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import app.common.ActivityHolder;
import app.mvp.ui.CommonToolUtils;

/**
 * Menu tap handler. It opens MenuActivity from the bottom and uses anim_empty as the exit
 * animation.
 */
public final class TopActivity$7 implements View.OnClickListener {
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
            // A null presenter does not block the menu. Only an onBackPressed result of true stops
            // it.
            if (activityCallbacks == null || !activityCallbacks.onBackPressed()) {
                // The event is logged before the activity starts, so a failed start still counts
                // as a tap.
                AdReporter.INSTANCE.logEvent("HomeMore", null);
                CommonToolUtils.INSTANCE.startActivityWithAnim(activity, new Intent(activity, MenuActivity.class), R.anim.anim_bottom_enter,
                        R.anim.anim_empty);
            }
        }
    }

    public TopActivity$7(View view, long l, TopActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
