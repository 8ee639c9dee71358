/*
 * Registers the mod with Forge, loading its configuration and setting up its network channel
 * during pre-initialization, then during initialization registering a listener that sends the
 * server's settings to each player who logs in, plus whatever handlers the side's proxy adds.
 */
package com.example.additionalpackets;

import com.example.additionalpackets.handler.PlayerConnectionHandler;
import com.example.additionalpackets.network.NetworkHandler;
import com.example.additionalpackets.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = AdditionalPackets.MODID,
        name = AdditionalPackets.NAME,
        version = AdditionalPackets.VERSION
)
public class AdditionalPackets {

    public static final String MODID = "additionalpackets";
    public static final String NAME  = "AdditionalPackets";
    public static final String VERSION = "1.0.2";

    public static final Logger LOGGER = LogManager.getLogger(NAME);

    /**
     * Forge fills this with a ClientProxy on the client and a ServerProxy on a dedicated server;
     * the settings packet handler calls into it.
     */
    @SidedProxy(
            clientSide = "com.example.additionalpackets.proxy.ClientProxy",
            serverSide = "com.example.additionalpackets.proxy.ServerProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ModConfig.load(event.getSuggestedConfigurationFile());
        // The channel must exist before any login event can send through it.
        NetworkHandler.register();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new PlayerConnectionHandler());
        proxy.registerEventHandlers();
    }
}
