/*
 * Builds a notice dialog with a title, a scrollable description, a top image, one action button
 * and an optional close icon, then exposes show(). The constructor fills the views from its
 * arguments, skipping any that the layout lacks, and applies cancelable to the close icon, back
 * press and outside touch together. The action button logs an event and runs the callback without
 * closing the dialog; the close icon logs its own event and dismisses. The dialog field is public,
 * so the action callback can close the dialog through that field.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavio.free.vpn.R;

import app.mvp.ui.CommonToolUtils;
import app.mvp.ui.ContentDialog;

import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDialog {
    public final Activity activity;
    /**
     * Receives this dialog on each action click; the dialog stays open afterwards.
     */
    public final Function1<NoticeDialog, Unit> action;
    public final String actionText;
    public final boolean cancelable;
    public ContentDialog dialog;
    public final String desc;
    /**
     * Drawable resource for the top image; notice_top also gets a fixed height.
     */
    public final int iconRes;
    public final String title;

    public NoticeDialog(Activity activity, String title, String desc, int iconRes, String actionBtnText, Function1<? super NoticeDialog, Unit> action, boolean cancelable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(actionBtnText, "actionBtnText");
        Intrinsics.checkNotNullParameter(action, "action");
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.iconRes = iconRes;
        this.actionText = actionBtnText;
        this.action = (Function1<NoticeDialog, Unit>) action;
        this.cancelable = cancelable;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_notice_dialog, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.titleTxtV);
        if (textView != null) {
            textView.setText(this.title);
        }
        TextView textView2 = (TextView) inflate.findViewById(R.id.descTxtV);
        if (textView2 != null) {
            textView2.setText(this.desc);
            // Lets a description longer than the view scroll inside the TextView instead of being
            // cut off.
            textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.topImgV);
        if (imageView != null) {
            imageView.setImageResource(this.iconRes);
            if (this.iconRes == R.drawable.notice_top) {
                // Only the notice_top drawable is forced to 110 dp, passed through dp2px for the
                // pixel height; other drawables keep the layout's height.
                imageView.getLayoutParams().height = CommonToolUtils.INSTANCE.dp2px(this.activity, 110.0f);
            }
        }
        Button button = (Button) inflate.findViewById(R.id.actionBtn);
        if (button != null) {
            button.setText(this.actionText);
            button.setOnClickListener(view -> onActionClicked(this, view));
        }
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.closeImgV);
        if (imageView2 != null) {
            // The close icon shows only when cancelable. Back and outside touch are also disabled
            // below otherwise, so the action button is then the only way to leave.
            imageView2.setVisibility(this.cancelable ? View.VISIBLE : View.GONE);
            // The listener is attached even when the icon is hidden; a GONE view receives no
            // clicks, so it only takes effect when cancelable.
            imageView2.setOnClickListener(view -> onCloseClicked(this, view));
        }
        ContentDialog contentDialog = new ContentDialog(this.activity, inflate, R.style.Theme_AppCompat_Light_Dialog_Alert);
        contentDialog.setCancelable(this.cancelable);
        contentDialog.setCanceledOnTouchOutside(this.cancelable);
        Window window = contentDialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        this.dialog = contentDialog;
    }

    /**
     * Logs UpdateClick, then runs action; nothing here dismisses the dialog.
     */
    public static void onActionClicked(NoticeDialog noticeDialog, View view) {
        Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
        AdReporter.INSTANCE.logEvent("UpdateClick", null);
        noticeDialog.action.invoke(noticeDialog);
    }

    /**
     * Closes without running action, so the caller gets no notice of the close beyond the logged
     * UpdateClose event.
     */
    public static void onCloseClicked(NoticeDialog noticeDialog, View view) {
        Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
        AdReporter.INSTANCE.logEvent("UpdateClose", null);
        Dialog dialog = noticeDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }

    /**
     * Does nothing when the dialog is already showing; the null branch reports the field as
     * 'mDialog'.
     */
    public final void show() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        } else if (dialog.isShowing()) {
        } else {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                throw null;
            }
        }
    }
}
