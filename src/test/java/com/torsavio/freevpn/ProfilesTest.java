/*
 * Opens the server list the way home does, by tapping the flag. It then builds the list activity
 * from that exact intent and feeds the list's result back to home. A row counts as selected when
 * its marker image is visible. The saved profile text in PrefCache links the two screens: home
 * marks it in the list and saves a new choice into it.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.ProfilesActivity;
import com.torsavio.freevpn.ui.view.act.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.model.ServerInfo;
import app.remote.PrefCache;
import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;

/** The server list screen and how home applies the choice. */
@RunWith(AppRunner.class)
public class ProfilesTest {
    /**
     * Set by openList; tests that change the choice read the presenter's current profile.
     */
    private TopActivity home;
    private VpnHomePresenter presenter;

    /** Home with its server, then the list opened from the flag. */
    private ProfilesActivity openList() {
        home = Robolectric.buildActivity(TopActivity.class).setup().get();
        presenter = (VpnHomePresenter) home.mPresenter;
        await("a server", () -> presenter.getCurrentProfile() != null);
        // Discards intents from setup so the next request read is the flag's.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(ViewIds.groupFlag).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Home asks for the server list with request code 200.
        assertEquals(200, request.requestCode);
        ProfilesActivity list = Robolectric.buildActivity(ProfilesActivity.class, request.intent).setup().get();
        // Three rows are expected from the local backend's list; they arrive asynchronously.
        await("the rows", () -> rows(list).getChildCount() == 3);
        return list;
    }

    private static ViewGroup rows(Activity list) {
        return list.findViewById(ViewIds.profilesListV);
    }

