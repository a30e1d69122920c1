package com.torsavio.freevpn.ui.view.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.MainApplication;
import com.torsavio.freevpn.ui.view.wiget.AcceleratorAnimViewGroup;
import com.torsavio.freevpn.ui.view.wiget.AcceleratorAnimViewSwitch;

import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import com.torsavio.freevpn.ui.contract.ServerListView;

import app.ui.base.BaseStatusBarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.NoticeDialog;
import app.ui.dialog.RateDialog;
import app.ui.ids.ViewIds;
import app.remote.AdReporter;
import app.model.ServerInfo;
import app.model.UpdateInfo;
import app.mvp.ui.CommonToolUtils;
import app.ad.admob.AdmobLoader;
import app.ad.admob.AdmobLoader.LoadCallback;
import app.res.anim.AnimationResources;
import com.squareup.picasso.Picasso;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;
import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.splash.VpnHomePresenter;

/**
 * Home screen driven by VpnHomePresenter. The presenter field may be null, so every call to it is
 * guarded and skipped when it is absent.
 */
public final class TopActivity extends BaseStatusBarActivity<ActivityCallbacks> implements ServerListView {

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ActivityCallbacks activityCallbacks = mPresenter;
        if (activityCallbacks != null) {
            activityCallbacks.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(-1, true, findViewById(ViewIds.statusBarV));
        AdReporter.INSTANCE.logEvent("HomeShow", null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        ActivityCallbacks activityCallbacks = mPresenter;
        if (activityCallbacks != null) {
            activityCallbacks.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls resetNativeAdCount before loadNativeAd on every resume. Each call is skipped on its own when
        // there is no presenter.
        ActivityCallbacks activityCallbacks = mPresenter;
        if (activityCallbacks != null) {
            activityCallbacks.resetNativeAdCount();
        }
        ActivityCallbacks activityCallbacks2 = mPresenter;
        if (activityCallbacks2 != null) {
            activityCallbacks2.loadNativeAd();
        }
    }

    @Override
    public void openResultPage(int i) {
        // Passes the state code as the "vpn_state" extra. VpnResultActivity reads it with a
        // default of 200 and handles only 200, 400 and 500.
        CommonToolUtils.INSTANCE.startActivityWithAnim(this, new Intent(MainApplication.getApp(), VpnResultActivity.class).putExtra("vpn_state", i), AnimationResources.anim_right_enter, AnimationResources.anim_left_exit);
    }

    @Override
    public void showRateDialog() {
        // Builds a new RateDialog on each call and shows it unless its dialog is already showing.
        RateDialog rateDialog = new RateDialog(this, true);
        Dialog dialog = rateDialog.dialog;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showProfile(ServerInfo serverInfo) {
        // A null server leaves the current flag image in place.
        if (serverInfo != null) {
            Picasso.with(this).load(serverInfo.flagUrl).into((ImageView) findViewById(ViewIds.flagImgV), null);
        }
    }

    /**
     * Input runs 0..1000. The label shows i / 10 as a percent, so 550 shows "55%". The label is
     * visible only for 1..999, so it hides at 0 and at 1000.
     */
    @Override
    public void showProgress(int i) {
        Intrinsics.stringPlus("showProgress: ", Integer.valueOf(i));
        ((TextView) findViewById(ViewIds.progressTxtV)).setText((i / 10) + "%");
        CommonToolUtils.INSTANCE.setViewsVisible(1 <= i && i < 1000, (TextView) findViewById(ViewIds.progressTxtV));
        AcceleratorAnimViewGroup acceleratorAnimViewGroup = (AcceleratorAnimViewGroup) findViewById(ViewIds.groupAnimV);
        Integer progress = acceleratorAnimViewGroup.progress;
        // Map 0..1000 onto the range between the group's start progress and 1000
        Float valueOf = Float.valueOf((((float) (1000 - progress.intValue())) * (((float) i) / 1000.0f)) + ((float) progress.intValue()));
        Float f = 0.0f;
        // A mapped value of 0 or less gives radius 0. A value of 1000 or more is clamped to
        // maxRadius.
        if (valueOf.floatValue() > 0.0f) {
            if (valueOf.floatValue() >= 1000.0f) {
                f = acceleratorAnimViewGroup.maxRadius;
            } else {
                Float maxRadius = acceleratorAnimViewGroup.maxRadius;
                f = (valueOf.floatValue() / 1000.0f) * maxRadius.floatValue();
            }
        }
        acceleratorAnimViewGroup.radius = f;
        acceleratorAnimViewGroup.invalidate();
    }

    @Override
    public void showUpdateInfo(UpdateInfo updateInfo) {

        final class UpdateConfirmAction extends Lambda implements Function1 {
            public UpdateConfirmAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                CommonToolUtils.INSTANCE.openUpdate(TopActivity.this);
                return Unit.INSTANCE;
            }
        }

        String str = getString(R.string.new_version, updateInfo.newVersion);
        String str2 = updateInfo.updateMessage;
        String string = getString(R.string.update);
        // The last argument is false exactly when the update is forced. The confirm action always
        // opens the update, and "Update" is logged once the dialog is shown.
        new NoticeDialog(this, str, str2, R.drawable.update_top, string, new UpdateConfirmAction(), !updateInfo.forceUpdate).show();
        AdReporter.INSTANCE.logEvent("Update", null);
    }

    /**
     * Back sends the whole task to the background instead of finishing this screen, and always
     * returns false.
     */
    @Override
    public boolean isBackEnabled() {
        moveTaskToBack(true);
        return false;
    }

    /**
     * Every listener gets a 500 ms repeat-tap interval.
     */
    @Override
    public void initData() {
        View menuImageView = (ImageView) findViewById(ViewIds.menuImgV);
        menuImageView.setOnClickListener(new TopActivity$7(menuImageView, 500L, this));
        View switchView = (AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV);
        switchView.setOnClickListener(new TopActivity$2(switchView, 500L, this));
        View flagGroup = (Group) findViewById(ViewIds.groupFlag);
        flagGroup.setOnClickListener(new TopActivity$4(flagGroup, 500L, this));
        View increaseTime1View = (TextView) findViewById(ViewIds.increaseTime1TxtV);
        increaseTime1View.setOnClickListener(new TopActivity$3(increaseTime1View, 500L, this));
        View increaseTime2View = (TextView) findViewById(ViewIds.increaseTime2TxtV);
        increaseTime2View.setOnClickListener(new TopActivity$6(increaseTime2View, 500L, this));
    }

    @Override
    public void showConnectFailed() {
        String string = getString(R.string.notice);
        String string2 = getString(R.string.blocked_desc);
        String string3 = getString(R.string.confirm);
        // The confirm action, TopActivity$1, dismisses the dialog itself.
        new NoticeDialog(this, string, string2, R.drawable.notice_top, string3, TopActivity$1.INSTANCE, false).show();
    }

    /**
     * Maps state codes to switch state and label. -1, 400 and 500 all mean idle with "tap to
     * connect", 200 is connected, 201 is connecting and 501 is stopping. Any other code returns
     * early and leaves both views unchanged.
     */
    @Override
    public void showState(int i) {
        TextView textView;
        int i2;
        if (i == -1 || i == 400) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Idle.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            i2 = R.string.tap_to_connect;
        } else if (i == 200) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Connected.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            i2 = R.string.connected;
        } else if (i == 201) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Connecting.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            i2 = R.string.connecting;
        } else if (i == 500) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Idle.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            i2 = R.string.tap_to_connect;
        } else if (i == 501) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Stopping.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            i2 = R.string.stopping;
        } else {
            return;
        }
        textView.setText(getString(i2));
    }

    @Override
    public void showConnected() {
    }

    @Override
    public void showDisconnected() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topactivity;
    }

    @Override
    public Class<VpnHomePresenter> getPresenterClass() {
        return VpnHomePresenter.class;
    }

    @Override
    public void showFullAd(u10e7 fullAd) {
        AdmobLoader.Companion.getManager().showFullAd(this, fullAd);
    }

    @Override
    public void showNativeAd(u1ff adItem, LoadCallback<u1ff> callback) {
        View inflateNativeAd = AdmobLoader.Companion.getManager().inflateNativeAd(this, adItem, false, true);
        // Skips the insert once the activity is destroyed. Otherwise it replaces any ad already in
        // the container. A null inflated view leaves the old ad in place.
        if (inflateNativeAd != null && !isDestroyed()) {
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).removeAllViews();
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).addView(inflateNativeAd);
        }
    }
}
