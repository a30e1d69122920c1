/*
 * Builds the secondary screens one at a time with Robolectric and checks what each shows and where
 * its buttons lead. Ads need AppDriver.loadAdConfig to run first. Screens that query the backend
 * are advanced past their start delay and then polled until the answer appears.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static com.torsavio.freevpn.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.AboutUsActivity;
import com.torsavio.freevpn.ui.view.act.MainActivity;
import com.torsavio.freevpn.ui.view.act.MenuActivity;
import com.torsavio.freevpn.ui.view.act.TopActivity;
import com.torsavio.freevpn.ui.view.act.VpnResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ui.ids.ViewIds;

/** Result page, menu, the API check screen and its about page. */
@RunWith(AppRunner.class)
public class PagesTest {

    @Test
    public void resultPageShowsEachOutcomeWithItsAdAndBackCloses() {
        // Loaded before any page is built so each page can place its native ad.
        AppDriver.loadAdConfig();
        // Each row holds the vpn_state code, the expected label and the expected image; 400 and
        // 500 share the disconnected image.
        int[][] cases = {{200, R.string.connected, R.drawable.connected}, {400, R.string.disconnected, R.drawable.disconnected},
                {500, R.string.connect_failed, R.drawable.disconnected}};
        for (int[] outcome : cases) {
            VpnResultActivity page = Robolectric.buildActivity(VpnResultActivity.class,
                    new Intent().putExtra("vpn_state", outcome[0])).setup().get();
            assertEquals(page.getString(outcome[1]), text(page, ViewIds.resultTxtV));
            ImageView image = page.findViewById(ViewIds.resultImgV);
            // The image is compared by the resource it was created from.
            assertEquals(outcome[2], shadowOf(image.getDrawable()).getCreatedFromResId());
            FrameLayout ad = page.findViewById(ViewIds.nativeAdLyt);
            await("the result ad", () -> ad.getChildCount() == 1);
            page.findViewById(ViewIds.backImgV).performClick();
            assertTrue(page.isFinishing());
        }
        // Across the loop, each outcome must have logged its show event, and the back taps the
        // back event.
        assertTrue(FirebaseAnalytics.loggedEvents.containsAll(java.util.List.of("ConnectSucPageShow", "DisconnectPageShow", "ConnectFailPageShow", "ResultPageBack")));
    }

    @Test
    public void menuOpensTermsAndPrivacyAndTellsWhenNothingCanOpenThem() {
        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        // Clears intents started during setup so the next one read is the menu's.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(ViewIds.menuImgV).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, open).setup().get();
        menu.findViewById(ViewIds.userTxtV).performClick();
        // Terms and privacy open intents whose data ends in the page's file name.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("terms-of-service.html"));
        menu.findViewById(ViewIds.privacyTxtV).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("privacy-policy.html"));

        // From here startActivity fails when no activity resolves the intent, which drives the
        // menu's open-error toast.
        shadowOf(AppDriver.app()).checkActivities(true);
        // Real time passes before the next tap on the same view; every repeated tap in these tests
        // waits this way.
        AppDriver.waitRealTime(600);
        menu.findViewById(ViewIds.privacyTxtV).performClick();
        assertEquals(menu.getString(R.string.open_error), ShadowToast.getTextOfLatestToast());

        menu.findViewById(ViewIds.closeImgV).performClick();
        assertTrue(menu.isFinishing());
        // Closing finishes the menu with the bottom exit animation.
        assertEquals(R.anim.anim_bottom_exit, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void apiCheckScreenQueriesAfterItsDelayAndItsButtonOpensAboutUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the delay the screen shows its waiting message and keeps the button invisible.
        assertEquals("InitWaitApiMsg", text(main, ViewIds.infoShowT));
        assertEquals(View.INVISIBLE, main.findViewById(ViewIds.goToBtn).getVisibility());
        // 1500 ms of clock passes the screen's delay; the request then runs against the local
        // backend and is polled for.
        advance(1500);
        await("the answer", () -> text(main, ViewIds.infoShowT).startsWith("ApiRequestOk:"));
        assertTrue(text(main, ViewIds.infoShowT).contains("Parcel delivered"));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.goToBtn).getVisibility());
        int queries = AppDriver.requests("/query");
        // Tapping the info text sends another query, seen as a higher request count.
        main.findViewById(ViewIds.infoShowT).performClick();
        await("a second query", () -> AppDriver.requests("/query") > queries);

        main.findViewById(ViewIds.goToBtn).performClick();
        // About us is started for a result, not with a plain start.
        Intent about = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void apiCheckScreenShowsTheErrorWhenTheQueryFails() {
        String origin = System.getProperty("backend.origin");
        // Points the origin at loopback port 1 so the query fails. It is restored in finally
        // because later tests read the same property.
        System.setProperty("backend.origin", "http://127.0.0.1:1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            advance(1500);
            await("the error", () -> text(main, ViewIds.infoShowT).startsWith("ApiRequestError:"));
        } finally {
            System.setProperty("backend.origin", origin);
        }
    }

    @Test
    public void aboutPageHasItsTitleBarAndVersionAndClosesBackward() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本1.0.0", text(about, ViewIds.versionT));
        // The content root's first two children must be the title bar's root and its empty view,
        // in that order.
        LinearLayout root = (LinearLayout) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.titleBar.rootLayout, root.getChildAt(0));
        assertEquals(about.titleBar.emptyView, root.getChildAt(1));
        assertEquals("关于我们", ((TextView) about.titleBar.centerView).getText().toString());
        assertEquals(View.VISIBLE, about.titleBar.leftLayout.getVisibility());
        about.titleBar.leftLayout.performClick();
        assertTrue(about.isFinishing());

        AboutUsActivity again = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Back is also checked through the key-up path, not only the title bar's left button.
        again.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
