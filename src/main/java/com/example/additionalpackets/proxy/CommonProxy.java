/*
 * Base proxy whose two methods do nothing. ClientProxy overrides both of them with real behaviour.
 */
package com.example.additionalpackets.proxy;

public class CommonProxy {

    public void registerEventHandlers() {
    }

    public void handleServerConfig(boolean hideChunkRelatives, boolean hideCardinalDirections,
                                    boolean blockF3Keys, boolean brightnessEnabled, float brightnessLevel) {
    }
}
