/*
 * Client-side proxy that applies the flags a server sends, combined with the local ModConfig
 * options, to the debug overlay, the F3 keys and the value field_74333_Y. handleServerConfig
 * stores the server flags in ClientState, and it passes the old field_74333_Y value to saveGamma
 * before overwriting it. The tick and overlay handlers then read ClientState on each call. On
 * disconnect, the saved value is written back and ClientState is cleared. The handlers only fire
 * after registerEventHandlers has put this instance on the Forge event bus.
 */
package com.example.additionalpackets.proxy;

import com.example.additionalpackets.AdditionalPackets;
import com.example.additionalpackets.ModConfig;
import com.example.additionalpackets.client.ClientState;
import com.example.additionalpackets.core.F3BlockState;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * Holds null when the lookup failed, and the tick handler then skips the timer reset.
     */
    private static final Field DEBUG_CRASH_FIELD;

    static {
        // If the lookup throws, f stays null and only an error is logged, so class loading still
        // succeeds.
        Field f = null;
        try {
            f = ReflectionHelper.findField(Minecraft.class,
                    "field_83002_am", "debugCrashKeyPressTime");
        } catch (Exception e) {
            AdditionalPackets.LOGGER.error(
                    "Failed to reflect Minecraft.debugCrashKeyPressTime: {}",
                    e.getMessage());
        }
        DEBUG_CRASH_FIELD = f;
    }

    @Override
    public void registerEventHandlers() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void handleServerConfig(final boolean hideChunkRelatives,
                                    final boolean hideCardinalDirections,
                                    final boolean blockF3Keys,
                                    final boolean brightnessEnabled,
                                    final float brightnessLevel) {
        final Minecraft mc = Minecraft.func_71410_x();
        // The current value goes to saveGamma before it is replaced, so the disconnect handler can
        // later restore it.
        mc.func_152344_a(() -> {
            if (brightnessEnabled) {
                ClientState.saveGamma(mc.field_71474_y.field_74333_Y);
                mc.field_71474_y.field_74333_Y = brightnessLevel;
            }
            ClientState.applyServerConfig(hideChunkRelatives, hideCardinalDirections,
                    blockF3Keys, brightnessEnabled, brightnessLevel);
        });
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Returning here makes the handler's work run once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Blocking is on when either the server flag or the local option asks for it.
        final boolean blockF3 = ClientState.isBlockF3Keys()
                || ModConfig.clientBlockF3Keys;
        // setBlocked is called only when the wanted state differs from the current one.
        if (F3BlockState.isBlocked() != blockF3) {
            F3BlockState.setBlocked(blockF3);
        }

        // Keep the debug crash key timer at zero so the crash combo never fires
        if (blockF3 && DEBUG_CRASH_FIELD != null) {
            try {
                final Minecraft mc = Minecraft.func_71410_x();
                if (mc != null) {
                    final long pressTime = DEBUG_CRASH_FIELD.getLong(mc);
                    // The field is written only when the timer has started, and any reflection
                    // failure is swallowed.
                    if (pressTime > 0L) {
                        DEBUG_CRASH_FIELD.setLong(mc, 0L);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // The forced value is written again on each tick, so any other change to the field lasts
        // at most one tick.
        if (!ClientState.isBrightnessForced()) {
            return;
        }
        final Minecraft mc = Minecraft.func_71410_x();
        final float forced = ClientState.getForcedBrightness();
        if (mc.field_71474_y.field_74333_Y != forced) {
            mc.field_71474_y.field_74333_Y = forced;
        }
    }

    @SubscribeEvent
    public void onDebugText(RenderGameOverlayEvent.Text event) {
        final boolean hideChunks = ClientState.isHideChunkRelatives()
                || ModConfig.clientHideChunkRelatives;
        final boolean hideCardinals = ClientState.isHideCardinals()
                || ModConfig.clientHideCardinals;
        if (!hideChunks && !hideCardinals) {
            return;
        }

        final List<String> left = event.getLeft();
        // The loop walks backwards so remove(i) shifts only entries already visited. With ["A",
        // "Chunk-relative: x", "Facing: N"], i=2 removes Facing and i=1 removes Chunk-relative,
        // and no entry is skipped.
        for (int i = left.size() - 1; i >= 0; i--) {
            final String s = left.get(i);
            if (s == null) {
                continue;
            }
            if (hideChunks) {
                if (s.startsWith("Chunk:")) {
                    // "Chunk: 1 2 3 in 4 5 6" becomes "Chunk: 4 5 6". A Chunk line without " in "
                    // is left unchanged.
                    final int inIdx = s.indexOf(" in ");
                    if (inIdx >= 0) {
                        left.set(i, "Chunk: " + s.substring(inIdx + 4));
                    }
                    // A Chunk line needs no further checks, so the loop moves on without testing
                    // it for Facing.
                    continue;
                }
                if (s.startsWith("Chunk-relative:")) {
                    left.remove(i);
                    continue;
                }
            }
            if (hideCardinals && s.startsWith("Facing:")) {
                left.remove(i);
            }
        }
    }

    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        // The saved value is read before clear() wipes ClientState.
        final float restore = ClientState.popSavedGamma(mc.field_71474_y.field_74333_Y);
        ClientState.clear();
        mc.func_152343_a(() -> {
            mc.field_71474_y.field_74333_Y = restore;
            return restore;
        });
    }
}
