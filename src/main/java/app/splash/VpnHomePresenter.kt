/*
 * Drives a VPN client's home screen: the connect button, the bound proxy service, the progress
 * bar, ad loading and quality reporting. A connect tap builds fresh report beans, asks for VPN
 * permission, checks availability over HTTP, then binds the service. onServiceConnected starts the
 * proxy unless pendingStart says it already reported connected. Service events arrive on
 * vpnListener, which updates eventState and the shared VpnHelper state, uploads reports and loads
 * ads. updateStateUi copies eventState into connectState for the view. connectState 201 and 501
 * mark a connect or disconnect in progress and make isBusy block new taps.
 */
package app.splash

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.os.RemoteException
import vpn.service.aidl.MarsVpnService
import vpn.service.aidl.MarsListener
import app.ad.admob.AdSlot
import app.ad.admob.AdmobLoader
import app.ui.dialog.ConfirmDialog
import app.model.ServerInfo
import app.model.UpdateInfo
import app.remote.AdReporter.INSTANCE as AdReporter
import app.remote.AdUploadCallback
import app.remote.ConfigCallback
import app.remote.PrefCache
import app.remote.RemoteApi
import app.remote.TickTimer
import app.remote.UpdateCheckCallback
import app.remote.UserTimeManager
import app.remote.VpnHelper
import com.torsavio.freevpn.ui.contract.ActivityCallbacks
import com.torsavio.freevpn.ui.contract.ServerListView
import com.torsavio.freevpn.ui.presenter.ProfilesPresenter
import com.google.gson.Gson
import com.torsavio.free.vpn.R
import com.torsavio.freevpn.MainApplication
import com.torsavio.freevpn.bean.CltInfo
import com.torsavio.freevpn.bean.VpnQualityBean
import com.torsavio.freevpn.bean.VpnTryBean
import com.torsavio.freevpn.ui.view.act.ProfilesActivity
import com.torsavio.freevpn.ui.view.act.TopActivity
import com.torsavio.marsvpn.profile.MarsProxyProfile
import com.torsavio.marsvpn.vpnservice.MarsProxyService
import com.zhy.http.okhttp.OkHttpUtils
import app.mvp.presenter.MvpBasePresenter
import app.common.context
import app.mvp.ui.CommonToolUtils
import java.util.ArrayList
import java.util.UUID
import kotlin.random.Random
import okhttp3.MediaType

/**
 * Implements ActivityCallbacks, so its overrides are entry points called by the activity; view can
 * be null, hence the view?. calls.
 */
class VpnHomePresenter : MvpBasePresenter<ServerListView, ProfilesPresenter>(), ActivityCallbacks {

    /**
     * Set once the first update request is sent, so onResume checks for updates once per presenter
     * instance.
     */
    var hasCheckedUpdate = false
    /**
     * Built on each connect tap and consumed by the IDLE event, which uploads it and clears it;
     * null means no quality report is pending.
     */
    var vpnQualityBean: VpnQualityBean? = null //自动质量接口的bean
    /**
     * Held between onServiceConnected and a successful stopVpn or onServiceDisconnected; null
     * means there is no remote interface to call.
     */
    var vpnService: MarsVpnService? = null
    /**
     * Restored from prefs in onRestart, picked from the server list, or taken from the profile
     * screen result; onServiceConnected does nothing while it is null.
     */
    var currentProfile: ServerInfo? = null // 当前选择的服务器配置
    /**
     * Set on the first CONNECTED event; onConnectClick compares elapsed time against 20 minutes to
     * decide on the rate dialog.
     */
    var connectStartTime = 0L // 连接成功的开始时间戳
    /**
     * Lets stopVpn unbind only once; unbindService on a connection that is not bound throws
     * IllegalArgumentException.
     */
    var serviceBound = false // 服务是否已绑定
    /**
     * onRestart sets it when already connected, so the rebind only re-attaches the listener;
     * onServiceConnected clears it after one use.
     */
    var pendingStart = false // 为 true 时绑定服务后不再启动代理
    /**
     * One animation at a time: startProgressAnimation cancels the previous timer, and a failed
     * availability check cancels it too.
     */
    var progressTimer: CountDownTimer? = null
    /**
     * Per-attempt speed-test report; each upload path clears it so one attempt is reported once.
     */
    var vpnTryBean: VpnTryBean? = null
    @JvmField
    var adRetryCount = 0 // 原生广告加载次数
    @JvmField
    var isNormalStop = false // 是否会走到正常的断开流程
    @JvmField
    var currentProgress = 0 // 当前进度值，用于动画起点
    val maxAdRetry = 3

