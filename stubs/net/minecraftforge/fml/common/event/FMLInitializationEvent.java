package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLInitializationEvent: the loading stage after pre-init. */
public class FMLInitializationEvent {
}
