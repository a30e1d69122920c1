/*
 * Dialog showing a supplied view in a given theme that neither the back key nor an outside touch
 * can dismiss.
 */
package app.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ContentDialog extends Dialog {

    public ContentDialog(Activity context, View contentView, Integer themeId) {
        super(context, themeId);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setContentView(contentView);
    }
}