    /** The first row that is not the selected server. */
    private static View otherRow(Activity list) {
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            View row = rows(list).getChildAt(i);
            // Only the selected row shows its marker, so a hidden marker means a different server.
            if (row.findViewById(R.id.profileIsSelectedImgV).getVisibility() != View.VISIBLE) {
                return row;
            }
        }
        throw new AssertionError("no other server");
    }

    @Test
    public void listShowsEachServerWithTheSavedOneMarked() {
        ProfilesActivity list = openList();
        int marked = 0;
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            View row = rows(list).getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.profileNameTxtV)).getText().toString();
            boolean selected = row.findViewById(R.id.profileIsSelectedImgV).getVisibility() == View.VISIBLE;
            // A row is marked exactly when its name equals the presenter's current profile, and
            // exactly one row is marked.
            assertEquals(name.equals(presenter.getCurrentProfile().name), selected);
            marked += selected ? 1 : 0;
        }
        assertEquals(1, marked);
        assertEquals(View.GONE, list.findViewById(ViewIds.loadingPb).getVisibility());
    }

    @Test
    public void tappedServerIsReturnedAndSavedByHome() {
        ProfilesActivity list = openList();
        for (int i = 0; i < 3; i++) {
            // Tapping the already selected row must neither finish the list nor return a result.
            if (rows(list).getChildAt(i).findViewById(R.id.profileIsSelectedImgV).getVisibility() == View.VISIBLE) {
                rows(list).getChildAt(i).performClick();
            }
        }
        assertFalse("the selected server does nothing", list.isFinishing());
        // Real time passes before the next tap, as every repeated tap here waits.
        AppDriver.waitRealTime(600);
        View other = otherRow(list);
        String name = ((TextView) other.findViewById(R.id.profileNameTxtV)).getText().toString();
        other.performClick();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        // Delivers the list's result to home as if ProfilesActivity had returned it.
        shadowOf(home).receiveResult(new Intent(home, ProfilesActivity.class), Activity.RESULT_OK, result);
        assertEquals(name, presenter.getCurrentProfile().name);
        // Home saves the returned profile text unchanged under the profile key.
        assertEquals(result.getStringExtra("profile"), PrefCache.Companion.get(PrefCache.Companion, null, 1).getString("profile", ""));
    }

    @Test
    public void whileConnectedTheSwitchIsConfirmedAndHomeDisconnects() {
        // Must run before openList so home sees the saved connected state when it is created.
        presenterConnected();
        ProfilesActivity list = openList();
        // Sets the presenter to 200, connected, so choosing another server goes through the
        // confirm dialog.
        presenter.connectState = 200;
        View other = otherRow(list);
        other.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling logs the cancel event and keeps the list open; the same row is tapped again
        // after the wait.
        confirm.findViewById(R.id.cancelBtn).performClick();
        assertTrue(FirebaseAnalytics.loggedEvents.contains("SwitchLineFrameCancel"));
        assertFalse(list.isFinishing());
        AppDriver.waitRealTime(600);
        other.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        assertTrue(FirebaseAnalytics.loggedEvents.contains("LineListSwitchLine"));
        assertTrue(list.isFinishing());
        shadowOf(home).receiveResult(new Intent(home, ProfilesActivity.class), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Home answers a new server chosen while connected by moving to 501, the stopping state.
        assertEquals(501, presenter.connectState);
    }

    /** The app comes back to home while connected: home rebinds the running service. */
    private void presenterConnected() {
        AppDriver.vpnService();
        // A saved vpn_state of 200 plus a created service is what home takes as already connected.
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("vpn_state", 200);
    }

    @Test
    public void failedFetchShowsTheErrorViewWhoseButtonFetchesAgain() {
        home = Robolectric.buildActivity(TopActivity.class).setup().get();
        String origin = System.getProperty("backend.origin");
        // Loopback port 1 makes the fetch fail. The origin is restored before the retry so the
        // retry can succeed.
        System.setProperty("backend.origin", "http://127.0.0.1:1");
        ProfilesActivity list;
        try {
            list = Robolectric.buildActivity(ProfilesActivity.class, new Intent().putExtra("is_connected", false)).setup().get();
            await("the error view", () -> list.findViewById(ViewIds.publicErrorView).getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("backend.origin", origin);
        }
        // The error view's button fetches again, and the error view hides once rows arrive.
        list.findViewById(ViewIds.errorActionBtn).performClick();
        await("the rows", () -> rows(list).getChildCount() == 3);
        assertEquals(View.GONE, list.findViewById(ViewIds.publicErrorView).getVisibility());
        list.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(list.isFinishing());
    }

    @Test
    public void bannerIsPlacedWhenTheAdConfigHasItsUnit() {
        AppDriver.loadAdConfig();
        ProfilesActivity list = Robolectric.buildActivity(ProfilesActivity.class, new Intent()).setup().get();
        FrameLayout banner = list.findViewById(ViewIds.bannerAdLyt);
        await("the banner", () -> banner.getChildCount() == 1);
        // Placing the banner also logs the request-success event.
        assertTrue(FirebaseAnalytics.loggedEvents.contains("LineListAdRequestSuc"));
    }

    @Test
    public void savedServerTextRoundTripsAndMatchesWhateverItsMark() {
        ServerInfo server = new ServerInfo("198.51.100.20", 2080, "u", "p", "US", "http://x/us.png", "id", true);
        // toString and parse round-trip. parse gives enabled false although the original was built
        // with true, yet the two are equal with equal hashes, while a different port breaks
        // equality.
        ServerInfo parsed = ServerInfo.parse(server.toString());
        assertFalse(parsed.enabled);
        assertEquals(server, parsed);
        assertEquals(server.hashCode(), parsed.hashCode());
        assertNotEquals(server, new ServerInfo("198.51.100.20", 2081, "u", "p", "US", "http://x/us.png", "id", true));
        // Empty text, null and text with too few fields all parse to null.
        assertNull(ServerInfo.parse(""));
        assertNull(ServerInfo.parse(null));
        assertNull(ServerInfo.parse("1.2.3.4TAG80TAGu"));
    }
}
