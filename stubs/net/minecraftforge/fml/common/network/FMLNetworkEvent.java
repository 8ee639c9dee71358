package net.minecraftforge.fml.common.network;

/** Stand-in for Forge's FMLNetworkEvent. */
public class FMLNetworkEvent {

    /** Posted on the client when it leaves a server. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
