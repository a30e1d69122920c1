/*
 * Tests the usage-time feature, stored as an absolute deadline in epoch milliseconds under the
 * user_time preference rather than as a remaining duration. UserTimeManager adds minutes on top of
 * a future deadline, sets one from now when it has expired or is unset, and reports remaining time
 * to its listener on each tick while the home presenter is connected. The label tests load the ad
 * config, tap once to start an ad load, then tap again once the ad is ready.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.TopActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ad.admob.AdSlot;
import app.ad.admob.AdmobLoader;
import app.ad.admob.FullAdBean;
import app.remote.PrefCache;
import app.remote.UserTimeManager;
import app.ui.ids.ViewIds;
import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;

/** The time counter and the two ad-paid ways to add time. */
@RunWith(AppRunner.class)
public class TimeCreditTest {
    private static final long MINUTE = 60_000L;

    private static long deadline() {
        // Reads the raw long rather than going through the manager, so the tests see exactly what
        // is persisted; an absent key reads as 0.
        return PrefCache.Companion.get(PrefCache.Companion, null, 1).prefs.getLong("user_time", 0L);
    }

    private static void setDeadline(long time) {
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("user_time", time);
    }

    @Test
    public void connectedStateCountsDownTheStoredDeadlineToZero() {
        List<Long> ticks = new ArrayList<>();
        UserTimeManager manager = UserTimeManager.companion.getInstance();
        setDeadline(System.currentTimeMillis() + 3500);
        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        app.splash.VpnHomePresenter presenter = (app.splash.VpnHomePresenter) home.mPresenter;
        // The listener is set after setup, so only ticks from the connected state set below are
        // recorded.
        manager.listener = ticks::add;
        // 200 is the connected state; updateStateUi() then starts the countdown against the stored
        // deadline.
        presenter.eventState = 200;
        presenter.updateStateUi();
        // With 3.5 s stored and 4 s advanced, the first tick falls between 2 s and 3.5 s remaining
        // and the last must stop at 0 rather than go negative.
        advance(4000);
        assertTrue(ticks.size() >= 3);
        assertTrue(ticks.get(0) > 2000 && ticks.get(0) <= 3500);
        assertEquals(0L, (long) ticks.get(ticks.size() - 1));
    }

    @Test
    public void deadlineRulesAddToTheStoredDeadlineAndRestartAnExpiredOne() {
        UserTimeManager manager = UserTimeManager.companion.getInstance();
        long stored = System.currentTimeMillis() + 10 * MINUTE;
        setDeadline(stored);
        // With 10 minutes left, 90 minutes are added to the stored deadline, not to now, giving
        // exactly stored + 90 minutes.
        manager.addTime(90 * MINUTE);
        assertEquals(stored + 90 * MINUTE, deadline());

        setDeadline(System.currentTimeMillis() - 5 * MINUTE);
        // The deadline expired 5 minutes ago and is not extended: after adding one minute the
        // stored value is about now + 60 minutes, checked to within 5 s.
        manager.addTime(MINUTE);
        long expected = System.currentTimeMillis() + 60 * MINUTE;
        assertTrue(Math.abs(deadline() - expected) < 5000);

        setDeadline(0);
        // With no deadline stored (0), startTimer() sets one 60 minutes from now.
        manager.startTimer();
        assertTrue(Math.abs(deadline() - (System.currentTimeMillis() + 60 * MINUTE)) < 5000);
    }

    /** The first tap on the label loads its ad; once it is ready, a tap shows it and adds the minutes. */
    private static void labelAddsTime(int label, String ad, BooleanSupplier ready, long minutes) {
        AppDriver.loadAdConfig();
        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        home.findViewById(label).performClick();
        // The first tap only starts the load and shows the preparing toast.
        assertEquals(home.getString(R.string.ad_preparing_desc), ShadowToast.getTextOfLatestToast());
        await(ad, ready);
        long stored = System.currentTimeMillis() + 10 * MINUTE;
        // The deadline is set only after the ad is ready, so the assertion compares against a
        // known value.
        setDeadline(stored);
        AppDriver.waitRealTime(600);
        home.findViewById(label).performClick();
        // The deadline is checked straight after the second click, so the minutes must be added
        // within that click's handling.
        assertEquals(stored + minutes * MINUTE, deadline());
    }

    @Test
    public void firstLabelShowsTheCachedAdAndItsDisplayAddsNinetyMinutes() {
        labelAddsTime(ViewIds.increaseTime1TxtV, "the cached ad",
                () -> AdmobLoader.instance.getCachedFullAd(AdSlot.FULL_INCREASE_USER_TIME) != null, 90);
    }

    @Test
    public void secondLabelShowsTheRewardedAdAndItsRewardAddsTwoHours() {
        labelAddsTime(ViewIds.increaseTime2TxtV, "the rewarded ad",
                () -> AdmobLoader.instance.getRewardedAd(AdSlot.REWARDED_INCREASE_USER_TIME) != null, 120);
    }

    @Test
    public void fullAdsAreCachedPerSlotForAnHour() {
        u10e7 ad = new u10e7("ca-app-pub-1/2");
        // An entry cached now is returned for its own slot only; another slot with nothing cached
        // gives null.
        AdmobLoader.instance.getFullCache().put(AdSlot.FULL_INCREASE_USER_TIME, new FullAdBean(ad, System.currentTimeMillis()));
        assertEquals(ad, AdmobLoader.instance.getCachedFullAd(AdSlot.FULL_INCREASE_USER_TIME));
        assertNull(AdmobLoader.instance.getCachedFullAd(AdSlot.FULL_CONNECTED));
        // A load time 61 minutes back is past the one-hour limit, so the cached entry is no longer
        // returned.
        AdmobLoader.instance.getFullCache().put(AdSlot.FULL_INCREASE_USER_TIME, new FullAdBean(ad, System.currentTimeMillis() - 61 * MINUTE));
        assertNull(AdmobLoader.instance.getCachedFullAd(AdSlot.FULL_INCREASE_USER_TIME));
    }
}
