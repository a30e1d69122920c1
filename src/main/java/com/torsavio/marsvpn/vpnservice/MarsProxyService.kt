/*
 * Runs the app's VPN as an Android VpnService that is also its own AIDL interface for bound
 * clients. A start command queues a default IPv4 route and two DNS servers, shows a foreground
 * notification, and hands the static profile to a new MarsProxyThread, replacing any earlier one.
 * Setters gather addresses, MTU, domain, DNS and routes into fields that openTun turns into a tun
 * interface and then clears, so each openTun needs that setup done again. Listeners registered
 * through the binder receive VpnEvent broadcasts, including one on system revoke, and marsStopVpn
 * tears down the thread, profile and notification.
 */
package com.torsavio.marsvpn.vpnservice

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.system.OsConstants
import android.util.Log

import androidx.core.app.NotificationCompat

import com.torsavio.marsvpn.R
import com.torsavio.marsvpn.net.CIDRIP
import com.torsavio.marsvpn.net.NetworkSpace
import com.torsavio.marsvpn.profile.MarsProxyProfile
import com.torsavio.marsvpn.status.MarsConnectionStatus
import com.torsavio.marsvpn.thread.MarsProxyThread

import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Vector

import net.marsproxy.vpn.VpnEvent

import vpn.service.aidl.MarsListener
import vpn.service.aidl.MarsVpnService

/**
 * Implements MarsVpnService directly and also through mBinder, so local callers and bound clients
 * reach the same methods.
 */
class MarsProxyService : VpnService(), MarsVpnService {

    /**
     * Pending tun configuration. It is filled by the setters and the add methods, read by openTun,
     * and reset by openTun before establish, whether or not establish succeeds.
     */
    private var mLocalIPv4: CIDRIP? = null
    private var mLocalIPv6:String?=null
    private var mMtu: Int = 0
    /**
     * DNS servers in insertion order. openTun treats index 0 as the server that must be reachable
     * inside the VPN.
     */
    private val mDnslist = Vector<String>()
    private val mRoutes = NetworkSpace()
    private val mRoutesv6 = NetworkSpace()
    private var mDomain: String? = null

    /**
     * RemoteCallbackList drops a listener when its client process dies, so registered callbacks
     * need no manual cleanup on that path.
     */
    private val listeners = RemoteCallbackList<MarsListener>()
    private var mThreadManager: MarsProxyThread? = null
    private var mNotificationManager: NotificationManager? = null
    /**
     * Replaced by a fresh Builder on every openTun, so nothing carries over between tun setups.
     */
    private var builder: Builder? = null

    override fun onCreate() {
        super.onCreate()
    }


