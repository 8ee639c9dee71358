package net.minecraft.entity.player;

/** Stand-in for Minecraft's EntityPlayer: a player that may not be the server's own. */
public class EntityPlayer {
}
