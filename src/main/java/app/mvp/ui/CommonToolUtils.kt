/*
 * Collects app-wide helpers in one object whose only state is channel. Until init runs, channel is
 * null. The other methods read from the Context or Activity they are given and keep nothing.
 */
package app.mvp.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import java.util.UUID

/** App-wide helpers: app and device facts, toasts, screen changes, store and web pages, units. */
object CommonToolUtils {

    /** Distribution channel, read from the manifest's "channel" meta-data; "official" without one. */
    @JvmField
    var channel: String? = null

    fun init(application: Application) {
        initChannel(application)
    }

    fun initChannel(context: Context) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        channel = info.metaData?.getString("channel") ?: "official"
    }

    /** Stable per device and app: derived from the Android id. */
    fun getDeviceUuid(context: Context): UUID {
        // With no Android id the empty string is used, so the UUID then depends on the package
        // name alone and is the same on every such device.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // nameUUIDFromBytes is deterministic: the same id and package always give the same UUID.
        return UUID.nameUUIDFromBytes((androidId + context.packageName).toByteArray())
    }

    fun getPackageName(context: Context): String = context.packageName

    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun showToast(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun startActivityWithAnim(activity: Activity, intent: Intent, enterAnim: Int, exitAnim: Int) {
        activity.startActivity(intent)
        // The transition applies to the change just started, so it has to follow startActivity
        // directly.
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    fun setViewsVisible(visible: Boolean, vararg views: View) {
        for (view in views) {
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Opens a page in whatever app can show it; throws when none can. */
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The app's store page, in the store app or else in a browser. */
    fun openAppStore(activity: Activity) {
        try {
            // startActivity throws when no app handles the store scheme, and the web link is then
            // opened instead.
            openUrl(activity, "market://details?id=" + activity.packageName)
        } catch (e: Exception) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 and
     * becomes 5 px; 10 dp at 2.625 is 26.25 and becomes 26.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun generateViewId(): Int = View.generateViewId()
}
