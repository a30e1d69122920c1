/*
 * Runs a switch-driven screen that starts and stops a proxy VPN service through a bound AIDL
 * interface. Checking the switch gets VPN consent if needed, then binds MarsProxyService. On
 * connect, onServiceConnected registers a listener whose events are appended to the log view, then
 * fills a static profile and starts the service. Unchecking calls marsStopVpn and unbinds. The
 * shared fields vpnInterface, bound and appContext carry this state between the switch handler,
 * the connection callbacks and onDestroy.
 */
package com.torsavio.freevpn;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.marsvpn.profile.MarsProxyProfile;
import com.torsavio.marsvpn.vpnservice.MarsProxyService;

import app.ui.base.ComponentActivity;

import app.ui.ids.ViewIds;
import vpn.service.aidl.MarsListener;
import vpn.service.aidl.MarsVpnService;

public final class MarsActivity extends ComponentActivity {

    /**
     * Null until onServiceConnected, and again after a disconnect or a stop; onVpnSwitchChanged
     * uses a non-null value to choose between stopping the VPN and merely unbinding.
     */
    public MarsVpnService vpnInterface;
    /**
     * True from bindVpnService until an unbind; every unbindService call checks it and then clears
     * it, so each bind is released at most once.
     */
    public boolean bound = false;

    /**
     * Set to the activity itself in onCreate and used for binding and unbinding, so bindings
     * belong to this activity and onDestroy releases them.
     */
    public Context appContext;

    /**
     * Remote callback stub; AIDL calls arrive on a binder thread, so the text view is only touched
     * inside runOnUiThread.
     */
    public final MarsListener vpnListener = new MarsListener.Stub() {
        @Override
        public void onEvent(long id, long type, String error_message, long error_number, String event_name) {
            MarsActivity activity = MarsActivity.this;
            activity.runOnUiThread(() -> {
                TextView mTextView = activity.findViewById(ViewIds.tv_log);
                // Only the message and event name are shown; id, type and error_number are
                // dropped, and each event becomes one log line.
                mTextView.append("Error Message: " + error_message + " Event name: " + event_name);
                mTextView.append("\n");
            });
        }

    };

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                // Wraps the raw binder in an interface proxy, or returns the local object when the
                // service runs in this process.
                vpnInterface = MarsVpnService.Stub.asInterface(service);
                MarsVpnService connected = vpnInterface;
                if (connected != null) {
                    // Registering before startProxy lets events raised while the service starts
                    // reach the log.
                    connected.registerListener(vpnListener);
                }
                // The proxy starts only from here, so a bind dropped before the connection arrives
                // never starts it.
                startProxy(MarsActivity.this);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the reference is cleared; bound stays true, so a later switch-off or onDestroy
            // still unbinds.
            vpnInterface = null;
        }
    };

    /**
     * Checking the switch clears the log and either binds at once or asks for VPN consent first.
     * Unchecking before the service connected drops the pending bind, so the proxy does not start.
     */
    public static final void onVpnSwitchChanged(MarsActivity activity, CompoundButton vpnSwitch, boolean isChecked) {
        if (isChecked) {
            TextView logView = activity.findViewById(ViewIds.tv_log);
            if (logView != null) {
                logView.setText("");
            }
            // Returns null when consent has already been given, otherwise the Intent for the
            // system consent dialog.
            Intent intent = VpnService.prepare(activity);
            if (intent == null) {
                activity.bindVpnService();
            } else {
                // ask the user for VPN permission first
                activity.startActivityForResult(intent, 1985);
            }
        } else if (activity.vpnInterface != null) {
            try {
                // If this remote call throws, the remaining steps are skipped, leaving the
                // reference and the binding in place.
                activity.vpnInterface.marsStopVpn();
                activity.vpnInterface = null;
                if (activity.appContext != null && activity.bound) {
                    activity.appContext.unbindService(activity.serviceConnection);
                    activity.bound = false;
                }

                TextView logView = activity.findViewById(ViewIds.tv_log);
                logView.setText("");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (activity.appContext != null && activity.bound) {
            activity.appContext.unbindService(activity.serviceConnection);
            activity.bound = false;
        }

    }

    /**
     * The listener is unregistered only while the remote binder is still alive; a bind is released
     * in any case.
     */
    @Override
    public void onDestroy() {
        if (vpnInterface != null) {
            if (vpnInterface.asBinder().isBinderAlive()) {
                try {
                    vpnInterface.unregisterListener(vpnListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        if (appContext != null && bound) {
            appContext.unbindService(serviceConnection);
            bound = false;
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity serves as its own context for binding.
        appContext = this;

        setContentView(R.layout.activity_mars);

        Switch vpnSwitch = findViewById(ViewIds.switch_vpn);
        if (vpnSwitch != null) {
            vpnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onVpnSwitchChanged(this, buttonView, isChecked));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1985) {
            // On refusal, unchecking the switch re-enters onVpnSwitchChanged, which does nothing
            // while nothing is bound.
            if (resultCode == RESULT_OK) {
                // Binding leads to onServiceConnected, which registers the listener and calls
                // startProxy.
                bindVpnService();
            } else {
                Switch vpnSwitch = findViewById(ViewIds.switch_vpn);
                vpnSwitch.setChecked(false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void bindVpnService() {
        Intent serviceIntent = new Intent(appContext, MarsProxyService.class);
        serviceIntent.setAction("com.Mars.proxyVpn.START_SERVICE");
        // bound is set without checking what bindService returns.
        appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        bound = true;

    }

    /**
     * Builds a new profile and stores it in the service's static mProfile before the start call,
     * replacing any earlier profile.
     */
    public static final void startProxy(MarsActivity activity) {
        MarsProxyProfile result = new MarsProxyProfile();
        MarsProxyService.mProfile = result;
        result.nodeIp = "203.0.113.10";
        result.port = 2080;
        if (MarsProxyService.mProfile != null) {
            MarsProxyService.mProfile.marsUsername = "demo_user";
        }
        if (MarsProxyService.mProfile != null) {
            MarsProxyService.mProfile.marsPassword = "YOUR_PASSWORD";
        }
        if (MarsProxyService.mProfile != null) {
            MarsProxyService.mProfile.uuid = "YOUR_UUID";
        }
        Intent serviceIntent = new Intent(activity, MarsProxyService.class);
        // From Android O on, a service must be started with startForegroundService when the app
        // may not be in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(serviceIntent);
        } else {
            activity.startService(serviceIntent);
        }
    }
}
