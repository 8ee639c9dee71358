/*
 * Carries the server's four switches and brightness level to a client as five bytes: one flag byte
 * with a bit per switch, followed by the float level. On arrival the handler passes the decoded
 * values to the proxy and sends no reply.
 */
package com.example.additionalpackets.network;

import com.example.additionalpackets.AdditionalPackets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketServerConfig implements IMessage {

    private boolean hideChunkRelatives;
    private boolean hideCardinalDirections;
    private boolean blockF3Keys;
    private boolean brightnessEnabled;
    private float   brightnessLevel;

    /**
     * Lets the framework create an empty instance before fromBytes fills it.
     */
    public PacketServerConfig() {}

    public PacketServerConfig(boolean hideChunkRelatives,
                              boolean hideCardinalDirections,
                              boolean blockF3Keys,
                              boolean brightnessEnabled,
                              float   brightnessLevel) {
        this.hideChunkRelatives   = hideChunkRelatives;
        this.hideCardinalDirections = hideCardinalDirections;
        this.blockF3Keys          = blockF3Keys;
        this.brightnessEnabled    = brightnessEnabled;
        this.brightnessLevel      = brightnessLevel;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Example: hideCardinalDirections and brightnessEnabled true give flags 0x02 | 0x08 =
        // 0x0A; the upper four bits stay unused.
        byte flags = 0;
        if (hideChunkRelatives)   flags |= 0x01;
        if (hideCardinalDirections) flags |= 0x02;
        if (blockF3Keys)          flags |= 0x04;
        if (brightnessEnabled)    flags |= 0x08;
        buf.writeByte(flags);
        buf.writeFloat(brightnessLevel);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the same order and widths that toBytes writes; changing either side alone
        // breaks decoding.
        byte flags = buf.readByte();
        hideChunkRelatives    = (flags & 0x01) != 0;
        hideCardinalDirections = (flags & 0x02) != 0;
        blockF3Keys           = (flags & 0x04) != 0;
        brightnessEnabled     = (flags & 0x08) != 0;
        // The level is always present on the wire, even when brightnessEnabled is false.
        brightnessLevel       = buf.readFloat();
    }

    public static class Handler implements IMessageHandler<PacketServerConfig, IMessage> {
        @Override
        public IMessage onMessage(PacketServerConfig msg, MessageContext ctx) {
            AdditionalPackets.proxy.handleServerConfig(
                    msg.hideChunkRelatives,
                    msg.hideCardinalDirections,
                    msg.blockF3Keys,
                    msg.brightnessEnabled,
                    msg.brightnessLevel
            );
            // Null means no reply message is sent back.
            return null;
        }
    }
}
