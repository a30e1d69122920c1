/*
 * Substring test with optional case folding, for callers that pass a Kotlin-style default-argument
 * mask.
 */
package lang.text;

/** Text search in the form of Kotlin's contains(other, ignoreCase) with its default mask. */
public final class StringSearch {
    private StringSearch() {
    }

    /** Bit 2 of mask leaves ignoreCase at its default, false. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        boolean ignore = (mask & 2) == 0 && ignoreCase;
        String haystack = text.toString();
        String needle = other.toString();
        if (ignore) {
            // Both sides are lowered in the default locale before the plain contains, so with
            // ignore on "VPN" is found in "free vpn".
            haystack = haystack.toLowerCase();
            needle = needle.toLowerCase();
        }
        return haystack.contains(needle);
    }
}
