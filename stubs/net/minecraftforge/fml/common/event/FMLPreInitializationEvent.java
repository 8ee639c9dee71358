package net.minecraftforge.fml.common.event;

import java.io.File;

/** Stand-in for Forge's FMLPreInitializationEvent: the loading stage that suggests a mod its config file. */
public class FMLPreInitializationEvent {

    private final File suggestedConfigurationFile;

    public FMLPreInitializationEvent(File configDir, String modId) {
        suggestedConfigurationFile = new File(configDir, modId + ".cfg");
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigurationFile;
    }
}
