package app.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VpnHelper$1 extends Lambda<VpnHelper> implements Function0<VpnHelper> {
    public static final VpnHelper$1 INSTANCE = new VpnHelper$1();

    public VpnHelper$1() {
        super(0);
    }

    @Override
    public VpnHelper invoke() {
        return new VpnHelper();
    }
}
