package u1ed.u104.u3d9;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for shrunk kotlin Intrinsics names, handing on to kotlin-stdlib. */
public final class u10a3_2 {
    private u10a3_2() {
    }

    /** checkNotNullParameter */
    public static void ǿ(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** areEqual */
    public static boolean ყ(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
