package androidx.activity;

import android.app.Activity;

/** Stand-in for the androidx component activity the app's base activity extends. */
public class ComponentActivity extends Activity {
}
