/*
 * Drives the home screen through real clicks. The switch asks for VPN consent, the test answers
 * that request, then polls until the presenter reports a state and the result page is started.
 * State codes checked here are 200 after connecting, 400 after a user disconnect and 500 after a
 * failure. Reports posted to the local backend are checked by counting a path's bodies before
 * acting and awaiting a newer one, because the server and its log persist across tests.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static com.torsavio.freevpn.AppDriver.deliverStarts;
import static com.torsavio.freevpn.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torsavio.freevpn.ui.view.act.TopActivity;
import com.torsavio.freevpn.ui.view.act.VpnResultActivity;
import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.remote.PrefCache;
import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;
import com.torsavio.free.vpn.R;

/** The home screen's connect, stay connected and disconnect, through the VPN service. */
@RunWith(AppRunner.class)
public class HomeConnectTest {
    /**
     * Set by openHome; every helper below assumes openHome ran first in the test.
     */
    private MarsProxyService service;
    private ActivityController<TopActivity> homeController;
    private TopActivity home;
    private VpnHomePresenter presenter;

    private void openHome() {
        service = AppDriver.vpnService();
        homeController = Robolectric.buildActivity(TopActivity.class).setup();
        home = homeController.get();
        // Cast to the concrete presenter so tests can read and set its connect state and profile.
        presenter = (VpnHomePresenter) home.mPresenter;
        // A tap before any profile exists would take the no-server path (please_select), so setup
        // waits for one.
        await("a server", () -> presenter.getCurrentProfile() != null);
    }

    private void tapSwitchAndConsent(int consentResult) {
        home.findViewById(ViewIds.switchAnimV).performClick();
        // The switch starts the consent activity for a result; feeding that same intent back with
        // the chosen code plays the user's answer.
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(consent, consentResult, null);
    }

