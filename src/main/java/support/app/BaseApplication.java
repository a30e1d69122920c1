package support.app;

import android.app.Application;

/** Base application class of the app. */
public class BaseApplication extends Application {
}