    /**
     * Created on first use from NoopLongCallback, an empty TimeListener; onRestart installs it on
     * UserTimeManager and onDestroy removes it.
     */
    val vpnCallback: Lazy<UserTimeManager.TimeListener> = lazy(NoopLongCallback)

    /**
     * The same object is passed to bindService and unbindService, as unbinding requires.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Without a selected profile the binder is ignored, so neither vpnService nor the
            // listener gets set.
            currentProfile?.let { selected ->
                try {
                    // Registers vpnListener at once so state events reach this presenter, on a
                    // rebind as well.
                    vpnService = MarsVpnService.Stub.asInterface(service)?.apply {
                        registerListener(vpnListener)
                    }
                    // On a fresh connect the proxy is started with the selected node; after
                    // onRestart found state 200 the start is skipped.
                    if (!pendingStart) {
                        startProxyService(
                            this@VpnHomePresenter,
                            selected.ip, selected.port, selected.user, selected.password, selected.uuid
                        )
                    }
                    // Cleared even when the start was skipped, so the next bind starts the proxy.
                    pendingStart = false
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Drops the stale interface; serviceBound stays true so stopVpn still unbinds.
            this@VpnHomePresenter.vpnService = null
        }
    }

    /**
     * 根据状态名把事件代码值，分类到服务器的上报字段里
     */
    fun mapEventToCode(state: String?): Int = when (state) {
        "CONFIG_VPN_TIMEOUT" -> 308
        "CONFIG_VPN_FAILED" -> 313
        "CONFIG_FAIL" -> 310
        "CONNECT_FAILED" -> 302
        "NETWOR_CORRUPT" -> 307
        "AUTH_FAILED" -> 305
        "CONNECTING_TIMEOUT" -> 303
        "CONNECTED_TIMEOUT" -> 304
        "LOGOUT_TIMEOUT" -> 309
        "SYS_REVOKE" -> 311
        "FORCE_OFFLINE" -> 312
        "LOGOUT" -> 306
        "CONNECTED" -> 314
        "IDLE" -> 315
        else -> -1
    }

    /**
     * What the view shows; updateStateUi copies eventState into it, and connect, disconnect and a
     * failed check set 201, 501 and 500 directly.
     */
    @JvmField
    var connectState = VpnHelper.getInstance().getVpnState() // 界面显示的连接状态
    /**
     * Last state taken from service events; it leads connectState, which catches up only in
     * updateStateUi.
     */
    @JvmField
    var eventState = VpnHelper.getInstance().getVpnState() // 服务事件回传的状态
    /**
     * Trail of event names joined by arrows; becomes ErrDtlErrorMsg of the quality report and is
     * cleared on each connect tap.
     */
    val mVpnEventProgress = StringBuilder()

