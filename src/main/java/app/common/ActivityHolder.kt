/*
 * Gives Java callers static access to Kotlin lazy, to the presenter's attached activity and to
 * per-view click times. The click map has weak keys, so a view's entry can go once the view is no
 * longer referenced. Both click-time methods lock the map, which keeps reads and writes from
 * several threads consistent.
 */
package app.common

import android.app.Activity
import android.view.View
import app.mvp.presenter.MvpBasePresenter
import java.util.WeakHashMap

/**
 * Small helpers shared by the screens: lazy values, the presenter's activity (its attached view),
 * the last accepted click time of a view, and arrays as lists.
 */
object ActivityHolder {
    private val lastClickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /** Throws while no activity is attached, so callers can skip work for a gone screen. */
    @JvmStatic
    fun getActivity(presenter: MvpBasePresenter<*, *>): Activity =
        presenter.view as? Activity ?: throw IllegalStateException("no activity attached")

    /** 0 for a view that was never clicked. */
    @JvmStatic
    fun getLastClickTime(view: View): Long = synchronized(lastClickTimes) { lastClickTimes[view] ?: 0L }

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) {
        synchronized(lastClickTimes) { lastClickTimes[view] = time }
    }

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.asList()
}

/** The presenter's activity; throws once it is gone. */
fun MvpBasePresenter<*, *>.context(): Activity = ActivityHolder.getActivity(this)
