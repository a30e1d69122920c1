package com.torsavio.freevpn.ui.view.act;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.NoticeDialog;

/**
 * Shared stateless confirm action. The argument must be a NoticeDialog, or the cast throws.
 */
public final class TopActivity$1 extends Lambda implements Function1 {
    public static final TopActivity$1 INSTANCE = new TopActivity$1();

    public TopActivity$1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NoticeDialog noticeDialog = (NoticeDialog) obj;
        Dialog dialog = noticeDialog.dialog;
        // The dialog is dismissed only while showing, so repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
