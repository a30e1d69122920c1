package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Checkable;

import app.remote.AdReporter;
import app.common.ActivityHolder;

/**
 * Back arrow handler for the result page, with the same repeat-tap rule as the home handlers.
 */
public final class VpnResultActivity$1 implements View.OnClickListener {
    public final View targetView;
    public final long interval;
    public final VpnResultActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within the interval; checkable views always pass
        if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
            ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
            // "ResultPageBack" is logged before finish, so it is recorded on every accepted tap.
            AdReporter.INSTANCE.logEvent("ResultPageBack", null);
            // Only an accepted tap finishes the page. Taps within 500 ms of the last one do
            // nothing.
            activity.finish();
        }
    }

    public VpnResultActivity$1(View view, long l, VpnResultActivity activity) {
        targetView = view;
        interval = l;
        this.activity = activity;
    }
}
