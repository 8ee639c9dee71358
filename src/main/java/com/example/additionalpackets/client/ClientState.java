/*
 * Keeps the client's copy of the settings last received from the server, mirrors the F3 block flag
 * into F3BlockState for the code injected into Minecraft, and tracks a saved gamma and a forced
 * brightness. All fields are volatile so a write on one thread is seen by readers on another;
 * clear drops the server settings back to their defaults.
 */
package com.example.additionalpackets.client;

import com.example.additionalpackets.core.F3BlockState;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientState {

    private static volatile boolean serverHideChunkRelatives   = false;
    private static volatile boolean serverHideCardinals        = false;
    private static volatile boolean serverBlockF3Keys          = false;
    /**
     * Negative means nothing is saved; saveGamma only stores while it is negative, so the first
     * value kept wins until popSavedGamma resets it.
     */
    private static volatile float   savedGamma                 = -1.0f;
    /**
     * NaN marks brightness as not forced, which is what isBrightnessForced tests.
     */
    private static volatile float   forcedBrightness           = Float.NaN;

    private ClientState() {}

    public static void applyServerConfig(boolean hideChunkRelatives,
                                         boolean hideCardinals,
                                         boolean blockF3Keys,
                                         boolean brightnessEnabled,
                                         float brightnessLevel) {
        serverHideChunkRelatives = hideChunkRelatives;
        serverHideCardinals      = hideCardinals;
        serverBlockF3Keys        = blockF3Keys;
        F3BlockState.setBlocked(blockF3Keys);
        if (brightnessEnabled) {
            forcedBrightness = brightnessLevel;
        }
    }

    public static boolean isHideChunkRelatives() { return serverHideChunkRelatives; }
    public static boolean isHideCardinals()      { return serverHideCardinals; }
    public static boolean isBlockF3Keys()        { return serverBlockF3Keys; }

    public static void saveGamma(float current) {
        if (savedGamma < 0.0f) savedGamma = current;
    }

    public static float popSavedGamma(float fallback) {
        // Example: after saveGamma(0.5f), popSavedGamma(1.0f) returns 0.5 and a second call
        // returns the fallback 1.0.
        float v  = (savedGamma >= 0.0f) ? savedGamma : fallback;
        savedGamma = -1.0f;
        return v;
    }

    public static void setForcedBrightness(float value) { forcedBrightness = value; }
    public static float getForcedBrightness()           { return forcedBrightness; }
    public static boolean isBrightnessForced()          { return !Float.isNaN(forcedBrightness); }

    public static void clear() {
        serverHideChunkRelatives = false;
        serverHideCardinals      = false;
        serverBlockF3Keys        = false;
        F3BlockState.setBlocked(false);
        forcedBrightness         = Float.NaN;
    }
}
