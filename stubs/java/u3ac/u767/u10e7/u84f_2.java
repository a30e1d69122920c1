package u3ac.u767.u10e7;

import android.app.Activity;

/** Stand-in for the androidx component activity the app's base activity extends. */
public class u84f_2 extends Activity {
}
