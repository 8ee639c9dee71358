/*
 * Creates the mod's channel, registers its single settings message for client-side handling, and
 * builds that message from ModConfig when sending to a player. register must run before
 * sendConfigTo, since INSTANCE stays null until then.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.AdditionalPackets;
import com.example.additionalpackets.ModConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class NetworkHandler {

    public static SimpleNetworkWrapper INSTANCE;

    private NetworkHandler() {}

    public static void register() {
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(AdditionalPackets.MODID);
        INSTANCE.registerMessage(
                PacketServerConfig.Handler.class,
                PacketServerConfig.class,
                0,
                Side.CLIENT
        );
    }

    public static void sendConfigTo(EntityPlayerMP player) {
        INSTANCE.sendTo(
                new PacketServerConfig(
                        ModConfig.hideChunkRelatives,
                        ModConfig.hideCardinalDirections,
                        ModConfig.blockF3Keys,
                        ModConfig.enableBrightness,
                        ModConfig.brightnessLevel
                ),
                player
        );
    }
}