    /**
     * Every start command, including a sticky restart with a null intent, queues the route and DNS
     * again and restarts the proxy thread. If the same queued config reaches openTun twice, the
     * DNS entries are duplicated.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        addRoute()
        addDns()
        runVpn()
        return START_STICKY
    }

    private fun addDns() {
        addDnsServer("114.114.114.114")
        addDnsServer("223.5.5.5")
    }

    private fun addRoute() {
        val defgw = CIDRIP("0.0.0.0", "0.0.0.0")
        addRoute(defgw, true)
    }

    /**
     * Builds the ongoing foreground notification. The content intent is attached only when a
     * profile with an activity class is set.
     */
    private fun showNotification(msg: String) {
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setContentText(msg)
        if (mProfile != null) {
            val mainActivity = mProfile!!.notificationIntentCls
            if (mainActivity != null) {
                // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent across
                // calls and updates it in place.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 11, Intent(this, mainActivity), PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_vpn)
        var mNotificationId = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            mNotificationManager?.createNotificationChannel(channel)
            // On O and later, the notification id is the channel's hash. Before O it stays 1,
            // since startForeground refuses id 0.
            mNotificationId = channel.hashCode()
            val mNotification = notificationBuilder.build()
            mNotificationManager?.notify(mNotificationId, mNotification)
            startForeground(mNotificationId, mNotification)
        }
        // From here the same steps run on every API level, so the notification is always posted
        // and the service is always put in the foreground with mNotificationId.
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
        notificationBuilder.setOngoing(true)
        var mNotification = notificationBuilder.build()
        mNotificationManager?.notify(mNotificationId, mNotification)
        startForeground(mNotificationId, mNotification)
    }

    private fun cancelNotification() {
        // cancelAll removes every notification this app posted, not only the service one.
        // stopForeground(false) leaves the service running but no longer foreground.
        mNotificationManager?.cancelAll()
        stopForeground(false)
    }

    fun logMessage(msg: String?) {
        if (msg != null)
            Log.d("vpnservice", msg)

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun openTun(): ParcelFileDescriptor? {
        builder = this.Builder()
        builder?.allowFamily(OsConstants.AF_INET)
        builder?.allowFamily(OsConstants.AF_INET6)
        if (mLocalIPv4 == null && mLocalIPv6 == null) {
            logMessage("No IP info")
            return null
        }
        builder?.setMtu(mMtu)
        if (mLocalIPv4 != null) {
            try {
                builder?.addAddress(mLocalIPv4!!.mIp, mLocalIPv4!!.len)
            } catch (iae: IllegalArgumentException) {
                logMessage("No ip info")
                return null
            }
        }

        if (mLocalIPv6 != null) {
            // Expects "address/prefix" text. For example, "fd00::2/64" becomes
            // addAddress("fd00::2", 64).
            val ipv6parts = mLocalIPv6!!.split("/".toRegex()).toTypedArray()
            try {
                builder?.addAddress(ipv6parts[0], Integer.parseInt(ipv6parts[1]))
            } catch (iae: IllegalArgumentException) {
                logMessage("No ip info")
                return null
            }

        }
        if (mDomain != null) {
            builder?.addSearchDomain(mDomain!!)
        }
        for (dns in mDnslist) {
            try {
                logMessage("DNS 服务器:$dns")
                // A DNS entry the builder rejects is logged and skipped, and the rest are still
                // added.
                builder?.addDnsServer(dns)
            } catch (e: IllegalArgumentException) {
                logMessage("DNS error")
            }

        }

        // Only included ("positive") networks become routes. The excluded ones are expected to be
        // cut out of these lists by NetworkSpace.
        val positiveIPv4Routes = mRoutes.positiveIPList
        val positiveIPv6Routes = mRoutesv6.positiveIPList
        // Make sure the first DNS server is routed through the VPN
        try {
            val dnsIP = CIDRIP(mDnslist[0], 32)
            val dns = NetworkSpace.IpAddress(dnsIP, true)
            var includeDNSServer = false
            for (route in positiveIPv4Routes) {
                if (route.containsNet(dns)) {
                    includeDNSServer = true
                }
            }
            if (!includeDNSServer) {
                val msg = String.format("Warning Samsung Android 5.0+ devices ignore DNS servers outside the VPN range. To enable DNS resolution a route to your DNS Server"
                        + " (%s) has been added.", mDnslist[0])
                logMessage(msg)
                positiveIPv4Routes.add(dns)
            }
        } catch (ex: Exception) {
            if (!mDnslist[0].contains(":"))
            // Invalid IP address
                logMessage("Error parsing DNS Server IP: " + mDnslist[0])
        }

        try {
            // Traffic from this package bypasses the tunnel. If the package is not installed, the
            // exception is printed and setup continues.
            builder?.addDisallowedApplication("com.test.vpn")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Multicast routes are skipped
        val c = CIDRIP("224.0.0.0", 3)
        val multi = NetworkSpace.IpAddress(c, true)
        for (route in positiveIPv4Routes) {
            try {
                if (multi.containsNet(route)) {
                    logMessage("Ignore: " + route)
                } else {
                    // Routes the builder rejects are logged one by one, so one bad route does not
                    // stop the others.
                    builder?.addRoute(route.iPv4Address, route.networkMask)
                }
            } catch (ia: IllegalArgumentException) {
                logMessage("rejected_route" + route + " " +ia.localizedMessage)
            }

        }

        for (route in positiveIPv6Routes) {
            try {
                builder?.addRoute(route.iPv6Address, route.networkMask)
            } catch (ia: IllegalArgumentException) {
                logMessage("rejected_route" + route + " " +ia.localizedMessage)
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Passing null makes the system track the device's default network as the VPN's
            // underlying network.
            builder?.setUnderlyingNetworks(null)
        }

        // Cleared before establish, so a failed establish still discards this configuration and
        // the caller must set it again before retrying.
        mDnslist.clear()
        mRoutes.clear()
        mRoutesv6.clear()
        mDomain = null
        mLocalIPv4 = null
        mLocalIPv6 = null

        var ret: ParcelFileDescriptor? = null

        try{
            ret = builder?.establish()
            if (ret == null)
                // A null return is turned into an exception so the same catch logs it, and the
                // method then returns null.
                throw NullPointerException("Android establish() method returned null (Really broken network configuration?)")
        } catch (e: Exception) {
            logMessage("establish failed: " + e.localizedMessage)
        }
        return ret
    }

    fun setMtu(mtu: Int) {
        mMtu = mtu
    }

    fun addDnsServer(dns: String) {
        mDnslist.add(dns)
    }

    /**
     * The first non-null domain wins until openTun resets it to null.
     */
    fun setDomain(domain: String?) {
        if (mDomain == null)
            mDomain = domain
    }

    fun setLocalIP(cdip: CIDRIP?) {
        mLocalIPv4 = cdip
    }

    fun setLocalIPv6(ipv6addr: String?) {
        mLocalIPv6 = ipv6addr
    }

    fun addRoute(cdip: CIDRIP?, include: Boolean) {
        if (cdip != null) {
            mRoutes.addIP(cdip, include)
        }
    }

    /**
     * Accepts a route in dotted mask form. It is tunnelled when the device looks like a tun
     * device, when the gateway lies inside the local IPv4 network, or when the gateway is
     * 255.255.255.255. Without a local IPv4 address the route is dropped.
     */
    fun addRoute(dest: String, mask: String, gateway: String, device: String) {
        val route = CIDRIP(dest, mask)
        var include = isAndroidTunDevice(device)
        val gatewayIP = NetworkSpace.IpAddress(CIDRIP(gateway, 32), false)
        val localIPv4 = mLocalIPv4 ?: return
        // A gateway inside the local VPN network means the route goes through the tunnel
        if (NetworkSpace.IpAddress(localIPv4, true).containsNet(gatewayIP)) {
            include = true
        }
        if (gateway == "255.255.255.255") {
            include = true
        }
        if (route.len == 32) {
            // comparison result is not used
            mask == "255.255.255.255"
        }
        // Normalised before it is stored, so the route is kept in network form.
        route.normalise()
        mRoutes.addIP(route, include)
    }

    fun addRoutev6(network: String, s: String?) {
        addRoutev6(network, isAndroidTunDevice(s))
    }

    fun addRoutev6(network: String, include: Boolean) {

        // Expects "address/prefix". For example, "2001:db8::/32" gives a prefix length of 32 for
        // address 2001:db8::.
        val ns = network.split("/".toRegex()).toTypedArray()
        try {
            val ipv6 = InetAddress.getAllByName(ns[0])[0] as Inet6Address
            val len = Integer.parseInt(ns[1])

            mRoutesv6.addIPv6(ipv6, len, include)

        } catch (e: UnknownHostException) {
            // If the ipv6 address does not parse ignore route
        }

    }

    /**
     * Examples: "tun0", "(null)" and "vpnservice-tun" give true; "eth0" and null give false.
     */
    private fun isAndroidTunDevice(device: String?): Boolean {
        return (device != null && (device.startsWith("tun")
                || "(null)" == device
                || VPNSERVICE_TUN == device))
    }

    override fun asBinder(): IBinder {
        return mBinder
    }

    /**
     * Both gateway getters delegate to the running thread's connection info and return null when
     * no thread or no info exists.
     */
    override fun getMarsGw4Address(): String? {
        val connect_info = mThreadManager?.get_connect_info()
        if(connect_info != null)
            return connect_info.getVpnIpv4Address()
        return null
    }

    override fun getMarsVpnGw4Address(): String? {
        val connect_info = mThreadManager?.get_connect_info()
        if(connect_info != null) {
            return connect_info.getVpnGw4Address()
        }
        return null
    }

    override fun registerListener(cb: MarsListener) {
        listeners.register(cb)
        Log.d("MarsVpnService", "registerListener num: " + listeners.registeredCallbackCount)
    }

    override fun unregisterListener(cb: MarsListener) {
        listeners.unregister(cb)
        Log.d("MarsVpnService", "un registerListener num: " + listeners.registeredCallbackCount)
    }

    /**
     * Stops, destroys and finalizes the thread in that order, then clears the static profile, so a
     * later start does nothing until a new profile is set. It always returns true.
     */
    override fun marsStopVpn(): Boolean {
        if (mThreadManager != null) {
            mThreadManager!!.stop()
        }
        Log.d("MarsVpnService", "qyvpn destroy begin")
        if (mThreadManager != null) {
            mThreadManager!!.destroy()
            mThreadManager!!.finalize()
            mThreadManager = null
        }
        mProfile = null
        Log.d("MarsVpnService", "qyvpn destroy end")
        cancelNotification()
        stopSelf()
        return true
    }

    override fun onBind(intent: Intent): IBinder? {
        val action = intent.action
        // Only the START_SERVICE action receives the AIDL binder. Any other intent goes to
        // VpnService's own onBind, which serves the system's VPN binding.
        return if (action != null && action == START_SERVICE) {
            mBinder
        } else super.onBind(intent)
    }

    // This is the object that receives interactions from clients.
    private val mBinder = object : MarsVpnService.Stub() {


        override fun marsStopVpn(): Boolean {
            return this@MarsProxyService.marsStopVpn()
        }

        override fun registerListener(cb: MarsListener) {
            this@MarsProxyService.registerListener(cb)
        }

        override fun unregisterListener(cb: MarsListener) {
            this@MarsProxyService.unregisterListener(cb)
        }

        override fun getMarsGw4Address(): String? {
            return this@MarsProxyService.getMarsGw4Address()
        }

        override fun getMarsVpnGw4Address(): String? {
            return this@MarsProxyService.getMarsVpnGw4Address()
        }
    }

    /**
     * The notification is shown even when no profile is set, and then the method returns without
     * starting a thread.
     */
    fun runVpn() {
        showNotification("初始化模块中...")
        var profile = mProfile
        if (profile == null) {
            println("------------------------>No profile")
            return
        }
        // A session from an earlier start is ended first, so only one proxy thread runs.
        mThreadManager?.run {
            stop()
            destroy()
            finalize()
        }
        // MarsProxyThread is a Runnable run on a new plain Thread. The service keeps only the
        // Runnable, which it uses to stop it.
        mThreadManager = MarsProxyThread(this@MarsProxyService, profile)
        Thread(mThreadManager).start()
    }

    /**
     * Called when the system or user revokes VPN permission. It removes the notification and
     * reports a SYS_REVOKE event with code 777 to every listener.
     */
    override fun onRevoke() {
        cancelNotification()

        val event = VpnEvent().apply {
            errorCode = 777
            eventName = "SYS_REVOKE"
        }
        eventCallback(event)
    }


    /**
     * RemoteCallbackList permits one broadcast at a time between beginBroadcast and
     * finishBroadcast. Synchronizing on the service keeps concurrent callers from overlapping.
     */
    @Synchronized
    fun eventCallback(event: VpnEvent) {
        Log.d("MarsVpnService", "beginBroadcast")
        val N = listeners.beginBroadcast()
        Log.d("MarsVpnService", "beginBroadcast$N")
        if (N > 0) {
            for (i in 0 until N) {
                val iQyStatusListener = listeners.getBroadcastItem(i)
                if (iQyStatusListener != null) {
                    try {
                        Log.d("MarsVpnService", "iQyStatusListener.onStatus$i")
                        Log.d("QyVpn", event.mode.toString() + "-" + event.event + "-" + event.message + "-" + event.errorCode + "-" + event.eventName)
                        // A RemoteException from one listener is printed and the loop moves on, so
                        // the other listeners still get the event.
                        iQyStatusListener.onEvent(event.mode, event.event, event.message, event.errorCode, event.eventName)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // Called whether or not any listener was registered, which keeps each beginBroadcast
        // paired with a finishBroadcast.
        listeners.finishBroadcast()
    }
    /**
     * Maps five connection levels to notification text. Any other status leaves the current
     * notification unchanged.
     */
    fun showNotification(status: MarsConnectionStatus){
        var msg = ""
        when(status) {
            MarsConnectionStatus.LEVEL_MARS_VPN_START-> {
                msg = "Starting..."
                showNotification(msg)
            }
            MarsConnectionStatus.LEVEL_MARS_VPN_AUTH-> {
                msg = "Authenticating..."
                showNotification(msg)
            }
            MarsConnectionStatus.LEVEL_MARS_VPN_TUN-> {
                msg = "Configuring..."
                showNotification(msg)
            }
            MarsConnectionStatus.LEVEL_MARS_VPN_CONNECTED-> {
                msg = "Connected"
                showNotification(msg)
            }
            MarsConnectionStatus.LEVEL_MARS_VPN_DISCONNECTED-> {
                msg = "Disconnected"
                showNotification(msg)
            }
            else-> {
                msg = ""
            }
        }
    }

    companion object {

        @JvmField
        val CHANNEL_NAME: CharSequence = "game_accelerate"
        const val TAG = "MarsVpnService"

        init {
            // Runs when the class is first initialized, so the native library is loaded before any
            // service code that may call into it.
            System.loadLibrary("marsproxy-lib")
        }

        const val START_SERVICE = "com.Mars.proxyVpn.START_SERVICE"
        const val VPNSERVICE_TUN = "vpnservice-tun"

        const val CHANNEL_ID = "marsvpn_id"
        @JvmField
        var mProfile: MarsProxyProfile ?= null
    }

}
