package app.remote;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefCache$1 extends Lambda<HashMap<String, PrefCache>> implements Function0<HashMap<String, PrefCache>> {
    /**
     * Factory for the lazy map. Each call returns a new empty HashMap, and the Lazy calls it once.
     */
    public static final PrefCache$1 INSTANCE = new PrefCache$1();

    public PrefCache$1() {
        super(0);
    }

    @Override
    public HashMap<String, PrefCache> invoke() {
        return new HashMap<>();
    }
}
