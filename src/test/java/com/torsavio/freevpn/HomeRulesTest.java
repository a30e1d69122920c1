/*
 * Checks the rules beneath the home screen without a running VPN: route arithmetic in NetworkSpace
 * and CIDRIP, the event-to-report-code mapping, state labels and the parsing of the update check's
 * answer.
 */
package com.torsavio.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.TopActivity;
import com.torsavio.marsvpn.net.CIDRIP;
import com.torsavio.marsvpn.net.NetworkSpace;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.model.UpdateInfo;
import app.remote.UpdateCheckCallback;
import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;

/** The rules the home screen and the VPN service rest on. */
@RunWith(AppRunner.class)
public class HomeRulesTest {

    private static List<String> positive(NetworkSpace space) {
        List<String> routes = new ArrayList<>();
        for (NetworkSpace.IpAddress route : space.getPositiveIPList()) {
            routes.add(route.toString());
        }
        return routes;
    }

    @Test
    public void routesAreTheIncludedNetworksMinusMoreSpecificExcludedOnes() {
        NetworkSpace space = new NetworkSpace();
        space.addIP(new CIDRIP("10.0.0.0", 8), true);
        space.addIP(new CIDRIP("10.128.0.0", 9), false);
        space.addIP(new CIDRIP("10.200.1.0", 24), true);
        space.addIP(new CIDRIP("192.168.0.0", 16), false);
        assertEquals(List.of("10.0.0.0/9", "10.200.1.0/24"), positive(space));

        // Excluding that same /24, given as a dotted mask, removes it; clear then empties the
        // space.
        space.addIP(new CIDRIP("10.200.1.0", "255.255.255.0"), false);
        assertEquals(List.of("10.0.0.0/9"), positive(space));
        space.clear();
        assertTrue(positive(space).isEmpty());
    }

    @Test
    public void ipv6RoutesAreCutTheSameWay() throws Exception {
        NetworkSpace space = new NetworkSpace();
        space.addIPv6((Inet6Address) InetAddress.getByName("2001:db8::"), 32, true);
        space.addIPv6((Inet6Address) InetAddress.getByName("2001:db8:8000::"), 33, false);
        List<NetworkSpace.IpAddress> routes = space.getPositiveIPList();
        assertEquals(1, routes.size());
        assertEquals("2001:db8:0:0:0:0:0:0", routes.get(0).getIPv6Address());
        // Worked: 2001:db8::/32 minus its upper half /33 leaves the lower half, 2001:db8::/33,
        // printed uncompressed.
        assertEquals(33, routes.get(0).getNetworkMask());
    }

    @Test
    public void masksBecomePrefixLengthsAndNormalisingClearsHostBits() {
        assertEquals(20, new CIDRIP("10.0.0.0", "255.255.240.0").len);
        assertEquals(0, new CIDRIP("0.0.0.0", "0.0.0.0").len);
        CIDRIP route = new CIDRIP("10.1.2.3", 8);
        // normalise clears the host bits below /8, giving 10.0.0.0. It returns true only when it
        // changed something, so a second call returns false.
        assertTrue(route.normalise());
        assertEquals("10.0.0.0", route.mIp);
        assertFalse(route.normalise());
    }

    @Test
    public void eventsMapToTheirReportCodes() {
        VpnHomePresenter presenter = new VpnHomePresenter();
        assertEquals(305, presenter.mapEventToCode("AUTH_FAILED"));
        assertEquals(311, presenter.mapEventToCode("SYS_REVOKE"));
        assertEquals(314, presenter.mapEventToCode("CONNECTED"));
        assertEquals(315, presenter.mapEventToCode("IDLE"));
        // Events without a code, and null, map to -1.
        assertEquals(-1, presenter.mapEventToCode("PAUSE"));
        assertEquals(-1, presenter.mapEventToCode(null));
    }

    @Test
    public void eachStateSetsTheSwitchLabel() {
        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        TextView label = home.findViewById(ViewIds.stateTxtV);
        int[][] cases = {{201, R.string.connecting}, {200, R.string.connected}, {501, R.string.stopping},
                {500, R.string.tap_to_connect}, {-1, R.string.tap_to_connect}, {400, R.string.tap_to_connect}};
        for (int[] state : cases) {
            home.showState(state[0]);
            assertEquals(home.getString(state[1]), label.getText().toString());
        }
        // An unknown state such as 777 leaves the label as the last known state set it.
        home.showState(201);
        home.showState(777);
        assertEquals(home.getString(R.string.connecting), label.getText().toString());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndCurrentVersionOffersNone() {
        UpdateInfo[] offered = new UpdateInfo[2];
        // Version data with a force flag yields info marked forceUpdate; empty version data yields
        // no info at all.
        new UpdateCheckCallback(info -> offered[0] = info).onResponse(
                "{\"mars_version_data\":{\"mars_new_version\":\"2.0.0\",\"mars_update_text\":\"Required\",\"mars_if_force\":true}}", 0);
        assertTrue(offered[0].forceUpdate);
        new UpdateCheckCallback(info -> offered[1] = info).onResponse("{\"mars_version_data\":{}}", 0);
        assertNull(offered[1]);

        TopActivity home = Robolectric.buildActivity(TopActivity.class).setup().get();
        // A forced update's notice must not be cancellable.
        home.showUpdateInfo(offered[0]);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }
}
