/*
 * Listener that reports banner events for the profiles screen and places its banner view into the
 * activity's bannerAdLyt frame. ǿ logs LineListAdSuccess; ϙ logs LineListAdRequestSuc, then clears
 * the frame and adds adView, logging LineListAdFail if that throws; ყ only checks that its
 * argument is non-null.
 */
package com.torsavio.freevpn.ui.listener;

import android.widget.FrameLayout;

import com.torsavio.freevpn.ui.view.act.ProfilesActivity;

import app.ad.admob.AdSlot;
import app.remote.AdReporter;
import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import u84f.u3d9.u1ff.u1ff.u10e7.u3d9_2;
import u84f.u3d9.u1ff.u1ff.u10e7.u6ae;
import u84f.u3d9.u1ff.u1ff.u10e7.u915;

public final class BannerAdListener extends u3d9_2 {

    public final u915 adView;
    public final ProfilesActivity activity;

    public BannerAdListener(u915 adView, ProfilesActivity activity){
        super();
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void ǿ() {
        AdReporter.INSTANCE.logEvent("LineListAdSuccess", null);
    }

    @Override
    public void ყ(u6ae loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        String sss = "onAdFailedToLoad: " + AdSlot.BANNER_PROFILES + "  " + loadAdError.ϙ() ;
        // Code to be executed when an ad request fails.
    }

    @Override
    public void ϙ() {
        String sss = "onAdLoaded: " + AdSlot.BANNER_PROFILES + "  " + adView.getResponseInfo() ;
        // Logged before the view swap, so a failed swap produces both this event and
        // LineListAdFail.
        AdReporter.INSTANCE.logEvent("LineListAdRequestSuc", null);
        // Code to be executed when an ad finishes loading.
        try {
            ((FrameLayout) this.activity.findViewById(ViewIds.bannerAdLyt)).removeAllViews();
            ((FrameLayout) this.activity.findViewById(ViewIds.bannerAdLyt)).addView(this.adView);
        } catch (Exception e) {
            // Catches a missing frame, a failed cast or an addView error such as adView already
            // having another parent, so the screen keeps running.
            e.printStackTrace();
            AdReporter.INSTANCE.logEvent("LineListAdFail", null);
        }
    }

}
