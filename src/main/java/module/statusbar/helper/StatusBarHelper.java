/*
 * Builds status bar settings through chained setters that start from of(activity); nothing on
 * screen changes until apply(). apply replaces the window's translucent-status flag with drawn bar
 * backgrounds. It then sets the system UI flags and the bar colour from the collected values and
 * sizes the optional placeholder view.
 */
package module.statusbar.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar setup for one activity: collect the settings, then apply() writes them to the window.
 * A translucent bar lets content draw under it; the placeholder view then takes the bar's height.
 */
public final class StatusBarHelper {
    private final Activity activity;
    /**
     * Transparent by default, so a bar with no colour set shows whatever lies under it.
     */
    private int color = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkAlpha;
    private boolean translucent;
    private View placeholder;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper setColor(int color) {
        this.color = color;
        return this;
    }

    /** alpha darkens the bar where dark icons are not available. */
    public StatusBarHelper setDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkAlpha = alpha;
        return this;
    }

    public StatusBarHelper setTranslucent(boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    public StatusBarHelper setPlaceholder(View placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        // The bar colour set below takes effect only while the window draws the bar background and
        // the translucent-status flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            // Lets the layout extend under the bar; the placeholder then supplies the gap.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        int barColor = color;
        // Dark status bar icons exist from Android M on; below that, the bar's alpha is raised to
        // darkAlpha instead.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            // Alpha 0.2 gives 51: a transparent colour becomes alpha 51 over its own RGB, while a
            // more opaque colour keeps its alpha.
            int shade = (int) (darkAlpha * 255);
            barColor = Color.argb(Math.max(Color.alpha(color), shade), Color.red(color), Color.green(color), Color.blue(color));
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(barColor);
        if (placeholder != null) {
            ViewGroup.LayoutParams params = placeholder.getLayoutParams();
            // The placeholder gets the bar height only when content draws under the bar, and 0
            // otherwise; it must already have layout params, since they are read and changed here.
            params.height = translucent ? statusBarHeight() : 0;
            placeholder.setLayoutParams(params);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system dimension cannot be found.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
