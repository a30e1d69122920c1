/*
 * Names each ad placement slot and gives it a fixed label that toString returns, such as
 * "reward_increase_user_time" for REWARDED_INCREASE_USER_TIME; each slot can also carry a list of
 * extra strings.
 */
package app.ad.admob;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public enum AdSlot {
    FULL_SPLASH("full_splash"),
    FULL_HOT_SPLASH("full_hot_splash"),
    FULL_CONNECTED("full_connected"),
    FULL_CONNECT_ERROR("full_connect_error"),
    FULL_DISCONNECTED("full_disconnected"),
    NATIVE_MAIN("native_main"),
    NATIVE_CONFIRM_DIALOG("native_confirm_dialog"),
    NATIVE_RESULT("native_result"),
    BANNER_PROFILES("banner_profiles"),
    REWARDED_INCREASE_USER_TIME("reward_increase_user_time"),
    FULL_INCREASE_USER_TIME("full_increase_user_time");

    public final String label;
    /**
     * Each constant is one shared instance, so a list swapped in through setExtras or changed in
     * place is seen by every user of that slot.
     */
    public ArrayList<String> extras;

    AdSlot(String label) {
        this.label = label;
        this.extras = new ArrayList<>();
    }

    public final void setExtras(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.extras=arrayList;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
