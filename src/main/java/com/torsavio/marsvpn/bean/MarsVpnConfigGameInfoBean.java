/*
 * Holds three integer game settings from the gameinfo section of the configuration, with plain
 * getters and setters.
 */
package com.torsavio.marsvpn.bean;

public final class MarsVpnConfigGameInfoBean {
    /**
     * Each value is 0 when it is not set or is missing from the input.
     */
    public int game_id;
    public int game_strategy;
    public int platform_id;

    public final int getGame_id() {
        return this.game_id;
    }

    public final int getGame_strategy() {
        return this.game_strategy;
    }

    public final int getPlatform_id() {
        return this.platform_id;
    }

    public final void setGame_id(int i) {
        this.game_id = i;
    }

    public final void setGame_strategy(int i) {
        this.game_strategy = i;
    }

    public final void setPlatform_id(int i) {
        this.platform_id = i;
    }
}
