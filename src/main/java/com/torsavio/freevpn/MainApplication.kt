/*
 * Sets up app-wide state, but only in the process whose name equals the package name: it publishes
 * the instance through app, installs a shared OkHttp client with 10-second timeouts, and primes
 * VpnHelper and CommonToolUtils. A lifecycle callback then counts started activities to detect a
 * return from background, and reopens SplashActivity with empty animations when the app was away
 * longer than two seconds.
 */
package com.torsavio.freevpn

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Process
import app.ad.admob.AdmobLoader
import app.mvp.ui.CommonToolUtils
import app.remote.VpnHelper
import com.torsavio.free.vpn.R
import com.torsavio.freevpn.ui.view.act.SplashActivity
import com.zhy.http.okhttp.OkHttpUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import support.app.BaseApplication

class MainApplication : BaseApplication() {

    /**
     * Number of activities currently between onStart and onStop; a start that brings it to 1 means
     * the app became visible.
     */
    var startedCount = 0
    /**
     * Wall-clock millis of the latest stop; stays 0 until the first stop.
     */
    var lastStopTime: Long = 0

    companion object {
        /**
         * Assigned only in the main process, so reading it in any other process throws.
         */
        @JvmStatic
        lateinit var app: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Only initialise in the main process
        val packageName = packageName
        val myPid = Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // If no entry matches this pid, processName stays empty and the check below skips all
        // setup.
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                processName = info.processName
            }
        }
        if (packageName != processName) {
            return
        }
        app = this

        // OkHttpUtils
        val client = OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .build()
        OkHttpUtils.initClient(client)

        // VpnHelper
        VpnHelper.getInstance().setVpnState(-1)
        VpnHelper.getInstance().fetchIp {

        }

        CommonToolUtils.init(this)

        // 注册App前后台切换监听
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Example: leaving at t=10000 sets the count to 0 and lastStopTime to 10000;
                // returning at t=13000 gives count 1 and a 3000 ms gap, so the splash opens unless
                // the started activity is the splash itself or an ad is showing. Moving between
                // activities does not trigger it, because the new activity starts before the old
                // one stops.
                startedCount++
                if (startedCount == 1 && System.currentTimeMillis() - lastStopTime > 2000L &&
                    !activity.javaClass.name.equals(SplashActivity::class.java.name) &&
                    !AdmobLoader.instance.adShowing
                ) {
                    //说明从后台回到了前台，跳转到闪屏失状
                    CommonToolUtils.startActivityWithAnim(
                        activity,
                        Intent(activity, SplashActivity::class.java).apply {
                            putExtra("launcher", false)
                        },
                        R.anim.anim_empty,
                        R.anim.anim_empty
                    )
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                lastStopTime = System.currentTimeMillis()
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

}
