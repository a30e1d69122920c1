/*
 * Stateless static helpers: most concatenate strings, numbers or objects with the + operator or a
 * StringBuilder, a few do int arithmetic, one formats with a resized copy of an argument array,
 * one turns a Parcel's strong binder into an interface object, and one logs an error before
 * returning a RemoteException. No method here reads or writes a static field. Overloads that take
 * a StringBuilder append into the caller's builder, so it keeps growing across calls and each
 * returned string is a snapshot of everything appended so far.
 */
package app.text.format;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

import u3ac.ua2b.u2ab;

public class StringUtils {
    public static String join(String a, int b) {
        return a + b;
    }
    /**
     * capacity only sizes the builder's initial buffer; a longer result just grows it, so the
     * value affects allocation, not the output.
     */
    public static String join(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
    public static String join(String a, Fragment b, String c) {
        return a + b + c;
    }
    public static String join(String a, String b) {
        return a + b;
    }
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
    /**
     * Mutates the caller's builder: calling this twice on one builder with "x" and "y" returns
     * "xy" and then "xyxy".
     */
    public static String join(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
    public static String join(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
    public static String join(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
    // Reads a strong binder from the parcel, wraps it in its interface and recycles the parcel.
    public static u84f.u3d9.u1ff.u1ff.u3d9.u10e7 fromBundle(Parcel parcel) {
        u84f.u3d9.u1ff.u1ff.u3d9.u10e7 valueOf = u84f.u3d9.u1ff.u1ff.u3d9.u10e7.u10e7_2.ყ(parcel.readStrongBinder());
        parcel.recycle();
        return valueOf;
    }
    public static String getTextWithFormatArgs(Object[] array, int i, String format, String description) {
        // Arrays.copyOf keeps the first i elements, pads with null when i exceeds the array
        // length, and throws NegativeArraySizeException when i is negative; the Kotlin check then
        // throws with description as its message if the result were null.
        String string = String.format(format, Arrays.copyOf(array, i));
        Intrinsics.checkNotNullExpressionValue(string, description);
        return string;
    }
    public static void appendAll(StringBuilder sb, String a, long b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }
    public static String getTextWithArgs(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
    public static String getTextWithArgs(XmlPullParser xmlPullParser, StringBuilder sb, String key) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(key);
        return sb.toString();
    }
    public static String joinWithInt(int capacity, String prefix, int first, String suffix, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(suffix).append(second).toString();
    }
    /**
     * For a = "a" (hashCode 97), b = 3 and c = 31 the result is (3 + 97) * 31 = 3100; a null a
     * throws, and large products wrap silently in int.
     */
    public static int combineHash(String a, int b, int c) {
        return (b + a.hashCode()) * c;
    }
    public static StringBuilder initializeStringBuilder(int capacity, String start, int number, String mid, int number2) {
        return new StringBuilder(capacity).append(start).append(number).append(mid).append(number2);
    }
    public static StringBuilder initializeStringBuilder(String start) {
        return new StringBuilder().append(start);
    }
    // Logs the message and throwable, then hands back a fresh RemoteException for the caller to throw.
    public static RemoteException createRemoteException(String str, Throwable th2) {
        u2ab.ά(str, th2);
        return new RemoteException();
    }
    public static String concatenateDuration(String str, long duration) {
        return str + duration;
    }
    public static String concatenateWithInt(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }
    /**
     * Multiplication runs before the truncating division: 10, 3, 4, 1 gives 30 / 4 = 7, plus 1 =
     * 8; a divisor of 0 throws ArithmeticException, and value * multiplier can overflow before
     * dividing.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
