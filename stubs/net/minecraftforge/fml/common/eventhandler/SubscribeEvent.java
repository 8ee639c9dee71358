package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's SubscribeEvent: marks a method that an EventBus calls with the events it takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
