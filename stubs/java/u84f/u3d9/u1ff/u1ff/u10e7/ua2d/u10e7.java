package u84f.u3d9.u1ff.u1ff.u10e7.ua2d;

/** Stand-in for the ad SDK's reward item: ყ amount, ǿ type. */
public final class u10e7 {
    private final int amount;
    private final String type;

    public u10e7(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int ყ() {
        return amount;
    }

    public String ǿ() {
        return type;
    }
}
