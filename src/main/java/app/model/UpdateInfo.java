/*
 * Carries an update notice: the message text, the new version string and whether the update is
 * forced, with all three used for equality and hashing.
 */
package app.model;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final boolean forceUpdate;
    public final String newVersion;
    public final String updateMessage;

    /**
     * A null message or version fails here with an exception, so equals and hashCode can rely on
     * both being set.
     */
    public UpdateInfo(String updateMsg, String newVersion, boolean forceUpdate) {
        Intrinsics.checkNotNullParameter(updateMsg, "updateMsg");
        Intrinsics.checkNotNullParameter(newVersion, "newVersion");
        this.updateMessage = updateMsg;
        this.newVersion = newVersion;
        this.forceUpdate = forceUpdate;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateMessage, ((UpdateInfo) object).updateMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newVersion, ((UpdateInfo) object).newVersion)) {
            return false;
        }
        return this.forceUpdate == ((UpdateInfo) object).forceUpdate;
    }

    public int hashCode() {
        int hash = StringUtils.combineHash(this.newVersion, this.updateMessage.hashCode() * 31, 31);
        // forceUpdate adds 1 when true and 0 when false, so two infos that differ only in that
        // flag hash exactly one apart.
        return hash + (this.forceUpdate ? 1 : 0);
    }

    public String toString() {
        // The printed labels differ from the field names: updateMessage prints as updateMsg,
        // forceUpdate as isForceUpdate, and the class as UpdateInfoBean.
        return StringUtils.initializeStringBuilder("UpdateInfoBean(updateMsg=").append(this.updateMessage).append(", newVersion=").append(this.newVersion).append(", isForceUpdate=").append(this.forceUpdate).append(')').toString();
    }
}
