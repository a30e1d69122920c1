/*
 * Static null checks that throw NullPointerException with a message naming the value, plus an
 * equality test that accepts nulls.
 */
package lang.internal.checks;

/**
 * Argument and value checks; each failure throws with the name of what was null.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, a null and a non-null are not, and equals is never called on null.
        return first == null ? second == null : first.equals(second);
    }
}