    private Intent awaitResultPage() {
        // One-element array so the lambda can hand the matched intent out.
        Intent[] result = new Intent[1];
        await("the result page", () -> {
            // Each poll moves the clock 500 ms and delivers queued service starts, so delayed work
            // can run before the next check.
            advance(500);
            deliverStarts(service);
            Intent next = shadowOf(home).getNextStartedActivity();
            // Other started activities are read and dropped; only a VpnResultActivity intent ends
            // the wait.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(VpnResultActivity.class.getName())) {
                result[0] = next;
            }
            return result[0] != null;
        });
        return result[0];
    }

    private void connect() {
        tapSwitchAndConsent(Activity.RESULT_OK);
        await("connected", () -> {
            deliverStarts(service);
            // 200 is the connected state; only then is the result page checked, and it must carry
            // the same code.
            return presenter.eventState == 200;
        });
        assertEquals(200, awaitResultPage().getIntExtra("vpn_state", 0));
    }

    @Test
    public void switchConnectsThroughTheServiceAndOpensTheResultPage() {
        openHome();
        // Counted before connecting so the awaited post belongs to this test, not to an earlier
        // one on the shared server.
        int speedTests = posts(SPEED_TEST);
        connect();
        assertEquals(home.getString(R.string.connected), text(home, ViewIds.stateTxtV));
        assertTrue(awaitPost(SPEED_TEST, speedTests).contains("\"CntSuc\":1"));
        // The tunnel address recorded through the VPN builder shadow for this connection.
        assertEquals(List.of("10.8.0.2/24"), ShadowVpnBuilder.addresses);
    }

    @Test
    public void savedServerIsShownWithoutFetchingTheList() {
        // Profile text is TAG-separated; its fifth field is the name, here Saved, which the
        // presenter must show.
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("profile", "198.51.100.9TAG2080TAGuTAGpTAGSavedTAGhttp://127.0.0.1:1/f.pngTAGid");
        int fetches = AppDriver.requests("/api/mars/config_info/");
        openHome();
        assertEquals("Saved", presenter.getCurrentProfile().name);
        // An unchanged request count for the config path shows the saved profile was used without
        // fetching the list.
        assertEquals(fetches, AppDriver.requests("/api/mars/config_info/"));
    }

    /** The newest body posted to the path after `before` earlier ones. */
    private static String awaitPost(String path, int before) {
        // Waits for more bodies than were counted before, then takes the last one as the newest.
        await(path, () -> AppRunner.Backend.server.received(path).size() > before);
        List<String> bodies = AppRunner.Backend.server.received(path);
        return bodies.get(bodies.size() - 1);
    }

    private static int posts(String path) {
        return AppRunner.Backend.server.received(path).size();
    }

    @Test
    public void confirmedTapWhileConnectedDisconnectsAndReportsAUserStop() {
        openHome();
        connect();
        int qualityReports = posts(QUALITY);
        home.findViewById(ViewIds.switchAnimV).performClick();
        // While connected, a tap opens a confirm dialog rather than stopping at once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.confirm_disconnect), ((TextView) confirm.findViewById(R.id.descTxtV)).getText().toString());
        confirm.findViewById(R.id.confirmBtn).performClick();
        assertEquals(400, awaitResultPage().getIntExtra("vpn_state", 0));
        // The quality report carries the stop reason; a confirmed user stop must send code 1.
        assertTrue(awaitPost(QUALITY, qualityReports).contains("\"CleWayCode\":1"));
        // The service itself must have stopped, not only the label.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(home.getString(R.string.tap_to_connect), text(home, ViewIds.stateTxtV));
    }

    @Test
    public void closingHomeAfterTheServiceDiedStillUnbindsIt() {
        openHome();
        connect();
        // Simulates the system dropping the service before home closes; destroying home must still
        // unbind the connection.
        presenter.getServiceConnection().onServiceDisconnected(new ComponentName(home, MarsProxyService.class));
        homeController.pause().stop().destroy();
        assertTrue(shadowOf(AppDriver.app()).getUnboundServiceConnections().contains(presenter.getServiceConnection()));
    }

    @Test
    public void cancelledDisconnectOnlyLogs() {
        openHome();
        connect();
        home.findViewById(ViewIds.switchAnimV).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancelBtn).performClick();
        // Ten seconds of clock pass so any delayed disconnect would have run; the state must stay
        // 200.
        advance(10_000);
        assertFalse(confirm.isShowing());
        assertEquals(200, presenter.connectState);
        assertTrue(FirebaseAnalytics.loggedEvents.contains("DisconnectFrameCancel"));
    }

    @Test
    public void aTapAfterTwentyConnectedMinutesAsksForARatingOnce() {
        openHome();
        connect();
        // Backdates the start by 21 minutes, past twenty, so the first tap offers the rating
        // dialog.
        presenter.setConnectStartTime(System.currentTimeMillis() - 21 * 60 * 1000L);
        AppDriver.waitRealTime(600);
        home.findViewById(ViewIds.switchAnimV).performClick();
        // The first tap shows the star rating. The next tap, once the rating was offered, gets the
        // plain confirm dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.starRb));
        AppDriver.waitRealTime(600);
        home.findViewById(ViewIds.switchAnimV).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
    }

    @Test
    public void refusedValidityCheckShowsTheBlockedNotice() {
        // The server refuses loopback so the validity check fails. It is unblocked in finally
        // because the server outlives this test.
        AppRunner.Backend.server.block("127.0.0.1");
        try {
            openHome();
            tapSwitchAndConsent(Activity.RESULT_OK);
            // the update notice may come before or after it
            await("the blocked notice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                    dialog.findViewById(R.id.titleTxtV) != null
                            && home.getString(R.string.blocked_desc).equals(((TextView) dialog.findViewById(R.id.descTxtV)).getText().toString())));
            // State 500 with no started service: the refusal ends the flow before the VPN service
            // is launched.
            assertEquals(500, presenter.connectState);
            assertNull(shadowOf(AppDriver.app()).getNextStartedService());
        } finally {
            AppRunner.Backend.server.unblock("127.0.0.1");
        }
    }

    @Test
    public void authFailureReportsItsCodeShowsFailureAndStopsTheService() {
        // This saved profile has an empty password field and name Bad; the test expects code 305,
        // the AUTH_FAILED code.
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("profile", "198.51.100.9TAG2080TAGuserTAGTAGBadTAGhttp://127.0.0.1:1/f.pngTAGid");
        openHome();
        int speedTests = posts(SPEED_TEST);
        tapSwitchAndConsent(Activity.RESULT_OK);
        assertEquals(500, awaitResultPage().getIntExtra("vpn_state", 0));
        assertTrue(awaitPost(SPEED_TEST, speedTests).contains("\"ErrDtlErrorCode\":305"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void refusedConsentReportsCode301() {
        openHome();
        int speedTests = posts(SPEED_TEST);
        // A refused consent never reaches the service. Only the speed-test report with 301 and the
        // analytics event record it.
        tapSwitchAndConsent(Activity.RESULT_CANCELED);
        assertTrue(awaitPost(SPEED_TEST, speedTests).contains("\"ErrDtlErrorCode\":301"));
        assertTrue(FirebaseAnalytics.loggedEvents.contains("AuthorizedFrameRefuse"));
    }

    @Test
    public void tapsAreRefusedWithoutNetworkWhileConnectingAndWithoutServer() {
        openHome();
        // A null prepare result means consent is already granted, so taps go straight to the
        // presenter's own checks.
        ShadowVpnService.setPrepareResult(null);
        // With no active network the first tap shows the no-network toast.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.findViewById(ViewIds.switchAnimV).performClick();
        assertEquals(home.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());

        // while connecting a tap is consumed by the switch; the presenter itself answers "wait"
        presenter.connectState = 201;
        AppDriver.waitRealTime(600);
        home.findViewById(ViewIds.switchAnimV).performClick();
        // The switch consumes this tap, so the latest toast is still the earlier one.
        assertEquals(home.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        presenter.onConnectClick();
        assertEquals(home.getString(R.string.please_waiting), ShadowToast.getTextOfLatestToast());

        presenter.connectState = 400;
        // Disconnected and with no profile, a tap asks the user to pick a server.
        presenter.setCurrentProfile(null);
        AppDriver.waitRealTime(600);
        home.findViewById(ViewIds.switchAnimV).performClick();
        assertEquals(home.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionOpensTheUpdateNoticeWhoseButtonOpensTheStore() {
        openHome();
        // The update notice is told apart from other dialogs by its action button.
        await("the update notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.actionBtn) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.new_version, "1.1.0"), ((TextView) notice.findViewById(R.id.titleTxtV)).getText().toString());
        assertTrue(shadowOf(notice).isCancelable());
        String sent = AppRunner.Backend.server.requested("/api/mars/update_mars/");
        // The update request must end with the app's own version, 1.0.0.
        assertTrue(sent, sent.endsWith("c_version=1.0.0"));
        int clicks = Collections.frequency(FirebaseAnalytics.loggedEvents, "UpdateClick");
        int closes = Collections.frequency(FirebaseAnalytics.loggedEvents, "UpdateClose");
        notice.findViewById(R.id.actionBtn).performClick();
        // The action opens the store page for the app id and logs a click but no close.
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().contains("id=com.torsavio.free.vpn"));
        assertEquals(clicks + 1, Collections.frequency(FirebaseAnalytics.loggedEvents, "UpdateClick"));
        assertEquals(closes, Collections.frequency(FirebaseAnalytics.loggedEvents, "UpdateClose"));
        notice.findViewById(R.id.closeImgV).performClick();
        assertEquals(closes + 1, Collections.frequency(FirebaseAnalytics.loggedEvents, "UpdateClose"));
        assertFalse(notice.isShowing());
    }

    /**
     * Report paths on the local backend, counted and awaited by the helpers above.
     */
    private static final String SPEED_TEST = "/mars/speed_test/result/submit";
    private static final String QUALITY = "/mars/speed_quality/result_submit";
}
