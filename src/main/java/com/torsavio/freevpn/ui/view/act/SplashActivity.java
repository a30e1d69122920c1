/*
 * Launch screen that shows load progress and can show a full-screen ad. It then either opens
 * TopActivity or just closes, as the DataCallback presenter decides through the SettingsView
 * methods. On creation it closes at once when a launcher intent reaches a task that already has
 * other activities.
 */
package com.torsavio.freevpn.ui.view.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.wiget.HorizontalProgressView;

import app.ui.base.BaseStatusBarActivity;

import app.res.anim.AnimationResources;
import app.ui.ids.ViewIds;
import app.ad.admob.AdmobLoader;
import com.torsavio.freevpn.ui.contract.DataCallback;
import com.torsavio.freevpn.ui.contract.SettingsView;
import app.splash.SplashActivity2;

import lang.internal.checks.Preconditions;

import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;

public final class SplashActivity
        extends BaseStatusBarActivity<DataCallback>
        implements SettingsView {

    @Override
    public void notifyPresenter() {
        super.notifyPresenter();
        TextView nameText = findViewById(ViewIds.nameTxtView);
        SpannableStringBuilder builder = new SpannableStringBuilder(nameText.getText().toString());
        // This colors the characters from index 5 to the end of the name text; e.g. for an
        // 11-character text the span covers indices 5 to 11, the last six characters. The text
        // must have at least five characters for setSpan to accept this range.
        builder.setSpan(
                new ForegroundColorSpan(
                        Color.parseColor("#5A80F9")),
                5,
                nameText.getText().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        nameText.setText(builder);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<SplashActivity2> getPresenterClass() {
        return SplashActivity2.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(-1, true, null);

        // When this activity is not the task root and was started by a launcher MAIN intent, it
        // finishes at once, so tapping the app icon while the app is running leaves the existing
        // task on screen instead of stacking a second splash.
        if (!this.isTaskRoot()) {
            Intent intent;
            if ((intent = this.getIntent()) != null) {
                String action = intent.getAction();
                if (intent.hasCategory("android.intent.category.LAUNCHER") && !TextUtils.isEmpty((CharSequence)action)) {
                    if (Preconditions.areEqual("android.intent.action.MAIN", action)) {
                        this.finish();
                    }
                }
            }
        }
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void showProgress(float progress) {
        HorizontalProgressView progressView = findViewById(ViewIds.progressV);
        progressView.setProgress(progress);
    }

    @Override
    public void onSplashFinished(boolean openHome) {
        if(openHome) {
            int enterAnim = AnimationResources.anim_right_enter;
            int exitAnim = AnimationResources.anim_left_exit;
            Intent intent = new Intent(this, TopActivity.class);
            startActivity(intent);
            finish();
            // overridePendingTransition runs right after startActivity and finish, so these
            // animations replace the default transition.
            overridePendingTransition(enterAnim, exitAnim);
        } else {
            // Without openHome the splash simply closes with the default transition.
            finish();
        }
    }

    @Override
    public void showFullAd(u10e7 ad) {
        Preconditions.checkNotNullParameter(ad, "ad");
        AdmobLoader.instance.showFullAd(this, ad);
    }


}
