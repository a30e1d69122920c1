/*
 * Pairs an ad object with the time it was loaded, as a value type whose equality and hash cover
 * both fields.
 */
package app.ad.admob;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;

public final class FullAdBean {
    public final u10e7 ad;
    public final long loadedTime;

    /**
     * A null ad fails here with an exception, so hashCode can call ad.hashCode without checking
     * for null.
     */
    public FullAdBean(u10e7 ad, long loadedTime) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.ad=ad;
        this.loadedTime=loadedTime;
    }

    public boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof FullAdBean)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad, ((FullAdBean)object).ad)) {
            return false;
        }
        return this.loadedTime==((FullAdBean) object).loadedTime;
    }

    public int hashCode() {
        // Example: an ad hashing to 2 with loadedTime 5 gives 2*31 + 5 = 67, because Long.hashCode
        // of a small non-negative long is the value itself.
        return this.ad.hashCode()*31+Long.hashCode(this.loadedTime);
    }

    public String toString() {
        StringBuilder stringBuilder = StringUtils.initializeStringBuilder("FullAdBean(ad=");
        stringBuilder.append(this.ad);
        stringBuilder.append(", loadedTime=");
        stringBuilder.append(this.loadedTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
