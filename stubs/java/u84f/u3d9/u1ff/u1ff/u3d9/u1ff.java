package u84f.u3d9.u1ff.u1ff.u3d9;

/** Stand-in for the ad SDK's object wrapper: carries an object across its show channel. */
public final class u1ff extends u10e7.u10e7_2 {
    private final Object wrapped;

    public u1ff(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object unwrap() {
        return wrapped;
    }
}
