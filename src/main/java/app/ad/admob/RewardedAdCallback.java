/*
 * Handles three events for one slot and placement, whose messages label them as shown, dismissed
 * and failed to show. Each event keeps AdmobLoader's shared adShowing flag and rewarded cache in
 * step and then passes the event on to the caller's LoadCallback. Showing sets adShowing and
 * empties the slot's rewarded entry, dismissing clears adShowing, and a failure only calls
 * onFailed.
 */
package app.ad.admob;

import app.text.format.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import u84f.u3d9.u1ff.u1ff.u10e7.ua2d.u1ff;

public final class RewardedAdCallback extends u84f.u3d9.u1ff.u1ff.u10e7.u412 {
    public final AdmobLoader.LoadCallback<u1ff> callback;
    public final String placement;
    public final AdSlot adSlot;
    public final AdmobLoader manager;

    @Override
    public void ǿ() {
    }

    @Override
    public void ყ(u84f.u3d9.u1ff.u1ff.u10e7.u10e7 p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Log message; built but never printed.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdFailedToShowFullScreenContent: ");
        stringBuilder.append(this.adSlot);
        stringBuilder.append("  ");
        stringBuilder.append(this.placement);
        // Only the caller is told here; adShowing and the rewarded cache are left as they were.
        this.callback.onFailed();
    }

    @Override
    public void ϙ() {
        StringBuilder stringBuilder = StringUtils.initializeStringBuilder("onAdShowedFullScreenContent: ");
        stringBuilder.append(this.adSlot);
        stringBuilder.append("  ");
        stringBuilder.append(this.placement);
        AdmobLoader manager = this.manager;
        // Both updates happen before onDisplay, so anything run from onDisplay already finds
        // adShowing true and no rewarded ad cached for this slot.
        manager.adShowing = true;
        // Clear the cached ad of this slot once it is shown.
        manager.getRewardedCache().put(adSlot, null);
        this.callback.onDisplay();
    }

    @Override
    public void ყ() {
        StringBuilder stringBuilder = StringUtils.initializeStringBuilder("onAdDismissedFullScreenContent: ");
        stringBuilder.append(this.adSlot);
        stringBuilder.append("  ");
        stringBuilder.append(this.placement);
        // Resets only the flag; the rewarded cache entry cleared on showing is not refilled here.
        manager.adShowing = false;
        this.callback.onDismiss();
    }

    /**
     * No argument is null-checked, so a null manager or callback only surfaces as an exception
     * once an event comes in.
     */
    public RewardedAdCallback(AdSlot adSlot, String placement, AdmobLoader manager, AdmobLoader.LoadCallback<u1ff> callback) {
        this.adSlot = adSlot;
        this.placement = placement;
        this.manager = manager;
        this.callback = callback;
    }
}
