package app.splash

/**
 * Ends the connect animation at 700 of 1000 without changing connectState.
 */
internal object ConnectLoopEndAction : () -> Unit {
    override fun invoke() {
        // Animation finished, no action needed
    }
}
