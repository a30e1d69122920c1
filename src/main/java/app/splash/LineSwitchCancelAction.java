/*
 * Singleton one-argument action used as the cancel handler of the line-switch confirmation dialog.
 * It only logs SwitchLineFrameCancel, leaves the selection unchanged and does not dismiss the
 * dialog itself.
 */
package app.splash;

import app.ui.dialog.ConfirmDialog;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LineSwitchCancelAction extends Lambda implements Function1 {
    public static final LineSwitchCancelAction INSTANCE = new LineSwitchCancelAction();

    public LineSwitchCancelAction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException when the argument is not a ConfirmDialog, before the
        // null check runs.
        Intrinsics.checkNotNullParameter((ConfirmDialog) p1, "it");
        AdReporter.INSTANCE.logEvent("SwitchLineFrameCancel", null);
        return Unit.INSTANCE;
    }
}
