/*
 * Zeroes a timer field on the Minecraft instance passed in, but only while F3BlockState reports
 * blocking; the field is found by reflection under one of two names and cached after the first
 * lookup.
 */
package com.example.additionalpackets.core;

import java.lang.reflect.Field;

public final class F3BlockHelper {

    private static volatile Field crashTimerField = null;
    private static volatile boolean fieldResolved  = false;

    private F3BlockHelper() {}

    public static void resetCrashTimerIfBlocked(Object mc) {
        if (!F3BlockState.isBlocked()) return;

        try {
            if (!fieldResolved) {
                // Set before the lookup so the search runs once; if neither name exists the field
                // stays null and every later call does nothing.
                fieldResolved = true;
                for (String name : new String[]{"field_83002_am", "debugCrashKeyPressTime"}) {
                    try {
                        Field f = mc.getClass().getDeclaredField(name);
                        f.setAccessible(true);
                        crashTimerField = f;
                        break;
                    } catch (NoSuchFieldException ignored) {}
                }
            }
            Field f = crashTimerField;
            if (f != null && f.getLong(mc) != 0L) {
                f.setLong(mc, 0L);
            }
        } catch (Exception ignored) {}
    }
}
