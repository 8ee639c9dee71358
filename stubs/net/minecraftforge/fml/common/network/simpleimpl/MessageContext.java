package net.minecraftforge.fml.common.network.simpleimpl;

/** Stand-in for Forge's MessageContext: where a packet came from. */
public class MessageContext {
}
