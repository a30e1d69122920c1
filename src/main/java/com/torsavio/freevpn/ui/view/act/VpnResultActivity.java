/*
 * Result screen reporting how a connect attempt ended. notifyPresenter reads the "vpn_state"
 * extra, sets the result text and image, and logs one page-show event for each recognised state.
 * The presenter type is ProfileSelectPresenter. requestNativeAd asks AdmobLoader for the
 * NATIVE_RESULT slot, and showNativeAd swaps the inflated view into nativeAdLyt. Every exit goes
 * through finish, which plays the reverse of the entry animation used by
 * TopActivity.openResultPage.
 */
package com.torsavio.freevpn.ui.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavio.free.vpn.R;

import app.ui.base.BaseStatusBarActivity;

import com.torsavio.freevpn.ui.contract.Callback;
import com.torsavio.freevpn.ui.contract.ResultView;
import app.remote.AdReporter;
import app.ad.admob.AdmobLoader;
import app.ad.admob.AdmobLoader.LoadCallback;
import app.ad.admob.AdSlot;
import app.ui.ids.ViewIds;
import app.splash.ProfileSelectPresenter;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;
import android.widget.Checkable;
import app.common.ActivityHolder;

/**
 * Result page opened from TopActivity.openResultPage. It shows the connect outcome and a native ad
 * in nativeAdLyt.
 */
public final class VpnResultActivity extends BaseStatusBarActivity<Callback> implements ResultView {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(-1, true, findViewById(ViewIds.statusBarV));
    }

    @Override
    public void initData() {
        View backImageView = (ImageView) findViewById(ViewIds.backImgV);
        // The back arrow uses the same per-view 500 ms debounce as the home screen handlers.
        backImageView.setOnClickListener(new BackClickListener(backImageView, 500L, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpnresult;
    }

    @Override
    public Class<ProfileSelectPresenter> getPresenterClass() {
        return ProfileSelectPresenter.class;
    }

    @Override
    public void requestNativeAd(LoadCallback<u1ff> loadCallback) {
        // Passes the NATIVE_RESULT slot and 15000, and hands the caller's callback straight to
        // AdmobLoader.
        AdmobLoader.instance.requestNativeAd(this, AdSlot.NATIVE_RESULT, 15000L, loadCallback);
    }

    @Override
    public void showNativeAd(u1ff adItem, LoadCallback<u1ff> loadCallback) {
        View inflateNativeAd = AdmobLoader.instance.inflateNativeAd(this, adItem, false, true);
        // A null inflated view leaves nativeAdLyt as it was. Otherwise the old content is removed
        // first, so only one ad view remains.
        if (inflateNativeAd != null) {
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).removeAllViews();
            ((FrameLayout) findViewById(ViewIds.nativeAdLyt)).addView(inflateNativeAd);
        }
    }

    @Override
    public void notifyPresenter() {
        super.notifyPresenter();
        // A missing extra defaults to 200, so the screen then shows the success result. 400 logs
        // "DisconnectPageShow" and 500 logs "ConnectFailPageShow", and both use the disconnected
        // image. Any other value, such as 201, returns with no event and leaves the layout as
        // inflated.
        int intExtra = getIntent().getIntExtra("vpn_state", 200);
        if (intExtra != 200) {
            int i = R.string.disconnected;
            if (intExtra != 400) {
                if (intExtra == 500) {
                    AdReporter.INSTANCE.logEvent("ConnectFailPageShow", null);
                    i = R.string.connect_failed;
                } else {
                    return;
                }
            } else {
                AdReporter.INSTANCE.logEvent("DisconnectPageShow", null);
            }
            ((TextView) findViewById(ViewIds.resultTxtV)).setText(getString(i));
            ((ImageView) findViewById(ViewIds.resultImgV)).setImageResource(R.drawable.disconnected);
            return;
        }
        AdReporter.INSTANCE.logEvent("ConnectSucPageShow", null);
        ((TextView) findViewById(ViewIds.resultTxtV)).setText(getString(R.string.connected));
        ((ImageView) findViewById(ViewIds.resultImgV)).setImageResource(R.drawable.connected);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the one from BackClickListener, so the page slides
        // out to the right, the way it came in.
        overridePendingTransition(R.anim.anim_left_enter, R.anim.anim_right_exit);
    }

    public static final class BackClickListener implements View.OnClickListener {
        public final View targetView;
        public final long interval;
        public final VpnResultActivity activity;

        @Override
        public final void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated taps within the interval; checkable views always pass
            if (currentTimeMillis - ActivityHolder.getLastClickTime(targetView) > interval || targetView instanceof Checkable) {
                ActivityHolder.setLastClickTime(targetView, currentTimeMillis);
                // "ResultPageBack" is logged only for the back arrow, because other exits do not
                // pass through this listener.
                AdReporter.INSTANCE.logEvent("ResultPageBack", null);
                activity.finish();
            }
        }

        public BackClickListener(View view, long interval, VpnResultActivity activity) {
            targetView = view;
            this.interval = interval;
            this.activity = activity;
        }
    }
}
