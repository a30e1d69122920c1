/*
 * Keeps a loaded rewarded ad object with the moment it was loaded, as a value type compared and
 * hashed on both fields.
 */
package app.ad.admob;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff;

public final class RewardedAdBean {
    public final u1ff ad;
    public final long loadedTime;

    /**
     * A null ad throws an exception here, so no later method has to handle a missing ad.
     */
    public RewardedAdBean(u1ff ad, long loadedTime) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.ad=ad;
        this.loadedTime=loadedTime;
    }

    public boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof RewardedAdBean)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad, ((RewardedAdBean) object).ad)) {
            return false;
        }
        return this.loadedTime==((RewardedAdBean) object).loadedTime;
    }

    public int hashCode() {
        // Worked case: an ad hash of 1 and a loadedTime of 4 give 1*31 + 4 = 35; equal beans
        // always produce equal hashes because both inputs come from the compared fields.
        return this.ad.hashCode()*31+Long.hashCode(this.loadedTime);
    }

    public String toString() {
        StringBuilder stringBuilder = StringUtils.initializeStringBuilder("RewardedAdBean(ad=");
        stringBuilder.append(this.ad);
        stringBuilder.append(", loadedTime=");
        stringBuilder.append(this.loadedTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
