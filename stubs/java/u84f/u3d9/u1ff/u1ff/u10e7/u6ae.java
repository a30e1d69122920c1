package u84f.u3d9.u1ff.u1ff.u10e7;

/** Stand-in for the ad SDK's load error. */
public class u6ae extends u10e7 {
    public u6ae(int code, String message) {
        super(code, message);
    }
}
