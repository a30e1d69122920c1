/*
 * Exercises start-up against AppRunner's test backend: SplashActivity is launched, its presenter
 * waited on, and the intent it starts followed into TopActivity. Shared helpers build the splash
 * from a launcher intent and pump the scheduler until it finishes. Much state is process-wide
 * (FirebaseAnalytics.loggedEvents, the backend's received requests, AdSlot extras,
 * AdmobLoader.instance), so assertions compare against counts taken before acting, or check that
 * an event is present, rather than relying on absolute totals.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static com.torsavio.freevpn.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torsavio.freevpn.ui.view.act.SplashActivity;
import com.torsavio.freevpn.ui.view.act.TopActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ad.admob.AdSlot;
import app.ad.admob.AdmobLoader;
import app.model.ServerInfo;
import app.remote.PrefCache;
import app.remote.VpnHelper;
import app.splash.SplashActivity2;
import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;

/** Start, splash and its ads, return to the foreground, the home native ad, reports. */
@RunWith(AppRunner.class)
public class StartupTest {

    /**
     * The MAIN/LAUNCHER intent makes this a cold start; the hot splash is instead built from the
     * intent the home screen starts, which carries launcher=false.
     */
    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Each poll moves the clock 1 s before checking isFinishing(), so the splash's timer-driven
     * progress advances between checks.
     */
    private static void awaitFinish(SplashActivity splash) {
        await("the splash to end", () -> {
            advance(1000);
            return splash.isFinishing();
        });
    }

    @Test
    public void splashShowsItsAdThenHandsOverToHomeWhichShowsAServerFromTheBackend() {
        // Earlier tests may already have posted reports, so the count is taken first and this
        // launch's report is then looked up at that index.
        int reports = AppRunner.Backend.server.received("/mars/advertisements").size();
        SplashActivity splash = launch();
        Spanned name = (Spanned) ((TextView) splash.findViewById(ViewIds.nameTxtView)).getText();
        assertEquals(5, name.getSpanStart(name.getSpans(0, name.length(), ForegroundColorSpan.class)[0]));
        awaitFinish(splash);
        assertTrue(FirebaseAnalytics.loggedEvents.containsAll(List.of("FirstStartAdRequestSuc", "FirstStartAdSuccess")));
        assertTrue(u84f.u1ff.ua2d.u915.loggedEvents.contains("FirstStartAdSuccess"));
        List<String> posted = AppRunner.Backend.server.received("/mars/advertisements");
        // The report must be a JSON array whose entry names the first unit id configured for the
        // full-screen splash slot.
        assertTrue(posted.get(reports).startsWith("[{") && posted.get(reports).contains("\"AdvId\":\"" + AdSlot.FULL_SPLASH.extras.get(0) + "\""));

        TopActivity home = follow(splash, TopActivity.class);
        VpnHomePresenter presenter = (VpnHomePresenter) home.mPresenter;
        await("a server", () -> presenter.getCurrentProfile() != null);
        // The chosen server is also stored under the profile preference; parsing it back must give
        // the presenter's current profile.
        ServerInfo saved = ServerInfo.parse(PrefCache.Companion.get(PrefCache.Companion, null, 1).getString("profile", ""));
        assertEquals(presenter.getCurrentProfile(), saved);
        ImageView flag = home.findViewById(ViewIds.flagImgV);
        // The flag image arrives asynchronously; each poll moves the clock 100 ms so posted work
        // can run until a BitmapDrawable is set.
        await("the flag", () -> {
            advance(100);
            return flag.getDrawable() instanceof BitmapDrawable;
        });
        FrameLayout nativeAd = home.findViewById(ViewIds.nativeAdLyt);
        await("the home native ad", () -> nativeAd.getChildCount() == 1);
    }

