package com.example.additionalpackets;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * Static holder filled once by load; every field keeps the default shown here until then.
 */
public final class ModConfig {

    /**
     * When true, the chunk-relative XYZ line in the F3 debug screen is hidden on
     * every client connected to this server.
     */
    public static boolean hideChunkRelatives = false;

    /**
     * When true, the "Facing: ..." cardinal direction line in the F3 debug screen
     * is hidden on every client connected to this server.
     */
    public static boolean hideCardinalDirections = false;

    /**
     * When true, all F3+key combinations are blocked on connected clients.
     * The vanilla F3-alone debug screen toggle is intentionally kept working.
     */
    public static boolean blockF3Keys = false;

    /**
     * When true, the client forces a specific brightness/gamma level while connected
     * to this server.
     */
    public static boolean enableBrightness = false;

    /**
     * Brightness level enforced when enableBrightness is true.
     * 0.0 = Moody (minimum), 1.0 = Bright (maximum).
     */
    public static float brightnessLevel = 1.0f;

    /**
     * Client-side: always hide the chunk-relative XYZ line regardless of whether
     * the connected server has this mod installed.
     */
    public static boolean clientHideChunkRelatives = false;

    /**
     * Client-side: always hide the "Facing: ..." cardinal direction line regardless
     * of whether the connected server has this mod installed.
     */
    public static boolean clientHideCardinals = false;

    /**
     * Client-side: always block all F3+key combinations regardless of whether
     * the connected server has this mod installed.
     */
    public static boolean clientBlockF3Keys = false;
    private ModConfig() {}

    /**
     * Server keys go in the "general" category and client keys in "client". Any key missing from
     * the file is added with its default.
     */
    public static void load(File configFile) {
        Configuration cfg = new Configuration(configFile);
        cfg.load();

        hideChunkRelatives = cfg.getBoolean(
                "HideChunkRelatives", "general", false,
                "Server: remove the chunk-relative XYZ line (0-15 numbers) from the F3 screen on all clients."
        );

        hideCardinalDirections = cfg.getBoolean(
                "HideCardinalDirections", "general", false,
                "Server: remove the 'Facing: ...' cardinal direction line from the F3 screen on all clients."
        );

        blockF3Keys = cfg.getBoolean(
                "BlockF3Keys", "general", false,
                "Server: block all F3+key shortcuts on connected clients (F3 alone still toggles the debug screen)."
        );

        enableBrightness = cfg.getBoolean(
                "EnableBrightness", "general", false,
                "Server: force a specific brightness/gamma level on connecting clients."
        );

        // Forge clamps the value read to the 0.0 to 1.0 range given, so 1.5 in the file is read as
        // 1.0.
        brightnessLevel = cfg.getFloat(
                "BrightnessLevel", "general", 1.0f, 0.0f, 1.0f,
                "Brightness level to force (0.0 = Moody, 1.0 = Bright). Used when EnableBrightness is true."
        );

        clientHideChunkRelatives = cfg.getBoolean(
                "ClientHideChunkRelatives", "client", false,
                "Client: always hide the chunk-relative XYZ line from F3, even when not on a server with this mod."
        );

        clientHideCardinals = cfg.getBoolean(
                "ClientHideCardinals", "client", false,
                "Client: always hide the 'Facing: ...' line from F3, even when not on a server with this mod."
        );

        clientBlockF3Keys = cfg.getBoolean(
                "ClientBlockF3Keys", "client", false,
                "Client: always block F3+key shortcuts, even when not on a server with this mod."
        );

        // Saving only on change avoids rewriting the file on every start. On the first run, the
        // defaults added above mark it as changed, so the file is created with these comments.
        if (cfg.hasChanged()) {
            cfg.save();
        }
    }
}
