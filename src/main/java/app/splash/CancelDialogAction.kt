/*
 * Logs a disconnect-dialog cancel event when the confirm dialog's cancel action runs.
 */
package app.splash

import app.remote.AdReporter.INSTANCE as AdReporter
import app.ui.dialog.ConfirmDialog

internal object CancelDialogAction : (ConfirmDialog) -> Unit {
    override fun invoke(dialog: ConfirmDialog) {
        AdReporter.logEvent("DisconnectFrameCancel", null)
    }
}