    @Test
    public void aFailedOrMissingSplashAdStillLeadsHome() {
        // Runs twice, once with a unit id that cannot load and once with no unit ids at all; both
        // must still end by starting TopActivity.
        for (List<String> unitIds : List.of(List.of("not-a-unit"), List.<String>of())) {
            SplashActivity splash = launch();
            SplashActivity2 presenter = (SplashActivity2) splash.mPresenter;
            await("the ad config", () -> presenter.adConfigLoaded && presenter.sdkLoaded);
            // The slot's unit ids are swapped only after the presenter reports both the ad config
            // and the SDK loaded, so the ad request that follows uses the test's list.
            AdSlot.FULL_SPLASH.setExtras(new ArrayList<>(unitIds));
            awaitFinish(splash);
            assertEquals(TopActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closedSplashStopsItsProgress() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity2 presenter = (SplashActivity2) splash.get().mPresenter;
        advance(1000);
        splash.pause().stop().destroy();
        // Progress is sampled right after destroy; a further 1 s of scheduler time must leave it
        // unchanged, showing the progress timer stopped with the activity.
        float progress = presenter.progress;
        advance(1000);
        assertEquals(progress, presenter.progress, 0f);
    }

    @Test
    public void splashMovesOnOnlyWhenBothTheSdkAndTheAdConfigAreIn() {
        // The presenter is used with no activity: proceedIfReady() must leave progressTimer null
        // while only adConfigLoaded is set, and create it once sdkLoaded is set too.
        SplashActivity2 gate = new SplashActivity2();
        gate.adConfigLoaded = true;
        gate.proceedIfReady();
        assertNull(gate.progressTimer);
        gate.sdkLoaded = true;
        gate.proceedIfReady();
        assertNotNull(gate.progressTimer);
        // Cancelled so the timer does not keep running into later tests.
        gate.progressTimer.cancel();
    }

    @Test
    public void returningAfterTwoSecondsShowsTheHotSplashWhichClosesBackToTheApp() {
        AppDriver.loadAdConfig();
        ActivityController<TopActivity> home = Robolectric.buildActivity(TopActivity.class).setup();
        // Clears the starts recorded during setup so the checks below see only those caused by the
        // restarts.
        shadowOf(home.get()).clearNextStartedActivities();
        MainApplication app = (MainApplication) AppDriver.app();
        home.pause().stop();
        home.restart();
        // Restarting straight after stop is inside the 2 s threshold, so no hot splash may be
        // started.
        assertNull("back within 2 s", shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop();
        // Backdating the last stop time by 2.5 s crosses the 2 s threshold without waiting in real
        // time.
        app.setLastStopTime(System.currentTimeMillis() - 2500);
        home.restart();
        Intent hot = shadowOf(home.get()).getNextStartedActivity();
        // The hot splash is marked as not launched from the launcher; after its ad it starts no
        // activity, so finishing it returns to the screen beneath.
        assertFalse(hot.getBooleanExtra("launcher", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, hot).setup().get();
        awaitFinish(splash);
        assertTrue(FirebaseAnalytics.loggedEvents.contains("UsingStartAdSuccess"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        home.pause().stop();
        app.setLastStopTime(System.currentTimeMillis() - 2500);
        // With an ad already marked as showing, the restart must open no splash even though the
        // 2.5 s gap qualifies.
        AdmobLoader.instance.adShowing = true;
        home.restart();
        assertNull("an ad is on screen", shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void homeNativeAdReloadsFiveSecondsAfterAClickWithinItsRetryLimit() {
        AppDriver.loadAdConfig();
        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        VpnHomePresenter presenter = (VpnHomePresenter) home.mPresenter;
        FrameLayout nativeAd = home.findViewById(ViewIds.nativeAdLyt);
        await("the home native ad", () -> nativeAd.getChildCount() == 1);
        // loggedEvents accumulates across the run, so earlier request events are counted first.
        int requests = java.util.Collections.frequency(FirebaseAnalytics.loggedEvents, "HomeNativeRequest");
        android.view.ViewGroup box = (android.view.ViewGroup) nativeAd.getChildAt(0);
        // The last child of the ad box is clicked; the reload is due 5 s later, so no new request
        // event exists after 4 s and exactly one more after 5 s.
        box.getChildAt(box.getChildCount() - 1).performClick();
        advance(4000);
        assertEquals(requests, java.util.Collections.frequency(FirebaseAnalytics.loggedEvents, "HomeNativeRequest"));
        advance(1000);
        assertEquals(requests + 1, java.util.Collections.frequency(FirebaseAnalytics.loggedEvents, "HomeNativeRequest"));
        // At a retry count of 4, loadNativeAd() leaves the count unchanged, and
        // resetNativeAdCount() brings it back to 0.
        presenter.adRetryCount = 4;
        presenter.loadNativeAd();
        assertEquals(4, presenter.adRetryCount);
        presenter.resetNativeAdCount();
        assertEquals(0, presenter.adRetryCount);
    }

    @Test
    public void deviceAddressIsKeptAsDirectOrVpnByTheStateAtRequestTime() {
        VpnHelper helper = VpnHelper.getInstance();
        // The address fetched at start, while not connected, is stored in directIp; the test
        // backend answers 127.0.0.1.
        await("the address fetched at start", () -> "127.0.0.1".equals(helper.directIp));
        // 200 is the connected state, where getCurrentIp() reads the still empty vpn address; the
        // state in force when fetchIp() is called, not when its answer arrives, decides the field,
        // so the reply after the switch to 400 still lands in vpnIp.
        helper.setVpnState(200);
        assertEquals("", helper.getCurrentIp());
        String[] answer = new String[1];
        helper.fetchIp(ip -> answer[0] = ip);
        helper.setVpnState(400);
        await("the vpn address", () -> answer[0] != null);
        assertEquals("127.0.0.1", helper.vpnIp);
        helper.setVpnState(200);
        assertEquals("127.0.0.1", helper.getCurrentIp());
    }
}
