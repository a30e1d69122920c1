package app.ui.base;

import android.app.Activity;

/** Plain base activity of the screens that use no presenter. */
public class ComponentActivity extends Activity {
}
