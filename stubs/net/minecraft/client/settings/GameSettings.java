package net.minecraft.client.settings;

/** Stand-in for Minecraft's GameSettings: the gamma only. */
public class GameSettings {

    /** gammaSetting: 0.0 = Moody, 1.0 = Bright */
    public float field_74333_Y;
}
