package u84f.u3d9.u1ff.u1ff.u10e7;

/**
 * Stand-in for the ad SDK's full-screen content callback: ǿ impression, ყ(error) failed to show,
 * ϙ shown, ყ() dismissed.
 */
public abstract class u412 {
    public void ǿ() {
    }

    public void ყ(u10e7 error) {
    }

    public void ϙ() {
    }

    public void ყ() {
    }
}
