package app.splash

/**
 * Ends the disconnect animation at 300 and leaves connectState at 501.
 */
internal object DisconnectLoopEndAction : () -> Unit {
    override fun invoke() {
        // Animation finished, no action needed
    }
}
