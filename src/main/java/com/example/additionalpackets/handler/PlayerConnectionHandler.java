/*
 * On each login, sends that player the server's current settings; players that are not
 * EntityPlayerMP are skipped because sendTo takes one.
 */
package com.example.additionalpackets.handler;

import com.example.additionalpackets.network.NetworkHandler;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerConnectionHandler {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) {
            return;
        }
        NetworkHandler.sendConfigTo((EntityPlayerMP) event.player);
    }
}
