package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's Mod: marks a mod's main class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String modid();

    String name();

    String version();

    /** Marks a method that Forge calls with a loading stage's event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
