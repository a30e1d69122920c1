package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/** Stand-in for the androidx compat activity the app's base activity extends. */
public class AppCompatActivity extends ComponentActivity {
}
