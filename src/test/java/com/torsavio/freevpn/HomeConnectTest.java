package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static com.torsavio.freevpn.AppDriver.deliverStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsavio.freevpn.ui.view.act.TopActivity;
import com.torsavio.freevpn.ui.view.act.VpnResultActivity;
import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;

@RunWith(AppRunner.class)
public class HomeConnectTest {
    private MarsProxyService service;
    private TopActivity home;
    private VpnHomePresenter presenter;

    @Before
    public void openHome() {
        service = AppDriver.vpnService();
        home = Robolectric.buildActivity(TopActivity.class).setup().get();
        presenter = (VpnHomePresenter) home.mPresenter;
        await("a server", () -> presenter.getCurrentProfile() != null);
    }

    @Test
    public void switchConnectsThroughTheServiceAndOpensTheResultPage() {
        home.findViewById(ViewIds.switchAnimV).performClick();
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        await("connected", () -> {
            deliverStarts(service);
            return presenter.eventState == 200;
        });
        Intent[] result = new Intent[1];
        await("the result page", () -> {
            advance(500);
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(VpnResultActivity.class.getName())) {
                result[0] = next;
            }
            return result[0] != null;
        });
        assertEquals(200, result[0].getIntExtra("vpn_state", 0));
        assertTrue(AppRunner.Backend.server.received("/mars/speed_test/result/submit").get(0).contains("\"CntSuc\":1"));
    }
}