    /**
     * Receives state events from the service and turns them into shared state, reports and ad
     * loads.
     */
    val vpnListener = object : MarsListener.Stub() {
        // AIDL callbacks run on a binder thread, so the work is posted to the UI thread because it
        // touches views and presenter fields.
        override fun onEvent(timeStamp: Long, timeCost: Long, ip: String?, connTimes: Long, state: String?) {
            try {
                // Exceptions from getting the activity or posting are caught below, so such a
                // failure drops the event.
                context().runOnUiThread {
                    if (null != state) {
                        mVpnEventProgress.append(state).append("---》")
                    }
                    if (state != null) {
                        when (state) {
                            "CONFIG_VPN_TIMEOUT",
                            "AUTH_FAILED",
                            "CONFIG_FAIL",
                            "NETWOR_CORRUPT",
                            "FORCE_OFFLINE",
                            "SYS_REVOKE",
                            "CONNECTING_TIMEOUT",
                            "CONNECTED_TIMEOUT",
                            "CONNECT_FAILED",
                            "LOGOUT_TIMEOUT",
                            "LOGOUT",
                            "CONFIG_VPN_FAILED"
                                 -> {
                                // All listed failure states map to 500 and load the connect-error
                                // ad; connectState is left alone, so the view keeps its state
                                // until updateStateUi runs.
                                eventState = 500 // 连接异常或失败
                                VpnHelper.getInstance().setVpnState(eventState)
                                loadFullAdForState(AdSlot.FULL_CONNECT_ERROR)
                                vpnTryBean?.let {
                                    // Reports the attempt as failed with result 0 and the code
                                    // from mapEventToCode, e.g. AUTH_FAILED gives 305; the bean is
                                    // then cleared at once.
                                    AdReporter.uploadSpeedTest(
                                        it,
                                        0,
                                        mapEventToCode(state),
                                        connTimes.toInt(),
                                        state
                                    ) { }
                                    vpnTryBean = null
                                }
                            }
                            "CONNECTED" -> {
                                // 防止重复触发
                                if (eventState == 200) return@runOnUiThread
                                // Starts the session clock used by the rate-dialog check.
                                connectStartTime = System.currentTimeMillis()
                                eventState = 200
                                VpnHelper.getInstance().setVpnState(eventState)
                                // After a one-second timer the public IP is refreshed, and only in
                                // its callback are the connected ad, the success report and the
                                // reward ads loaded.
                                TickTimer().start(1000, 1000, object : TickTimer.TickListener {
                                    override fun onTick() {}
                                    override fun onFinish() {
                                        VpnHelper.getInstance().fetchIp {
                                            loadFullAdForState(AdSlot.FULL_CONNECTED)
                                            // Result 1 marks success, with code 314 for CONNECTED.
                                            vpnTryBean?.let { bean ->
                                                AdReporter.uploadSpeedTest(
                                                    bean,
                                                    1,
                                                    mapEventToCode(state),
                                                    connTimes.toInt(),
                                                    state
                                                ) {
                                                    // Here the bean is cleared in the upload callback
                                                    // rather than right after the call.
                                                    vpnTryBean = null
                                                }
                                            }
                                            loadRewardedAd()
                                            loadIncreaseTimeFullAd()
                                        }
                                    }
                                })
                            }
                            "CONNECTING" -> {
                                // Records connecting in shared state without refreshing the view.
                                eventState = 201
                                VpnHelper.getInstance().setVpnState(eventState)
                            }
                            "IDLE" -> {
                                // IDLE is the only event here that refreshes the view:
                                // updateStateUi copies 400 into connectState and shows the
                                // disconnected UI.
                                eventState = 400
                                VpnHelper.getInstance().setVpnState(eventState)
                                updateStateUi()
                                val manager = UserTimeManager.companion.instance
                                // Stops the usage timer that updateStateUi started on state 200.
                                manager.timer?.cancel()
                                manager.timer = null
                                vpnTryBean?.let {
                                    // If the bean is still set, meaning no earlier report cleared
                                    // it, the attempt is reported as failed with code 315.
                                    AdReporter.uploadSpeedTest(
                                        it,
                                        0,
                                        mapEventToCode(state),
                                        connTimes.toInt(),
                                        state
                                    ) { }
                                    vpnTryBean = null
                                }
                                vpnQualityBean?.let {
                                    // Worked case: isNormalStop true gives CleWayCode 1 and error
                                    // code 0; false gives 2 and -1. The event trail becomes the
                                    // error message and the end time is now.
                                    val cancelled = isNormalStop
                                    val errorInfo = mVpnEventProgress.toString()
                                    val callback = RemoteApi.BooleanListener { }
                                    it.CleWayCode = if (cancelled) 1 else 2
                                    it.CleWayMsg = if (cancelled) "User actively disconnected" else "User passively disconnected"
                                    it.ErrDtlErrorCode = if (cancelled) 0 else -1
                                    it.ErrDtlErrorMsg = errorInfo
                                    it.ActTEndTime = System.currentTimeMillis()
                                    // The shared RemoteApi.adInfoUploading flag lets only one
                                    // upload start; while it is set this report is skipped, though
                                    // still cleared below.
                                    if (!RemoteApi.adInfoUploading) {
                                        RemoteApi.adInfoUploading = true
                                        val json = Gson().toJson(it)
                                        OkHttpUtils.postString()
                                            .url("https://upload.vpn-service.example/mars/speed_quality/result_submit")
                                            .content(json)
                                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                            .build()
                                            .execute(AdUploadCallback(callback))
                                    }
                                    // Cleared whether or not it was sent, so one attempt yields at
                                    // most one quality report.
                                    vpnQualityBean = null
                                }
                                // Refreshes the public IP after going idle; the result is not
                                // used.
                                VpnHelper.getInstance().fetchIp { }
                            }
                            else -> {
                                // 其它状态保持不变
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ad listeners are created once on first use and hold this presenter; loadFullAdForState picks
     * among the three full-screen ones by slot.
     */
    val nativeAdLazy: Lazy<HomeNativeAdListener> = lazy { HomeNativeAdListener(this) }
    val rewardedAdLazy: Lazy<AdFallbackListener> = lazy { AdFallbackListener(this) }
    val fullIncreaseAdLazy: Lazy<AdEventListener> = lazy { AdEventListener(this) }
    val fullConnectedAdLazy: Lazy<ConnectSuccessAdListener> = lazy { ConnectSuccessAdListener(this) }
    val fullConnectErrorAdLazy: Lazy<ConnectFailAdListener> = lazy { ConnectFailAdListener(this) }
    val fullDisconnectedAdLazy: Lazy<DisconnectAdListener> = lazy { DisconnectAdListener(this) }

    /**
     * Setting serviceBound lets stopVpn release this bind later; BIND_AUTO_CREATE creates the
     * service if it is not running.
     */
    fun bindVpnService() {
        val intent = Intent(MainApplication.app, MarsProxyService::class.java)
        intent.action = "com.Mars.proxyVpn.START_SERVICE"
        MainApplication.app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        serviceBound = true
    }

    fun stopVpn() {
        // Stops the proxy only when a service interface is held, but a bind that never got one
        // (no server, or the service died) is still released.
        vpnService?.let {
            try {
                // The interface is dropped only after a successful stop call; on RemoteException
                // it is kept.
                it.marsStopVpn()
                vpnService = null
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (serviceBound) {
            MainApplication.app.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    /**
     * The update result goes through UpdateCheckCallback to onUpdateInfoFetched, which shows it
     * only when it is non-null.
     */
    override fun onResume() {
        if (!hasCheckedUpdate) {
            val callback = RemoteApi.UpdateListener { onUpdateInfoFetched(this, it) }
            val url = String.format(
                "https://api.vpn-service.example/api/mars/update_mars/?c_version=%s",
                CommonToolUtils.getAppVersion(MainApplication.app)
            )
            OkHttpUtils.get().url(url).build().execute(UpdateCheckCallback(callback))
            // Set after sending, not on success, so a failed request is not repeated during this
            // presenter's life.
            hasCheckedUpdate = true
        }
    }

    override fun loadNativeAd() {
        if (adRetryCount > maxAdRetry) {
            return
        }
        try {
            context().let {
                // A destroyed activity returns early without counting a request.
                if (it.isDestroyed) {
                    return
                }
                AdmobLoader.instance.requestNativeAd(
                    it,
                    AdSlot.NATIVE_MAIN,
                    15000L,
                    nativeAdLazy.value
                )
                // Counted once the request is made, whether or not an ad later loads.
                adRetryCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 用户点击连接按钮的入口
     */
    override fun onConnectClick() {
        // Order matters: busy first, then no profile, then connected, which leads to disconnect,
        // else a new attempt; e.g. state 200 with a profile shows the rate or the disconnect
        // dialog.
        when {
            isBusy() -> {
                CommonToolUtils.showToast(MainApplication.app, MainApplication.app.getString(R.string.please_waiting))
                return
            }

            currentProfile == null -> {
                AdReporter.logEvent("HomeStartConnectTap", null)
                CommonToolUtils.showToast(MainApplication.app, MainApplication.app.getString(R.string.please_select))
                return
            }

            connectState == 200 -> {
                AdReporter.logEvent("HomeEndConnectTap", null)
                val prefs = PrefCache.Companion.get(PrefCache.Companion, null, 1)
                // 连接超过20分钟且尚未评分时，弹出评分对话框
                if (!prefs.prefs
                    .getBoolean("rated", false) && System.currentTimeMillis() - connectStartTime > 20 * 60 * 1000
                ) {
                    AdReporter.logEvent("ScoreFrameShow", null)
                    view?.showRateDialog()
                    // Marking rated right away shows the prompt at most once, and this tap does
                    // not disconnect.
                    PrefCache.Companion.get(PrefCache.Companion, null, 1).put("rated", true)
                    return
                }
                AdReporter.logEvent("DisconnectFrameShow", null)
                // Cancel only logs through CancelDialogAction; confirm dismisses the dialog and
                // calls disconnect().
                ConfirmDialog(
                    context(),
                    context().getString(R.string.confirm_disconnect),
                    CancelDialogAction,
                    {
                        AdReporter.logEvent("DisconnectFrameConfirm", null)
                        it.dismiss()
                        disconnect()
                    },
                    AdSlot.NATIVE_CONFIRM_DIALOG,
                    false
                ).show()
            }

            else -> { // 重置 bean
                AdReporter.logEvent("HomeStartConnectTap", null)
                // Clears the previous attempt's trail and beans so the reports describe only this
                // attempt.
                mVpnEventProgress.setLength(0)
                vpnTryBean = null
                vpnQualityBean = null
                isNormalStop = false
                // One group id ties this attempt's speed-test and quality reports together.
                val groupId = UUID.randomUUID().toString()
                val tryContext = MainApplication.app.applicationContext
                vpnTryBean = VpnTryBean(
                    groupId,
                    Build.HARDWARE,
                    0,
                    Build.MODEL,
                    "",
                    0,
                    "android" + Build.VERSION.RELEASE,
                    0,
                    CommonToolUtils.getDeviceUuid(tryContext).toString(),
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    "",
                    "",
                    CltInfo(
                        20,
                        CommonToolUtils.getAppVersion(tryContext),
                        CommonToolUtils.getAppName(tryContext)
                    )
                )

                val qualityContext = MainApplication.app.applicationContext
                vpnQualityBean = VpnQualityBean(
                    groupId,
                    Build.HARDWARE,
                    0,
                    Build.MODEL,
                    "",
                    0,
                    "android" + Build.VERSION.RELEASE,
                    "",
                    CommonToolUtils.getDeviceUuid(qualityContext).toString(),
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    "",
                    "",
                    CltInfo(
                        20,
                        CommonToolUtils.getAppVersion(qualityContext),
                        CommonToolUtils.getAppName(qualityContext)
                    )
                )

                // 准备启动服务
                val vpnPrepareIntent = VpnService.prepare(MainApplication.app)
                if (vpnPrepareIntent != null) {
                    // Request code 300 brings the permission answer back to onActivityResult,
                    // which connects on RESULT_OK or otherwise reports code 301.
                    context().startActivityForResult(vpnPrepareIntent, 300)
                    AdReporter.logEvent("AuthorizedFrameShow", null)
                } else {
                    // 用户已授权检查网络后开始正式建连
                    val cm = MainApplication.app.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = cm.activeNetworkInfo
                    // Needs an active connected network; otherwise only a toast is shown, state
                    // stays the same and the new beans stay set.
                    if (networkInfo != null && networkInfo.isConnected && networkInfo.state == NetworkInfo.State.CONNECTED) {
                        checkValidAndConnect()
                    } else {
                        CommonToolUtils.showToast(MainApplication.app, MainApplication.app.getString(R.string.no_net))
                    }
                }
            }
        }
    }

    /**
     * Without a cached ad it starts a load and asks the user to wait, so a later tap can show it.
     */
    override fun showRewardedAd(activity: Activity) {
        val ad = AdmobLoader.instance.getRewardedAd(AdSlot.REWARDED_INCREASE_USER_TIME)
        if (ad == null) {
            loadRewardedAd()
            CommonToolUtils.showToast(activity, activity.getString(R.string.ad_preparing_desc))
            return
        }
        // Routes the granted reward to onRewardGranted.
        val listener = u84f.u3d9.u1ff.u1ff.u10e7.uaab { onRewardGranted(it) }
        // 展示激励广告并注册奖励回调
        val rewardedAd = ad as u84f.u3d9.u1ff.u1ff.u84f.u10e7.u106
        val listenerHolder = rewardedAd.ϙ
        listenerHolder.Ķ = listener
        try {
            val remote = rewardedAd.ყ
            if (remote != null) {
                remote.ყ(listenerHolder)
                rewardedAd.ყ.ǿ(u84f.u3d9.u1ff.u1ff.u3d9.u1ff(activity))
            }
        } catch (e: RemoteException) {
            u3ac.ua2b.u2ab.ǭ("#007 Could not call remote method.", e)
        }
    }

    fun checkValidAndConnect() {
        // Entering 201 makes isBusy return true, which blocks further connect taps until
        // the state changes.
        connectState = 201
        // Fills the bar from 0 to 700 over 5000 ms while the check runs; a failed check cancels it
        // and resets to 0.
        startProgressAnimation(0, 700, 5000, ConnectLoopEndAction)
        view?.showState(connectState)
        val callback = RemoteApi.ConfigResultListener { success, requestCode, message ->
            onVpnConnectResult(this, success, requestCode, message)
        }
        // The answer goes to onVpnConnectResult, which binds the service on success or shows state
        // 500.
        OkHttpUtils.get()
            .url("https://api.vpn-service.example/api/mars/is_valid/").build()
            .execute(ConfigCallback(callback))
    }

    override fun getModelClass(): Class<ProfilesPresenter> {
        return ProfilesPresenter::class.java
    }

    /**
     * True for 201, set in checkValidAndConnect, and for 501, set by disconnect; other states let
     * taps through.
     */
    override fun isBusy(): Boolean {
        val state = connectState
        return state == 201 || state == 501
    }

    /**
     * Unregisters before stopVpn because a successful stop nulls vpnService; then resets the
     * shared state to -1 and removes the time listener.
     */
    override fun onDestroy() {
        // 停止服务时取消监听并释放
        try {
            vpnService?.unregisterListener(vpnListener)
            stopVpn()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        VpnHelper.getInstance().setVpnState(-1)
        UserTimeManager.companion.instance.listener = null
        super.onDestroy()
    }

    /**
     * Same cache-or-load pattern as showRewardedAd, for the full-screen time ad.
     */
    override fun showIncreaseTimeFullAd(activity: Activity) {
        val ad = AdmobLoader.instance.getCachedFullAd(AdSlot.FULL_INCREASE_USER_TIME)
        if (ad == null) {
            loadIncreaseTimeFullAd()
            CommonToolUtils.showToast(activity, activity.getString(R.string.ad_preparing_desc))
            return
        }
        AdmobLoader.instance.showFullAd(activity, ad)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // do nothing.
    }

    /**
     * Resets only once the limit was passed: at 4 it returns to 0, at 2 it stays 2.
     */
    override fun resetNativeAdCount() {
        if (adRetryCount > maxAdRetry) {
            adRetryCount = 0
        }
    }

    /**
     * If context() throws, the error is printed and becomes null, so no load is tried.
     */
    fun loadIncreaseTimeFullAd() {
        try {
            context()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let { activity ->
            AdmobLoader.instance.loadFullAd(
                activity,
                AdSlot.FULL_INCREASE_USER_TIME,
                15000L,
                fullIncreaseAdLazy.value,
                true
            )
        }
    }

    /**
     * Accepts only the three state slots; any other slot returns without loading.
     */
    fun loadFullAdForState(slot: AdSlot) {
        try {
            context()
        } catch (e: Exception) {
            e.printStackTrace(); null
        }?.let { it ->
            val listener: AdmobLoader.LoadCallback<u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7> = when (slot) {
                AdSlot.FULL_CONNECTED -> fullConnectedAdLazy.value
                AdSlot.FULL_CONNECT_ERROR -> fullConnectErrorAdLazy.value
                AdSlot.FULL_DISCONNECTED -> fullDisconnectedAdLazy.value
                else -> return
            }
            AdmobLoader.instance.loadFullAd(
                it, slot, 15000L, listener
            )
        }
    }

    fun loadRewardedAd() {
        try {
            context()
        } catch (e: Exception) {
            e.printStackTrace(); null
        }?.let { activity ->
            AdmobLoader.instance.requestRewardedAd(
                activity,
                AdSlot.REWARDED_INCREASE_USER_TIME,
                15000L,
                rewardedAdLazy.value
            )
        }
    }

    /**
     * Loads the disconnected ad and runs the 1000 to 300 animation; it makes no service call, and
     * DisconnectLoopEndAction does nothing when the bar ends.
     */
    fun disconnect() {
        // 显示插屏广告
        loadFullAdForState(AdSlot.FULL_DISCONNECTED)
        // 501 blocks connect taps through isBusy while the bar animates from 1000 down to
        // 300.
        connectState = 501
        view?.showState(connectState)
        startProgressAnimation(1000, 300, 5_000, DisconnectLoopEndAction)
    }

    /**
     * 初始化时读取已保存的服务器，没有则获取服务器列表
     */
    override fun onRestart() {
        // A null parse result fetches the server list, and onProfilesLoaded then picks one at
        // random.
        val profile = ServerInfo.parse(PrefCache.Companion.get(PrefCache.Companion, null, 1).getString("profile", ""))
        currentProfile = profile
        if (profile == null) {
            RemoteApi.fetchConfig { onProfilesLoaded(it) }
        } else {
            view?.showProfile(profile)
        }
        // Syncs connectState with the last event before the 200 check below.
        updateStateUi()
        // When already connected, rebinds with pendingStart set so the proxy is not started again,
        // and shows the bar full at 1000.
        if (connectState == 200) {
            pendingStart = true
            currentProgress = 1000
            view?.showProgress(1000)
            bindVpnService()
        }
        // Installs the empty listener that onDestroy removes.
        UserTimeManager.companion.instance.listener = vpnCallback.value
    }

    /**
     * Only 200 and 400 trigger extra UI; other states just go to showState. On 200 the usage timer
     * starts.
     */
    fun updateStateUi() {
        val newState = eventState
        connectState = newState
        view?.showState(connectState)
        when (connectState) {
            200 -> {
                // 连接成功，启动计时
                UserTimeManager.companion.instance.startTimer()
                view?.showConnected()
            }

            400 -> {
                view?.showDisconnected()
            }
        }
    }

    /**
     * Request code 200 brings the chosen profile back to onActivityResult; is_connected passes
     * whether connectState is 200.
     */
    override fun openProfiles() {
        context().let {
            val b = Bundle().apply {
                putBoolean("is_connected", connectState == 200)
            }
            Intent(it, ProfilesActivity::class.java).apply {
                putExtras(b)
            }.also { intent ->
                it.startActivityForResult(intent, 200)
                it.overridePendingTransition(R.anim.anim_right_enter, R.anim.anim_left_exit)
            }
        }
    }

    /**
     * Picks a random entry, e.g. an index from 0 to 4 for five servers, and saves it under profile
     * so onRestart can restore it; null input does nothing.
     */
    fun onProfilesLoaded(servers: ArrayList<ServerInfo>?) {
        servers?.let {
            val randomIndex = Random.nextInt(it.size)
            val serverInfo = it[randomIndex]
            currentProfile = serverInfo  // 直接赋值给成员变量
            view?.showProfile(serverInfo)
            PrefCache.Companion.get(PrefCache.Companion, null, 1).put("profile", serverInfo.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            200 -> {
                data?.let {
                    // A new profile while connected triggers disconnect; it does not reconnect by
                    // itself.
                    ServerInfo.parse(it.getStringExtra("profile"))?.let { profile ->
                        currentProfile = profile
                        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("profile", profile.toString())
                        view?.showProfile(profile)
                        // 若当前已连接，则断开
                        if (connectState == 200) {
                            disconnect()
                        }
                    }
                }
            }

            300 -> {
                // Granted starts the availability check; refused reports code 301 with result 0
                // and clears the bean.
                if (resultCode == Activity.RESULT_OK) {
                    checkValidAndConnect()
                    AdReporter.logEvent("AuthorizedFrameAccept", null)
                } else {
                    vpnTryBean?.let {
                        AdReporter.uploadSpeedTest(
                            it,
                            0,
                            301,
                            0,
                            "vpn authorization denied"
                        ) { }
                        vpnTryBean = null
                    }
                    AdReporter.logEvent("AuthorizedFrameRefuse", null)
                }
            }
        }
    }

    /**
     * Linear interpolation on 1 ms ticks; e.g. 0 to 700 over 5000 ms gives 350 at 2500 ms elapsed,
     * and 1000 to 300 gives 650.
     */
    fun startProgressAnimation(
        startProgress: Int,
        endProgress: Int,
        duration: Long,
        endAction: () -> Any?
    ) {
        // Cancel any existing timer first
        progressTimer?.cancel()
        progressTimer = object : CountDownTimer(duration, 1) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = duration - millisUntilFinished
                val fraction = elapsed / duration.toFloat()
                currentProgress = if (startProgress < endProgress) {
                    (startProgress + fraction * (endProgress - startProgress)).toInt()
                } else {
                    (startProgress - fraction * (startProgress - endProgress)).toInt()
                }
                view?.showProgress(currentProgress)
                // Reaching the end value inside a tick ends early through onFinish, which cancels
                // the timer.
                if (currentProgress == endProgress) {
                    onFinish()
                }
            }

            override fun onFinish() {
                // Snaps to the exact end, since toInt truncates the tick values and they can stop
                // short of it.
                currentProgress = endProgress
                view?.showProgress(currentProgress)
                endAction()
                cancel()
            }
        }
        progressTimer?.start()
    }

    companion object {
        /**
         * Records the node IP in both report beans and hands the profile to MarsProxyService
         * through its static field before starting the service.
         */
        fun startProxyService(
            presenter: VpnHomePresenter,
            nodeIp: String,
            port: Int,
            marsUsername: String,
            marsPassword: String,
            uuid: String
        ) {
            presenter.vpnTryBean?.FroNodAddIp = nodeIp
            presenter.vpnQualityBean?.FroNodAddIp = nodeIp
            val profile = MarsProxyProfile().apply {
                this.nodeIp = nodeIp
                this.port = port
                this.marsUsername = marsUsername
                this.marsPassword = marsPassword
                this.uuid = uuid
                this.notificationIntentCls = TopActivity::class.java
            }
            MarsProxyService.mProfile = profile
            val intent = Intent(MainApplication.app, MarsProxyService::class.java)
            // From Android 8 on, startForegroundService is used, which requires the service to
            // call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MainApplication.app.startForegroundService(intent)
            } else {
                MainApplication.app.startService(intent)
            }
        }

        /**
         * 处理可用性检查结果，更新状态和 UI
         */
        fun onVpnConnectResult(presenter: VpnHomePresenter, success: Boolean, requestCode: Int, message: String?) {
            // On failure the bar drops to 0 and connectState becomes 500, which ends isBusy; the
            // report beans stay set.
            if (!success) {
                // 停止动画
                presenter.progressTimer?.cancel()
                // 切换为连接失败状态
                presenter.connectState = 500
                // 重置进度值
                presenter.currentProgress = 0
                // 使用 view 更新 UI
                presenter.view?.showState(500)
                presenter.view?.showProgress(presenter.currentProgress)
                presenter.view?.showConnectFailed()
            } else {
                // 绑定服务并启动
                presenter.bindVpnService()
            }
        }

        fun onUpdateInfoFetched(presenter: VpnHomePresenter, updateInfo: UpdateInfo?) {
            updateInfo?.let {
                presenter.view?.showUpdateInfo(it)
            }
        }

        /**
         * 激励广告发放奖励后增加两小时使用时长
         */
        fun onRewardGranted(reward: u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u10e7) {
            reward.ყ()
            reward.ǿ()
            // 2 * 60 * 60 * 1000 = 7,200,000 ms.
            UserTimeManager.companion.instance.addTime(2 * 60 * 60 * 1000L)
        }
    }

}
