/*
 * Drives MarsProxyService directly: a listener registered through the service's binder records
 * event names, a MarsProxyProfile is placed in the static mProfile field before onStartCommand,
 * and tests wait for events while ShadowVpnBuilder captures what the tunnel was built with. The
 * last test goes through MarsActivity's switch instead, including the VPN consent round trip.
 * Events arrive on another thread, hence the locking around the recorded list.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.torsavio.marsvpn.profile.MarsProxyProfile;
import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.ids.ViewIds;
import vpn.service.aidl.MarsListener;
import vpn.service.aidl.MarsVpnService;

/** The VPN service with the core stand-in: tunnel, notification, stop, revoke; and MarsActivity's switch. */
@RunWith(AppRunner.class)
public class VpnServiceTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Only the event name is kept, in arrival order, so a test can compare the full sequence of
     * states.
     */
    private final MarsListener recorder = new MarsListener.Stub() {
        @Override
        public void onEvent(long event, long timestamp, String ip, long port, String name) {
            synchronized (events) {
                events.add(name);
            }
        }
    };

    private boolean saw(String name) {
        synchronized (events) {
            return events.contains(name);
        }
    }

    private int count(String name) {
        synchronized (events) {
            return java.util.Collections.frequency(events, name);
        }
    }

    private static String notificationText(MarsProxyService service) {
        List<Notification> shown = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        // Gives the text of the last posted notification, or null when none is shown, which is how
        // the tests see that the service removed it.
        return shown.isEmpty() ? null : String.valueOf(shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private MarsProxyService startSession(String password) throws Exception {
        MarsProxyService service = AppDriver.vpnService();
        // Binding with the START_SERVICE action yields the AIDL interface, and the listener is
        // registered before the session starts so no early event is missed.
        MarsVpnService binder = MarsVpnService.Stub.asInterface(service.onBind(new Intent(MarsProxyService.START_SERVICE)));
        binder.registerListener(recorder);
        MarsProxyProfile profile = new MarsProxyProfile();
        profile.nodeIp = "198.51.100.20";
        profile.port = 2080;
        profile.marsUsername = "demo_user";
        profile.marsPassword = password;
        profile.uuid = "device";
        // The service reads its profile from this static field, so it is set before
        // onStartCommand.
        MarsProxyService.mProfile = profile;
        // The start id here is 1; the second-start test uses 2.
        service.onStartCommand(new Intent(AppDriver.app(), MarsProxyService.class), 0, 1);
        return service;
    }

    @Test
    public void sessionBuildsTheTunnelAndTheNotificationFollowsItsStates() throws Exception {
        MarsProxyService service = startSession("demo_pass");
        await("connected", () -> saw("CONNECTED"));
        assertEquals(List.of("CONNECTING", "AUTHING", "CONFIG_VPN", "CONNECTED"), events);
        assertEquals("Connected", notificationText(service));
        // everything through the tunnel but the server itself, the local network and multicast
        assertTrue(ShadowVpnBuilder.routes.contains("0.0.0.0/1"));
        // The neighbour of the server address is routed as a /32 while the server's own /32 is
        // absent, showing the route split is exact around 198.51.100.20.
        assertTrue(ShadowVpnBuilder.routes.contains("198.51.100.21/32"));
        assertTrue(!ShadowVpnBuilder.routes.contains("198.51.100.20/32") && !ShadowVpnBuilder.routes.contains("224.0.0.0/3"));
        // Only the first two DNS entries are compared, and in order.
        assertEquals(List.of("114.114.114.114", "223.5.5.5"), ShadowVpnBuilder.dnsServers.subList(0, 2));
        assertEquals(1400, ShadowVpnBuilder.mtu);

        service.marsStopVpn();
        await("idle", () -> saw("IDLE"));
        // After the stop the service must have stopped itself, removed its notification and
        // cleared the static profile, so a later start cannot reuse it.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(notificationText(service));
        assertNull(MarsProxyService.mProfile);
    }

    @Test
    public void aSecondStartEndsTheFirstSession() throws Exception {
        MarsProxyService service = startSession("demo_pass");
        await("connected", () -> saw("CONNECTED"));
        // A second start while connected must end the first session with one IDLE before
        // connecting again, giving two CONNECTED events in all.
        service.onStartCommand(new Intent(AppDriver.app(), MarsProxyService.class), 0, 2);
        await("the first session's end and the second's start", () -> count("IDLE") == 1 && count("CONNECTED") == 2);
        service.marsStopVpn();
        await("the second session's end", () -> count("IDLE") == 2);
    }

    @Test
    public void revokeIsPassedToListeners() throws Exception {
        MarsProxyService service = startSession("demo_pass");
        await("connected", () -> saw("CONNECTED"));
        service.onRevoke();
        // Checked without waiting, so the revoke must reach listeners before onRevoke() returns.
        assertTrue(saw("SYS_REVOKE"));
    }

    @Test
    public void marsActivitySwitchRunsTheServiceAndLogsItsEvents() {
        MarsProxyService service = AppDriver.vpnService();
        MarsActivity activity = Robolectric.buildActivity(MarsActivity.class).setup().get();
        Switch vpnSwitch = activity.findViewById(ViewIds.switch_vpn);
        vpnSwitch.setChecked(true);
        // Turning the switch on first asks for VPN consent; feeding RESULT_OK back plays the user
        // accepting it.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, android.app.Activity.RESULT_OK, null);
        TextView log = activity.findViewById(ViewIds.tv_log);
        await("the connected event", () -> {
            // Robolectric only records startService calls, so each poll hands pending start
            // requests to the service through AppDriver before checking the log.
            AppDriver.deliverStarts(service);
            return log.getText().toString().contains("Event name: CONNECTED");
        });
        vpnSwitch.setChecked(false);
        // Turning the switch off must both stop the service and unbind the activity's connection.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(AppDriver.app()).getBoundServiceConnections().size());
    }
}
