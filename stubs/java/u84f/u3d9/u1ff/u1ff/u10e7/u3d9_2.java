package u84f.u3d9.u1ff.u1ff.u10e7;

/** Stand-in for the ad SDK's banner listener: ǿ impression, ყ(error) failed, ϙ loaded. */
public abstract class u3d9_2 {
    public void ǿ() {
    }

    public void ყ(u6ae error) {
    }

    public void ϙ() {
    }
}
