package net.minecraft.entity.player;

/** Stand-in for Minecraft's EntityPlayerMP: a player connected to this server. */
public class EntityPlayerMP extends EntityPlayer {
}
