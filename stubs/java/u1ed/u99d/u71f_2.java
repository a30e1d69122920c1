package u1ed.u99d;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for the shrunk kotlin StringsKt.split$default, handing on to kotlin-stdlib. */
public final class u71f_2 {
    private u71f_2() {
    }

    /** mask bit 4 (value 4) leaves limit at its default 0, bit 2 ignoreCase at false. */
    public static List<String> ყ(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
