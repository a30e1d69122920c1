/*
 * Click handler that opens the about page from the main activity, but drops a repeat click on the
 * same view that comes within minIntervalMillis of the last accepted one. The last-click time is
 * read and stored per view through ActivityHolder.
 */
package com.torsavio.freevpn.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;

import com.torsavio.freevpn.ui.view.act.AboutUsActivity;
import com.torsavio.freevpn.ui.view.act.MainActivity;

import app.mvp.ui.CommonToolUtils;
import app.res.anim.AnimationResources;

import kotlin.jvm.internal.Intrinsics;

import app.common.ActivityHolder;

public final class AboutClickListener implements View.OnClickListener {

    public final View view;
    public final long minIntervalMillis;
    public final MainActivity activity;

    public AboutClickListener(View view, long minIntervalMillis, MainActivity activity) {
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
        Button button = (Button) view;
        CommonToolUtils tools = CommonToolUtils.INSTANCE;
        Activity target = activity;
        int enterAnim = AnimationResources.anim_right_enter;
        int exitAnim = AnimationResources.anim_left_exit;
        Intrinsics.checkNotNullParameter(target, "activity");
        // Open the about page with a slide transition
        target.startActivityForResult(new Intent(target, AboutUsActivity.class), 520);
        target.overridePendingTransition(enterAnim, exitAnim);
    }
}
