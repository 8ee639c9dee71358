/*
 * Shared flag, written by ClientState and read by the code injected into Minecraft.
 */
package com.example.additionalpackets.core;

public final class F3BlockState {

    private static volatile boolean blocked = false;

    private F3BlockState() {}

    public static boolean isBlocked() { return blocked; }

    public static void setBlocked(boolean value) { blocked = value; }
}
