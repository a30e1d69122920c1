/*
 * Home screen of the VPN app: it shows the connect switch, state label, progress ring, server flag
 * and a native ad slot, and turns taps into presenter calls. getPresenterClass names
 * VpnHomePresenter as the presenter type, and mPresenter, typed as ActivityCallbacks, is
 * null-checked at every use. Lifecycle events, activity results and permission results are passed
 * on to it, while the ServerListView methods such as showState, showProgress and openResultPage
 * update the screen. initData wires five tap listeners. Each is debounced per view through
 * ActivityHolder and reads mPresenter at tap time, so a presenter that is still null is skipped
 * rather than failing.
 */
package com.torsavio.freevpn.ui.view.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.MainApplication;
import com.torsavio.freevpn.ui.view.wiget.AcceleratorAnimViewGroup;
import com.torsavio.freevpn.ui.view.wiget.AcceleratorAnimViewSwitch;

import com.torsavio.freevpn.ui.contract.ActivityCallbacks;
import com.torsavio.freevpn.ui.contract.ServerListView;

import app.ui.base.BaseStatusBarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
import android.widget.Checkable;
import app.common.ActivityHolder;

public final class TopActivity extends BaseStatusBarActivity<ActivityCallbacks> implements ServerListView {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and a null presenter means the result is only seen by the base
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallbacks activityCallbacks = mPresenter;
        if (activityCallbacks != null) {
            activityCallbacks.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(-1, true, findViewById(ViewIds.statusBarV));
        // Logged once per onCreate, so a recreated activity, for example after a configuration
        // change, logs "HomeShow" again.
        AdReporter.INSTANCE.logEvent("HomeShow", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityCallbacks activityCallbacks = mPresenter;
        // With no presenter the permission result is dropped here.
        if (activityCallbacks != null) {
            activityCallbacks.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls resetNativeAdCount before loadNativeAd on every resume; both are skipped when
        // there is no presenter.
        ActivityCallbacks activityCallbacks = mPresenter;
        if (activityCallbacks != null) {
            activityCallbacks.resetNativeAdCount();
            activityCallbacks.loadNativeAd();
        }
    }

    @Override
    public void openResultPage(int state) {
        // The state travels as the "vpn_state" extra, which VpnResultActivity.notifyPresenter
        // reads with 200 as its default. The right-enter and left-exit pair is mirrored by that
        // activity's finish, which uses left-enter and right-exit.
        CommonToolUtils.INSTANCE.startActivityWithAnim(this, new Intent(MainApplication.getApp(), VpnResultActivity.class).putExtra("vpn_state", state), AnimationResources.anim_right_enter, AnimationResources.anim_left_exit);
    }

    @Override
    public void showRateDialog() {
        RateDialog rateDialog = new RateDialog(this, true);
        Dialog dialog = rateDialog.dialog;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showProfile(ServerInfo serverInfo) {
        // A null serverInfo leaves the current flag image in place. Otherwise Picasso loads
        // flagUrl into flagImgV asynchronously, with no completion callback.
        if (serverInfo != null) {
            Picasso.with(this).load(serverInfo.flagUrl).into((ImageView) findViewById(ViewIds.flagImgV), null);
        }
    }

    /**
     * Input runs 0..1000. The label shows progress / 10 as a percent, so 550 shows "55%". The label
     * is visible only for 1..999, so it hides at 0 and at 1000.
     */
    @Override
    public void showProgress(int progress) {
        ((TextView) findViewById(ViewIds.progressTxtV)).setText((progress / 10) + "%");
        CommonToolUtils.INSTANCE.setViewsVisible(1 <= progress && progress < 1000, findViewById(ViewIds.progressTxtV));
        AcceleratorAnimViewGroup acceleratorAnimViewGroup = findViewById(ViewIds.groupAnimV);
        // startProgress is read from the group on each call and sets where the ring begins, so
        // input 0 maps to startProgress rather than to 0.
        int startProgress = acceleratorAnimViewGroup.progress;
        // Map 0..1000 onto the range between the group's start progress and 1000
        float mapped = (1000 - startProgress) * (progress / 1000.0f) + startProgress;
        // Example: with startProgress 200 and progress 500, mapped = 800 * 0.5 + 200 = 600, so
        // radius becomes 0.6 * maxRadius. Progress 0 gives mapped 200, which is 0.2 * maxRadius.
        Float radius = 0.0f;
        // A mapped value at or below 0 keeps radius 0. At or above 1000 it is clamped to
        // maxRadius, so the radius never exceeds the maximum even for input above 1000.
        if (mapped > 0.0f) {
            if (mapped >= 1000.0f) {
                radius = acceleratorAnimViewGroup.maxRadius;
            } else {
                radius = (mapped / 1000.0f) * acceleratorAnimViewGroup.maxRadius;
            }
        }
        // Assigning the field runs no code of the view, so invalidate is what schedules a redraw
        // with the new radius.
        acceleratorAnimViewGroup.radius = radius;
        acceleratorAnimViewGroup.invalidate();
    }

    @Override
    public void showUpdateInfo(UpdateInfo updateInfo) {

        // UpdateConfirmAction ignores its argument and opens the store page for this activity,
        // through the captured TopActivity.this.
        final class UpdateConfirmAction extends Lambda implements Function1 {
            public UpdateConfirmAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                CommonToolUtils.INSTANCE.openAppStore(TopActivity.this);
                return Unit.INSTANCE;
            }
        }

        // The new_version string is formatted with updateInfo.newVersion as its argument.
        String title = getString(R.string.new_version, updateInfo.newVersion);
        String message = updateInfo.updateMessage;
        String actionText = getString(R.string.update);
        // The last argument is the negation of forceUpdate: false for a forced update and true
        // otherwise. The dialog is shown at once.
        new NoticeDialog(this, title, message, R.drawable.update_top, actionText, new UpdateConfirmAction(), !updateInfo.forceUpdate).show();
        // "Update" is logged each time this dialog is shown, after the show call.
        AdReporter.INSTANCE.logEvent("Update", null);
    }

    @Override
    public boolean isBackEnabled() {
        // moveTaskToBack(true) sends the whole task to the background whether or not this activity
        // is the task root. false is then returned to the base class.
        moveTaskToBack(true);
        return false;
    }

    @Override
    public void initData() {
        // Each listener gets its target view, a 500 ms debounce interval and this activity. The
        // presenter is read from the activity on every tap rather than captured here, so taps
        // start working once mPresenter is set.
        View menuImageView = findViewById(ViewIds.menuImgV);
        menuImageView.setOnClickListener(new MenuClickListener(menuImageView, 500L, this));
        View switchView = findViewById(ViewIds.switchAnimV);
        switchView.setOnClickListener(new SwitchClickListener(switchView, 500L, this));
        View flagGroup = findViewById(ViewIds.groupFlag);
        flagGroup.setOnClickListener(new FlagClickListener(flagGroup, 500L, this));
        View increaseTime1View = findViewById(ViewIds.increaseTime1TxtV);
        increaseTime1View.setOnClickListener(new FullAdTimeClickListener(increaseTime1View, 500L, this));
        View increaseTime2View = findViewById(ViewIds.increaseTime2TxtV);
        increaseTime2View.setOnClickListener(new RewardedTimeClickListener(increaseTime2View, 500L, this));
    }

    @Override
    public void showConnectFailed() {
        String title = getString(R.string.notice);
        String message = getString(R.string.blocked_desc);
        String actionText = getString(R.string.confirm);
        // The confirm action, DismissNoticeAction, dismisses the dialog itself.
        new NoticeDialog(this, title, message, R.drawable.notice_top, actionText, DismissNoticeAction.INSTANCE, false).show();
    }

    @Override
    public void showState(int state) {
        TextView textView;
        int textRes;
        // States -1, 400 and 500 all map to Idle with "tap to connect". 200 maps to Connected, 201
        // to Connecting and 501 to Stopping.
        if (state == -1 || state == 400) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Idle.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            textRes = R.string.tap_to_connect;
        } else if (state == 200) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Connected.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            textRes = R.string.connected;
        } else if (state == 201) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Connecting.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            textRes = R.string.connecting;
        } else if (state == 500) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Idle.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            textRes = R.string.tap_to_connect;
        } else if (state == 501) {
            ((AcceleratorAnimViewSwitch) findViewById(ViewIds.switchAnimV)).setState(AcceleratorAnimViewSwitch.State.Stopping.INSTANCE);
            textView = (TextView) findViewById(ViewIds.stateTxtV);
            textRes = R.string.stopping;
        } else {
            // Any other state returns early and leaves both the switch and the label unchanged.
            return;
        }
        // Reached only from the five handled branches, each of which set textView and textRes.
        textView.setText(getString(textRes));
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
        // Display is delegated to AdmobLoader, with this activity as the host.
        AdmobLoader.instance.showFullAd(this, fullAd);
    }

    @Override
    public void showNativeAd(u1ff adItem, LoadCallback<u1ff> callback) {
        View inflateNativeAd = AdmobLoader.instance.inflateNativeAd(this, adItem, false, true);
        // A null view or a destroyed activity leaves the slot untouched. Otherwise the old content
        // is removed first, so nativeAdLyt holds a single ad view.
        if (inflateNativeAd != null && !isDestroyed()) {
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).removeAllViews();
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).addView(inflateNativeAd);
        }
    }

    /**
     * A stateless singleton shared by every connect-failed dialog.
     */
    public static final class DismissNoticeAction extends Lambda implements Function1 {
        public static final DismissNoticeAction INSTANCE = new DismissNoticeAction();

        public DismissNoticeAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The argument must be the NoticeDialog itself, and any other type throws
            // ClassCastException. Dismissing only while showing makes a second invocation a no-op.
            NoticeDialog noticeDialog = (NoticeDialog) obj;
            Dialog dialog = noticeDialog.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Switch tap handler. When the presenter's isBusy returns true, the tap is consumed and
     * onConnectClick is not called.
     */
    public static final class SwitchClickListener implements View.OnClickListener {
        /**
         * targetView is the key under which ActivityHolder stores the last accepted tap time.
         * interval is in milliseconds, matching System.currentTimeMillis.
         */
        public final View targetView;
        public final long interval;
        public final TopActivity activity;

        @Override
        public final void onClick(View view) {
            // The check is strict. With interval 500 and a last accepted tap at t=1000, taps at
            // 1400 or 1500 are dropped and one at 1501 passes. A dropped tap does not update the
            // stamp, so it does not extend the window.
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated taps within the interval; checkable views always pass
            if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
                ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
                ActivityCallbacks activityCallbacks = activity.mPresenter;
                // Unlike the flag and menu handlers, a null presenter blocks this tap:
                // onConnectClick needs a presenter whose isBusy returns false.
                if (activityCallbacks != null && !activityCallbacks.isBusy()) {
                    activityCallbacks.onConnectClick();
                }
            }
        }

        public SwitchClickListener(View view, long interval, TopActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }

    /**
     * Handler for the first increase-time label. It calls showIncreaseTimeFullAd with the activity,
     * and unlike the other home handlers it has no isBusy check.
     */
    public static final class FullAdTimeClickListener implements View.OnClickListener {
        public final View targetView;
        public final long interval;
        public final TopActivity activity;

        @Override
        public final void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated taps within the interval; checkable views always pass
            if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
                // Stamped before dispatch, so a second tap within 500 ms is dropped even while
                // showIncreaseTimeFullAd runs.
                ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
                // With a null presenter the accepted tap still updates the stamp but does nothing
                // else.
                ActivityCallbacks activityCallbacks = activity.mPresenter;
                if (activityCallbacks != null) {
                    activityCallbacks.showIncreaseTimeFullAd(activity);
                }
            }
        }

        public FullAdTimeClickListener(View view, long interval, TopActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }

    /**
     * Flag group tap handler. If isBusy returns true, nothing is logged and openProfiles is not
     * called.
     */
    public static final class FlagClickListener implements View.OnClickListener {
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
                if (activityCallbacks == null || !activityCallbacks.isBusy()) {
                    // "HomeSelectLine" is logged before openProfiles, so it is recorded even when
                    // the presenter is null.
                    AdReporter.INSTANCE.logEvent("HomeSelectLine", null);
                    // This second null check is needed because the outer condition also lets a
                    // null presenter through.
                    if (activityCallbacks != null) {
                        activityCallbacks.openProfiles();
                    }
                }
            }
        }

        public FlagClickListener(View view, long interval, TopActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }

    /**
     * Handler for the second increase-time label. It calls showRewardedAd with the activity and has
     * no isBusy check.
     */
    public static final class RewardedTimeClickListener implements View.OnClickListener {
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
                // As in FullAdTimeClickListener, a null presenter leaves only the updated stamp
                // behind.
                if (activityCallbacks != null) {
                    activityCallbacks.showRewardedAd(activity);
                }
            }
        }

        public RewardedTimeClickListener(View view, long interval, TopActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }

    public static final class MenuClickListener implements View.OnClickListener {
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
                // A null presenter does not block the menu. Only an isBusy result of true stops it.
                if (activityCallbacks == null || !activityCallbacks.isBusy()) {
                    AdReporter.INSTANCE.logEvent("HomeMore", null);
                    // MenuActivity slides in from the bottom while this screen exits with
                    // anim_empty. The Intent is built from the activity, whereas openResultPage
                    // uses the application context.
                    CommonToolUtils.INSTANCE.startActivityWithAnim(activity, new Intent(activity, MenuActivity.class), R.anim.anim_bottom_enter,
                            R.anim.anim_empty);
                }
            }
        }

        public MenuClickListener(View view, long interval, TopActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }
}
