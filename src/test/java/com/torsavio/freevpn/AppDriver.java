/*
 * Drives Robolectric tests of the app. It clears the app's static state, runs main-thread work
 * while waiting for background replies, follows started activities, and wires the VPN service so
 * that binds and starts reach one instance. Ad loads skip slots without unit ids, so loadAdConfig
 * has to fill them before ad code is exercised. await mixes runs of the paused main looper with
 * real sleeps, because network replies come from real threads.
 */
package com.torsavio.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import app.ad.admob.AdSlot;
import app.ad.admob.AdmobLoader;
import app.remote.PrefCache;
import app.remote.RemoteApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app under Robolectric the way Android would: activities, the VPN service, time. */
public final class AppDriver {
    private AppDriver() {
    }

    /** The app keeps some state in statics; a new test starts from a fresh install. */
    public static void resetAppState() {
        PrefCache.Companion.getMap().clear();
        // The loader is a process-wide singleton, so cached ads would otherwise carry over into
        // the next test.
        AdmobLoader.instance.getFullCache().clear();
        AdmobLoader.instance.getRewardedCache().clear();
        AdmobLoader.instance.adShowing = false;
        RemoteApi.uploading = false;
        RemoteApi.adInfoUploading = false;
        for (AdSlot slot : AdSlot.values()) {
            // Empty unit id lists make every ad slot skip until loadAdConfig fills them again.
            slot.setExtras(new ArrayList<>());
        }
    }

    /** How many requests the backend stand-in got for the path. */
    public static int requests(String path) {
        return AppRunner.Backend.server.requests(path);
    }

    /** Fills the ad slots from the backend's ad config, as the splash does. */
    public static void loadAdConfig() {
        boolean[] done = new boolean[1];
        // done turns true only on success; a failed fetch leaves it false, so await times out and
        // fails the test.
        AdmobLoader.instance.fetchAdsConfig(success -> done[0] = success);
        await("the ad config", () -> done[0]);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs main-thread work until the condition holds; background replies get real time to come in. */
    public static void await(String what, BooleanSupplier condition) {
        // The 20-second deadline is in real time, not in simulated looper time.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (true) {
            // Runs every task due now on the paused main looper, including those posted from
            // network threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // A short real sleep gives other threads time to deliver, while simulated time
                // stays put.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** App code reads the real clock (taps closer than 500 ms are dropped), so some steps wait for real. */
    public static void waitRealTime(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets simulated time pass on the main thread (timers, animations, delayed posts). */
    public static void advance(long millis) {
        // Moves the main looper clock forward and runs the tasks due in that span; advance(5000)
        // fires a 5000 ms ad timeout, for example.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Launches the activity that `from` started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the most recent start off the shadow's queue, so each call uses up one intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started no activity");
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Drives the activity from create to resume with the started intent, so its extras reach
        // the activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Creates the VPN service and lets binds with its action reach it, as Android would. */
    public static MarsProxyService vpnService() {
        Intent bind = new Intent(app(), MarsProxyService.class).setAction(MarsProxyService.START_SERVICE);
        MarsProxyService service = Robolectric.buildService(MarsProxyService.class, bind).create().get();
        // Registers this instance's binder as the answer to binds with that intent.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app(), MarsProxyService.class), service.onBind(bind));
        return service;
    }

    /** Hands every start request of the app to the service. */
    public static void deliverStarts(MarsProxyService service) {
        Intent start;
        int id = 0;
        // Drains the shadow's list of started services, removing each intent as it is read.
        while ((start = shadowOf(app()).getNextStartedService()) != null) {
            // Robolectric lists binds here too; only real starts reach onStartCommand
            if (!MarsProxyService.START_SERVICE.equals(start.getAction())) {
                // Start ids run 1, 2, 3 in delivery order.
                service.onStartCommand(start, 0, ++id);
            }
        }
    }
}
