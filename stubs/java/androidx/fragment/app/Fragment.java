package androidx.fragment.app;

/** Stand-in for androidx Fragment; the app only prints it. */
public class Fragment {
}
