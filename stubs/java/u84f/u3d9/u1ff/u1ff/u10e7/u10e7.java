package u84f.u3d9.u1ff.u1ff.u10e7;

/** Stand-in for the ad SDK's ad error: a code and a message (ϙ). */
public class u10e7 {
    public final int code;
    public final String message;

    public u10e7(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String ϙ() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
