/*
 * Menu screen with three tappable views. Two log an analytics event and then open the
 * terms-of-service or privacy-policy page, and the third closes the screen. All three handlers use
 * the same 500 ms throttle, which ActivityHolder keeps for each view. finish plays an exit
 * animation toward the bottom.
 */
package com.torsavio.freevpn.ui.view.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavio.free.vpn.R;

import app.ui.base.BaseStatusBarActivity;
import app.mvp.ui.CommonToolUtils;

import app.ui.ids.ViewIds;
import app.remote.AdReporter;
import com.torsavio.freevpn.ui.contract.ExtraView;
import app.splash.HomePresenter;

import app.common.ActivityHolder;

public final class MenuActivity
        extends BaseStatusBarActivity<HomePresenter>
        implements ExtraView {
    @Override
    public void finish() {
        super.finish();
        // This runs directly after super.finish, so the empty enter animation and the bottom exit
        // animation replace the default transition.
        overridePendingTransition(
                R.anim.anim_empty,
                R.anim.anim_bottom_exit
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(-1, true, findViewById(ViewIds.statusBarV));
    }

    @Override
    public void initData() {
        TextView userView = findViewById(ViewIds.userTxtV);
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // A tap counts only when more than 500 ms have passed since the last accepted tap
                // on this view, or when the view is Checkable; e.g. last tap at 1000 ms, a tap at
                // 1400 ms gives 400 and is ignored, while one at 1600 ms gives 600 and goes
                // through.
                if (currentTime - ActivityHolder.getLastClickTime(userView) > 500L || userView instanceof Checkable) {
                    // The time is stored before the page is opened, so a second tap within 500 ms
                    // is dropped even when opening fails.
                    ActivityHolder.setLastClickTime(userView, currentTime);
                    AdReporter.INSTANCE.logEvent("TermOfService", null);
                    try {
                        CommonToolUtils.INSTANCE.openUrl(MenuActivity.this, "https://www.vpnapp.example/terms-of-service.html");
                    } catch (Exception e) {
                        CommonToolUtils.INSTANCE.showToast((Context)((Activity) MenuActivity.this), (CharSequence)(MenuActivity.this).getString(R.string.open_error));
                    }
                }
            }
        });
        TextView privacyView = findViewById(ViewIds.privacyTxtV);
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // Same throttle as the terms link, tracked separately for this view.
                if (currentTime - ActivityHolder.getLastClickTime(privacyView) > 500L || privacyView instanceof Checkable) {
                    ActivityHolder.setLastClickTime(privacyView, currentTime);
                    AdReporter.INSTANCE.logEvent("PrivacyAgreement", null);
                    try {
                        CommonToolUtils.INSTANCE.openUrl(MenuActivity.this, "https://www.vpnapp.example/privacy-policy.html");
                    } catch (Exception e) {
                        CommonToolUtils.INSTANCE.showToast((Context)((Activity) MenuActivity.this), (CharSequence)(MenuActivity.this).getString(R.string.open_error));
                    }
                }
            }
        });

        ImageView closeView = findViewById(ViewIds.closeImgV);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // The close view uses the same throttle, so a double tap calls finish only once.
                if (currentTime - ActivityHolder.getLastClickTime(closeView) > 500L || closeView instanceof Checkable) {
                    ActivityHolder.setLastClickTime(closeView, currentTime);
                    finish();
                }
            }
        });
    }

    @Override
    public Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }
}
