package app.splash

import app.remote.UserTimeManager

/**
 * Provides a TimeListener that performs no action.
 */
internal object NoopLongCallback : () -> UserTimeManager.TimeListener {
    /**
     * Backs vpnCallback so the time listener installed in onRestart ignores every callback.
     */
    override fun invoke(): UserTimeManager.TimeListener =
        UserTimeManager.TimeListener { }
}
