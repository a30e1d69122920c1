/*
 * Holds a loaded native ad object together with its load time, as a value whose equality and hash
 * depend on both fields.
 */
package app.ad.admob;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import u84f.u3d9.u1ff.u1ff.u10e7.ub32.u1ff;

public final class NativeAdBean {
    public final u1ff ad;
    public final long loadedTime;

    /**
     * Rejects a null ad with an exception, which is what lets hashCode and equals use ad directly.
     */
    public NativeAdBean(u1ff ad, long loadedTime) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.ad=ad;
        this.loadedTime=loadedTime;
    }

    public boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof NativeAdBean)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad, ((NativeAdBean)object).ad)) {
            return false;
        }
        return this.loadedTime==((NativeAdBean)object).loadedTime;
    }

    public int hashCode() {
        // For example, an ad hash of 10 and a loadedTime of 3 give 10*31 + 3 = 313; a loadedTime
        // above the int range also folds in its high 32 bits.
        return this.ad.hashCode()*31+Long.hashCode(this.loadedTime);
    }

    public String toString() {
        StringBuilder stringBuilder = StringUtils.initializeStringBuilder("NativeAdBean(ad=");
        stringBuilder.append(this.ad);
        stringBuilder.append(", loadedTime=");
        stringBuilder.append(this.loadedTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
